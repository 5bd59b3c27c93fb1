/*
 * Adds to the bound composite a typed read of the controller that the binder holds for the bound
 * object; nothing else changes.
 */
package org.d2002.mytrain.core.emf.ewidget.widget;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link EObjectBindedComposite} working with the controller C of the bound object.
 */
public class EObjectBindedControlledComposite<M, C> extends EObjectBindedComposite<M> {

	public EObjectBindedControlledComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The controller of the bound object (null without object).
	 */
	public C getController() {
		return getBinder().getController();
	}
}
