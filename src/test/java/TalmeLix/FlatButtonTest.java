/*
 * Drives FlatButton and FlatBut through Input's synthetic mouse, key and focus events and checks
 * the click and checkedChanged counts and the painted pixels. Expected colours come from the
 * control's own adjustBright applied to its grey back colour, so the tests check which factor each
 * state uses, not the arithmetic. Pushed state, autoUp, the default-button border, image and text
 * placement, disabled drawing and the focus ring are each covered by their own test.
 */
package TalmeLix;

import static TalmeLix.Input.*;
import static org.junit.Assert.*;

import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.ImageList;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class FlatButtonTest {
	/**
	 * One-element arrays let the handler lambdas increment a count from an effectively final
	 * field. JUnit makes a new instance for each test, so both counts start at 0 every time.
	 */
	private final int[] m_clicks = new int[1];
	private final int[] m_changes = new int[1];

	/**
	 * Sets the style and a known grey back colour, then counts every click and checkedChanged in
	 * the fields above.
	 */
	private <T extends FlatBase> T watched(T button, int style) {
		button.setStyle(style);
		button.setBackground(GREY);
		button.addOnClick(new EventHandler((sender, e) -> m_clicks[0]++));
		button.addOnCheckedChanged(new EventHandler((sender, e) -> m_changes[0]++));
		return button;
	}

	private static Color shade(FlatBase button, float factor) {
		return button.adjustBright(button.getBackColor(), factor);
	}

	@Test
	public void pressAndReleaseOrSpaceClicks() {
		FlatButton button = watched(new FlatButton(), 3);
		click(button);
		key(button, KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		key(button, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
		assertEquals(2, m_clicks[0]);
	}

	@Test
	public void pressDraggedOutClicksOnlyWhenBroughtBackHeld() {
		FlatButton button = watched(new FlatButton(), 3);
		press(button, 5, 5);
		mouse(button, MouseEvent.MOUSE_DRAGGED, 100, 5, true);
		assertEquals(shade(button, FlatBase.LIGHTLIGHT), at(paint(button), 0, 0));
		release(button, 100, 5);
		assertEquals(0, m_clicks[0]);

		// Dragging back inside while still held and releasing there gives one click.
		press(button, 5, 5);
		mouse(button, MouseEvent.MOUSE_DRAGGED, 100, 5, true);
		mouse(button, MouseEvent.MOUSE_DRAGGED, 5, 5, true);
		release(button, 5, 5);
		assertEquals(1, m_clicks[0]);

		press(button, 5, 5);
		mouse(button, MouseEvent.MOUSE_DRAGGED, 100, 5, true);
		// Coming back with the button up (a move, not a drag) and then releasing gives no further
		// click, so the count stays at 1.
		mouse(button, MouseEvent.MOUSE_MOVED, 5, 5, false);
		release(button, 5, 5);
		assertEquals(1, m_clicks[0]);
	}

	@Test
	public void eachStyleLooksAsItsStateSays() {
		FlatButton standard = watched(new FlatButton(), 3);
		mouse(standard, MouseEvent.MOUSE_ENTERED, 5, 5, false);
		assertEquals(shade(standard, FlatBase.LIGHTLIGHT), at(paint(standard), 0, 0));
		press(standard, 5, 5);
		assertEquals(shade(standard, FlatBase.DARKDARK), at(paint(standard), 0, 0));

		// At rest the flat style draws its corner pixel in the DARK shade, where the standard
		// style was not sampled at rest.
		FlatButton flat = watched(new FlatButton(), 2);
		assertEquals(shade(flat, FlatBase.DARK), at(paint(flat), 0, 0));
		mouse(flat, MouseEvent.MOUSE_ENTERED, 5, 5, false);
		assertEquals(shade(flat, FlatBase.LIGHTLIGHT), at(paint(flat), 0, 0));
		press(flat, 5, 5);
		assertEquals(shade(flat, FlatBase.DARKDARK), at(paint(flat), 0, 0));

		// The super-flat style is sampled at (1, 1). It shows the plain back colour at rest and
		// adjustBright factors 1.2 on hover and 1.7 when pressed. After leaving and releasing
		// outside, it shows the plain back colour again.
		FlatButton superFlat = watched(new FlatButton(), 1);
		assertEquals(superFlat.getBackColor(), at(paint(superFlat), 1, 1));
		mouse(superFlat, MouseEvent.MOUSE_ENTERED, 5, 5, false);
		assertEquals(shade(superFlat, 1.2F), at(paint(superFlat), 1, 1));
		press(superFlat, 5, 5);
		assertEquals(shade(superFlat, 1.7F), at(paint(superFlat), 1, 1));
		mouse(superFlat, MouseEvent.MOUSE_EXITED, 100, 5, true);
		release(superFlat, 100, 5);
		assertEquals(superFlat.getBackColor(), at(paint(superFlat), 1, 1));
	}

	@Test
	public void defaultButtonDrawsItsBorderAndPerformClickClicks() {
		FlatButton button = watched(new FlatButton(), 3);
		button.notifyDefault(true);
		BufferedImage image = paint(button);
		// The default border takes the outermost pixel in CONTROLTEXT, so the usual LIGHTLIGHT
		// edge moves one pixel inward to (1, 1).
		assertEquals(Color.CONTROLTEXT, at(image, 0, 0));
		assertEquals(shade(button, FlatBase.LIGHTLIGHT), at(image, 1, 1));
		button.performClick();
		assertEquals(1, m_clicks[0]);
	}

	@Test
	public void flatButLooksRaisedAgainOnRelease() {
		FlatBut button = watched(new FlatBut(), 3);
		press(button, 5, 5);
		assertEquals(shade(button, FlatBase.DARKDARK), at(paint(button), 0, 0));
		release(button, 5, 5);
		assertEquals(1, m_clicks[0]);
		// After the click, the FlatBut is drawn raised again with the LIGHTLIGHT edge.
		assertEquals(shade(button, FlatBase.LIGHTLIGHT), at(paint(button), 0, 0));
	}

	@Test
	public void toolbarClickPushesAndAutoUpReleases() {
		FlatButton button = watched(new FlatButton(), 4);
		// Style 4 toggles: the first click pushes the button, and the pushed face shows DARKDARK
		// at the edge and LIGHT at (3, 3). With autoUp at its default, the second click releases
		// it; each toggle raises one checkedChanged, making 2.
		click(button);
		assertTrue(button.getPushed());
		BufferedImage image = paint(button);
		assertEquals(shade(button, FlatBase.DARKDARK), at(image, 0, 0));
		assertEquals(shade(button, FlatBase.LIGHT), at(image, 3, 3));
		click(button);
		assertFalse(button.getPushed());
		assertEquals(2, m_changes[0]);

		// setPushed(true) raises the third change. With autoUp off, the click leaves the button
		// pushed and raises no change, and setting the same value again raises none, so changes
		// stay at 3 while clicks reach 3.
		button.setAutoUp(false);
		button.setPushed(true);
		click(button);
		assertTrue(button.getPushed());
		button.setPushed(true);
		assertEquals(3, m_changes[0]);
		assertEquals(3, m_clicks[0]);
	}

	@Test
	public void checkedChangedReachesEveryHandlerUntilRemoved() {
		FlatButton button = watched(new FlatButton(), 4);
		// The first handler adds 1 and this one adds 10, so one change reaching both gives 11.
		// After removal, the next change adds only 1, giving 12.
		EventHandler second = new EventHandler((sender, e) -> m_changes[0] += 10);
		button.addOnCheckedChanged(second);
		button.setPushed(true);
		assertEquals(11, m_changes[0]);
		button.removeOnCheckedChanged(second);
		button.setPushed(false);
		assertEquals(12, m_changes[0]);
	}

	/** A 16x16 picture: red in its middle, the mask colour magenta around it. */
	private static ImageList pictures() {
		Color magenta = new Color(255, 0, 255);
		Bitmap picture = new Bitmap(16, 16);
		Graphics g = picture.getGraphics();
		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) {
				g.setPixel(x, y, x >= 4 && x < 12 && y >= 4 && y < 12 ? new Color(255, 0, 0) : magenta);
			}
		}
		g.dispose();
		ImageList list = new ImageList();
		list.setMaskColor(magenta);
		list.addImage(picture);
		return list;
	}

	/**
	 * Uses the default style without watched handlers; only the image, the alignments and the text
	 * "W" matter here.
	 */
	private static FlatButton withImage() {
		FlatButton button = new FlatButton();
		button.setBackground(GREY);
		button.setImageList(pictures());
		button.setImageIndex(0);
		button.setImageAlign(0x11);
		button.setTextAlign(0x14);
		button.setText("W");
		return button;
	}

	@Test
	public void imageAndTextArePlacedByTheirAlignments() {
		BufferedImage image = paint(withImage());
		// The face is the client rect less 5: the image sits at its middle left, (5, 4).
		assertEquals(new Color(255, 0, 0), at(image, 5 + 4, 4 + 4));
		assertEquals(new Color(100, 100, 100), at(image, 5, 4));
		assertFalse(has(image, 0, 0, 75, 23, new Color(255, 0, 255)));
		// The text is drawn only from column 55. Columns 21 to 54, between the picture's right
		// edge (5 + 16) and the text, stay free of black.
		assertTrue(has(image, 55, 5, 70, 18, Color.BLACK));
		assertFalse(has(image, 21, 5, 55, 18, Color.BLACK));
	}

	@Test
	public void disabledFaceIsEmbossedAndEngraved() {
		FlatButton button = withImage();
		button.setEnabled(false);
		BufferedImage image = paint(button);
		// The red pixel becomes controlShadow. The controlLtHighlight pixel at picture offset (12,
		// 12) lies just past the red square, which ends at 11, so the highlight is the shape drawn
		// one pixel down and to the right.
		assertEquals(awt(SystemColor.controlShadow), at(image, 5 + 4, 4 + 4));
		assertEquals(awt(SystemColor.controlLtHighlight), at(image, 5 + 12, 4 + 12));
		assertFalse(has(image, 0, 0, 75, 23, new Color(255, 0, 0)));
		// Disabled text has no black; it is drawn in the LIGHTLIGHT and DARK shades of the back
		// colour.
		assertFalse(has(image, 55, 5, 70, 18, Color.BLACK));
		assertTrue(has(image, 55, 5, 70, 18, shade(button, FlatBase.LIGHTLIGHT)));
		assertTrue(has(image, 55, 5, 70, 18, shade(button, FlatBase.DARK)));
	}

	@Test
	public void focusedButtonDrawsTheDottedRing() {
		FlatButton button = watched(new FlatButton(), 3);
		// Input's focus manager hands this event straight to the button, since a headless run has
		// no focus owner.
		focus(button, FocusEvent.FOCUS_GAINED);
		BufferedImage image = paint(button);
		// The dotted ring starts at (5, 4), inside the face, while (4, 4) just outside keeps the
		// back colour; once focus is lost, (5, 4) shows the back colour.
		assertEquals(Color.CONTROLTEXT, at(image, 5, 4));
		assertEquals(button.getBackColor(), at(image, 4, 4));
		focus(button, FocusEvent.FOCUS_LOST);
		assertEquals(button.getBackColor(), at(paint(button), 5, 4));
	}
}
