/*
 * Composite showing a decoder's name, address and manufacturer. Name and address are label widgets
 * tied to model features. The manufacturer line is set by a listener on the composite's binder
 * each time the decoder changes. It shows "aucun" for null, and otherwise the manufacturer name
 * looked up from its ID followed by the version, for example "<name> (version 3)".
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Name, address and maker of a decoder ("aucun" without decoder).
 */
public class EDecoderSummary extends EObjectBindedComposite<Decoder> {
	/**
	 * The only label filled outside the bound widgets; the binder listener writes it.
	 */
	private Label lblManufacturer;

	public EDecoderSummary(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));

		new Label(this, SWT.NONE).setText("Nom :");
		new ELabel.ELabelString(this, SWT.NONE, Cube_dccPackage.Literals.FOLDER_ITEM__NAME)
				.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Adresse :");
		new ELabel.ELabelString(this, SWT.NONE, Cube_dccPackage.Literals.DECODER__ADDRESS)
				.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Constructeur :");
		lblManufacturer = new Label(this, SWT.NONE);
		lblManufacturer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		getBinder().addListener(new IBinderAdapter<Decoder>() {
			@Override
			public void notifyValueChanged(IBinder<Decoder> binder, Decoder oldValue, Decoder newValue) {
				// The binder may still notify after this composite is disposed, and setting text
				// on a disposed label would throw.
				if (lblManufacturer.isDisposed()) {
					return;
				}
				lblManufacturer.setText(newValue == null ? "aucun"
						: DccHelper.getManufacturerName(newValue.getManufacturerID()) + " (version " + newValue.getManufacturerVersion() + ")");
			}
		});
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
