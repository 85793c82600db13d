/*
 * Stand-in for the WFC class com.ms.wfc.core.PropertyInfo: a designer property found through its
 * getX/setX pair; it fails when either method is missing.
 */
package com.ms.wfc.core;

public class PropertyInfo {
	private final String m_name;
	private final MemberAttribute[] m_attributes;

	public PropertyInfo(Class owner, String name, Class type, MemberAttribute... attributes) {
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			owner.getMethod("set" + cap, owner.getMethod("get" + cap).getReturnType());
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No get/set pair for property " + name + " of " + owner.getName(), e);
		}
		m_name = name;
		m_attributes = attributes;
	}

	/** The same property with more attributes; a later one overrides an earlier one. */
	public PropertyInfo(PropertyInfo original, MemberAttribute... attributes) {
		m_name = original.m_name;
		m_attributes = new MemberAttribute[original.m_attributes.length + attributes.length];
		System.arraycopy(original.m_attributes, 0, m_attributes, 0, original.m_attributes.length);
		System.arraycopy(attributes, 0, m_attributes, original.m_attributes.length, attributes.length);
	}

	public String getName() {
		return m_name;
	}

	public MemberAttribute[] getAttributes() {
		return m_attributes.clone();
	}
}
