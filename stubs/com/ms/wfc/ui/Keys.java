/*
 * Stand-in for the WFC class com.ms.wfc.ui.Keys: key codes.
 */
package com.ms.wfc.ui;

public class Keys extends com.ms.wfc.core.Enum {
	public static final int SPACE = 32;
}
