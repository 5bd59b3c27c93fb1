/*
 * Adds nothing to the control binder but its name; the referenced object's controller comes from
 * the inherited getController.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.eclipse.swt.widgets.Control;

/**
 * Binder of a control showing a referenced model object (its controller is at hand through
 * getController).
 */
public abstract class BinderBindedControlReference<T> extends BinderBindedControl<T> {

	public BinderBindedControlReference(Control control) {
		super(control);
	}
}
