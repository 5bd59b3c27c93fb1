/*
 * Binds a Boolean model attribute to an SWT button's selection state, in both directions. When the
 * user toggles the button, its selection is written through the binder. When the model changes,
 * the button's selection is updated, and a null value is shown as unselected.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class EButtonBoolean extends Button implements IBindedControl<Boolean>
{
	private BinderBindedControl<Boolean> binder;
	private Listener listener = new Listener()
							  {
		@Override
		public void handleEvent(Event event)
		{
			// The error marker is cleared before each write, so only the latest failure stays
			// shown; any throwable from the write is shown on the control instead of being passed
			// on.
			try
			{
				getBinder().undecorate();
				getBinder().setEValue(getSelection(), false);
			} catch (Throwable ex)
			{
				getBinder().decorate(ex);
			}
		}
								  };

	public EButtonBoolean(Composite parent, int style)
	{
		super(parent, style);
		this.addListener(SWT.Selection, listener);
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	public EButtonBoolean(Composite parent, int style, EAttribute eAttribute)
	{
		this(parent, style);
		// Binds the button to the given attribute right after the listener is installed.
		getBinder().setEStructuralFeatures(eAttribute);
	}

	@Override
	public BinderBindedControl<Boolean> getBinder()
	{
		if (binder == null)
			binder = new BinderBindedControl<Boolean>(this)
					{
				@Override
				protected void notifyValueChangedGUI(Boolean value)
				{
					if (value == null) value = false;
					setSelection(value);
				}

					};
		return binder;
	}

}
