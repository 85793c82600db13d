/*
 * The host program of the TalmeLix controls: one window holding each of them, as a form would.
 * It prints what each control's ClassInfo publishes to a designer, then a line for each click
 * and each checkedChanged.
 */
import TalmeLix.FlatBase;
import TalmeLix.FlatBut;
import TalmeLix.FlatButton;
import TalmeLix.FlatCheckBox;
import TalmeLix.FlatLabel;
import TalmeLix.FlatStyle;
import com.ms.wfc.core.BrowsableAttribute;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.EventInfo;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.core.MemberAttribute;
import com.ms.wfc.core.PropertyInfo;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.ImageList;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.LinkedHashMap;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Every member is static, so place and show share m_frame and m_top, and the window can be built
 * only once per run.
 */
public class Example {
	/**
	 * makeImages paints every pixel outside the diamond in this colour and gives the same value to
	 * ImageList.setMaskColor, so those pixels count as the mask and not as part of the picture.
	 */
	private static final Color MASK = new Color(255, 0, 255);
	/**
	 * Set only by show; place adds each control to this frame's content pane, so place works only
	 * after show has created it.
	 */
	private static JFrame m_frame;
	/**
	 * The y of the next control. Each place call moves it down by that control's height plus 6,
	 * and show sizes the frame from its final value.
	 */
	private static int m_top = 10;

	/**
	 * The designer lists are printed on the main thread before any window exists; the frame itself
	 * is built later on the Swing event thread through invokeLater.
	 */
	public static void main(String[] args) {
		printClassInfo(new FlatButton.ClassInfo(), "FlatButton");
		printClassInfo(new FlatBut.ClassInfo(), "FlatBut");
		printClassInfo(new FlatCheckBox.ClassInfo(), "FlatCheckBox");
		printClassInfo(new FlatLabel.ClassInfo(), "FlatLabel");
		SwingUtilities.invokeLater(Example::show);
	}

	/** A designer's lists: a later entry of the same name replaces the earlier one. */
	private static void printClassInfo(Control.ClassInfo info, String name) {
		// A LinkedHashMap keeps the first key's position when a later put replaces its value. The
		// "property " and "event " prefixes keep a property and an event with the same name as two
		// separate entries.
		LinkedHashMap<String, MemberAttribute[]> members = new LinkedHashMap<String, MemberAttribute[]>();
		info.getProperties(new IProperties() {
			public void add(PropertyInfo p) {
				members.put("property " + p.getName(), p.getAttributes());
			}
		});
		info.getEvents(new IEvents() {
			public void add(EventInfo e) {
				members.put("event " + e.getName(), e.getAttributes());
			}
		});
		// One line per member: the control name, the prefixed member name and its attributes as
		// MemberAttribute.toString prints them, plus " (hidden)" when one of them equals
		// BrowsableAttribute.NO.
		members.forEach((member, attributes) -> System.out.println(name + " " + member + " "
				+ Arrays.toString(attributes) + (Arrays.asList(attributes).contains(BrowsableAttribute.NO) ? " (hidden)" : "")));
	}

	/**
	 * Returning T lets callers keep the concrete type (FlatButton, FlatCheckBox) for its own
	 * setters. The gap below a control comes from its height at this call, so a later setSize (as
	 * in show) does not move the controls placed after it.
	 */
	private static <T extends FlatBase> T place(T control, String text, int style) {
		control.setText(text);
		control.setStyle(style);
		control.setLocation(10, m_top);
		m_top += control.getHeight() + 6;
		// Both handlers go on every control, labels included, so any click or checkedChanged a
		// control raises is printed.
		control.addOnClick(new EventHandler((sender, e) -> System.out.println(describe(sender, "click"))));
		control.addOnCheckedChanged(new EventHandler((sender, e) -> System.out.println(describe(sender, "checkedChanged"))));
		m_frame.getContentPane().add(control);
		return control;
	}

