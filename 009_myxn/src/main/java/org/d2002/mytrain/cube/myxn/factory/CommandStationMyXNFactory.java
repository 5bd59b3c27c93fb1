/*
 * Plugs the MyXN command station into the device framework for the device type "myxn". It creates
 * the controller, the editor pages, the firmware update provider, and new models for discovered
 * MyNet devices. A new model gets a default XN address and is added to the shared "CommandStation"
 * container before it is returned.
 */
package org.d2002.mytrain.cube.myxn.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.device.mynet.ESP8266UpdateProvider;
import org.d2002.mytrain.core.device.mynet.IMyNetDeviceFactory;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.device.mynet.MyNetUpdateProvider;
import org.d2002.mytrain.core.device.mynet.gui.MyNetDeviceFormPage;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.myxn.controller.CommandStationMyXNController;
import org.d2002.mytrain.cube.myxn.gui.emfform.CommandStationMyXNFormPage;
import org.d2002.mytrain.cube.myxn.gui.emfform.MyXNTracesFormPage;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNFactory;

public class CommandStationMyXNFactory implements ICommandStationFactory<CommandStationMyXN, CommandStationMyXNController>,
		IMyNetDeviceFactory<CommandStationMyXN> {

	/**
	 * supports() compares against this value exactly, so the match is case-sensitive.
	 */
	public static final String DEVICE_TYPE = "myxn";

	public List<Class<CommandStationMyXN>> getClassSupported() {
		return Arrays.asList(CommandStationMyXN.class);
	}

	/**
	 * Pages appear in the order they are added: control, traces, then MyNet. Each page gets the
	 * model through its binder before it is added to the editor.
	 */
	@Override
	public void contributeToEMFObjectEditor(CommandStationMyXN model, EMFObjectEditor parent) throws Exception {
		// Control
		CommandStationMyXNFormPage controlPage = new CommandStationMyXNFormPage(parent, "", "Controle");
		controlPage.getBinder().setModel(model);
		parent.addPage(controlPage);
		// Traces xn
		MyXNTracesFormPage tracesPage = new MyXNTracesFormPage(parent, "", "Traces");
		tracesPage.getBinder().setModel(model);
		parent.addPage(tracesPage);
		// MyNet
		MyNetDeviceFormPage myNetPage = new MyNetDeviceFormPage(parent, "", "MyNet");
		myNetPage.getBinder().setModel(model);
		parent.addPage(myNetPage);
	}

	@Override
	public CommandStationMyXNController createController(CommandStationMyXN model) throws Exception {
		return new CommandStationMyXNController(model);
	}

	@Override
	public void createGraphicalControl(UWL location, CommandStationMyXN model, UWLInceptionManager manager) {

	}

	/**
	 * A null type is rejected rather than compared, and the comparison is case-sensitive, so
	 * "MyXN" returns false while "myxn" returns true.
	 */
	public boolean supports(String deviceType) {
		if (deviceType == null)
			return false;
		return deviceType.equals(CommandStationMyXNFactory.DEVICE_TYPE);
	}

	@Override
	public CommandStationMyXN createModel(MyNetDeviceHandler handler) {
		// The XN address is set before the station joins the container, so the model never holds
		// it without an address.
		CommandStationMyXN csMyXN = MyXNFactory.eINSTANCE.createCommandStationMyXN();
		csMyXN.setXnAddress(0x1E);
		// Add to model
		ModelManager.getInstance().getResourceManager().getObjectContainerManager2()
				.getObjectContainerByName("CommandStation").getModel().getItems().add(csMyXN);
		return csMyXN;
	}

	public MyNetUpdateProvider getUpdateProvider() {
		// A new provider is built on each call from the plugin id and the device path under which
		// updates are looked up.
		return new ESP8266UpdateProvider("org.d2002.mytrain.cube.myxn", "/device/myxn/");
	}

}
