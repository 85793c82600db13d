/*
 * Stand-in for the WFC class com.ms.wfc.ui.Color: an RGB colour with its hue, saturation and
 * brightness.
 */
package com.ms.wfc.ui;

public final class Color {
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color CONTROLTEXT = fromAwt(java.awt.SystemColor.controlText);

	private final int m_rgb;

	public Color(int red, int green, int blue) {
		m_rgb = ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff);
	}

	private float[] hsb() {
		return java.awt.Color.RGBtoHSB((m_rgb >> 16) & 0xff, (m_rgb >> 8) & 0xff, m_rgb & 0xff, null);
	}

	public float getHue() {
		return hsb()[0];
	}

	public float getSaturation() {
		return hsb()[1];
	}

	public float getBrightness() {
		return hsb()[2];
	}

	public static Color fromHSB(float hue, float saturation, float brightness) {
		return fromAwt(java.awt.Color.getHSBColor(hue, saturation, brightness));
	}

	public boolean equals(Object o) {
		return o instanceof Color && ((Color)o).m_rgb == m_rgb;
	}

	public int hashCode() {
		return m_rgb;
	}

	java.awt.Color toAwt() {
		return new java.awt.Color(m_rgb);
	}

	static Color fromAwt(java.awt.Color c) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue());
	}
}
