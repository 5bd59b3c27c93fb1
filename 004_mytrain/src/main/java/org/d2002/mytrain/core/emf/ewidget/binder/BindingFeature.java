/*
 * Reads one structural feature of an EObject model and pushes it down the binding chain. It reads
 * either the whole value or, with an index, one element of a many-valued feature. The constructors
 * check the feature against the binding's class parameters and create an EMF adapter. setModelImpl
 * moves that adapter between models, so each notification for the feature sends the value again.
 * The class parameters are derived from the feature, which lets BindingArray take its element type
 * from getFeature.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import java.security.InvalidParameterException;

import org.d2002.mytrain.core.Activator;
import org.d2002.util.misc.Classes;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * liaison vers la valeur d'une EStructuralFeature du modèle
 * (ou vers un élément d'indice donné si la feature est multiple)
 * 
 */
public final class BindingFeature extends BindingAbstract<EObject, Object> {

    private EStructuralFeature feature;
    private Adapter adpater;
    /**
     * Minus one selects the whole value. Any other index selects that element of the list held by
     * the feature.
     */
    private int index = -1;

    public BindingFeature(EStructuralFeature feature) {
        super();
        this.feature = feature;
        init();
    }

    public BindingFeature(EStructuralFeature feature, int index) {
        super();
        this.feature = feature;
        this.index = index;
        init();
    }

    /**
     * construction de la description de cette Binding
     */
    @Override
    public String toString() {
        if (this.feature != null)
            return "BindingFeature(" + this.feature.getContainerClass().getSimpleName() + "." + feature.getName() + "["
                    + this.index + "])<"
                    + (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                    + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> "
                    + this.getClass().getName() + "@"
                    + Integer.toHexString(this.hashCode());
        else
            return "BindingFeature(unset)<" + (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                    + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> " + this.getClass().getName()
                    + "@"
                    + Integer.toHexString(this.hashCode());
    }

    @Override
    public Class getMClass() {
        // The base constructor calls this before the feature is assigned, so the generic fallback
        // keeps its non-null assertion satisfied.
        if (this.feature == null) return super.getMClass();
        return this.feature.getContainerClass();
    }

    @Override
    public Class getTClass() {
        if (this.feature == null) return super.getTClass();
        // With index -1, a many-valued feature yields the EList itself. Otherwise it yields the
        // element type: index 0 on the same feature gives its instance class through
        // Classes.getPrimitiveClass.
        if (this.index == -1 && feature.isMany())
            return EList.class;
        else
            return Classes.getPrimitiveClass(feature.getEType().getInstanceClass());
    }

    /**
     * teste la cohérence de TClass et MClass avec la feature;
     */
    private void init() {
        if (!feature.getContainerClass().isAssignableFrom(getMClass())) throw new InvalidParameterException(
                "Feature is not compatible with binding MClass(BindingFeature.init)\n" +
                        this.getBindingStack() +
                        "feature=" + feature + "\n" +
                        "feature.ContainerClass=" + feature.getContainerClass()
                        + "\n" +
                        "MClass=" + this.getMClass());
        // Both checks derive the expected class the same way getTClass does. A mismatch raises
        // InvalidParameterException before the adapter is created.
        if (this.index == -1 && feature.isMany()) {
            if (!getTClass().isAssignableFrom(EList.class)) throw new InvalidParameterException(
                    "Feature is not compatible with binding TClass(BindingFeature.init).\n" +
                            this.getBindingStack() +
                            "feature=" + feature + "\n" +
                            "feature.type.instanceClass=" + feature.getEType().getInstanceClass() +
                            (feature.isMany() ? "[" + feature.getLowerBound() + ".." + feature.getUpperBound() + "]"
                                    : "")
                            + "\n" +
                            "TClass=" + this.getTClass());
        } else {
            if (!getTClass().isAssignableFrom(Classes.getPrimitiveClass(feature.getEType().getInstanceClass())))
                throw new InvalidParameterException(
                        "Feature is not compatible with binding TClass(BindingFeature.init).\n" +
                                this.getBindingStack() +
                                "feature=" + feature + "\n" +
                                "feature.type.instanceClass=" + feature.getEType().getInstanceClass() +
                                (feature.isMany() ? "[" + feature.getLowerBound() + ".." + feature.getUpperBound() + "]"
                                        : "")
                                + "\n" +
                                "TClass=" + this.getTClass());
        }
        adpater = new AdapterImpl() {
            @Override
            public synchronized void notifyChanged(Notification n) {
                // Adapter removal and proxy resolution notifications are ignored here. Touch
                // notifications are filtered later by internalNotifyValueChanged.
                if (n.getEventType() == Notification.REMOVING_ADAPTER ||
                        n.getEventType() == Notification.RESOLVE)
                    return;
                // Exceptions are logged rather than thrown back into the notifying model.
                try {
                    if (n.getFeature() == null) return;
                    if (feature.equals(n.getFeature())) {
                        // For a many-valued feature, the notification's new value may be a single
                        // added or removed element. The current value is therefore read again
                        // through getEValueImpl, which also applies the index.
                        internalNotifyValueChanged(n, feature.isMany() ? getEValueImpl() : n.getNewValue());
                    }
                } catch (Throwable t) {
                    Activator.logger.error("BindingFeature adpater failure ", t);
                }
            }
        };
    }

    /**
     * Used by BindingArray to find the element type of the list it indexes.
     */
    public EStructuralFeature getFeature() {
        return this.feature;
    }
    
    
    @Override
    protected void dispose() {
        // Detaches from the current model before the base class disposes the rest of the chain.
        if (this.getModel() != null) this.getModel().eAdapters().remove(adpater);
        super.dispose();
    }

    @Override
    protected boolean setModelImpl(EObject newModel) {
        // A null model is accepted and simply leaves the adapter detached. A non-null model must
        // be an instance of the feature's container class.
        if (newModel !=null && !feature.getContainerClass().isInstance(newModel)) throw new InvalidParameterException(
                "Invalid model(BindingFeatire.setModelImpl) \n" +
                        this.getBindingStack() +
                        "binding=" + this + "\n" +
                        "model=" + newModel + "\n" +
                        "feature=" + feature + "\n" +
                        "feature.containerClass=" + feature.getContainerClass());
        // Removal has to happen before the base call replaces the model reference, otherwise the
        // adapter would stay on the old model.
        if (this.getModel() != null) this.getModel().eAdapters().remove(adpater);
        boolean res = super.setModelImpl(newModel);
        if (this.getModel() != null) this.getModel().eAdapters().add(adpater);
        return res; 
    }

    
    
    
    @Override
    public Object getEValueImpl() {
        return this.getModel() != null ? computeValue(this.getModel().eGet(this.feature)) : null;
    }

    private Object computeValue(Object value) {
        if (value == null) return null;
        // With index 2, a list of size 2 gives null and a list of size 3 gives its third element.
        // Index -1 returns the raw value.
        if (this.index == -1) return value;
        EList<?> list = (EList) value;
        if (this.index < list.size())
            return list.get(this.index);
        else
            return null;
    }    
}
