/*
 * Information page placed between the adapter check and the scan. It tells the user how to place
 * the wagon and warns how long the Bluetooth discovery takes.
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
 * What to do before the Bluetooth scan.
 */
public class ScanInformationPage extends AbstractWizardPage3<SdmuDetectGroup> {
	/**
	 * TestBluetoothPage reaches this page by this name.
	 */
	static final String NAME = "bt.scan";

	public ScanInformationPage() {
		super(NAME);
		setTitle("Recherche du wagon");
		setDescription("Préparation de la recherche Bluetooth");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		new Label(container, SWT.WRAP).setText("Placez le wagon SDMU sur une voie alimentée, à proximité de MyCube.\n"
				+ "La recherche des équipements Bluetooth dure une dizaine de secondes.");
		setControl(container);
	}

	@Override
	public IWizardPage getNextPage() {
		// Always leads to the scan page. Moving forward makes AppairingPage visible, and that
		// starts the discovery.
		return getWizard().getPage(AppairingPage.NAME);
	}
}
