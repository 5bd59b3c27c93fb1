/*
 * Builds a property sheet for one EObject inside a question dialog and sets the dialog's response
 * to that object, so the caller gets back the object it passed, edited in place.
 */
package org.d2002.mytrain.core.emf.propertyview;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Dialog area showing (and editing) the properties of a model object in a property sheet of the
 * given height.
 */
public class QuestionCustomAreaProperties extends QuestionCustomAreaAbstract<Object> {

	private final EObject object;
	private final int height;

	public QuestionCustomAreaProperties(EObject object, int height) {
		this.object = object;
		this.height = height;
	}

	@Override
	public Control createCustomArea(Composite parent) {
		PropertySheetPage propertySheetPage = ModelManager.getInstance().createPropertySheetPage();
		propertySheetPage.createControl(parent);
		// A one-element selection with no part makes the page show this object's properties.
		propertySheetPage.selectionChanged(null, new StructuredSelection(object));
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Height in pixels; the parent must use a GridLayout, since GridData is set here.
		layoutData.heightHint = height;
		propertySheetPage.getControl().setLayoutData(layoutData);
		response = object;
		return propertySheetPage.getControl();
	}
}
