/*
 * Test helper: hands a control the AWT events a window would, and paints it into an image.
 */
package TalmeLix;

import com.ms.wfc.ui.Color;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Every member is static and works on any AWT Component; the static block runs once, when the
 * class loads, and the focus manager it sets is global for that JVM.
 */
final class Input {
	/** A headless run has no focus owner, so focus and key events go straight to their source. */
	static {
		// Redispatching to the source delivers each focus and key event to the component the test
		// named, and returning true marks it as handled. All other events go through the normal
		// manager.
		KeyboardFocusManager.setCurrentKeyboardFocusManager(new DefaultKeyboardFocusManager() {
			public boolean dispatchEvent(AWTEvent e) {
				if (e instanceof FocusEvent || e instanceof KeyEvent) {
					redispatchEvent((Component)e.getSource(), e);
					return true;
				}
				return super.dispatchEvent(e);
			}
		});
	}

	/**
	 * An AWT colour because setBackground takes one; tests compare it with new Color(100, 100,
	 * 100) on the WFC side.
	 */
	static final java.awt.Color GREY = new java.awt.Color(100, 100, 100);

	static void mouse(Component c, int id, int x, int y, boolean held) {
		// Only a press or release names BUTTON1. Moves, drags, enters and exits pass NOBUTTON, and
		// held adds BUTTON1_DOWN_MASK, which the control needs to treat a drag as holding the
		// button.
		int button = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED ? MouseEvent.BUTTON1 : MouseEvent.NOBUTTON;
		c.dispatchEvent(new MouseEvent(c, id, 0, held ? InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, button));
	}

	static void press(Component c, int x, int y) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y, true);
	}

	static void release(Component c, int x, int y) {
		// The button is up after a release, so no down mask is sent.
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y, false);
	}

	static void click(Component c) {
		// (5, 5) lies inside every control the tests use.
		press(c, 5, 5);
		release(c, 5, 5);
	}

	static void key(Component c, int id, int keyCode) {
		c.dispatchEvent(new KeyEvent(c, id, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	static void focus(Component c, int id) {
		c.dispatchEvent(new FocusEvent(c, id));
	}

	/**
	 * The component paints straight into an off-screen RGB image of its own size, so no window is
	 * needed. Any pixel the control leaves unpainted stays black, and a zero width or height makes
	 * BufferedImage throw.
	 */
	static BufferedImage paint(Component c) {
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	static Color at(BufferedImage image, int x, int y) {
		// getRGB includes the alpha byte; rebuilding from red, green and blue alone gives a WFC
		// Color that equals any colour with the same three channels.
		return awt(new java.awt.Color(image.getRGB(x, y)));
	}

	static Color awt(java.awt.Color c) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue());
	}

	/** Whether any pixel in the rows and columns given has the colour. */
	static boolean has(BufferedImage image, int x0, int y0, int x1, int y1, Color color) {
		// x1 and y1 are exclusive, so an empty range returns false without reading a pixel.
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				if (at(image, x, y).equals(color)) {
					return true;
				}
			}
		}
		return false;
	}
}
