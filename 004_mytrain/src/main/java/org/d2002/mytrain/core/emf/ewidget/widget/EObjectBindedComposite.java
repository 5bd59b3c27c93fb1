/*
 * Gives an SWT composite a BinderGUI created once from the constructor, whose model class comes
 * from the type argument M of the concrete subclass. The binder's GUI notifications are forwarded
 * to onBindedValueChanged with null values dropped, so subclasses only ever see a bound object;
 * getModel reads back through the same binder.
 */
package org.d2002.mytrain.core.emf.ewidget.widget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.util.misc.Classes;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite bound to a model object M: its bound controls get M as their model, and subclasses
 * follow M in onBindedValueChanged, binder listeners and sub-binders.
 */
public class EObjectBindedComposite<M> extends Composite implements IBindedControl<M> {

	private BinderGUI<M> binder;

	public EObjectBindedComposite(Composite parent, int style) {
		super(parent, style);
		getBinder();
	}

	/**
	 * Called on the UI thread with each new (non-null) bound object; nothing by default.
	 */
	protected void onBindedValueChanged(M value) {
	}

	@Override
	public BinderGUI<M> getBinder() {
		if (binder == null) {
			binder = new BinderGUI<M>(this) {
				@Override
				protected void notifyValueChangedGUI(M value) {
					if (value != null) onBindedValueChanged(value);
				}
			};
			// Resolved on the runtime class, so a subclass that fixes M, such as one bound to
			// ExternalResourceDescriptor, gives that class.
			binder.setModelClass(Classes.getParameterType(this, EObjectBindedComposite.class, "M"));
		}
		return binder;
	}

	/**
	 * The binder's model: the bound object, or the object holding the bound feature.
	 */
	public Object getModel() {
		return getBinder().getModel();
	}
}
