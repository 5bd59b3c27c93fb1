/*
 * Builds the editor page for an SCC camera. The page is a three-column grid: labels and
 * model-bound fields on the left, and a log view with a button bar in the third column. A
 * CameraRenderer runs across the full width below them. The autosize checkbox and the connect
 * toggle act on the renderer, which starts hidden. The clear button and the log-event binder both
 * act on the log view. When an SCCCameraLogEvent arrives, the binder writes its message into the
 * log, clearing the log first if the event asks for it.
 */
package org.d2002.mytrain.cube.camera.scc;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.EButtonBoolean;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.camera.gui.widget.CameraRenderer;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.SCCCamera;
import org.d2002.swt.widget.logview.LogView;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.SWTResourceManager;

public class SCCCameraFormPage extends EObjectBindedFormPage<SCCCamera> {

	/**
	 * Shared by the clear button listener and the log-event binder.
	 */
	private LogView logView;
	/**
	 * Assigned only at the end of createFormContent. The checkbox and toggle-button listeners read
	 * it when clicked, which happens after it has been assigned.
	 */
	private CameraRenderer cameraRenderer;

	public SCCCameraFormPage(String id, String title) {
		super(id, title);
	}

	public SCCCameraFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		
		ScrolledForm form = managedForm.getForm();
		form.setText("MyCam");
		Composite body = form.getBody();
		FormToolkitHelper.paintBordersFor(toolkit, body);
		toolkit.decorateFormHeading(form.getForm());

		managedForm.getForm().getBody().setLayout(new GridLayout(1, false));
		
		Composite cmpC1 = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		// The three columns hold labels, bound fields, and a third column taken by the log view
		// and then the button bar.
		cmpC1.setLayout(new GridLayout(3, false));
		cmpC1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		managedForm.getToolkit().adapt(cmpC1);

