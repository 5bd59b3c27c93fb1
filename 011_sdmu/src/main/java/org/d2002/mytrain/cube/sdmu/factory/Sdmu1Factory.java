/*
 * Connects one kind of speed-measuring USB serial device to the application. One USB
 * vendor/product pair is registered against the CDC-ACM serial driver, and an IP relay constructor
 * is registered that accepts only a driver with that same pair. When the constructor matches, it
 * builds a text-mode serial handler at 9600 baud and binds it to an Sdmu model. It reuses the
 * model whose address matches the relay port, or else creates one. The class also supplies the
 * Sdmu controller, the Sdmu editor page and a new-wizard button that creates and opens a fresh
 * Sdmu.
 */
package org.d2002.mytrain.cube.sdmu.factory;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialDriver;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.device.iprelay.IIPRelayFactory;
import org.d2002.mytrain.core.device.iprelay.IPRelayDefinition;
import org.d2002.mytrain.core.device.iprelay.IPRelayHandler;
import org.d2002.mytrain.core.device.iprelay.usbserial.IPRelayUsbSerialHandler;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.IFactoryClassSupportNotForExtendedClass;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.newwizard.NewWizardSelectorButton;
import org.d2002.mytrain.core.usb.IUSBDriverFactory;
import org.d2002.mytrain.cube.sdmu.controller.Sdmu1Controller;
import org.d2002.mytrain.cube.sdmu.gui.emfformpages.Sdmu1FormPage;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class Sdmu1Factory implements
		IFactoryClassSupportNotForExtendedClass,
		IIPRelayFactory,
		IUSBDriverFactory,
		IControllerFactory<Sdmu, Sdmu1Controller>,
		IEMFObjectEditorViewFactory<Sdmu>,
		ISWTControlFactory<Sdmu> {

	/**
	 * Name under which the relay constructor is registered in registerIPRelay.
	 */
	public static final String SPEEDOMETER_RELAY = "SpeedOMeter Bachrus";

	/**
	 * This vendor id and the product id below are used twice, once to register the USB driver and
	 * once to check the device in the relay constructor, so the two places always agree.
	 */
	public static final int VENDOR_MICROCHIP = 0x4D8;
	public static final int MICROCHIP_SPEEDOMETER = 0xFFFF;

	@Override
	public List<Class<Sdmu>> getClassSupported() {
		return Arrays.asList(Sdmu.class);
	}

	@Override
	public Sdmu1Controller createController(Sdmu model) throws Exception {
		return new Sdmu1Controller(model);
	}

	@Override
	public void contributeToEMFObjectEditor(Sdmu model, EMFObjectEditor parent) throws Exception {
		Sdmu1FormPage frm1 = new Sdmu1FormPage(parent, "", "SDMU");
		frm1.getBinder().setModel(model);
		parent.addPage(frm1);
	}

	@Override
	public void createGraphicalControl(final UWL location,
			final Sdmu model,
			final UWLInceptionManager manager) {
		// The button is only added on the new-wizard location and only when an editor can be
		// opened, so every other location gets no control.
		if (Activator.UWL_NEWWIZARD.equals(location) && EMFObjectEditor.canOpenEditor()) {
			Button button = new NewWizardSelectorButton(
					(Composite)manager.getParent(),
					SWT.NONE,
					"Nouvel SDMU",
					"org.d2002.mytrain.cube.sdmu",
					"/icons/misc/SDMU32.PNG");
			manager.addLast(button);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Each click makes a new Sdmu, adds it to the items of the container named
					// "SDMU" and opens it in the editor, so repeated clicks give repeated models.
					Sdmu sdmu = SdmuFactory.eINSTANCE.createSdmu();
					sdmu.setName("Nouvel SDMU");
					ModelManager
							.getInstance()
							.getResourceManager()
							.getObjectContainerManager2()
							.getObjectContainerByName("SDMU")
							.getModel()
							.getItems().add(sdmu);
					EMFObjectEditor.openEditor(sdmu);
				}
			});
		}
	}

	@Override
	public void registerUSBDriver(IUSBDriverRegister register) {
		register.registerUSBDriver(VENDOR_MICROCHIP, MICROCHIP_SPEEDOMETER, CdcAcmSerialDriver.class);
	}

	@Override
	public void registerIPRelay(IIPRelayRegister register) {
		// The constructor returns null for any user object that is not a usb-serial driver with
		// the matching vendor and product ids.
		register.registerIPRelay(SPEEDOMETER_RELAY, 2005, new IIPRelayConstructor() {

			@Override
			public IPRelayHandler newInstance(IPRelayDefinition definition, Object userObject) {
				if (userObject instanceof UsbSerialDriver) {
					UsbSerialDriver serialDriver = (UsbSerialDriver)userObject;
					if (serialDriver.getDevice().getVendorId() == VENDOR_MICROCHIP
							&& serialDriver.getDevice().getProductId() == MICROCHIP_SPEEDOMETER) {
						IPRelayUsbSerialHandler handler = new IPRelayUsbSerialHandler(definition, serialDriver);
						// The handler is set to text mode at 9600 baud before it is bound to a
						// model.
						handler.setBinary(false);
						handler.setBaudrate(9600);
						// Reuse an existing SDMU bound to this relay port, otherwise create a new one
						for (EObject model:ModelManager
								.getInstance()
								.getResourceManager()
								.getObjectByClass(SdmuPackage.Literals.SDMU)) {
							Sdmu sdmu = (Sdmu)model;
							if (("som://localhost:" + definition.getPort()).equals(sdmu.getAddress())) {
								// An existing model is bound with a null second argument, while a
								// new one below gets "SDMU", the same name the wizard uses to find
								// its container.
								handler.setModel(sdmu, null);
								return handler;
							}
						}
						Sdmu sdmu = SdmuFactory.eINSTANCE.createSdmu();
						// A new model takes the device's product name and the port-based address,
						// so the next relay on the same port finds and reuses it.
						sdmu.setName(serialDriver.getDevice().getProductName());
						sdmu.setAddress("som://localhost:" + definition.getPort());
						handler.setModel(sdmu, "SDMU");
						return handler;
					}
				}
				return null;
			}
		});
	}
}
