/*
 * Stand-in for the WFC class com.ms.wfc.core.Event: the argument of a plain event.
 */
package com.ms.wfc.core;

public class Event {
	public static final Event EMPTY = new Event();
}
