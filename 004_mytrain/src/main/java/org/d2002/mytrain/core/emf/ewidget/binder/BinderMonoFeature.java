/*
 * The feature chain is built before following the parent, so the parent's current value is already
 * resolved through it.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Follows the value of another binder (a M) through one or more features to a value V.
 */
public abstract class BinderMonoFeature<M, V> extends BinderAbstract<V> {

	public BinderMonoFeature(BinderAbstract<?> parent, EStructuralFeature... features) {
		setEStructuralFeatures(features);
		follow(parent);
	}

	@Override
	protected abstract void notifyValueChangedGUI(V value);
}
