/*
 * Stand-in for the WFC interface com.ms.wfc.core.IEvents: what a designer hands to
 * ClassInfo.getEvents to collect the events.
 */
package com.ms.wfc.core;

public interface IEvents {
	void add(EventInfo event);
}
