/*
 * Stand-in for the WFC interface com.ms.wfc.core.IProperties: what a designer hands to
 * ClassInfo.getProperties to collect the properties.
 */
package com.ms.wfc.core;

public interface IProperties {
	void add(PropertyInfo property);
}
