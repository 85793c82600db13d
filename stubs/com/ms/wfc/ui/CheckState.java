/*
 * Stand-in for the WFC class com.ms.wfc.ui.CheckState: 0 unchecked, 1 checked, 2 indeterminate.
 */
package com.ms.wfc.ui;

public class CheckState extends com.ms.wfc.core.Enum {
	public static boolean valid(int value) {
		return value >= 0 && value <= 2;
	}
}
