/*
 * Stand-in for the WFC class com.ms.wfc.ui.Graphics: draws on a java.awt.Graphics2D and keeps the
 * pen, brush, back and text colour, font, opaque mode and clip, as a device context does.
 */
package com.ms.wfc.ui;

import java.awt.Graphics2D;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Graphics {
	/** Objects handed out by number, as a handle table; the oldest are let go. */
	private static final Map<Integer, Object> s_handles = new LinkedHashMap<Integer, Object>() {
		protected boolean removeEldestEntry(Map.Entry<Integer, Object> eldest) {
			return size() > 64;
		}
	};
	private static int s_nextHandle = 1;

	private final Graphics2D m_g;
	private Pen m_pen = new Pen(Color.BLACK);
	private Brush m_brush = new Brush(Color.WHITE);
	private Color m_backColor = Color.WHITE;
	private Color m_textColor = Color.BLACK;
	private boolean m_opaque = true;

	Graphics(Graphics2D g) {
		m_g = g;
	}

	static synchronized int handleOf(Object o) {
		s_handles.put(s_nextHandle, o);
		return s_nextHandle++;
	}

	/** The Graphics or image that getHandle gave the number for. */
	public static synchronized Object fromHandle(int handle) {
		return s_handles.get(handle);
	}

	public int getHandle() {
		return handleOf(this);
	}

	public void dispose() {
		m_g.dispose();
	}

	public void setPixel(int x, int y, Color color) {
		m_g.setColor(color.toAwt());
		m_g.fillRect(x, y, 1, 1);
	}

	/** False for Brush.NULL; a pattern's black pixels take the text colour, white the back colour. */
	private boolean usePaint(Brush brush) {
		if (brush.m_pattern != null) {
			BufferedImage p = brush.m_pattern.m_image;
			BufferedImage tile = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < p.getHeight(); y++) {
				for (int x = 0; x < p.getWidth(); x++) {
					tile.setRGB(x, y, ((p.getRGB(x, y) & 0xffffff) == 0 ? m_textColor : m_backColor).toAwt().getRGB());
				}
			}
			m_g.setPaint(new TexturePaint(tile, new java.awt.Rectangle(0, 0, p.getWidth(), p.getHeight())));
			return true;
		}
		if (brush.m_color == null) {
			return false;
		}
		m_g.setPaint(brush.m_color.toAwt());
		return true;
	}

	public void fill(Rectangle r, Brush brush) {
		fill(r.x, r.y, r.width, r.height, brush);
	}

	public void fill(int x, int y, int width, int height, Brush brush) {
		if (usePaint(brush)) {
			m_g.fillRect(x, y, width, height);
		}
	}

	/** The outline with the pen, the inside with the brush, all within r. */
	public void drawRect(Rectangle r) {
		fill(r.x + 1, r.y + 1, r.width - 2, r.height - 2, m_brush);
		m_g.setColor(m_pen.m_color.toAwt());
		m_g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
	}

	/** A line with the pen, its end point left out. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		if (x1 == x2 && y1 == y2) {
			return;
		}
		m_g.setColor(m_pen.m_color.toAwt());
		m_g.drawLine(x1, y1, x2 - Integer.signum(x2 - x1), y2 - Integer.signum(y2 - y1));
	}

	public void drawImage(Image image, int x, int y) {
		m_g.drawImage(image.drawable(), x, y, null);
	}

	public void clearRect(Rectangle r) {
		clearRect(r.x, r.y, r.width, r.height);
	}

	public void clearRect(int x, int y, int width, int height) {
		m_g.setColor(m_backColor.toAwt());
		m_g.fillRect(x, y, width, height);
	}

	public Region getClip() {
		return new Region(m_g.getClip());
	}

	public void setClip(Region region) {
		m_g.setClip(region.m_shape);
	}

	public void excludeFromClip(Rectangle r) {
		java.awt.Shape clip = m_g.getClip();
		Area area = new Area(clip != null ? clip : new java.awt.Rectangle(-0x4000, -0x4000, 0x8000, 0x8000));
		area.subtract(new Area(new java.awt.Rectangle(r.x, r.y, r.width, r.height)));
		m_g.setClip(area);
	}

	public Pen getPen() {
		return m_pen;
	}

	public void setPen(Pen value) {
		m_pen = value;
	}

	public Brush getBrush() {
		return m_brush;
	}

	public void setBrush(Brush value) {
		m_brush = value;
	}

	public Color getBackColor() {
		return m_backColor;
	}

	public void setBackColor(Color value) {
		m_backColor = value;
	}

	public Color getTextColor() {
		return m_textColor;
	}

	public void setTextColor(Color value) {
		m_textColor = value;
	}

	public java.awt.Font getFont() {
		return m_g.getFont();
	}

	public void setFont(java.awt.Font value) {
		m_g.setFont(value);
	}

	public boolean getOpaque() {
		return m_opaque;
	}

	/** When opaque, drawString fills behind the text with the back colour. */
	public void setOpaque(boolean value) {
		m_opaque = value;
	}

	public Point getTextSize(String text) {
		java.awt.FontMetrics fm = m_g.getFontMetrics();
		return new Point(fm.stringWidth(text), fm.getHeight());
	}

	/** Lays text in r, clipped to it: format 1 centre, 2 right, 4 vertical centre, 8 bottom. */
	public void drawString(String text, Rectangle r, int format) {
		Point size = getTextSize(text);
		int x = r.x;
		int y = r.y;
		if ((format & 1) != 0) {
			x += (r.width - size.x) / 2;
		} else if ((format & 2) != 0) {
			x += r.width - size.x;
		}
		if ((format & 4) != 0) {
			y += (r.height - size.y) / 2;
		} else if ((format & 8) != 0) {
			y += r.height - size.y;
		}
		java.awt.Shape oldClip = m_g.getClip();
		m_g.clipRect(r.x, r.y, r.width, r.height);
		if (m_opaque) {
			clearRect(x, y, size.x, size.y);
		}
		m_g.setColor(m_textColor.toAwt());
		m_g.drawString(text, x, y + m_g.getFontMetrics().getAscent());
		m_g.setClip(oldClip);
	}

	/**
	 * A check box in r: 0x400 checked, 0x100 with it indeterminate (grey tick on a grey face),
	 * 0x4000 flat (a one-pixel frame), 0x200 pressed (grey face); else a sunken two-pixel border.
	 */
	public void drawCheckBox(Rectangle r, int flags) {
		int border = 1;
		if ((flags & 0x4000) != 0) {
			m_g.setColor(SystemColor.controlShadow);
			m_g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
		} else {
			border = 2;
			bevel(r.x, r.y, r.width, r.height, SystemColor.controlShadow, SystemColor.controlLtHighlight);
			bevel(r.x + 1, r.y + 1, r.width - 2, r.height - 2, SystemColor.controlDkShadow, SystemColor.control);
		}
		boolean grey = (flags & 0x300) != 0;
		m_g.setColor(grey ? SystemColor.control : SystemColor.window);
		m_g.fillRect(r.x + border, r.y + border, r.width - 2 * border, r.height - 2 * border);
		if ((flags & 0x400) != 0) {
			m_g.setColor((flags & 0x100) != 0 ? SystemColor.controlShadow : SystemColor.windowText);
			for (int i = 0; i < 7; i++) {
				m_g.fillRect(r.x + 3 + i, r.y + (i < 3 ? 5 + i : 9 - i), 1, 3);
			}
		}
	}

	private void bevel(int x, int y, int width, int height, java.awt.Color topLeft, java.awt.Color bottomRight) {
		m_g.setColor(topLeft);
		m_g.fillRect(x, y, width - 1, 1);
		m_g.fillRect(x, y, 1, height - 1);
		m_g.setColor(bottomRight);
		m_g.fillRect(x, y + height - 1, width, 1);
		m_g.fillRect(x + width - 1, y, 1, height);
	}
}
