/*
 * Last page of the Bluetooth pairing branch. Each time it is shown it clears the previous results,
 * runs a Bluetooth discovery and lists the devices found. Choosing one writes its address into the
 * shared SdmuDetectGroup, and that address is what lets the wizard finish. The display list and
 * the addresses list are filled together, so a row index is also the index of its address.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.sdmu;

import java.util.ArrayList;
import java.util.Map;

import org.d2002.bluetooth.BTManager;
import org.d2002.mytrain.cube.sdmu.gui.wizard.SdmuDetectGroup;
import org.d2002.swt.widget.wizard3.AbstractWizardPage3;
import org.d2002.util.misc.Logger;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * Bluetooth scan: the device chosen in the list gives the address of the SDMU.
 */
public class AppairingPage extends AbstractWizardPage3<SdmuDetectGroup> {
	/**
	 * Other pages use this name to reach this page through getWizard().getPage.
	 */
	static final String				NAME	= "bt.pairing";

	private List					lstDevices;
	private java.util.List<String>	addresses	= new ArrayList<>();

	public AppairingPage() {
		super(NAME);
		setTitle("Appairage");
		setDescription("Choisissez le wagon SDMU parmi les équipements Bluetooth trouvés");
		setPageComplete(false);
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		lstDevices = new List(container, SWT.BORDER | SWT.SINGLE);
		lstDevices.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		lstDevices.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = lstDevices.getSelectionIndex();
				// An index of -1, meaning nothing is selected, clears the address and marks the
				// page incomplete again.
				getModel().setAddress(index < 0 ? null : addresses.get(index));
				setPageComplete(index >= 0);
			}
		});
		setControl(container);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The scan runs inside this call, after the page is made visible, so the wizard waits
			// for discovery to end before this call returns.
			scan();
		}
	}

	private void scan() {
		lstDevices.removeAll();
		addresses.clear();
		// The address is cleared first, so a choice from an earlier scan cannot survive a rescan
		// and let the wizard finish.
		getModel().setAddress(null);
		setPageComplete(false);
		setErrorMessage(null);
		try {
			for (Map.Entry<String, String> device : BTManager.getInstance().discoverDevices().entrySet()) {
				// The map key is shown, followed by the value in parentheses; only the value is
				// kept as the address.
				lstDevices.add(device.getKey() + " (" + device.getValue() + ")");
				addresses.add(device.getValue());
			}
			if (addresses.isEmpty()) {
				setErrorMessage("Aucun équipement Bluetooth trouvé");
			}
		} catch (Exception e) {
			// Any discovery failure becomes the page error message, and the list keeps whatever
			// rows were added before the failure.
			setErrorMessage(Logger.getLocalizedMessage(e));
		}
	}

	@Override
	public IWizardPage getNextPage() {
		// No page follows, so finishing depends only on the wizard's address check.
		return null;
	}
}
