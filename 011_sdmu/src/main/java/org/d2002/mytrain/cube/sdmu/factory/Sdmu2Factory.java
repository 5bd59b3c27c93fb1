/*
 * Provides the network-connected Sdmu2 device type. The class answers whether a reported device
 * type string is "mysdmu", creates a new Sdmu2 in the "SDMU" container for a device handler, and
 * supplies an update provider that points at this module's device resources. For editing, it
 * builds an Sdmu2 controller and two editor pages that are both bound to the same model.
 */
package org.d2002.mytrain.cube.sdmu.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.device.mynet.ESP8266UpdateProvider;
import org.d2002.mytrain.core.device.mynet.IMyNetDeviceFactory;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.device.mynet.MyNetUpdateProvider;
import org.d2002.mytrain.core.device.mynet.gui.MyNetDeviceFormPage;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.sdmu.controller.Sdmu2Controller;
import org.d2002.mytrain.cube.sdmu.gui.emfformpages.Sdmu2FormPage;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;

public class Sdmu2Factory implements
		IMyNetDeviceFactory<Sdmu2>,
		IControllerFactory<Sdmu2, Sdmu2Controller>,
		IEMFObjectEditorViewFactory<Sdmu2>,
		ISWTControlFactory<Sdmu2> {

	@Override
	public List<Class<Sdmu2>> getClassSupported() {
		return Arrays.asList(Sdmu2.class);
	}

	@Override
	public Sdmu2Controller createController(Sdmu2 model) throws Exception {
		return new Sdmu2Controller(model);
	}

	@Override
	public void contributeToEMFObjectEditor(Sdmu2 model, EMFObjectEditor parent) throws Exception {
		Sdmu2FormPage frm1 = new Sdmu2FormPage(parent, "", "SDMU 2");
		frm1.getBinder().setModel(model);
		// The SDMU 2 page is added before the MyNet page, so it comes first in the editor, and
		// both pages edit the same model object.
		parent.addPage(frm1);
		MyNetDeviceFormPage frm2 = new MyNetDeviceFormPage(parent, "", "MyNet");
		frm2.getBinder().setModel(model);
		parent.addPage(frm2);
	}

	@Override
	public void createGraphicalControl(UWL location, Sdmu2 model, UWLInceptionManager manager) {
		// Nothing
	}

	@Override
	public boolean supports(String deviceType) {
		// A null device type is rejected here before equals is called, so it returns false instead
		// of throwing.
		if (deviceType == null) {
			return false;
		}
		return deviceType.equals("mysdmu");
	}

	@Override
	public Sdmu2 createModel(MyNetDeviceHandler handler) {
		// The handler is not used, and the new model is added to the "SDMU" container with no name
		// or address set.
		Sdmu2 sdmu = SdmuFactory.eINSTANCE.createSdmu2();
		ModelManager
				.getInstance()
				.getResourceManager()
				.getObjectContainerManager2()
				.getObjectContainerByName("SDMU")
				.getModel()
				.getItems().add(sdmu);
		return sdmu;
	}

	@Override
	public MyNetUpdateProvider getUpdateProvider() {
		// A new provider is built on each call, each one using this module's id and the
		// "/device/mysdmu/" path.
		return new ESP8266UpdateProvider("org.d2002.mytrain.cube.sdmu", "/device/mysdmu/");
	}
}
