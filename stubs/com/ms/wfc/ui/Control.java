/*
 * Stand-in for the WFC class com.ms.wfc.ui.Control: a Swing component that hands its AWT mouse,
 * key, focus, size, property and paint events to the on* methods a WFC control overrides.
 */
package com.ms.wfc.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JComponent;

/**
 * Wraps a Swing component so that AWT input, focus, size, property and paint events reach the
 * empty on* and propertyChanged hooks that subclasses override. Every mouse event first records
 * the buttons held in a static field that getMouseButtons reads, even when the control is
 * disabled, but the hooks run only while enabled. Focus hooks run whether or not the control is
 * enabled. paintComponent wraps a copy of the AWT Graphics with the control's colours and font,
 * passes the clip (or the whole client area) to onPaint, and disposes the copy afterwards.
 */
public class Control extends JComponent {
	/** The mouse buttons held now, as WFC's MouseButton bits. */
	private static int s_mouseButtons = 0;

	private boolean m_focused = false;
	private int m_layoutSuspended = 0;
	private int m_style = 0;
	private String m_text = "";
	private EventHandler m_click = null;

	public Control() {
		setBackground(SystemColor.control);
		setForeground(java.awt.Color.BLACK);
		setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
		setOpaque(true);
		Listener listener = new Listener();
		addMouseListener(listener);
		addMouseMotionListener(listener);
		addKeyListener(listener);
		addFocusListener(listener);
		addPropertyChangeListener(listener);
	}

	private static int mouseButtons(int modifiersEx) {
		int buttons = 0;
		if ((modifiersEx & InputEvent.BUTTON1_DOWN_MASK) != 0) {
			buttons |= 0x100000;
		}
		if ((modifiersEx & InputEvent.BUTTON3_DOWN_MASK) != 0) {
			buttons |= 0x200000;
		}
		if ((modifiersEx & InputEvent.BUTTON2_DOWN_MASK) != 0) {
			buttons |= 0x400000;
		}
		return buttons;
	}

	private class Listener extends MouseAdapter implements KeyListener, FocusListener, PropertyChangeListener {
		private MouseEvent convert(java.awt.event.MouseEvent e) {
			s_mouseButtons = mouseButtons(e.getModifiersEx());
			int button = mouseButtons(InputEvent.getMaskForButton(Math.max(e.getButton(), 1)));
			return new MouseEvent(e.getButton() == 0 ? 0 : button, e.getX(), e.getY());
		}

		public void mousePressed(java.awt.event.MouseEvent e) {
			MouseEvent me = convert(e);
			if (isEnabled()) {
				requestFocusInWindow();
				onMouseDown(me);
			}
		}

		public void mouseReleased(java.awt.event.MouseEvent e) {
			MouseEvent me = convert(e);
			if (isEnabled()) {
				onMouseUp(me);
			}
		}

		public void mouseEntered(java.awt.event.MouseEvent e) {
			convert(e);
			if (isEnabled()) {
				onMouseEnter(Event.EMPTY);
			}
		}

		public void mouseExited(java.awt.event.MouseEvent e) {
			convert(e);
			if (isEnabled()) {
				onMouseLeave(Event.EMPTY);
			}
		}

		public void mouseDragged(java.awt.event.MouseEvent e) {
			mouseMoved(e);
		}

		public void mouseMoved(java.awt.event.MouseEvent e) {
			MouseEvent me = convert(e);
			if (isEnabled()) {
				onMouseMove(me);
			}
		}

		private KeyEvent convert(java.awt.event.KeyEvent e) {
			int keyData = e.getKeyCode();
			if (e.isShiftDown()) {
				keyData |= 0x10000;
			}
			if (e.isControlDown()) {
				keyData |= 0x20000;
			}
			if (e.isAltDown()) {
				keyData |= 0x40000;
			}
			return new KeyEvent(keyData);
		}

		public void keyPressed(java.awt.event.KeyEvent e) {
			if (isEnabled()) {
				onKeyDown(convert(e));
			}
		}

		public void keyReleased(java.awt.event.KeyEvent e) {
			if (isEnabled()) {
				onKeyUp(convert(e));
			}
		}

		public void keyTyped(java.awt.event.KeyEvent e) {
		}

