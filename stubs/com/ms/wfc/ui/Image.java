/*
 * Stand-in for the WFC class com.ms.wfc.ui.Image: a picture held in a java.awt BufferedImage.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public abstract class Image {
	final BufferedImage m_image;

	Image(BufferedImage image) {
		m_image = image;
	}

	public Point getSize() {
		return new Point(m_image.getWidth(), m_image.getHeight());
	}

	/** What Graphics.drawImage draws. */
	BufferedImage drawable() {
		return m_image;
	}
}
