/*
 * Groups items under keys in insertion-ordered lists. putItem and removeItem lock the map itself,
 * so a new list is created and gets its first item in one step, and removeItem drops any key whose
 * list it empties.
 */
package org.d2002.util.misc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Map from a key (null allowed) to a list of items, in the order the keys were first used.
 */
public class MapList<K, V> extends LinkedHashMap<K, List<V>>
{
	private static final long serialVersionUID = 1L;

	public MapList()
	{
		super();
	}

	/**
	 * Appends the item to the list of the key, creating the list on first use.
	 */
	public synchronized void putItem(K key, V item)
	{
		List<V> list = get(key);
		if (list == null)
		{
			list = new ArrayList<V>();
			put(key, list);
		}
		list.add(item);
	}

	/**
	 * Removes the item from every list that holds it; a list left empty is removed with its key.
	 */
	public synchronized void removeItem(V item)
	{
		Iterator<List<V>> it = values().iterator();
		while (it.hasNext())
		{
			List<V> list = it.next();
			// The loop repeats because a list can hold the same item more than once, and each
			// remove call drops only the first element equal to it.
			while (list.remove(item))
			{
			}
			if (list.isEmpty())
				it.remove();
		}
	}
}
