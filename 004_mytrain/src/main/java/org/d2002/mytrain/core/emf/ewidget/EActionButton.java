/*
 * Shows one button that runs a named action taken from the controller of the bound model object.
 * Until the binder reports a value, the composite holds a disabled placeholder button. On each
 * value change the binder asks for the controller; if it is an ActionProvider that has the named
 * action, ActionHelper builds a new button for that action. The new button replaces the old one,
 * and the parent is laid out again.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControlReference;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.mytrain.core.manager.factory.IController;
import org.d2002.swt.action.ActionHelper;
import org.d2002.swt.action.ActionProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows a {@link Button} for the named action of the bound object's controller.
 */
class EActionButton<M extends EObject> extends Composite implements IBindedControl<M>
{

	private BinderBindedControlReference<M>	binder;
	private Button				button;
	/**
	 * Key passed to ActionProvider.getAction; the two-argument constructor leaves it null.
	 */
	private String actionName;

	/** Create the composite. */
	public EActionButton(Composite parent, int style)
	{
		super(parent, style);
		createContents();
		// Creates the binder right away so it exists before any caller binds the control.
		getBinder();
	}
	public EActionButton(Composite parent, int style, String actionName)
	{
		super(parent, style);
		this.actionName = actionName;
		createContents();
		getBinder();
	}
	
	/** Create contents of the composite. */
	private void createContents()
	{
		setLayout(new FillLayout(256));
		button = new Button(this, SWT.NONE);
		button.setEnabled(false);
		button.setText("<Unbinded>");
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	@Override
	public BinderBindedControlReference<M>  getBinder()
	{
		if (this.binder == null)
			this.binder = new BinderBindedControlReference<M>(this)
			{
				@Override
				protected void notifyValueChangedGUI(M value)
				{
					IController ctrl = getBinder().getController(IController.class);
					if (ctrl instanceof ActionProvider)
					{
						ActionProvider provider = (ActionProvider) ctrl;
						IAction action = provider.getAction(actionName);
						if (action != null)
						{
							// The old button is disposed before the new one is created, so the
							// composite holds only one button at a time. This replacement is
							// repeated on every value change.
							button.dispose();
							button = ActionHelper.createButton(EActionButton.this, action);
							getParent().layout();
						}
					}
				}

			};
		return this.binder;
	}

}