		public void focusGained(FocusEvent e) {
			m_focused = true;
			onEnter(Event.EMPTY);
			onGotFocus(Event.EMPTY);
		}

		public void focusLost(FocusEvent e) {
			m_focused = false;
			onLeave(Event.EMPTY);
			onLostFocus(Event.EMPTY);
		}

		/** The property ids that WFC gives colours (2), enabled (5), font (8) and text (10). */
		public void propertyChange(PropertyChangeEvent e) {
			String name = e.getPropertyName();
			if (name.equals("background") || name.equals("foreground")) {
				propertyChanged(2);
			} else if (name.equals("enabled")) {
				propertyChanged(5);
			} else if (name.equals("font")) {
				propertyChanged(8);
			}
		}
	}

	public static int getMouseButtons() {
		return s_mouseButtons;
	}

	public boolean getFocused() {
		return m_focused;
	}

	public boolean getTabStop() {
		return isFocusable();
	}

	public boolean getEnabled() {
		return isEnabled();
	}

	public String getText() {
		return m_text;
	}

	public void setText(String value) {
		m_text = value;
		propertyChanged(10);
	}

	public Color getBackColor() {
		return Color.fromAwt(getBackground());
	}

	public Color getForeColor() {
		return Color.fromAwt(getForeground());
	}

	/** A new Rectangle each call; callers change it. */
	public Rectangle getClientRect() {
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	public Point getClientSize() {
		return new Point(getWidth(), getHeight());
	}

	/** setSize and setLocation come here too; a change of size raises onResize at once. */
	public void setBounds(int x, int y, int width, int height) {
		boolean resized = width != getWidth() || height != getHeight();
		super.setBounds(x, y, width, height);
		if (resized) {
			onResize(Event.EMPTY);
		}
	}

	protected void setStyle(int flag, boolean value) {
		m_style = value ? m_style | flag : m_style & ~flag;
	}

	public void suspendLayout() {
		m_layoutSuspended++;
	}

	public void resumeLayout(boolean performLayout) {
		if (--m_layoutSuspended == 0 && performLayout) {
			revalidate();
		}
	}

	protected CreateParams getCreateParams() {
		return new CreateParams();
	}

	/** Asks for a repaint. */
	public void invalidate() {
		super.invalidate();
		repaint();
	}

	/** Paints what is asked for at once. */
	public void update() {
		if (isShowing()) {
			paintImmediately(0, 0, getWidth(), getHeight());
		}
	}

	protected void paintComponent(java.awt.Graphics g) {
		Graphics wfc = new Graphics((Graphics2D)g.create());
		wfc.setBackColor(getBackColor());
		wfc.setTextColor(getForeColor());
		wfc.setFont(getFont());
		java.awt.Rectangle clip = g.getClipBounds();
		onPaint(new PaintEvent(wfc, clip == null ? getClientRect() : new Rectangle(clip.x, clip.y, clip.width, clip.height)));
		wfc.dispose();
	}

	public void addOnClick(EventHandler value) {
		m_click = (EventHandler)Delegate.combine(m_click, value);
	}

	public void removeOnClick(EventHandler value) {
		m_click = (EventHandler)Delegate.remove(m_click, value);
	}

	protected void onClick(Event e) {
		if (m_click != null) {
			m_click.invoke(this, e);
		}
	}

	protected void propertyChanged(int propID) {
	}

	protected void onResize(Event e) {
	}

	protected void onPaint(PaintEvent e) {
	}

	protected void onMouseDown(MouseEvent e) {
	}

	protected void onMouseUp(MouseEvent e) {
	}

	protected void onMouseMove(MouseEvent e) {
	}

	protected void onMouseEnter(Event e) {
	}

	protected void onMouseLeave(Event e) {
	}

	protected void onGotFocus(Event e) {
	}

	protected void onLostFocus(Event e) {
	}

	protected void onEnter(Event e) {
	}

	protected void onLeave(Event e) {
	}

	protected void onKeyDown(KeyEvent e) {
	}

	protected void onKeyUp(KeyEvent e) {
	}

	/** Designer metadata: a designer hands in the lists that the properties and events go to. */
	public static class ClassInfo {
		public void getProperties(IProperties properties) {
		}

		public void getEvents(IEvents events) {
		}
	}
}
