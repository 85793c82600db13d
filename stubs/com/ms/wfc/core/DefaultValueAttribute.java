/*
 * Stand-in for the WFC class com.ms.wfc.core.DefaultValueAttribute: a property's default value.
 */
package com.ms.wfc.core;

public class DefaultValueAttribute extends MemberAttribute {
	public DefaultValueAttribute(Object value) {
		super("DefaultValue", value);
	}
}
