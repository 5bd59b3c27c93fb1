/*
 * Binds USB serial devices to CommandStationSPROG2 models. For that model class it supplies an
 * editor form page and a controller. It maps three vendor/product ID pairs to CdcAcmSerialDriver.
 * It also registers an IP relay named SPROG_RELAY. That relay's constructor accepts only a
 * UsbSerialDriver with one of those same ID pairs and wraps it in an IPRelayUsbSerialHandler
 * running in text mode at 9600 baud. It reuses a loaded station whose host is local and whose port
 * equals the handler's port. Otherwise it creates a new station and makes it the active command
 * station. The ID set appears in both registerUSBDriver and the relay's device check, so the two
 * must be changed together.
 */
package org.d2002.mytrain.cube.sprog.factory;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialDriver;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.device.iprelay.IIPRelayFactory;
import org.d2002.mytrain.core.device.iprelay.IPRelayDefinition;
import org.d2002.mytrain.core.device.iprelay.IPRelayHandler;
import org.d2002.mytrain.core.device.iprelay.usbserial.IPRelayUsbSerialHandler;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.usb.IUSBDriverFactory;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.sprog.controller.commandstation.CommandStationSPROG2Controller;
import org.d2002.mytrain.cube.sprog.gui.emfformpages.CommandStationSPROG2FormPage;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.Misc;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class SPROGFactory2 implements IIPRelayFactory, IUSBDriverFactory, ICommandStationFactory<CommandStationSPROG2,CommandStationSPROG2Controller> {

	public static final String SPROG_RELAY = "SPROG"; //$NON-NLS-1$

	/**
	 * These IDs are compared against the UsbSerialDriver's device IDs. Under VENDOR_MICROCHIP,
	 * only the three product IDs below are accepted.
	 */
	public static final int VENDOR_MICROCHIP = 1240;
	public static final int MICROCHIP_SPROG2 = 63772;
	public static final int MICROCHIP_SPROG3 = 64435;
	public static final int MICROCHIP_SPROGNANO = 63501;

	@Override
	public List<Class<CommandStationSPROG2>> getClassSupported() {
		// Arrays.asList gives a fixed-size list holding only CommandStationSPROG2.class.
		return Arrays.asList(CommandStationSPROG2.class);
	}

	@Override
	public void contributeToEMFObjectEditor(CommandStationSPROG2 model, EMFObjectEditor parent) throws Exception {
		// Only one page is contributed. Its binder receives the model before the page is added to
		// the editor.
		CommandStationSPROG2FormPage formPage = new CommandStationSPROG2FormPage(parent, "", "Introduction");
		formPage.getBinder().setModel(model);
		parent.addPage(formPage);
	}

	/**
	 * Left empty, so no graphical control is created for this model type.
	 */
	@Override
	public void createGraphicalControl(UWL location, CommandStationSPROG2 model, UWLInceptionManager manager) {
	}

	@Override
	public CommandStationSPROG2Controller createController(CommandStationSPROG2 model) throws Exception {
		return new CommandStationSPROG2Controller(model);
	}

	@Override
	public void registerUSBDriver(IUSBDriverRegister register) {
		// Each of the three product IDs is mapped to CdcAcmSerialDriver, so these devices are
		// opened as CDC ACM serial ports.
		register.registerUSBDriver(VENDOR_MICROCHIP, MICROCHIP_SPROG2, CdcAcmSerialDriver.class);
		register.registerUSBDriver(VENDOR_MICROCHIP, MICROCHIP_SPROG3, CdcAcmSerialDriver.class);
		register.registerUSBDriver(VENDOR_MICROCHIP, MICROCHIP_SPROGNANO, CdcAcmSerialDriver.class);
	}

	@Override
	public void registerIPRelay(IIPRelayRegister register) {
		register.registerIPRelay(SPROG_RELAY, 2002, new IIPRelayConstructor() {

			@Override
			public IPRelayHandler newInstance(IPRelayDefinition definition, Object userObject) {
				if (userObject instanceof UsbSerialDriver) {
					UsbSerialDriver serialDriver = (UsbSerialDriver) userObject;
					if (serialDriver.getDevice().getVendorId() == VENDOR_MICROCHIP && (
							serialDriver.getDevice().getProductId() == MICROCHIP_SPROG2
							|| serialDriver.getDevice().getProductId() == MICROCHIP_SPROG3
							|| serialDriver.getDevice().getProductId() == MICROCHIP_SPROGNANO
							)) {
						IPRelayUsbSerialHandler handler = new IPRelayUsbSerialHandler(definition, serialDriver);
						// Text mode and baud rate are set on the handler before any model is bound
						// to it.
						handler.setBinary(false);
						handler.setBaudrate(9600);
						// Every CommandStationSPROG2 in the loaded resources is checked in turn. A
						// station with an empty host raises a warning before the reuse test runs.
						for (Object object : ModelManager.getInstance().getResourceManager().getObjectByClass(SprogPackage.Literals.COMMAND_STATION_SPROG2)) {
							CommandStationSPROG2 cs = (CommandStationSPROG2) object;
							// A null host is written back as "" into the model, so the length
							// check and the comparisons below never see null.
							if (cs.getHost() == null) cs.setHost("");
							if (cs.getHost().length() == 0) {
								ExtendedMessageDialog.MessageDialogAnswer<String> res = ExtendedMessageDialog.open(MessageDialog.WARNING, Display.getCurrent().getActiveShell(), "Initalisation IPRelays", "La configuration de la "+EMFHelper.getText(cs)+" est incomplete. Propri\u00e9t\u00e9 address non definie", SWT.NONE, new QuestionCustomAreaAbstract<String>() {

									@Override
									public Control createCustomArea(Composite parent) {
										return null;
									}

									@Override
									protected String[] getButtonLabels() {
										return new String[] {"Modifier", "Continuer"};
									}
									
								});
								// Button index 0 is "Modifier", which opens the station's editor.
								// "Continuer", or any other answer, goes on to the reuse test.
								if (res.getPressedButton() == 0) {
									EMFObjectEditor.openEditor(cs);
								}
							}
							// Reuse an existing local command station bound to this relay port
							if (
									(Misc.Nz(cs.getHost()).equals("localhost") || Misc.Nz(cs.getHost()).equals("127.0.0.1")) && cs.getPort() == handler.getPort()
								) {
								handler.setModel(cs, null);
								return handler;
							}
						}
						// When no station matches, a new one is built and named after the USB
						// product name. It gets host "localhost" and the handler's port, so it
						// meets the same local-host/port test used in the loop.
						CommandStationSPROG2 cs = SprogFactory.eINSTANCE.createCommandStationSPROG2();
						cs.setName(serialDriver.getDevice().getProductName());
						cs.setHost("localhost");
						cs.setPort(handler.getPort());
						handler.setModel(cs, "CommandStation");
						// The new station becomes the active command station before the handler is
						// returned.
						CommandStationManager.getInstance().setActiveCommandStation(cs);
						return handler;
					}
				}
				return null;
			}
		});
	}

}
