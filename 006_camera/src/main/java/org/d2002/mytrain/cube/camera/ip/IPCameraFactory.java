/*
 * Serves IP cameras in three roles: it creates their controller, adds their form page to the
 * object editor, and puts a creation button into the new-wizard area. The button builds a fresh
 * IPCamera with a default name and adds it to the camera object container. It then opens the
 * editor on that camera. Editor pages are bound to the model before being added.
 */
package org.d2002.mytrain.cube.camera.ip;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.IController;
import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.newwizard.NewWizardSelectorButton;
import org.d2002.mytrain.cube.camera.factory.CameraObjectContainerFactory;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;
import org.d2002.mytrain.cube.camera.model.Camera.CameraFactory;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class IPCameraFactory<M extends Camera> implements IEMFObjectEditorViewFactory<IPCamera>, IControllerFactory<IPCamera, IController>,
		ISWTControlFactory<IPCamera> {

	public IPCameraFactory() {
		super();
	}

	@Override
	public List<Class<IPCamera>> getClassSupported() {
		// Only IPCamera is declared as supported.
		return Arrays.asList(IPCamera.class);
	}

	@Override
	public IController createController(IPCamera model) throws Exception {
		return new IPCameraController(model);
	}

	@Override
	public void contributeToEMFObjectEditor(IPCamera model, EMFObjectEditor parent) throws Exception {
		IPCameraFormPage frm1 = new IPCameraFormPage(parent, "", "IP Camera");
		// The page's binder receives the model before the page is added to the editor.
		frm1.getBinder().setModel(model);

		parent.addPage(frm1);
	}

	@Override
	public void createGraphicalControl(UWL location, IPCamera model, UWLInceptionManager manager) {
		// The button is added only at the new-wizard location, and only when the editor can be
		// opened.
		if (Activator.UWL_NEWWIZARD.equals(location) && EMFObjectEditor.canOpenEditor()) {
			Button button = new NewWizardSelectorButton((Composite) manager.getParent(), SWT.NONE, "Nouvelle caméra IP", org.d2002.mytrain.cube.camera.Activator.PLUGIN_ID,
					"icons/full/obj16/IPCamera.gif");
			manager.addLast(button);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					IPCamera camera = CameraFactory.eINSTANCE.createIPCamera();
					camera.setName("Nouvelle caméra IP");
					// The new camera is placed in the camera object container before the editor
					// opens, so the editor works on an object already held by the model.
					ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getObjectContainerByName(CameraObjectContainerFactory.OBJECT_CONTAINER_ID).getModel()
							.getItems().add(camera);
					EMFObjectEditor.openEditor(camera);
				}
			});
		}
	}
}
