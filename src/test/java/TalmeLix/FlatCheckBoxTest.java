/*
 * Checks FlatCheckBox behaviour through Input's events and painted pixels. A click toggles the
 * state before click is raised, unless autoCheck is off. The indeterminate state clicks to
 * checked, and switching threeState on reduces state 2 to 1. The box is drawn by style and pressed
 * state, and checkAlign moves it while the caption stays beside it. The box's interior is compared
 * with the system window colour, and the tick with windowText.
 */
package TalmeLix;

import static TalmeLix.Input.*;
import static org.junit.Assert.*;

import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Color;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class FlatCheckBoxTest {
	/**
	 * The colour the box interior is expected to have when it holds no tick and is not pressed.
	 */
	private static final Color FACE = awt(SystemColor.window);

	@Test
	public void clickTogglesTheStateBeforeRaisingClick() {
		FlatCheckBox box = new FlatCheckBox();
		int[] seen = new int[1];
		// The handler reads the state during the click, so seen holds 1 after the first click and
		// 0 after the second, which shows the toggle happens before click is raised.
		box.addOnClick(new EventHandler((sender, e) -> seen[0] = box.getCheckState()));
		click(box);
		assertTrue(box.getChecked());
		assertEquals(1, seen[0]);
		// The tick at the box's left, the box 13x13 at (0, 5).
		assertEquals(awt(SystemColor.windowText), at(paint(box), 3, 10));
		click(box);
		assertEquals(0, seen[0]);
		assertEquals(FACE, at(paint(box), 3, 10));
		// Without autoCheck a click leaves the state alone; turned back on, it toggles again.
		box.setAutoCheck(false);
		click(box);
		assertFalse(box.getChecked());
		box.setAutoCheck(true);
		click(box);
		assertTrue(box.getChecked());
	}

	@Test
	public void indeterminateClicksToCheckedAndThreeStateChangeReducesIt() {
		FlatCheckBox box = new FlatCheckBox();
		box.setCheckState(2);
		BufferedImage image = paint(box);
		// Indeterminate draws its tick in controlShadow and fills the box interior with the
		// control colour, as (10, 10) shows.
		assertEquals(awt(SystemColor.controlShadow), at(image, 3, 10));
		assertEquals(awt(SystemColor.control), at(image, 10, 10));
		click(box);
		// A click from indeterminate goes to checked (1), not unchecked.
		assertEquals(1, box.getCheckState());

		// The first setThreeState(true) switches threeState on and turns state 2 into 1. The
		// second, with threeState already on, leaves state 2 alone.
		box.setCheckState(2);
		box.setThreeState(true);
		assertEquals(1, box.getCheckState());
		box.setCheckState(2);
		box.setThreeState(true);
		assertEquals(2, box.getCheckState());
	}

	@Test
	public void boxIsDrawnFlatOrPressedByState() {
		FlatCheckBox box = new FlatCheckBox();
		// The default style draws a controlDkShadow border at (1, 6), one row inside the box's top
		// edge at y 5. Style 2 draws the window colour there instead, and a press fills the
		// interior with the control colour.
		assertEquals(awt(SystemColor.controlDkShadow), at(paint(box), 1, 6));
		box.setStyle(2);
		assertEquals(FACE, at(paint(box), 1, 6));
		press(box, 5, 5);
		assertEquals(awt(SystemColor.control), at(paint(box), 5, 10));
	}

	@Test
	public void checkAlignPlacesTheBoxAndLeavesTheCaptionBeside() {
		FlatCheckBox box = new FlatCheckBox();
		box.setText("Caption");
		box.setBackground(GREY);
		box.setCheckAlign(0x14);
		BufferedImage image = paint(box);
		// With checkAlign 0x14, the box's interior lies at x 112, so the box has moved to the
		// right while black caption text stays in columns 0 to 39.
		assertEquals(FACE, at(image, 107 + 5, 10));
		assertTrue(has(image, 0, 0, 40, 23, Color.BLACK));

		box.setSize(120, 40);
		box.setCheckAlign(0x42);
		box.setTextAlign(0x21);
		image = paint(box);
		// In the taller 120x40 box, the box sits at (53, 27), with its interior sampled 5 pixels
		// in.
		assertEquals(FACE, at(image, 53 + 5, 27 + 5));
		// The caption stays above the box, from the top of the control.
		assertTrue(has(image, 0, 5, 120, 15, Color.BLACK));
		// No caption text reaches the box's rows beside it at the left.
		assertFalse(has(image, 0, 27, 50, 40, Color.BLACK));
	}
}
