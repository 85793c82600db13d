/*
 * Stand-in for the WFC class com.ms.wfc.core.DescriptionAttribute: a member's description.
 */
package com.ms.wfc.core;

public class DescriptionAttribute extends MemberAttribute {
	public DescriptionAttribute(String description) {
		super("Description", description);
	}
}
