/*
 * Stand-in for the WFC class com.ms.wfc.core.EventHandler: a delegate that calls back with the
 * sender and the event. It wraps a Callback where WFC binds a method by name.
 */
package com.ms.wfc.core;

import com.ms.lang.Delegate;

public final class EventHandler extends Delegate {
	public interface Callback {
		void invoke(Object sender, Event e);
	}

	private final Callback m_callback;

	public EventHandler(Callback callback) {
		m_callback = callback;
	}

	/** Calls every handler in the invocation list, in the order they were combined. */
	public final void invoke(Object sender, Event e) {
		for (Delegate d : getInvocationList()) {
			((EventHandler)d).m_callback.invoke(sender, e);
		}
	}
}
