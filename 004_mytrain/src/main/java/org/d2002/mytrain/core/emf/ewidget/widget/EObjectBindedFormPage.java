/*
 * Owns a BinderGUI created without a control and ties it to the form once FormPage has built it.
 * The form body becomes the binder's children root, subclasses add their binders, and then a
 * forced notification pushes the current model to all of them. The binder lives as long as the
 * page and is disposed before the page itself.
 */
package org.d2002.mytrain.core.emf.ewidget.widget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.swt.action.ActionHelper;
import org.d2002.swt.action.IActionProvider;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Form page of the object editor bound to a model object M. The model is set before the page is
 * added; once the content is built, createBinders adds the page's binders and the bound controls of
 * the form get M.
 */
public abstract class EObjectBindedFormPage<M> extends FormPage {

	private final BinderGUI<M> binder = new BinderGUI<M>();

	public EObjectBindedFormPage(String id, String title) {
		super(id, title);
	}

	public EObjectBindedFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Creates the binders of the page; called once the form content exists.
	 */
	protected abstract void createBinders();

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// The body exists only after super.createPartControl, so this step cannot come earlier.
		binder.setChildrenRoot(getManagedForm().getForm().getBody());
		createBinders();
		// Runs last so that the binders made by createBinders receive the model already set.
		binder.forceNotification();
	}

	public BinderGUI<M> getBinder() {
		return binder;
	}

	/**
	 * A button running the action actionId of the bound object's controller (a placeholder button
	 * when there is no such action).
	 */
	public Button createActionButton(Composite parent, String actionId) {
		Object controller = binder.getController();
		return ActionHelper.createButton(parent,
				controller instanceof IActionProvider ? ((IActionProvider) controller).getAction(actionId) : null);
	}

	@Override
	public void dispose() {
		binder.dispose();
		super.dispose();
	}
}
