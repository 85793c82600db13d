/*
 * Stand-in for the WFC class com.ms.wfc.ui.ImageList: a list of images sharing one mask colour.
 */
package com.ms.wfc.ui;

import java.util.ArrayList;

public class ImageList {
	private final ArrayList<Image> m_images = new ArrayList<Image>();
	private Color m_maskColor = null;

	public void addImage(Image image) {
		m_images.add(image);
	}

	/** The image at index, its mask colour made transparent; null outside the list. */
	public Image getImage(int index) {
		if (index < 0 || index >= m_images.size()) {
			return null;
		}
		Image image = m_images.get(index);
		if (m_maskColor != null && image instanceof Bitmap) {
			((Bitmap)image).setTransparentColor(m_maskColor);
			((Bitmap)image).setTransparent(true);
		}
		return image;
	}

	public Color getMaskColor() {
		return m_maskColor;
	}

	public void setMaskColor(Color value) {
		m_maskColor = value;
	}

	/** What the list's images are laid on: the mask colour, so that it stays transparent. */
	public Color getBackColor() {
		return m_maskColor != null ? m_maskColor : Color.WHITE;
	}
}
