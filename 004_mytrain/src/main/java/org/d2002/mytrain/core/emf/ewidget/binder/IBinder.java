/*
 * Minimal binder contract used by widgets and listeners: set or read the model, read the value,
 * manage listeners.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

/**
 * A binder follows a model (usually an EObject) through its bindings to a value of type T.
 */
public interface IBinder<T> {

	void setModel(Object model);

	Object getModel();

	T getEValue();

	void addListener(IBinderListener<T> listener);

	void removeListener(IBinderListener<T> listener);
}
