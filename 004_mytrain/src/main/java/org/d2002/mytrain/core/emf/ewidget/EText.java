/*
 * Base text field bound to one feature. Model values arrive through the binder and are shown with
 * toText. Every Modify event converts the text with fromText and writes it back through setEValue,
 * and a conversion or write failure is shown as an error mark instead. The setting flag keeps the
 * two directions from feeding each other.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Text field bound to a feature: shows its value, and writes every edit back to the model; a text
 * that does not convert is marked on the field and not written.
 */
abstract class EText<V> extends Text implements IBindedControl<V>
{
	private BinderBindedControl<V>	binder;
	/**
	 * Set while the binder puts the model value in the field, so the Modify listener does not write
	 * it back.
	 */
	private boolean					setting	= false;
	private Listener				listener	= new Listener()
											{
		@Override
		public void handleEvent(Event event)
		{
			if (setting) return;
			try
			{
				// The previous mark is cleared first, so a field that becomes valid again loses
				// it; any throwable, including the state error when no feature is bound, becomes
				// the new mark.
				getBinder().undecorate();
				// false keeps the binder from pushing the converted value back into the field
				// while the user types; listeners still hear of it.
				getBinder().setEValue(fromText(getText()), false);
			} catch (Throwable ex)
			{
				getBinder().decorate(ex);
			}
		}
											};

	EText(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style);
		this.addListener(SWT.Modify, listener);
		getBinder().setEStructuralFeatures(eFeature);
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	@Override
	public void setLayoutData(Object layoutData)
	{
		captionFirst(this);
		super.setLayoutData(layoutData);
	}

	/**
	 * A field built before its caption (addField(toolkit, parent, "Nom :", new ETextString(parent,
	 * ...)) makes the label after the field, then lays the field out): the caption goes before it.
	 */
	static void captionFirst(Control field)
	{
		Control[] siblings = field.getParent().getChildren();
		int n = siblings.length;
		// Only acts when the field has no layout data yet, is the next-to-last child, and a plain
		// Label is last; children [name, field, caption] become [name, caption, field].
		if (field.getLayoutData() == null && n > 1 && siblings[n - 2] == field && siblings[n - 1] instanceof Label
				&& !(siblings[n - 1] instanceof IBindedControl))
			siblings[n - 1].moveAbove(field);
	}

	/** The text shown for a value; "" for null. */
	protected abstract String toText(V value);

	/** The value of a text; throws when the text does not convert. */
	protected abstract V fromText(String text) throws Exception;

	@Override
	public BinderBindedControl<V> getBinder()
	{
		if (binder == null)
			binder = new BinderBindedControl<V>(this)
					{
				@Override
				protected void notifyValueChangedGUI(V value)
				{
					String text = toText(value);
					// Setting equal text is skipped, sparing a Modify event and a rewrite of the
					// field.
					if (!text.equals(getText()))
					{
						setting = true;
						try
						{
							setText(text);
						} finally
						{
							setting = false;
						}
					}
				}
					};
		return binder;
	}
}
