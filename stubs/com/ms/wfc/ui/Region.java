/*
 * Stand-in for the WFC class com.ms.wfc.ui.Region: a clip area kept by Graphics.
 */
package com.ms.wfc.ui;

public final class Region {
	final java.awt.Shape m_shape;

	Region(java.awt.Shape shape) {
		m_shape = shape;
	}
}
