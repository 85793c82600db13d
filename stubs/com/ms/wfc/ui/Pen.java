/*
 * Stand-in for the WFC class com.ms.wfc.ui.Pen: the colour of a one-pixel line.
 */
package com.ms.wfc.ui;

public final class Pen {
	public static final Pen CONTROLTEXT = new Pen(Color.CONTROLTEXT);

	final Color m_color;

	public Pen(Color color) {
		m_color = color;
	}
}
