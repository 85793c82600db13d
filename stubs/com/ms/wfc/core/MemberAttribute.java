/*
 * Stand-in for the WFC class com.ms.wfc.core.MemberAttribute: designer metadata attached to a
 * property or event.
 */
package com.ms.wfc.core;

public abstract class MemberAttribute {
	private final String m_name;
	private final Object m_value;

	protected MemberAttribute(String name, Object value) {
		m_name = name;
		m_value = value;
	}

	public String toString() {
		return m_name + "(" + m_value + ")";
	}
}
