/*
 * Edit form for a point's name and address, with two columns pairing each label with a text field
 * bound to the model attribute.
 */
package org.d2002.mytrain.cube.sprog.gui.widget;

import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Name and address of one point, edited in place.
 */
public class EPointEditorComposite extends EObjectBindedComposite<PointSPROG> {

	public EPointEditorComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));

		new Label(this, SWT.NONE).setText("Nom :");
		GridData gdName = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Suggests 200 pixels for the name field's width.
		gdName.widthHint = 200;
		new ETextString(this, SWT.BORDER, SprogPackage.Literals.POINT_SPROG__NAME).setLayoutData(gdName);
		// The 1..2048 range is only shown in the label; this form does not enforce it.
		new Label(this, SWT.NONE).setText("Adresse (1..2048) :");
		new ETextInteger(this, SWT.BORDER, SprogPackage.Literals.POINT_SPROG__ADDRESS).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
