/*
 * Modal JFace dialog shown when a resource being registered collides with a stored one. It shows
 * both descriptions and a browser preview of the resource, then closes with OK to replace or
 * Cancel to keep. The checkbox state is copied into a field, so the caller can read getForAll
 * after open() has returned.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks whether a colliding resource replaces the existing one (OK) or the existing one is reused
 * (Cancel), optionally for all the following collisions.
 */
public class RegistrationPolicyDialog extends Dialog {
	/**
	 * The texts are kept from construction because the widgets are only built later, when the
	 * dialog opens.
	 */
	private final String intro;
	private final String newDescription;
	private final String oldDescription;
	private final String resourceID;
	private boolean forAll = false;

	public RegistrationPolicyDialog(Shell parentShell, String intro, String newDescription, String oldDescription,
			String resourceID) {
		super(parentShell);
		this.intro = intro;
		this.newDescription = newDescription;
		this.oldDescription = oldDescription;
		this.resourceID = resourceID;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Ressource déjà existante");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// Two columns: captions on the left and descriptions on the right, while the intro, the
		// browser and the checkbox span both.
		container.setLayout(new GridLayout(2, false));

		Label lblIntro = new Label(container, SWT.WRAP);
		lblIntro.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblIntro.setText(intro);

		new Label(container, SWT.NONE).setText("Nouvelle ressource :");
		new Label(container, SWT.NONE).setText(newDescription);
		new Label(container, SWT.NONE).setText("Ressource existante :");
		new Label(container, SWT.NONE).setText(oldDescription);

		Browser browser = new Browser(container, SWT.BORDER);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// The preview is found by resourceID, not by either description.
		ExternalResourceHelper.displayInBrowser(resourceID, browser, SWT.FILL, SWT.FILL);

		final Button btnForAll = new Button(container, SWT.CHECK);
		btnForAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnForAll.setText("Appliquer ce choix aux ressources suivantes");
		btnForAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Kept in a field because the widgets are disposed when the dialog closes, after
				// which getSelection could no longer be read.
				forAll = btnForAll.getSelection();
			}
		});
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Remplacer is the default button, so pressing Enter replaces the existing resource.
		createButton(parent, IDialogConstants.OK_ID, "Remplacer", true);
		createButton(parent, IDialogConstants.CANCEL_ID, "Conserver l'existante", false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size; the browser grabs the extra width and height, so it takes whatever
		// space the labels leave.
		return new Point(480, 400);
	}

	/**
	 * False unless the user ticked the box before closing.
	 */
	public boolean getForAll() {
		return forAll;
	}
}
