/*
 * Stand-in for the WFC interface com.ms.wfc.ui.IButtonControl: a button a form can make its
 * default (accept) button.
 */
package com.ms.wfc.ui;

public interface IButtonControl {
	void notifyDefault(boolean value);

	void performClick();
}
