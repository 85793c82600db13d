/*
 * Stand-in for the WFC class com.ms.wfc.ui.ContentAlignment: one horizontal bit (1 left, 2
 * centre, 4 right) with one vertical bit (0x10 middle, 0x20 top, 0x40 bottom).
 */
package com.ms.wfc.ui;

public class ContentAlignment extends com.ms.wfc.core.Enum {
	public static boolean valid(int value) {
		int h = value & 0x0f;
		int v = value & ~0x0f;
		return (h == 1 || h == 2 || h == 4) && (v == 0x10 || v == 0x20 || v == 0x40);
	}

	/** The flags of Graphics.drawString: 1 centre, 2 right, 4 vertical centre, 8 bottom. */
	public static int toTextFormat(int value) {
		int format = 0;
		if ((value & 2) != 0) {
			format |= 1;
		} else if ((value & 4) != 0) {
			format |= 2;
		}
		if ((value & 0x10) != 0) {
			format |= 4;
		} else if ((value & 0x40) != 0) {
			format |= 8;
		}
		return format;
	}
}
