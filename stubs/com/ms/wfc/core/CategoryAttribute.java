/*
 * Stand-in for the WFC class com.ms.wfc.core.CategoryAttribute: the designer category a member is
 * listed under.
 */
package com.ms.wfc.core;

public class CategoryAttribute extends MemberAttribute {
	public static final CategoryAttribute Appearance = new CategoryAttribute("Appearance");
	public static final CategoryAttribute Behavior = new CategoryAttribute("Behavior");

	public CategoryAttribute(String category) {
		super("Category", category);
	}
}
