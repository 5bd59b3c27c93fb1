/*
 * Connects to a first generation SDMU through a connector chosen from the scheme of the model's
 * address, and turns the text lines it receives into wheel samples. connect and disconnect are
 * synchronized and share the single connector field. A connect while a connector is open does
 * nothing, and a disconnect drops the connector. Parsed lines go through processWheelSample of
 * SdmuXController, which turns them into speed, acceleration and mileage. A pairing action opens
 * the detection wizard for the model.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.cube.sdmu.controller.connector.AbstractSDMUConnector;
import org.d2002.mytrain.cube.sdmu.controller.connector.ISDMUConnectorFactory;
import org.d2002.mytrain.cube.sdmu.controller.connector.demo.DemoConnector;
import org.d2002.mytrain.cube.sdmu.controller.connector.sdmu.BTConnectorFactory;
import org.d2002.mytrain.cube.sdmu.controller.connector.speedometer.SpeedOMeterConnector;
import org.d2002.mytrain.cube.sdmu.gui.wizard.SdmuDetectWizard;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.swt.action.ActionProvider;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Controller of a first generation SDMU: the scheme of its address chooses the connector (demo,
 * som for the SpeedOMeter, btspp for the Bluetooth wagon).
 */
public class Sdmu1Controller extends SdmuXController<Sdmu> {
	public static final String							ACTION_PEERING		= ActionProvider.createId(Sdmu1Controller.class, "peering");

	/** Kinds of connection offered by the pairing wizard */
	public static final List<ISDMUConnectorFactory>	CONNECTOR_FACTORIES	= Arrays.asList(new BTConnectorFactory());

	/**
	 * Null before the first connect and after disconnect.
	 */
	private AbstractSDMUConnector						connector;

	public Sdmu1Controller(Sdmu model) {
		super(model);
	}

	@Override
	protected void makeActions() {
		super.makeActions();
		Action peering = new Action("Appairage") {
			@Override
			public void run() {
				// Display.getCurrent is non-null only on the UI thread, so this action must run
				// there.
				new WizardDialog(Display.getCurrent().getActiveShell(), new SdmuDetectWizard(getModel())).open();
			}
		};
		addAction(peering, ACTION_PEERING);
	}

	/**
	 * Example: "demo://sdmu", "som://localhost:2005", "btspp://0019A5C4D2E1:1".
	 */
	AbstractSDMUConnector buildConnector(URI uri) throws Exception {
		String scheme = Misc.Nz(uri.getScheme());
		// The demo and SpeedOMeter schemes are matched first. Any other scheme goes to the first
		// factory in CONNECTOR_FACTORIES that has the same scheme.
		if (scheme.equals(DemoConnector.URL_SCHEME)) {
			return new DemoConnector(this, uri);
		}
		if (scheme.equals(SpeedOMeterConnector.URL_SCHEME)) {
			return new SpeedOMeterConnector(this, uri);
		}
		for (ISDMUConnectorFactory factory : CONNECTOR_FACTORIES) {
			if (factory.getScheme().equals(scheme)) {
				return factory.buildConnector(this, uri);
			}
		}
		throw new Exception("Adresse SDMU non supportée : " + uri);
	}

	@Override
	protected synchronized void connect(IProgressMonitor monitor) throws Exception {
		if (connector != null && connector.isOpen()) {
			return;
		}
		// An address that is not a valid URI throws URISyntaxException before any connector is
		// built. If open below throws, the connector stays set but not open, so the next connect
		// builds a new one.
		connector = buildConnector(new URI(Misc.Nz(getModel().getAddress()).trim()));
		connector.open(monitor);
	}

	@Override
	protected synchronized void disconnect(IProgressMonitor monitor) {
		if (connector != null) {
			connector.close(monitor);
			connector = null;
		}
	}

	/**
	 * Line of the Bluetooth wagon, fields "KEY=value" separated by ';', e.g.
	 * "TCK=1520;FRQ=4.25;ERR=0;FW=1.3": TCK wheel turns since the last RSTTCK, FRQ wheel turns per
	 * second, ERR error code (cleared by RSTERR), FW firmware. With the wheel diameter D (mm at
	 * scale 1) the speed is FRQ*PI*D/1000 m/s and the distance TCK*PI*D/1000000 km. Other lines
	 * (start-up banner) are ignored.
	 */
	@Override
	public void processMessage(String line) {
		long ticks = -1;
		double frequency = -1;
		int errorCode = 0;
		String firmware = getModel().getFirmware();
		for (String field : line.trim().split(";")) {
			// The limit of 2 keeps any further '=' inside the value.
			String[] kv = field.split("=", 2);
			// Fields without '=' are skipped.
			if (kv.length != 2) {
				continue;
			}
			String value = kv[1].trim();
			switch (kv[0].trim()) {
			case "TCK":
				// A value that is not a number throws NumberFormatException out of this method.
				ticks = Long.parseLong(value);
				break;
			case "FRQ":
				frequency = Double.parseDouble(value);
				break;
			case "ERR":
				errorCode = Integer.parseInt(value);
				break;
			case "FW":
				firmware = value;
				break;
			default:
				break;
			}
		}
		// TCK and FRQ are both required; ERR defaults to 0 and FW to the model's current firmware.
		// A banner line has neither, so it returns here.
		if (ticks < 0 || frequency < 0) {
			return;
		}
		// Example: "TCK=1520;FRQ=4.25" with a 1000 mm wheel gives 4.25 × 3.1416 = 13.35 m/s and
		// 1520 × 3.1416 / 1000 = 4.78 km.
		processWheelSample(ticks, frequency, errorCode, firmware);
	}
}
