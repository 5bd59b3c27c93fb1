/*
 * Factory that builds SWT controls or actions for a model at a UWL and hands them to the inception
 * manager.
 */
package org.d2002.mytrain.core.manager.factory;

import org.eclipse.emf.ecore.EObject;

public interface ISWTControlFactory<M extends EObject> extends IFactoryClassSupport<M> {
	/**
	 * @param model null when the location is not bound to a model (e.g. new element wizard)
	 */
	public void createGraphicalControl(UWL location, M model, UWLInceptionManager manager);
}
