/*
 * Stand-in for the WFC class com.ms.wfc.ui.Rectangle: a mutable rectangle.
 */
package com.ms.wfc.ui;

public class Rectangle {
	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle(Rectangle r) {
		this(r.x, r.y, r.width, r.height);
	}

	/** Grows each side by dx and dy; negative values shrink it. */
	public void inflate(int dx, int dy) {
		x -= dx;
		y -= dy;
		width += 2 * dx;
		height += 2 * dy;
	}

	public static Rectangle inflate(Rectangle r, int dx, int dy) {
		Rectangle result = new Rectangle(r);
		result.inflate(dx, dy);
		return result;
	}

	public void offset(int dx, int dy) {
		x += dx;
		y += dy;
	}

	public boolean contains(int px, int py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}
}
