/*
 * Stand-in for the WFC class com.ms.wfc.ui.Point: a position or a size.
 */
package com.ms.wfc.ui;

public class Point {
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
