/*
 * Settings panel laid out as a grid of label and editor rows. Each editor is given one Sdmu
 * feature instead of a value, and nothing in this class reads or stores those values.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.demo;

import org.d2002.mytrain.core.emf.ewidget.EButtonBoolean;
import org.d2002.mytrain.core.emf.ewidget.ETextDouble;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Settings of the demo connector (address "demo://..."): target speed, acceleration and a
 * simulated loss of connection. Its fields get the Sdmu of the page they are in.
 */
public class DemoComposite extends Composite {

	public DemoComposite(Composite parent, int style) {
		super(parent, style);
		// Two columns, so every row is a label followed by its editor.
		setLayout(new GridLayout(2, false));

		new Label(this, SWT.NONE).setText("Vitesse (km/h):");
		ETextDouble txtSpeed = new ETextDouble(this, SWT.BORDER, SdmuPackage.Literals.SDMU__DEMO_SPEED);
		GridData gd_txtSpeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 96 pixels wide and not grabbing extra space, the same hint as the acceleration field, so
		// the two numeric fields line up.
		gd_txtSpeed.widthHint = 96;
		txtSpeed.setLayoutData(gd_txtSpeed);

		new Label(this, SWT.NONE).setText("Accélération (m/s²):");
		ETextDouble txtAcceleration = new ETextDouble(this, SWT.BORDER, SdmuPackage.Literals.SDMU__DEMO_ACCELERATION);
		GridData gd_txtAcceleration = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtAcceleration.widthHint = 96;
		txtAcceleration.setLayoutData(gd_txtAcceleration);

		// This empty label fills the left column, so the check box lands under the editors in the
		// right column.
		new Label(this, SWT.NONE);
		EButtonBoolean btnConnectionLost = new EButtonBoolean(this, SWT.CHECK, SdmuPackage.Literals.SDMU__DEMO_CONNECTION_LOST);
		btnConnectionLost.setText("Perte de connexion");
	}
}
