/*
 * Read-only label bound to one feature: its binder turns each value into text with valueToString
 * and sets it on the UI thread. The nested classes only fix the value type to String, Integer or
 * Long.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Label showing the value of a feature (read only). Subclasses may change how a value is written.
 */
public abstract class ELabel<V> extends Label implements IBindedControl<V>
{
	private BinderBindedControl<V> binder;

	public ELabel(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style);
		// The feature is set after super, once the SWT widget exists, since the binder reads the
		// control's display.
		getBinder().setEStructuralFeatures(eFeature);
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * The caption moves just before the first layout data is set, since captionFirst only acts
	 * while the label still has none.
	 */
	@Override
	public void setLayoutData(Object layoutData)
	{
		EText.captionFirst(this);
		super.setLayoutData(layoutData);
	}

	/** "" for null, the label of a model object, else the value's text. */
	protected String valueToString(V value)
	{
		if (value == null) return "";
		// Model objects are shown through EMFHelper.getText rather than their toString.
		if (value instanceof EObject) return EMFHelper.getText(value);
		return value.toString();
	}

	@Override
	public BinderBindedControl<V> getBinder()
	{
		if (binder == null)
			binder = new BinderBindedControl<V>(this)
					{
				@Override
				protected void notifyValueChangedGUI(V value)
				{
					// An override returning null still yields an empty label rather than passing
					// null to setText.
					String text = valueToString(value);
					setText(text == null ? "" : text);
				}
					};
		return binder;
	}

	public static class ELabelString extends ELabel<String>
	{
		public ELabelString(Composite parent, int style, EStructuralFeature eFeature)
		{
			super(parent, style, eFeature);
		}
	}

	public static class ELabelInteger extends ELabel<Integer>
	{
		public ELabelInteger(Composite parent, int style, EStructuralFeature eFeature)
		{
			super(parent, style, eFeature);
		}
	}

	public static class ELabelLong extends ELabel<Long>
	{
		public ELabelLong(Composite parent, int style, EStructuralFeature eFeature)
		{
			super(parent, style, eFeature);
		}
	}
}
