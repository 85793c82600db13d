/*
 * Stand-in for the WFC class com.ms.wfc.ui.Brush: a solid colour, or a pattern from a 1-bit
 * Bitmap whose black pixels take the text colour and white ones the back colour. NULL paints
 * nothing.
 */
package com.ms.wfc.ui;

public final class Brush {
	public static final Brush NULL = new Brush((Color)null);

	final Color m_color;
	final Bitmap m_pattern;

	public Brush(Color color) {
		m_color = color;
		m_pattern = null;
	}

	public Brush(Bitmap pattern) {
		m_color = null;
		m_pattern = pattern;
	}
}
