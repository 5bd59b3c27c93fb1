/*
 * RuntimeException that only wraps a cause, which getCause() returns.
 */
package org.d2002.util.misc;

/**
 * Unchecked wrapper that carries a checked exception through methods that cannot declare it.
 */
public class InvisibleException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public InvisibleException(Throwable cause)
	{
		super(cause);
	}
}
