/*
 * Stand-in for the WFC class com.ms.wfc.ui.PaintEvent: the Graphics to paint with and the area
 * to paint.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class PaintEvent extends Event {
	public final Graphics graphics;
	public final Rectangle clipRect;

	public PaintEvent(Graphics graphics, Rectangle clipRect) {
		this.graphics = graphics;
		this.clipRect = clipRect;
	}
}
