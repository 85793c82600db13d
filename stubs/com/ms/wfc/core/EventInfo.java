/*
 * Stand-in for the WFC class com.ms.wfc.core.EventInfo: a designer event found through its
 * addOnX/removeOnX pair; it fails when either method is missing.
 */
package com.ms.wfc.core;

public class EventInfo {
	private final String m_name;
	private final MemberAttribute[] m_attributes;

	public EventInfo(Class owner, String name, Class handlerType, MemberAttribute... attributes) {
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			owner.getMethod("addOn" + cap, handlerType);
			owner.getMethod("removeOn" + cap, handlerType);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No addOn/removeOn pair for event " + name + " of " + owner.getName(), e);
		}
		m_name = name;
		m_attributes = attributes;
	}

	public String getName() {
		return m_name;
	}

	public MemberAttribute[] getAttributes() {
		return m_attributes.clone();
	}
}
