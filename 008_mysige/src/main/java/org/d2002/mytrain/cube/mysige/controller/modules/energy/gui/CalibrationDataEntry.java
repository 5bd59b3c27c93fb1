/*
 * Builds a small two-column SWT form with a labelled text box for an input voltage and one for an
 * output voltage, both in millivolts, and hands out the two text widgets so other code can read or
 * fill them.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.energy.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CalibrationDataEntry extends Composite {
	private Label lblVin;
	private Label lblVout;
	private Text txtVin;
	private Text txtVout;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CalibrationDataEntry(Composite parent, int style) {
		super(parent, style);
		// Must run after super(parent, style), since every child widget uses this composite as its
		// parent.
		createContents();
	}
	
	private void createContents() {
		// Two columns without equal widths: each label goes in column one and its text box in
		// column two, so the widgets must be created in label-then-box order.
		setLayout(new GridLayout(2, false));
		
		lblVin = new Label(this, SWT.NONE);
		lblVin.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblVin.setText("Tension d'entr\u00e9e (mv):");
		
		txtVin = new Text(this, SWT.BORDER);
		GridData gd_txtVin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Neither cell grabs extra horizontal space, so this hint of 50 fixes the box width.
		gd_txtVin.widthHint = 50;
		txtVin.setLayoutData(gd_txtVin);
		
		lblVout = new Label(this, SWT.NONE);
		lblVout.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblVout.setText("Tension de sortie (mv):");
		
		txtVout = new Text(this, SWT.BORDER);
		GridData gd_txtVout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtVout.widthHint = 50;
		txtVout.setLayoutData(gd_txtVout);

	}

	/**
	 * SWT normally throws when a Composite is subclassed outside its own package; the empty body
	 * lets this class be created.
	 */
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	// Getters

	public Text getTxtVin() {
		// Returns the widget itself, not its content; callers read or set the text and convert it
		// themselves.
		return txtVin;
	}

	public Text getTxtVout() {
		return txtVout;
	}

}
