/*
 * Dead-end page of the pairing branch, shown instead of the scan when no Bluetooth adapter is on.
 * It only shows a message asking the user to turn the adapter on and start the pairing again.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.sdmu;

import org.d2002.mytrain.cube.sdmu.gui.wizard.SdmuDetectGroup;
import org.d2002.swt.widget.wizard3.AbstractWizardPage3;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * End of the pairing when the machine has no Bluetooth adapter turned on.
 */
public class NoBluetoothPage extends AbstractWizardPage3<SdmuDetectGroup> {
	/**
	 * TestBluetoothPage looks this page up by this name.
	 */
	static final String NAME = "bt.none";

	public NoBluetoothPage() {
		super(NAME);
		setTitle("Bluetooth non disponible");
		setDescription("L'appairage d'un wagon SDMU nécessite un adaptateur Bluetooth");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		new Label(container, SWT.WRAP).setText("Aucun adaptateur Bluetooth n'est activé sur cette machine.\n"
				+ "Activez-le puis relancez l'appairage.");
		setControl(container);
	}

	@Override
	public IWizardPage getNextPage() {
		// Nothing follows, and this page never sets an address, so the wizard cannot finish from
		// here.
		return null;
	}
}
