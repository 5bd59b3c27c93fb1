/*
 * Registers the Cabview model type with the application. It supplies a controller for a Cabview
 * and adds a configuration form page to the object editor. It puts a new-cabview button in the
 * new-wizard area and declares the folder-based object container that holds Cabview items. The
 * button handler and the container are linked only by OBJECT_CONTAINER_ID: the handler looks the
 * container up by that name on each click.
 */
package org.d2002.mytrain.cube.cabview.factory;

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
import org.d2002.mytrain.core.manager.model.objectcontainer2.FolderedObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.newwizard.NewWizardSelectorButton;
import org.d2002.mytrain.cube.cabview.controller.CabviewController;
import org.d2002.mytrain.cube.cabview.gui.contribution.CabviewFormPage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class CabviewFactory2<M extends Cabview> implements IObjectContainerFactory, IEMFObjectEditorViewFactory<Cabview>, IControllerFactory<Cabview, IController>, ISWTControlFactory<Cabview> {
	/**
	 * Name under which createObjectContainers registers its container and by which the new-cabview
	 * button finds it again, so both uses must stay the same string.
	 */
	public static final String OBJECT_CONTAINER_ID = "Cabview";

	@Override
	public List<Class<Cabview>> getClassSupported() {
		return Arrays.asList(Cabview.class);
	}

	@Override
	public IController createController(Cabview model) throws Exception {
		return new CabviewController(model);
	}

	@Override
	public void contributeToEMFObjectEditor(Cabview model, EMFObjectEditor parent) throws Exception {
		// The page is given an empty id, and its binder receives the model before the page is
		// added to the editor.
		CabviewFormPage frm1 = new CabviewFormPage(parent, "", "Configuration");
		frm1.getBinder().setModel(model);
		parent.addPage(frm1);
	}

	@Override
	public void createGraphicalControl(UWL location, Cabview model, UWLInceptionManager manager) {
		// Contributes only in the new-wizard location, and only when an editor can be opened,
		// because the click handler ends by opening one.
		if (Activator.UWL_NEWWIZARD.equals(location) && EMFObjectEditor.canOpenEditor()) {
			Button button = new NewWizardSelectorButton((Composite) manager.getParent(), SWT.NONE, "Nouvelle cabine", org.d2002.mytrain.cube.cabview.Activator.PLUGIN_ID,
					"icons/CABVIEW32.PNG");
			manager.addLast(button);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					Cabview cabview = CabviewFactory.eINSTANCE.createCabview();
					cabview.setName("Nouvelle cabine");
					// The fresh Cabview is first placed in the items of the container found by
					// name, then opened in the editor.
					ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getObjectContainerByName(OBJECT_CONTAINER_ID).getModel().getItems().add(cabview);
					EMFObjectEditor.openEditor(cabview);
				}
			});
		}
	}

	@Override
	public List<IObjectContainerController> createObjectContainers() {
		// The anonymous subclass makes acceptItem return true only for Cabview instances, so the
		// container refuses any other object in any of its folders.
		FolderedObjectContainerController oc = new FolderedObjectContainerController("cube/Cabviews", OBJECT_CONTAINER_ID, "Cabine", ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.cabview", "icons/CABVIEW32.PNG")) {
			@Override
			public boolean acceptItem(ObjectFolder folder, EObject item) {
				return item instanceof Cabview;
			}
		};
		// Allows sub-folders inside the container.
		oc.setAcceptSubFolder(true);
		return Arrays.asList(new IObjectContainerController[] { oc });
	}

}
