/*
 * Marks the widgets bindChildren hands a parent value to; it searches no deeper inside them.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

/**
 * A control showing a bound value. Placed in a bound composite or form page, it gets the value of
 * that composite or page as its model, unless its own model has been set explicitly.
 */
public interface IBindedControl<T> {

	IBinder<T> getBinder();
}
