/*
 * Stand-in for the WFC class com.ms.wfc.ui.CreateParams: what a native window would be made with.
 */
package com.ms.wfc.ui;

public class CreateParams {
	public String className;
	public int style;
}
