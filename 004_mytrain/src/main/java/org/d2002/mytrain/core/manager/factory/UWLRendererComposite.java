/*
 * Holds one UWL and fills itself through FactoryManager, with each contribute call wrapping this
 * composite in a fresh UWLInceptionManagerComposite.
 */
package org.d2002.mytrain.core.manager.factory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Composite showing the controls that factories and controllers contribute for one model at a
 * given location.
 */
public class UWLRendererComposite extends Composite {
	private UWL	location;

	public UWLRendererComposite(Composite parent, int style, UWL location) {
		super(parent, style);
		this.location = location;
	}

	public void contribute(EObject model) {
		FactoryManager.getInstance().createSWTControl(location, model, new UWLInceptionManagerComposite(this));
	}

	/**
	 * Disposes every contributed control.
	 */
	public void uncontribute() {
		// getChildren returns a new array, so disposing children while iterating skips none of
		// them.
		for (Control control : getChildren()) {
			control.dispose();
		}
	}
}
