/*
 * Builds the form page of an IP camera as a three-column grid. The name field and a configure
 * action button take the first row, the address and a multi-line connection text the next two, and
 * a CameraRenderer fills the last row. Each ETextString is created with the CameraPackage
 * attribute it shows: the camera's name, url or connectionString.
 */
package org.d2002.mytrain.cube.camera.ip;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.camera.gui.widget.CameraRenderer;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Editor page for an IP camera: name, address, connection template with its pre-configuration
 * action, and the camera image.
 */
public class IPCameraFormPage extends EObjectBindedFormPage<IPCamera> {

	public IPCameraFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Caméra IP");
		Composite body = form.getBody();
		FormToolkitHelper.paintBordersFor(toolkit, body);
		toolkit.decorateFormHeading(form.getForm());
		body.setLayout(new GridLayout(1, false));

		Composite cmpC1 = new Composite(body, SWT.NONE);
		// The three columns are label, field and one extra cell. Fields without a button span two
		// cells, so every row fills the grid.
		cmpC1.setLayout(new GridLayout(3, false));
		cmpC1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		toolkit.adapt(cmpC1);

		Label lblName = new Label(cmpC1, SWT.NONE);
		FontHelper.modifyFont(lblName, SWT.BOLD, null, null, null);
		toolkit.adapt(lblName, true, true);
		lblName.setText("Nom: ");
		ETextString eTxtName = new ETextString(cmpC1, SWT.BORDER, CameraPackage.Literals.CAMERA__NAME);
		GridData gd_eTxtName = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// 128 pixels is only the preferred width; the field still grows with the row because it
		// grabs excess horizontal space.
		gd_eTxtName.widthHint = 128;
		eTxtName.setLayoutData(gd_eTxtName);
		toolkit.adapt(eTxtName, true, true);

		// The button is made from the controller's configure action and takes the third cell of
		// the first row.
		Button btnConfigure = createActionButton(cmpC1, IPCameraController.ACTION_CONFIGURE);
		toolkit.adapt(btnConfigure, true, true);

		Label lblUrl = new Label(cmpC1, SWT.NONE);
		FontHelper.modifyFont(lblUrl, SWT.BOLD, null, null, null);
		toolkit.adapt(lblUrl, true, true);
		lblUrl.setText("Adresse: ");
		ETextString eTxtUrl = new ETextString(cmpC1, SWT.BORDER, CameraPackage.Literals.IP_CAMERA__URL);
		eTxtUrl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolkit.adapt(eTxtUrl, true, true);

		Label lblCnx = new Label(cmpC1, SWT.NONE);
		FontHelper.modifyFont(lblCnx, SWT.BOLD, null, null, null);
		toolkit.adapt(lblCnx, true, true);
		lblCnx.setText("Connexion: ");
		// SWT.MULTI with a vertical scroll bar lets the connection template span several lines.
		// The 48-pixel height hint sets its preferred height.
		ETextString eTxtCnx = new ETextString(cmpC1, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL, CameraPackage.Literals.IP_CAMERA__CONNECTION_STRING);
		GridData gd_eTxtCnx = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_eTxtCnx.heightHint = 48;
		eTxtCnx.setLayoutData(gd_eTxtCnx);
		toolkit.adapt(eTxtCnx, true, true);

		CameraRenderer cameraRenderer = new CameraRenderer(cmpC1, SWT.BORDER);
		// The renderer spans all three columns and is the only widget that grabs vertical space,
		// so it takes whatever height the form leaves.
		cameraRenderer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		toolkit.adapt(cameraRenderer);
	}

	@Override
	protected void createBinders() {
	}
}
