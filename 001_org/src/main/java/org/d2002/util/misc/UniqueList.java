/*
 * Extends ArrayList so that add, add at an index and addAll skip elements already present, making
 * each insert a linear equals scan.
 */
package org.d2002.util.misc;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List that holds each element once: adding an element already held changes nothing.
 */
public class UniqueList<T> extends ArrayList<T>
{
	private static final long serialVersionUID = 1L;

	public UniqueList()
	{
		super();
	}

	@Override
	public boolean add(T e)
	{
		// Returns false for a duplicate, as the Collection contract expects when a collection is
		// unchanged.
		return contains(e) ? false : super.add(e);
	}

	@Override
	public void add(int index, T e)
	{
		if (!contains(e))
			super.add(index, e);
	}

	@Override
	public boolean addAll(Collection<? extends T> c)
	{
		boolean changed = false;
		// Going through add also removes duplicates inside c itself. The result is true if at
		// least one element was added.
		for (T e : c)
			changed |= add(e);
		return changed;
	}
}
