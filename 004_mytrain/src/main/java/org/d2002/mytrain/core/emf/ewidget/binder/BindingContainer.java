/*
 * Maps an EObject model to its containing EObject. It attaches no adapter, so the container is
 * pushed only when setModel is called.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.eclipse.emf.ecore.EObject;

public class BindingContainer extends BindingAbstract<EObject, EObject> {

    @Override
    public EObject getEValueImpl() {
        // Null without a model. eContainer itself is null for an object that has no container.
        if (this.getModel() == null) return null;
        EObject res = this.getModel().eContainer();
                return res;
    }

    /**
     * construction de la description de cette Binding
     */
    @Override
    public String toString() {
        return "BindingContainer<" + (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> " + this.getClass().getName() + "@"
                + Integer.toHexString(this.hashCode());
    }
}
