/*
 * Binder tied to a single control's lifetime and display, whose subclasses must supply
 * notifyValueChangedGUI to redraw the control.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.eclipse.swt.widgets.Control;

/**
 * Binder of a control showing one value: the control redraws it in notifyValueChangedGUI and
 * writes the user's input back with setEValue.
 */
public abstract class BinderBindedControl<T> extends BinderGUI<T> {

	public BinderBindedControl(Control control) {
		super(control);
	}

	@Override
	protected abstract void notifyValueChangedGUI(T value);
}