		Label lblName = new Label(cmpC1, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblName.widthHint = 128;
		lblName.setLayoutData(gd_lblName);
		FontHelper.modifyFont(lblName, SWT.BOLD, null, null, null);
		managedForm.getToolkit().adapt(lblName, true, true);
		lblName.setText("Nom: ");

		final ETextString eTxtName = new ETextString(cmpC1, SWT.BORDER, CameraPackage.Literals.CAMERA__NAME);
		GridData gd_eTxtName = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_eTxtName.widthHint = 128;
		eTxtName.setLayoutData(gd_eTxtName);
		managedForm.getToolkit().adapt(eTxtName, true, true);

		
		logView = new LogView(cmpC1, SWT.BORDER);
		// Spans seven rows of the third column, alongside the six label/field rows and the first
		// filler row, with a fixed height of 160 pixels.
		GridData gd_logView = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 7);
		gd_logView.heightHint = 160;
		logView.setLayoutData(gd_logView);
		managedForm.getToolkit().adapt(logView);
		logView.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));


		
		Label lblHost = new Label(cmpC1, SWT.NONE);
		GridData gd_lblHost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblHost.widthHint = 128;
		lblHost.setLayoutData(gd_lblHost);
		FontHelper.modifyFont(lblHost, SWT.BOLD, null, null, null);
		managedForm.getToolkit().adapt(lblHost, true, true);
		lblHost.setText("Adresse: ");
		ETextString eTxtHost = new ETextString(cmpC1, SWT.BORDER, CameraPackage.Literals.SCC_CAMERA__HOST);
		GridData gd_eTxtHost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_eTxtHost.widthHint = 128;
		eTxtHost.setLayoutData(gd_eTxtHost);
		managedForm.getToolkit().adapt(eTxtHost, true, true);		
		
		Label lblTimeout = new Label(cmpC1, SWT.NONE);
		GridData gd_lblTimeout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTimeout.widthHint = 128;
		lblTimeout.setLayoutData(gd_lblTimeout);
		FontHelper.modifyFont(lblTimeout, SWT.BOLD, null, null, null);
		managedForm.getToolkit().adapt(lblTimeout, true, true);
		lblTimeout.setText("Timeout: ");
		ETextInteger eTxtTimeout = new ETextInteger(cmpC1, SWT.BORDER, CameraPackage.Literals.SCC_CAMERA__TIMEOUT);
		GridData gd_eTxtTimeout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_eTxtTimeout.widthHint = 128;
		eTxtTimeout.setLayoutData(gd_eTxtTimeout);
		managedForm.getToolkit().adapt(eTxtTimeout, true, true);		

		Label lblLastIP = new Label(cmpC1, SWT.NONE);
		GridData gd_lblLastIP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblLastIP.widthHint = 180;
		lblLastIP.setLayoutData(gd_lblLastIP);
		FontHelper.modifyFont(lblLastIP, SWT.BOLD, null, null, null);
		managedForm.getToolkit().adapt(lblLastIP, true, true);
		lblLastIP.setText("Dernière adresse connue: ");
		
		Label eTxtLastIP = new ELabel.ELabelString(cmpC1, SWT.BORDER, CameraPackage.Literals.SCC_CAMERA__LAST_IP);
		GridData gd_eTxtLastIP = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_eTxtLastIP.widthHint = 128;
		eTxtLastIP.setLayoutData(gd_eTxtLastIP);
		managedForm.getToolkit().adapt(eTxtLastIP, true, true);		
		
		Label lblOSD = new Label(cmpC1, SWT.NONE);
		managedForm.getToolkit().adapt(lblOSD, true, true);
		lblOSD.setText("Affichage sur image");
		
		EButtonBoolean ebb = new EButtonBoolean(cmpC1, SWT.CHECK, CameraPackage.Literals.SCC_CAMERA__ON_SCREEN_DISPLAY);
		managedForm.getToolkit().adapt(ebb, true, true);
		
		Label lblAutosize = new Label(cmpC1, SWT.NONE);
		managedForm.getToolkit().adapt(lblAutosize, true, true);
		lblAutosize.setText("Autosize");
	
		// A plain checkbox that is not bound to the model. It starts unselected, matching the
		// setAutoSize(false) below, and each click pushes its state to the renderer.
		final Button chkAutoSize = new Button(cmpC1, SWT.CHECK);
		chkAutoSize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cameraRenderer.setAutoSize(chkAutoSize.getSelection());
			}
		});
		managedForm.getToolkit().adapt(chkAutoSize, true, true);
		
		// Four filler cells: two complete the seventh row beside the log view, and two fill the
		// first columns of the eighth row so the button bar lands in the third column.
		new Label(cmpC1, SWT.NONE);
		new Label(cmpC1, SWT.NONE);
		new Label(cmpC1, SWT.NONE);
		new Label(cmpC1, SWT.NONE);

		Composite composite = new Composite(cmpC1, SWT.NONE);
		managedForm.getToolkit().adapt(composite);
		composite.setLayout(new RowLayout(SWT.HORIZONTAL));
		
		Button btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Visibility changes go through CameraRenderer.setVisible, which reconfigures the
				// browser for the new state.
				cameraRenderer.setVisible(!cameraRenderer.isVisible());
			}
		});
		managedForm.getToolkit().adapt(btnNewButton, true, true);
		btnNewButton.setText("Connecter/Deconnecter");

		
		Button btnClear = new Button(composite, SWT.NONE);
		btnClear.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				logView.clear();
			}
		});
		managedForm.getToolkit().adapt(btnClear, true, true);
		btnClear.setText("Effacer les traces");

		// The renderer starts hidden, so it shows its invisible placeholder until the toggle
		// button is pressed. It spans all three columns and grabs extra vertical space only.
		cameraRenderer = new CameraRenderer(cmpC1, SWT.BORDER);
		cameraRenderer.setVisible(false);
		cameraRenderer.setAutoSize(false);
		cameraRenderer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 3, 1));
		cameraRenderer.setAutoSize(false);
		managedForm.getToolkit().adapt(cameraRenderer);
	}

	@Override
	protected void createBinders() {
		new BinderEvent<SCCCamera, SCCCameraLogEvent>((BinderGUI) getBinder()) {

			@Override
			protected void notifyEvent(SCCCameraLogEvent value) {
				// A clearing event empties the log before its own message is written.
				if (value.shallClear()){
					logView.clear();
				}
				logView.traceln(value.getMessage());
			}
		};

	}
}
