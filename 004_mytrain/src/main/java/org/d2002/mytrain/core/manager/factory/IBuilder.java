/*
 * Produces a value of type T each time build is called.
 */
package org.d2002.mytrain.core.manager.factory;

public interface IBuilder<T> {
	public T build();
}
