/*
 * Stand-in for the WFC class com.ms.wfc.core.WFCInvalidEnumException: an argument outside its
 * enumeration.
 */
package com.ms.wfc.core;

public class WFCInvalidEnumException extends IllegalArgumentException {
	public WFCInvalidEnumException(String name, int value, Class enumClass) {
		super("Value " + value + " of argument '" + name + "' is not a valid " + enumClass.getName());
	}
}
