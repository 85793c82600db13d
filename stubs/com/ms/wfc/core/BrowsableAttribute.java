/*
 * Stand-in for the WFC class com.ms.wfc.core.BrowsableAttribute: whether a designer shows a
 * member.
 */
package com.ms.wfc.core;

public class BrowsableAttribute extends MemberAttribute {
	public static final BrowsableAttribute NO = new BrowsableAttribute(false);

	public BrowsableAttribute(boolean browsable) {
		super("Browsable", browsable);
	}
}