	/**
	 * The cast holds because only the handlers attached in place call this. Check boxes report
	 * their check state; every other control reports pushed.
	 */
	private static String describe(Object sender, String what) {
		FlatBase control = (FlatBase)sender;
		String state = control instanceof FlatCheckBox ? "checkState=" + ((FlatCheckBox)control).getCheckState() : "pushed=" + control.getPushed();
		return control.getText() + ": " + what + " " + state;
	}

	/** A 16x16 picture drawn in code: a red diamond on the mask colour. */
	private static ImageList makeImages() {
		// A pixel is red when |x-8|+|y-8| < 7: (8, 2) gives 0+6 = 6 and is red, (8, 1) gives 7 and
		// takes the mask colour, and so does the corner (0, 0), which gives 16.
		Bitmap picture = new Bitmap(16, 16);
		Graphics g = picture.getGraphics();
		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) {
				g.setPixel(x, y, Math.abs(x - 8) + Math.abs(y - 8) < 7 ? new Color(200, 0, 0) : MASK);
			}
		}
		g.dispose();
		ImageList images = new ImageList();
		images.setMaskColor(MASK);
		images.addImage(picture);
		return images;
	}

	/**
	 * Called on the event thread through main's invokeLater, so every control is created and added
	 * on that thread.
	 */
	private static void show() {
		m_frame = new JFrame("TalmeLix");
		m_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, the positions that place sets with setLocation are final; a
		// layout manager would move the controls itself.
		m_frame.getContentPane().setLayout(null);
		// Both image buttons share this one ImageList.
		ImageList images = makeImages();

		place(new FlatButton(), "Super flat", FlatStyle.SUPERFLAT);
		place(new FlatButton(), "Flat", FlatStyle.FLAT);
		FlatButton standard = place(new FlatButton(), "Standard", FlatStyle.STANDARD);
		place(new FlatButton(), "Toolbar", FlatStyle.TOGGLE_STANDARD);
		// Two otherwise identical image buttons, so the enabled and disabled drawing can be
		// compared side by side.
		for (boolean enabled : new boolean[] { true, false }) {
			FlatButton image = place(new FlatButton(), enabled ? "Image" : "Disabled", FlatStyle.STANDARD);
			image.setSize(120, 28);
			image.setImageList(images);
			image.setImageIndex(0);
			image.setImageAlign(0x11);
			image.setTextAlign(0x14);
			image.setEnabled(enabled);
		}
		place(new FlatBut(), "FlatBut", FlatStyle.FLAT);
		place(new FlatButton(), "autoUp true", FlatStyle.TOGGLE_STANDARD).setSize(100, 23);
		FlatButton stays = place(new FlatButton(), "autoUp false", FlatStyle.TOGGLE_STANDARD);
		stays.setSize(100, 23);
		stays.setAutoUp(false);
		place(new FlatCheckBox(), "Check box", FlatStyle.STANDARD);
		FlatCheckBox threeState = place(new FlatCheckBox(), "Three state", FlatStyle.FLAT);
		// threeState is set before the indeterminate state because, as FlatCheckBoxTest shows,
		// switching threeState on while the state is 2 turns it into 1; in the reverse order the
		// box would show checked.
		threeState.setThreeState(true);
		threeState.setCheckState(2);
		place(new FlatLabel(), "A flat label", FlatStyle.FLAT).setSize(120, 23);

		// The form's accept button: the default border, and Enter clicks it.
		standard.notifyDefault(true);
		// WHEN_IN_FOCUSED_WINDOW binds Enter for the whole window, so it clicks standard whichever
		// control has the focus.
		JComponent root = m_frame.getRootPane();
		root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ENTER"), "accept");
		root.getActionMap().put("accept", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				standard.performClick();
			}
		});

		// m_top already lies past the last control and its 6-pixel gap; the extra 50 goes to the
		// frame's outer size, which includes its title bar and borders.
		m_frame.setSize(220, m_top + 50);
		m_frame.setVisible(true);
	}
}
