package org.d2002.mytrain.core.emf.ewidget.binder;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;

import org.d2002.util.misc.Classes;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.util.Util;

/**
 * cette classe est la classe basique nécessaire à 
 * la mise en oeuvre du bindeur basé sur l'EMF.<br>
 * Une Binding est associée à une property ou 
 * un indice d'un tableau de propriété.<br>
 * l'ensemble des bindings d'un bindeur sont autant d'étapes 
 * consécutives qui permette de d'arriver de MClass à TClass.
 * 
 */
public abstract class BindingAbstract<M, T> {

    /**
     * la binding suivante
     */
    private BindingAbstract<T, ?> next;
    /**
     * si indirection, la binding précédente
     */
    private WeakReference<BindingAbstract<?, M>> previousWR = new WeakReference<BindingAbstract<?, M>>(null);
    /**
     * EObject cible, peut être n'importe quoi
     * un objet java, une valeur ...
     */
    private WeakReference<M> modelWR;
    /**
     * Classes résolues des paramètres M et T
     */
    private Class tClass = null;
    private Class mClass = null;
    protected String debugLabel = null;
    private BinderAbstract<?> binder = null;

    /**
     * constructeur qui vérifie que les templates sont résolu
     */
    public BindingAbstract() {
        modelWR = new WeakReference<M>(null);
        // The subclass must resolve M and T, or override the getters, before this constructor
        // ends; a null class here fails the assertion at construction time.
        Assert.isNotNull(this.getTClass(), "Unable to finf TClass for \n" + this.toString());
        Assert.isNotNull(this.getMClass(), "Unable to finf MClass for \n" + this.toString());
    }

    /**
     * A binding links once only; the returned next lets calls be chained, as in a.link(b).link(c).
     */
    public BindingAbstract link(BindingAbstract next) {
        Assert.isTrue(this.next == null, "binding is already linked");
        // An EObject-typed link is accepted without a check, so any next binding can follow one;
        // otherwise next's M must be a supertype of this T.
        if (!this.getTClass().equals(EObject.class)&&!next.getMClass().isAssignableFrom(this.getTClass())) throw new InvalidParameterException(
                "Invalid next binding MClass (BindingAbstract.link)\n" +
                        this.getBindingStack() +
                        "this=" + this + "\n" +
                        "next=" + next + "\n" +
                        "next.MClass=" + next.getMClass()+"\n"+
                        "this.TCLass"+this.getTClass());
        this.next = next;
        // The back link is weak, so the chain stays reachable only from its first binding forward.
        next.previousWR = new WeakReference(this);
        return next;
    }

    protected boolean checkMCast(Object val, boolean nullAllowed) {
        // Null passes or fails only as the caller allows; setModel and value notification both
        // allow it.
        if (val == null) return nullAllowed;
        return getMClass().isInstance(val);
    }

    public Class<M> getMClass() {
        if (mClass == null) {
            // Resolved once from the subclass's generic signature and cached; a subclass may
            // override this getter instead.
            mClass = Classes.getParameterType(this, BindingAbstract.class, "M");
        }
        return mClass;
    }

    protected boolean checkTCast(Object val, boolean nullAllowed) {
        if (val == null) return nullAllowed;
        return getTClass().isInstance(val);
    }

    public Class<T> getTClass() {
        if (tClass == null) tClass = Classes.getParameterType(this, BindingAbstract.class, "T");
        return tClass;
    }

    /**
     * méthode nettoyant la Binding et enlevant toute référence
     */
    protected void dispose() {
        // Disposal runs forward only, so calling it on the first binding clears the whole chain.
        if (this.getNext() != null) {
            this.getNext().dispose();
        }
    }

    public BindingAbstract<?, M> getPrevious() {
        return previousWR.get();
    }

    public BindingAbstract<T, ?> getNext() {
        return next;
    }

    public BindingAbstract<?, ?> getFirst() {
        BindingAbstract<?, ?> b = this;
        while (b.getPrevious() != null) {
            b = b.getPrevious();
        }
        return b;
    }

    /**
     * @return le binding terminal
     */
    public BindingAbstract<?, ?> getLast() {
        BindingAbstract<?, ?> b = this;
        while (b.getNext() != null) {
            b = b.getNext();
        }
        return b;
    }

    public BinderAbstract<?> getBinder() {
        // Only the first binding holds the binder; the others ask the head, so setBinder also
        // stores on the head.
        if (getFirst().equals(this))
            return binder;
        else
            return getFirst().getBinder();
    }

