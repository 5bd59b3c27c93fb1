/*
 * Selects the element at a fixed index of an EList model and passes it on. It must be linked after
 * a BindingFeature, whose feature supplies the element type.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.d2002.util.misc.Classes;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * liaison vers l'élément d'indice donné d'une EList
 * 
 */
public final class BindingArray extends BindingAbstract<EList, Object> {

    private int index;

    public BindingArray(int index) {
        super();
        this.index = index;
    }

    /**
     * construction de la description de cette Binding
     */
    @Override
    public String toString() {
        return "BindingArray(" + this.index + ")<" +
                (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> " + this.getClass().getName() + "@"
                + Integer.toHexString(this.hashCode());
    }

    @Override
    public Class getMClass() {
        return EList.class;
    }

    /**
     * Reads the feature of the preceding binding. Any other kind of predecessor, or none at all,
     * raises an Error.
     */
    private EStructuralFeature getItemFeature() {
        Object m = this.getPrevious();
        if (m instanceof BindingFeature) {
            BindingFeature f = (BindingFeature) m;
            return f.getFeature();
        } else {
            throw new Error("BindingArray shall follow a BindingFeature only");
        }
    }

    @Override
    public Class getTClass() {
        // The expected value class is the feature's EType instance class, passed through
        // Classes.getPrimitiveClass.
        return Classes.getPrimitiveClass(getItemFeature().getEType().getInstanceClass());
    }

    @Override
    protected boolean setModelImpl(EList model) {
        System.out.println(model == null ? null : model.getClass());
        return super.setModelImpl(model);
    }
    
    
    
    
    @Override
    public Object getEValueImpl() {
        // Returns null when there is no model or the index is past the end. For example, index 3
        // on a list of size 3 gives null.
        if (this.getModel() == null) return null;
        if (this.index >= this.getModel().size()) return null;
        return this.getModel().get(this.index);
    }
}
