/*
 * Stand-in for the Win32 call com.ms.win32.User32.DrawState, over the handles that the WFC
 * stand-in's Graphics hands out.
 */
package com.ms.win32;

import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

public class User32 {
	/**
	 * Only flags 36 (a monochrome bitmap, disabled): the black pixels of the mask in lData are
	 * drawn embossed on the Graphics hdc, a light copy one pixel down and right under a shadow.
	 */
	public static boolean DrawState(int hdc, int hbr, Object func, int lData, int wData, int x, int y, int cx, int cy, int flags) {
		if (flags != 36) {
			return false;
		}
		Graphics g = (Graphics)Graphics.fromHandle(hdc);
		BufferedImage mask = (BufferedImage)Graphics.fromHandle(lData);
		emboss(g, mask, x + 1, y + 1, cx, cy, SystemColor.controlLtHighlight);
		emboss(g, mask, x, y, cx, cy, SystemColor.controlShadow);
		return true;
	}

	private static void emboss(Graphics g, BufferedImage mask, int x, int y, int cx, int cy, java.awt.Color color) {
		Color c = new Color(color.getRed(), color.getGreen(), color.getBlue());
		for (int j = 0; j < Math.min(cy, mask.getHeight()); j++) {
			for (int i = 0; i < Math.min(cx, mask.getWidth()); i++) {
				if ((mask.getRGB(i, j) & 0xffffff) == 0) {
					g.setPixel(x + i, y + j, c);
				}
			}
		}
	}
}
