/*
 * Passes EEvent objects carried by notifications from its EObject model down the binding chain.
 * Setting a model only moves the adapter from the old model to the new one. Values flow only from
 * notifications, never from reading the model.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.EEvent;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;

public class BindingEvent<M extends EObject, T extends EEvent<M, ? extends AbstractController<M>>> extends BindingAbstract<M, T> {

    private Adapter adpater;

    public BindingEvent() {
        this.init();
    }

    @Override
    public String toString() {
        return "BindingEvent()<" + (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> " + this.getClass().getName() + "@"
                + Integer.toHexString(this.hashCode());
    }

    private void init() {
        adpater = new AdapterImpl() {
            @Override
            public synchronized void notifyChanged(Notification n) {
                // only notifications of the custom event type 11 carry an EEvent
                if (n.getEventType() != 11) return;
                try {
                    // Only new values whose class is assignable to TClass are forwarded. A null
                    // new value fails here and is logged by the catch below.
                    if (BindingEvent.this.getTClass().isAssignableFrom(n.getNewValue().getClass()) ) {
                        internalNotifyValueChanged(n, (T) n.getNewValue());
                    }
                } catch (Throwable t) {
                    Activator.logger.error("BindingEvent adpater failure ", t);
                }
            }
        };
    }

    @Override
    protected void dispose() {
        if (this.getModel() != null) ((EObject) this.getModel()).eAdapters().remove(adpater);
        super.dispose();
    }

    @Override
    protected boolean setModelImpl(M newModel) {
        // The adapter is removed before the model reference is replaced, because afterwards the
        // old model can no longer be reached.
        if (this.getModel() != null) ((EObject) this.getModel()).eAdapters().remove(adpater);
        super.setModelImpl(newModel);
        if (this.getModel() != null) ((EObject) this.getModel()).eAdapters().add(adpater);
        // Returning false keeps setModel from calling getEValue, which throws for this binding.
        return false;
    }

    @Override
    public T getEValueImpl() {
        throw new RuntimeException("Not implemented");
    }
}
