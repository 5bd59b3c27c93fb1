/*
 * Adds to IFactory the list of model classes the factory serves.
 */
package org.d2002.mytrain.core.manager.factory;

import java.util.List;

/**
 * Factory bound to model classes; an empty list means every class.
 */
public interface IFactoryClassSupport<M> extends IFactory {
	public List<Class<M>> getClassSupported();
}
