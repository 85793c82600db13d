/*
 * Stand-in for the WFC class com.ms.wfc.core.Sys: reads the framework's strings from Sys.properties.
 */
package com.ms.wfc.core;

import java.util.ResourceBundle;

public class Sys {
	public static String getString(String key) {
		return ResourceBundle.getBundle("com.ms.wfc.core.Sys").getString(key);
	}
}
