/*
 * Lays out a two-column grid with a caption and an ECombo2 on the given reference, labelled by the
 * shared ModelManager label provider, and binds the panel to the model.
 */
package org.d2002.mytrain.core.emf.ewidget.widget;

import org.d2002.mytrain.core.emf.ewidget.ECombo2;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A label and a combo choosing the object a reference of the model M points to.
 */
public class EReferenceSelectionPanel<M> extends EObjectBindedComposite<M> {

	public EReferenceSelectionPanel(Composite parent, int style, String label, EReference reference, M model) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		Label lblReference = new Label(this, SWT.NONE);
		lblReference.setText(label);
		ECombo2 combo = new ECombo2(this, SWT.NONE, reference, ModelManager.getInstance().getLabelProvider());
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Set after the combo exists, so the combo, as a bound child, receives this model.
		getBinder().setModel(model);
	}
}
