/*
 * Controller contract: exposes the one model object it controls.
 */
package org.d2002.mytrain.core.manager.factory;

import org.eclipse.emf.ecore.EObject;

/**
 * Controller of one model object, kept by FactoryManager.
 */
public interface IController<M extends EObject> {
	public M getModel();
}
