/*
 * Shows a point's bound position and two buttons that throw it. The buttons find the command
 * station controller through the point's container, so a point must sit inside a station for them
 * to act. The grid has three columns: the position label spans two of them, and an empty label
 * fills the first cell of the button row.
 */
package org.d2002.mytrain.cube.sprog.gui.widget;

import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccPointPosition;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Position of one point and the two buttons that throw it through the controller of the station
 * holding it.
 */
public class EPointConrollerComposite extends EObjectBindedComposite<PointSPROG> {

	public EPointConrollerComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(3, false));

		new Label(this, SWT.NONE).setText("Position :");
		// The empty braces create an anonymous subclass.
		ELabel<DccPointPosition> lblPosition = new ELabel<DccPointPosition>(this, SWT.NONE, SprogPackage.Literals.POINT_SPROG__POSITION) {
		};
		lblPosition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		// This placeholder fills the first column, so the two buttons line up under the position
		// value and not under "Position :".
		new Label(this, SWT.NONE);
		createThrowButton("Droit", true);
		createThrowButton("Dévié", false);
	}

	/**
	 * "Droit" passes true and "Dévié" passes false, and the flag goes to throwPoint unchanged.
	 */
	private void createThrowButton(String text, final boolean strait) {
		Button button = new Button(this, SWT.NONE);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PointSPROG point = getBinder().getEValue();
				// Nothing happens while no point is bound.
				if (point != null) {
					// The point's eContainer is the station holding it, which is why a point
					// outside any station cannot be thrown from here.
					AbstractCommandStationController<?> controller = FactoryManager.getInstance().getController(point.eContainer(), true);
					controller.throwPoint(point.getAddress(), strait);
				}
			}
		});
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
