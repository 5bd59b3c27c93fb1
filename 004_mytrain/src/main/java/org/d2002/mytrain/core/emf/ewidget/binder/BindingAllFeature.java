/*
 * Watches an EObject model and passes down the binding chain the structural feature named in each
 * notification it receives, not that feature's value. The constructor creates an EMF adapter.
 * setModelImpl moves the adapter from the old model to the new one, and dispose removes it. The
 * last notified feature is kept as the current value and is cleared whenever the model changes.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.d2002.mytrain.core.Activator;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class BindingAllFeature<M extends EObject> extends BindingAbstract<M, EStructuralFeature> {

    private Adapter adpater;
    private EStructuralFeature feature;

    public BindingAllFeature() {
        this.init();
    }

    @Override
    public String toString() {
        return "BindingAllFeature<" + (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> " + this.getClass().getName() + "@"
                + Integer.toHexString(this.hashCode());
    }

    private void init() {
        adpater = new AdapterImpl() {
            @Override
            public synchronized void notifyChanged(Notification n) {
                // Notifications about adapter removal and proxy resolution are skipped. Touch
                // notifications are dropped later by internalNotifyValueChanged.
                if (n.getEventType() == Notification.REMOVING_ADAPTER ||
                        n.getEventType() == Notification.RESOLVE)
                    return;
                // Any failure is logged here instead of propagating into the notifier that called
                // the adapter.
                try {
                    if (n.getFeature() == null) return;
                    feature = (EStructuralFeature) n.getFeature();
                    internalNotifyValueChanged(n, feature);
                } catch (Throwable t) {
                    Activator.logger.error("BindingAllFeature adpater failure ", t);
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
        // The base setModelImpl returns true, so setModel then reads getEValue. That value is null
        // right after this reset, so changing the model pushes null down the chain.
        if (this.getModel() != null) ((EObject) this.getModel()).eAdapters().remove(adpater);
        this.feature = null;
        boolean res = super.setModelImpl(newModel);
        if (this.getModel() != null) ((EObject) this.getModel()).eAdapters().add(adpater);
        return res;
    }

    @Override
    public EStructuralFeature getEValueImpl() {
        return this.getModel() != null ? this.feature : null;
    }
}
