/*
 * Stand-in for the WFC class com.ms.wfc.ui.KeyEvent: the key code with the modifier bits.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyEvent extends Event {
	public final int keyData;

	public KeyEvent(int keyData) {
		this.keyData = keyData;
	}
}
