/*
 * Implements every IBinderListener callback with an empty body, so subclasses override only the
 * ones they need.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

public class IBinderAdapter<T> implements IBinderListener<T>{

    public void notifyModelChanged(IBinder<T> b, Object oldModel, Object newModel) {
    }
    public void notifyValueChanged(IBinder<T> b, T oldValue, T newValue) {
    }

    public void notifyDisposed(IBinder<T> b) {
    }
}
