/*
 * Stand-in for the WFC class com.ms.lang.Delegate: a handler that can be combined with others into
 * a multicast one. Only the members TalmeLix and its example call.
 */
package com.ms.lang;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Delegate implements Cloneable {
	/** The singles of a multicast delegate; null for a single one. */
	private Delegate[] m_list = null;

	public final Delegate[] getInvocationList() {
		return m_list != null ? m_list.clone() : new Delegate[] { this };
	}

	public static final Delegate combine(Delegate a, Delegate b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		ArrayList<Delegate> list = new ArrayList<Delegate>(Arrays.asList(a.getInvocationList()));
		list.addAll(Arrays.asList(b.getInvocationList()));
		return a.withList(list);
	}

	/**
	 * Takes the last occurrence of each of value's handlers out of source; null when none is left.
	 */
	public static final Delegate remove(Delegate source, Delegate value) {
		if (source == null || value == null) {
			return source;
		}
		ArrayList<Delegate> list = new ArrayList<Delegate>(Arrays.asList(source.getInvocationList()));
		for (Delegate d : value.getInvocationList()) {
			int i = list.lastIndexOf(d);
			if (i >= 0) {
				list.remove(i);
			}
		}
		if (list.isEmpty()) {
			return null;
		}
		return list.size() == 1 ? list.get(0) : source.withList(list);
	}

	private Delegate withList(ArrayList<Delegate> list) {
		try {
			Delegate d = (Delegate)clone();
			d.m_list = list.toArray(new Delegate[list.size()]);
			return d;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
