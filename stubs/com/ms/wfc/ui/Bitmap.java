/*
 * Stand-in for the WFC class com.ms.wfc.ui.Bitmap: a bitmap that can be drawn on, with an optional
 * transparent colour and a monochrome mask.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public class Bitmap extends Image {
	private Color m_transparentColor = null;
	private boolean m_transparent = false;

	public Bitmap(int width, int height) {
		super(new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB));
	}

	/**
	 * A bitmap of the given colour depth; only 1 bit per pixel is kept. Its callers pass no bits
	 * and draw the pixels, so it starts black.
	 */
	public Bitmap(int width, int height, int planes, int bitsPerPixel, byte[] bits) {
		super(new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_BYTE_BINARY));
	}

	/** A new Graphics each call; its caller disposes it. */
	public Graphics getGraphics() {
		return new Graphics(m_image.createGraphics());
	}

	/** The pixels are Java memory, so there is nothing to release. */
	public void dispose() {
	}

	public void setTransparentColor(Color value) {
		m_transparentColor = value;
	}

	public void setTransparent(boolean value) {
		m_transparent = value;
	}

	/** White where the transparent colour is, black elsewhere. */
	public Bitmap getMonochromeMask() {
		Bitmap mask = new Bitmap(m_image.getWidth(), m_image.getHeight(), 1, 1, null);
		for (int y = 0; y < m_image.getHeight(); y++) {
			for (int x = 0; x < m_image.getWidth(); x++) {
				if (isTransparentPixel(x, y)) {
					mask.m_image.setRGB(x, y, 0xffffff);
				}
			}
		}
		return mask;
	}

	public int getHandle() {
		return Graphics.handleOf(m_image);
	}

	private boolean isTransparentPixel(int x, int y) {
		return m_transparentColor != null && Color.fromAwt(new java.awt.Color(m_image.getRGB(x, y))).equals(m_transparentColor);
	}

	BufferedImage drawable() {
		if (!m_transparent || m_transparentColor == null) {
			return m_image;
		}
		BufferedImage result = new BufferedImage(m_image.getWidth(), m_image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < m_image.getHeight(); y++) {
			for (int x = 0; x < m_image.getWidth(); x++) {
				if (!isTransparentPixel(x, y)) {
					result.setRGB(x, y, m_image.getRGB(x, y));
				}
			}
		}
		return result;
	}
}
