/*
 * Stand-in for the WFC class com.ms.wfc.ui.MouseEvent: the button and the client position.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class MouseEvent extends Event {
	public final int button;
	public final int x;
	public final int y;

	public MouseEvent(int button, int x, int y) {
		this.button = button;
		this.x = x;
		this.y = y;
	}
}
