/*
 * A size-bounded map kept in access order, which drops the least recently used entry.
 */
package com.sollelia.sollelia.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** The pages built so far, kept for reuse; the least recently used go when more than MAX are kept. */
public class ViewCache<K, V> extends LinkedHashMap<K, V> {
	private static final long serialVersionUID = 1L;
	private static final int MAX = 12;

	public ViewCache() {
		// true selects access order, so get moves an entry to the newest end.
		super(16, 0.75f, true);
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		// Checked after each put, so the 13th entry pushes out the one used longest ago.
		return size() > MAX;
	}
}
