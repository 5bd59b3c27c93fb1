/*
 * Button tied to one model feature through its own binder. Each value the binder reaches is passed
 * to notifyValueChangedGUI on the UI thread, and getValue reads the binder's latest value.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Button following the value of a feature: subclasses adapt the button to the value in
 * notifyValueChangedGUI; getValue gives it to the button's listeners.
 */
public class EButton<V> extends Button implements IBindedControl<V>
{
	private BinderBindedControl<V> binder;

	public EButton(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style);
		getBinder().setEStructuralFeatures(eFeature);
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	/** Called with each new value of the feature; nothing by default. */
	protected void notifyValueChangedGUI(V value)
	{
	}

	public V getValue()
	{
		return getBinder().getEValue();
	}

	@Override
	public BinderBindedControl<V> getBinder()
	{
		// Created on first use, because the constructor already needs the binder to set the
		// feature; the anonymous binder forwards GUI updates to this button's overridable hook.
		if (binder == null)
			binder = new BinderBindedControl<V>(this)
					{
				@Override
				protected void notifyValueChangedGUI(V value)
				{
					EButton.this.notifyValueChangedGUI(value);
				}
					};
		return binder;
	}
}
