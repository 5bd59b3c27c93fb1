/*
 * Mutable single-value holder, null until set is called.
 */
package org.d2002.util.misc;

/**
 * Holder that a lambda or an anonymous class can fill while the variable holding it stays final.
 */
public class FinalReference<T>
{
	private T value;

	public FinalReference()
	{
	}

	public T get()
	{
		return value;
	}

	public void set(T value)
	{
		this.value = value;
	}
}
