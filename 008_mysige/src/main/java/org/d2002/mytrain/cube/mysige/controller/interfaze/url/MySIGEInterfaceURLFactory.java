/*
 * Connects the MySIG-EM interface model to the application's factory framework. It creates
 * controllers for MySIGEInterfaceURL models and adds their reset actions to context menus. It also
 * registers an IP relay constructor for USB serial devices and builds models for MyNet devices of
 * type "mysigem". Both the USB path and the MyNet path end with a CommandStationMYSIGE whose
 * interface is a MySIGEInterfaceURL, made the active command station through
 * CommandStationManager. The USB path can reuse a station already in the shared ModelManager
 * resources, matching on its interface URL.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url;

import com.hoho.android.usbserial.driver.UsbSerialDriver;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.device.iprelay.IIPRelayFactory;
import org.d2002.mytrain.core.device.iprelay.IPRelayDefinition;
import org.d2002.mytrain.core.device.iprelay.IPRelayHandler;
import org.d2002.mytrain.core.device.iprelay.usbserial.IPRelayUsbSerialHandler;
import org.d2002.mytrain.core.device.mynet.ESP8266UpdateProvider;
import org.d2002.mytrain.core.device.mynet.IMyNetDeviceFactory;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.device.mynet.MyNetUpdateProvider;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public class MySIGEInterfaceURLFactory
		implements IControllerFactory<MySIGEInterfaceURL, MySIGEInterfaceURLController>,
		IIPRelayFactory,
		ISWTControlFactory<MySIGEInterfaceURL>,
		IMyNetDeviceFactory<MyNetBasicDevice>
{

	/**
	 * Relay identifier passed to registerIPRelay.
	 */
	public static final String EMOD_RELAY = "MySIG";
	/**
	 * Device type accepted by supports, and part of the update path, giving "/device/mysigem/".
	 */
	public static final String DEVICE_TYPE = "mysigem";

	@Override
	public List<Class<MySIGEInterfaceURL>> getClassSupported() {
		// Only this single model class is handled by the controller factory.
		return Arrays.asList(MySIGEInterfaceURL.class);
	}

	@Override
	public MySIGEInterfaceURLController createController(MySIGEInterfaceURL model) throws Exception {
		return new MySIGEInterfaceURLController(model);
	}

	@Override
	public void createGraphicalControl(UWL location, MySIGEInterfaceURL model, UWLInceptionManager manager) {
		// Actions du menu contextuel uniquement
		if (location.isContribution()) {
			// Assert.isNotNull throws if the factory manager returns no controller for the model.
			MySIGEInterfaceURLController controller = (MySIGEInterfaceURLController) FactoryManager.getInstance().getController(model, true);
			Assert.isNotNull(controller);
			manager.addAfter(controller.getAction(MySIGEInterfaceURLController.ACTION_RESETHARDWARE), "edit");
			manager.addAfter(controller.getAction(MySIGEInterfaceURLController.ACTION_FACTORYRESET), "edit");
		}
	}

	@Override
	public void registerIPRelay(IIPRelayRegister register) {
		// The constructor yields a handler only for a USB serial driver whose manufacturer is
		// "MYTRAIN" and product "MYSIG_EM"; any other user object gets null.
		register.registerIPRelay(EMOD_RELAY, 2004, new IIPRelayConstructor() {
			@Override
			public IPRelayHandler newInstance(IPRelayDefinition definition, Object userObject) {
				if (userObject instanceof UsbSerialDriver) {
					UsbSerialDriver serialDriver = (UsbSerialDriver) userObject;
					if ("MYTRAIN".equals(serialDriver.getDevice().getManufacturerName()) &&
						"MYSIG_EM".equals(serialDriver.getDevice().getProductName()) ) {

						IPRelayUsbSerialHandler handler = new IPRelayUsbSerialHandler(definition, serialDriver);
						// The serial link runs in binary mode at 115200 baud.
						handler.setBinary(true);
						handler.setBaudrate(115200);

						// Reuse step: the first existing station whose URL interface matches
						// either the IRP or the TCP URL of the relay definition gets the handler.
						// Stations with another interface type are skipped, and the stored URL
						// goes through Misc.Nz before comparing.
						for (EObject model : ModelManager.getInstance().getResourceManager().getObjectByClass(MySigEPackage.Literals.COMMAND_STATION_MYSIGE)) {
							CommandStationMYSIGE station = (CommandStationMYSIGE) model;
							if ( station.getEModsManager().getInterface() instanceof MySIGEInterfaceURL ) {
								MySIGEInterfaceURL itf = (MySIGEInterfaceURL) station.getEModsManager().getInterface();
								if ( Misc.Nz(itf.getUrl()).equals(definition.getIRPURL()) || Misc.Nz(itf.getUrl()).equals(definition.getTCPURL()) ) {
									// The matched station is already in the model, so it is bound
									// with a null container name, unlike the new station below.
									handler.setModel(station, null);
									return handler;
								}
							}
						}

						// No match: a new station is built whose interface URL is the definition's
						// IRP URL, so a later scan can match the same device once the station is
						// in the model.
						CommandStationMYSIGE cs = MySigEFactory.eINSTANCE.createCommandStationMYSIGE();
						MySIGEInterfaceURL itf = MySigEFactory.eINSTANCE.createMySIGEInterfaceURL();
						cs.getEModsManager().setInterface(itf);
						// The station is named after the USB device's serial number.
						cs.setName(serialDriver.getDevice().getSerialNumber());		// La centrale porte le numéro de série de la liaison série
						itf.setUrl(definition.getIRPURL());

						// The new station is bound with the container name "CommandStation", the
						// same container that createModel adds to directly.
						handler.setModel(cs, "CommandStation");
						CommandStationManager.getInstance().setActiveCommandStation(cs);
						return handler;
					}
				}
				return null;
			}
		});
	}

	@Override
	public boolean supports(String deviceType) {
		// A null device type is rejected before equals is called.
		if ( deviceType == null )
			return false;
		return deviceType.equals(DEVICE_TYPE);
	}

	@Override
	public MyNetBasicDevice createModel(MyNetDeviceHandler handler) {

		for (EObject model : ModelManager.getInstance().getResourceManager().getObjectByClass(MySigEPackage.Literals.COMMAND_STATION_MYSIGE)) {
			CommandStationMYSIGE mysige = (CommandStationMYSIGE) model;
		}

		// Création de la centrale et de son interface
		MyNetBasicDevice device = MyTrainFactory.eINSTANCE.createMyNetBasicDevice();
		MySIGEInterfaceURL itf = MySigEFactory.eINSTANCE.createMySIGEInterfaceURL();
		itf.setUrl("mysige://"+handler.getDeviceID());
		itf.setMyNetModule(device);
		CommandStationMYSIGE cs = MySigEFactory.eINSTANCE.createCommandStationMYSIGE();
		cs.getEModsManager().setInterface(itf);
		cs.setName(handler.getDeviceSerial());		// La centrale porte le numéro de série du module
		// The station is added straight to the container named "CommandStation", so that container
		// must exist in the resource manager.
		ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getObjectContainerByName("CommandStation").getModel().getItems().add(cs);
		CommandStationManager.getInstance().setActiveCommandStation(cs);
		// The MyNet device model is returned; the station stays in the container and reaches the
		// device through its interface's MyNet module link.
		return device;
	}

	@Override
	public  MyNetUpdateProvider getUpdateProvider() {
		// Update files are looked up under this bundle ID and the device-type path.
		return new ESP8266UpdateProvider("org.d2002.mytrain.cube.mysige", "/device/"+DEVICE_TYPE+"/");
	}


}
