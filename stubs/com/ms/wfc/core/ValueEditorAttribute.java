/*
 * Stand-in for the WFC class com.ms.wfc.core.ValueEditorAttribute: the editor class a designer
 * uses for a property.
 */
package com.ms.wfc.core;

public class ValueEditorAttribute extends MemberAttribute {
	public ValueEditorAttribute(Class editor) {
		super("ValueEditor", editor.getName());
	}
}
