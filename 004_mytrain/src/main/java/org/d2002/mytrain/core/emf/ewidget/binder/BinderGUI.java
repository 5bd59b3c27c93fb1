/*
 * Binder attached to a control or a page. Every new value is also dispatched to the bound controls
 * found under childrenRoot, which take it as their model unless their own was set explicitly. The
 * control can carry an error, warning or information mark, and getController looks up the
 * controller of the value.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.swt.widget.ControlDecoration2;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Binder of a graphical element (control, composite, form page): gives the controller of the
 * bound value, decorates the control, and hands its value as model to the bound controls placed in
 * its composite (see {@link IBindedControl}).
 */
public class BinderGUI<T> extends BinderAbstract<T> {

	private Control control;
	private Composite childrenRoot;
	private ControlDecoration2 decoration;

	/**
	 * Binder of a control: notified on the control's display, disposed with it.
	 */
	public BinderGUI(Control control) {
		this.control = control;
		// Needs the SWT widget already built; the binder is disposed with the control, and a
		// composite control is its own children root.
		this.display = control.getDisplay();
		control.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				BinderGUI.this.dispose();
			}
		});
		if (control instanceof Composite) childrenRoot = (Composite) control;
	}

	/**
	 * Binder without control yet (form page): notified on the current display, if any.
	 */
	public BinderGUI() {
		this.display = currentDisplay();
	}

	static Display currentDisplay() {
		try {
			// Null off the UI thread; any runtime failure also gives null, so notifications then
			// run inline.
			return Display.getCurrent();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * The composite whose bound controls get this binder's value as model.
	 */
	public void setChildrenRoot(Composite childrenRoot) {
		this.childrenRoot = childrenRoot;
		// A binder built without a display takes the root's display; an existing display is kept.
		if (display == null && childrenRoot != null) display = childrenRoot.getDisplay();
	}

	@Override
	protected void internalSetEValue(Object newValue) {
		// The binder's own GUI hook and listeners are dispatched first, then the children, on the
		// same thread and in that order.
		super.internalSetEValue(newValue);
		final Object v = newValue;
		dispatch(new Runnable() {
			@Override
			public void run() {
				// Checked when the runnable runs, since the root or the binder may be disposed by
				// then.
				if (childrenRoot != null && !childrenRoot.isDisposed() && !isDisposed()) bindChildren(childrenRoot, v);
			}
		});
	}

	/**
	 * Descends into plain composites only: a bound control, composite or not, takes the value
	 * itself, and its own children are left to its binder.
	 */
	static void bindChildren(Composite composite, Object value) {
		for (Control child : composite.getChildren()) {
			if (child instanceof IBindedControl) {
				IBinder<?> binder = ((IBindedControl<?>) child).getBinder();
				if (binder instanceof BinderAbstract && ((BinderAbstract<?>) binder).acceptsParentModel(value))
					((BinderAbstract<?>) binder).setModelFromParent(value);
			} else if (child instanceof Composite) {
				bindChildren((Composite) child, value);
			}
		}
	}

	/**
	 * The controller of the bound value (null without value or controller).
	 */
	@SuppressWarnings("unchecked")
	public <C> C getController() {
		Object value = getEValue();
		if (!(value instanceof EObject) || FactoryManager.getInstance() == null) return null;
		// The controller is requested, with true as second argument, on every call; nothing is
		// cached here.
		return (C) FactoryManager.getInstance().getController((EObject) value, true);
	}

	/**
	 * The controller of the bound value if it is a C, else null.
	 */
	@SuppressWarnings("unchecked")
	public <C> C getController(Class<C> clazz) {
		Object controller = getController();
		return clazz.isInstance(controller) ? (C) controller : null;
	}

	/**
	 * Shows a mark with a message on the control: level 1 error, 2 or SWT.ICON_WARNING warning,
	 * else information.
	 */
	public void decorate(int level, String text) {
		if (control == null || control.isDisposed()) return;
		// Created lazily and reused, so repeated decorate calls only change the type and the text.
		if (decoration == null) decoration = new ControlDecoration2(control, SWT.LEFT | SWT.TOP);
		// A level equal to TYPE_ERROR gives an error, TYPE_WARNING or SWT.ICON_WARNING a warning,
		// and any other value, such as 0, information.
		decoration.setType(level == ControlDecoration2.TYPE_ERROR ? ControlDecoration2.TYPE_ERROR
				: level == ControlDecoration2.TYPE_WARNING || level == SWT.ICON_WARNING ? ControlDecoration2.TYPE_WARNING
						: ControlDecoration2.TYPE_INFO);
		decoration.setDescriptionText(text);
		decoration.show();
	}

	public void decorate(Throwable throwable) {
		// A throwable without a message shows its toString instead.
		decorate(ControlDecoration2.TYPE_ERROR, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
	}

	public void undecorate() {
		// Only hides the mark; the decoration stays for reuse.
		if (decoration != null && control != null && !control.isDisposed()) decoration.hide();
	}
}
