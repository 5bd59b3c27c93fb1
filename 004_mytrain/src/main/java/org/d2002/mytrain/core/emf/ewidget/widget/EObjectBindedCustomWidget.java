/*
 * Same binding as EObjectBindedComposite, but for a RAP CustomWidget: the binder is created once
 * from the constructor, with the model class read from M of the concrete subclass, yet binder
 * notifications reach no hook of this class.
 */
package org.d2002.mytrain.core.emf.ewidget.widget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.util.misc.Classes;
import org.eclipse.swt.widgets.Composite;

/**
 * RAP custom widget bound to a model object M.
 */
public class EObjectBindedCustomWidget<M> extends CustomWidget implements IBindedControl<M> {

	private BinderGUI<M> binder;

	public EObjectBindedCustomWidget(Composite parent, int style, Class<?> resourceClass) {
		super(parent, style, resourceClass);
		getBinder();
	}

	@Override
	public BinderGUI<M> getBinder() {
		if (binder == null) {
			binder = new BinderGUI<M>(this);
			binder.setModelClass(Classes.getParameterType(this, EObjectBindedCustomWidget.class, "M"));
		}
		return binder;
	}
}
