/*
 * Reads the adapter state twice: once to label the page when it is shown, and again when the
 * wizard asks for the next page. The route therefore follows the adapter state at the moment the
 * next page is requested, not the state the label showed.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.sdmu;

import org.d2002.bluetooth.BTManager;
import org.d2002.mytrain.cube.sdmu.gui.wizard.SdmuDetectGroup;
import org.d2002.swt.widget.wizard3.AbstractWizardPage3;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Checks the Bluetooth adapter; the next page is the scan information, or NoBluetoothPage without
 * Bluetooth.
 */
public class TestBluetoothPage extends AbstractWizardPage3<SdmuDetectGroup> {
	static final String	NAME	= "bt.test";

	private Label		lblState;

	public TestBluetoothPage() {
		super(NAME);
		setTitle("Bluetooth");
		setDescription("Vérification de l'adaptateur Bluetooth");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		lblState = new Label(container, SWT.WRAP);
		setControl(container);
	}

	@Override
	public void setVisible(boolean visible) {
		// The text is set and the container laid out before super.setVisible, so the page appears
		// with the current state already shown and the wrapped label already sized.
		if (visible) {
			lblState.setText(BTManager.getInstance().isBluetoothTurnedOn() ? "Bluetooth activé" : "Bluetooth non disponible");
			lblState.getParent().layout();
		}
		super.setVisible(visible);
	}

	@Override
	public IWizardPage getNextPage() {
		return getWizard().getPage(BTManager.getInstance().isBluetoothTurnedOn() ? ScanInformationPage.NAME : NoBluetoothPage.NAME);
	}
}
