/*
 * An all-feature binding is appended after the given feature chain, or stands alone when there are
 * no features, and reports changed features of the object it reaches; follow then feeds it the
 * parent's value.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Follows the value of another binder (through features, if any, to a M) and reports each
 * feature of the M that changes; null reports a new M (all features to refresh).
 */
public abstract class BinderMultiFeature<M> extends BinderAbstract<EStructuralFeature> {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public BinderMultiFeature(BinderAbstract<?> parent, EStructuralFeature... features) {
		BindingAbstract all = new BindingAllFeature<EObject>() {
		};
		if (features.length == 0) {
			setBinding(all);
		} else {
			setEStructuralFeatures(features);
			getBindingChain().getLast().link(all);
		}
		follow(parent);
	}

	/**
	 * Until a M is reached (null model), nothing is reported.
	 */
	@Override
	protected void internalSetEValue(Object newValue) {
		// The last binding is the all-feature one; while it has no object, values are dropped.
		if (getBindingChain().getLast().getModel() != null) super.internalSetEValue(newValue);
	}

	@Override
	protected abstract void notifyValueChangedGUI(EStructuralFeature feature);
}