    void setBinder(BinderAbstract<?> binder) {
        getFirst().binder = binder;
    }

    public String getDebug() {
        return this.debugLabel == null ? this.toString() : this.debugLabel;
    }

    public void setDebug(String debug) {
        debugLabel = debug;
    }

    protected boolean setModelImpl(M newModel) {
        // The model is held weakly, so it can be collected and getModel then returns null.
        if (!Util.equals(newModel, modelWR.get())) {
            modelWR = new WeakReference<M>(newModel);
        }
        // This always returns true, so setModel always pushes a value even when the model is
        // unchanged.
        return true;// value has changed -> notification
    }

    public final void setModel(M newModel) {

        /*
         * Debug message
         */
        if (this.debugLabel != null) {
            System.out.println(">>>>>>>>>>> SET BINDING MODEL of " + this.toString());
            System.out.println("old model=" + getModel());
            System.out.println("new model=" + newModel);
        }
        /**
         * test la compatibilité entre la Class attendue et celle de l'objet cible
         */
        if (checkMCast(newModel, true)) {
            /*
             * we have a new valid model
             */
            if (setModelImpl(newModel)) {
                // The value is pushed down the chain right after the model changes, so every later
                // binding is re-evaluated.
                internalNotifyValueChanged(this.getEValue());
            }
        } else
            throw new InvalidParameterException(
                    "Invalid model class (BindingAbstract.setModel).\n" +
                            this.getBindingStack() + "model=" + newModel + "\n" +
                            "class=" + this.getMClass());
    }

    /**
     * @return le model de la Binding
     */
    public final M getModel() {
        return modelWR.get();
    }

    public final T getEValue() {
        return getEValueImpl();
    }

    public abstract T getEValueImpl();

    /**
     * démarre la notification du changement de valeur
     * en ignorant la notfication est un touch
     */
    protected void internalNotifyValueChanged(Notification n, T newValue) {
        // Touch notifications report no real change and are dropped.
        if (n.isTouch()) return;
        this.internalNotifyValueChanged(newValue);
    }

    /**
     * démarre la notification du changement de valeur
     * 
     * @param newValue
     */
    protected void internalNotifyValueChanged(T newValue) {
        /**
         * Debug message
         */
        if (this.debugLabel != null) {
            System.out.println(">>>>>>>>>>> NOTIFY BINDING VALUE CHANGED of " + this.toString());
            System.out.println("new value=" + newValue);
            if (next == null)
                System.out.println("invoke notifyValueChanged()");
            else
                System.out.println("invoke next.setModel()");
        }
        if (checkTCast(newValue, true)) {
            if (next == null) {
                // The last binding hands the value to the binder; getBinder must therefore find a
                // binder on the first binding.
                this.getBinder().internalSetEValue(newValue);
            } else {
                // A middle binding's value becomes the next binding's model, so one change
                // cascades to the end.
                next.setModel(newValue);
            }
        } else {
            checkTCast(newValue, true);
            throw new InvalidParameterException(
                    "Invalid value class(BindingAbstract.internalNotifyValueChanged).\n" +
                            this.getBindingStack() + "model=" + newValue + "\n" +
                            "class=" + this.getTClass());
        }
    }

    /**
     * construction de la description de cette Binding
     */
    @Override
    public String toString() {
        return "BindingAbstract<" + (this.getMClass() == null ? "?" : this.getMClass().getName()) + ","
                + (this.getTClass() == null ? "?" : this.getTClass().getName()) + "> " + this.getClass().getName() + "@"
                + Integer.toHexString(this.hashCode());
    }

    /**
     * construction de la description de la liste des Bindings à partir de l
     */
    static final String binderListToString(String prefix, BindingAbstract l) {
        StringBuffer b = new StringBuffer();
        while (l != null) {
            b.append(prefix + l.toString() + "\n");
            l = l.next;
        }
        return b.toString();
    }

    /**
     * renvoi la description de la chaîne de Bindings courante
     * 
     * @return un string explicatif
     */
    protected String getBindingStack() {
        String res = "";
        BindingAbstract b = this;
        while (b.getPrevious() != null)
            b = b.getPrevious();
        while (b != null) {
            // The current binding is marked with "*" in the listed chain.
            res += "    -[" + (this.equals(b) ? "*" : " ") + "] " + b.toString() + "\n";
            b = b.getNext();
        }
        return res;
    }
}
