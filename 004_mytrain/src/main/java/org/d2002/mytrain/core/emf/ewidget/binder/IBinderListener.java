/*
 * Receives model, value and disposal events; BinderAbstract logs and skips a listener that throws.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

/**
 * Listener of a binder: the model it is given, the value it reaches from that model, its disposal.
 * Called on the binder's UI thread.
 */
public interface IBinderListener<T> {

	void notifyModelChanged(IBinder<T> binder, Object oldModel, Object newModel);

	void notifyValueChanged(IBinder<T> binder, T oldValue, T newValue);

	void notifyDisposed(IBinder<T> binder);
}
