/*
 * Builds the controller C for a model of a supported class.
 */
package org.d2002.mytrain.core.manager.factory;

import org.eclipse.emf.ecore.EObject;

public interface IControllerFactory<M extends EObject, C> extends IFactoryClassSupport<M> {
	public C createController(M model) throws Exception;
}
