/*
 * Simulates a command station in memory. Each operation prints what it would send, waits the
 * model's configured delay or a fixed 500 ms, and reports the resulting status through
 * commandStationStatusChanged. CV reads and writes are served from a map seeded in the
 * constructor, where negative sentinel values make a CV raise an exception instead of returning
 * data.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import java.util.HashMap;
import java.util.Map;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.exception.CVNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.OperationNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CommandStationControllerNMRA extends AbstractCommandStationController<CommandStationNMRA> {

	/**
	 * Sentinels stored as map values: readCV throws CVNotSupportedDCCException for -1 and
	 * NoDecoderOnProgrammingTrackDCCException for -2.
	 */
	private static final int UNSUPPORTEDCV = -1;
	private static final int NODECODER = -2;

	/**
	 * CV number to value; writeCV overwrites entries, and a CV with no entry reads back as 0.
	 */
	private Map<Integer, Integer> cvMap = new HashMap<Integer, Integer>();

	public CommandStationControllerNMRA(CommandStationNMRA model) {
		super(model);

		setSuppportAutoStart(true);

		// Seed values; CV 6 is marked unsupported, so reading or writing it throws.
		cvMap.put(1, 2);
		cvMap.put(17, 199);
		cvMap.put(18, 210);
		cvMap.put(29, 54);
		cvMap.put(7, 55);
		cvMap.put(8, 151);
		cvMap.put(6, UNSUPPORTEDCV);
		cvMap.put(105, 20);
		cvMap.put(106, 20);
	}

	@Override
	protected IStatus powerSwitchImpl(IProgressMonitor monitor, boolean turnOn) {

		if (turnOn) {
			monitor.setTaskName("NMRA>> Command station powered ON");
			System.out.println("NMRA>> Command station powered ON");
			// Blocks for the model's delay before reporting POWER_ON, which also clears any
			// programming-track decoder.
			Misc.waitTimeout(getModel().getDelay());
			commandStationStatusChanged(CommandStationStatus.POWER_ON);
			return Status.OK_STATUS;
		} else {
			monitor.setTaskName("NMRA>> Command station powered OFF");
			System.out.println("NMRA>> Command station powered OFF");
			Misc.waitTimeout(getModel().getDelay());
			commandStationStatusChanged(CommandStationStatus.POWER_OFF);
			return Status.OK_STATUS;
		}
	}

	@Override
	protected IStatus activateImpl(IProgressMonitor monitor) {
		// ACTIVATING disables all actions; after two delays the station ends in POWER_OFF, which
		// enables power-on and deactivate.
		commandStationStatusChanged(CommandStationStatus.ACTIVATING);

		monitor.setTaskName("NMRA>> Activating command station");
		System.out.println("NMRA>> Activating command station");
		Misc.waitTimeout(getModel().getDelay());

		monitor.setTaskName("NMRA>> Activating command station");
		System.out.println("NMRA>> Activating command station");
		Misc.waitTimeout(getModel().getDelay());
		commandStationStatusChanged(CommandStationStatus.POWER_OFF);

		return Status.OK_STATUS;
	}

	@Override
	protected IStatus deactivateImpl(IProgressMonitor monitor) {

		monitor.setTaskName("NMRA>> Command station deactivated");
		System.out.println("NMRA>> Command station deactivated");
		Misc.waitTimeout(getModel().getDelay());
		commandStationStatusChanged(CommandStationStatus.DEACTIVATED);

		return Status.OK_STATUS;
	}

	@Override
	public int setFunctionState(DecoderController decoder, int state, int mask_update) {
		StringBuffer buffer = new StringBuffer();
		// Builds a text list of the masked bits only; for example, mask 0b101 with state 0b001
		// gives "set F0, clear F2, ".
		for (int bit = 0; bit < 32; bit++) {
			if (Misc.Bit(mask_update, bit)) {
				buffer.append((Misc.Bit(state, bit) ? "set F" : "clear F") + bit + ", ");
			}
		}
		System.out.println(String.format("NMRA>> Set function of %s to %s", decoder.getDccAddress(), buffer));

		// Returns the same constant whatever the decoder, state or mask.
		return 0x1FFFFFFF;
	}

	@Override
	public void setSpeedAndDirection(DecoderController decoder, int speed, DccDirection direction) {
		System.out.println(String.format("NMRA>> Set speed of %s to %d %s", decoder.getDccAddress(), speed, direction));
	}

	@Override
	public int readCV(DecoderController decoder, int CV, IProgressMonitor monitor) throws CVNotSupportedDCCException, NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException, MessageException {
		
		monitor.subTask("Lecture CV "+CV);
		Misc.waitTimeout(500);
		
		// Looks up the CV; for example, CV 1 returns 2, CV 6 throws, and CV 3 returns 0 until it
		// has been written.
		Integer value = cvMap.get(new Integer(CV));
		
		// Every read switches the station to SERVICE before it returns or throws.
		commandStationStatusChanged(CommandStationStatus.SERVICE);

		if (value != null) {
			if (value.intValue() == UNSUPPORTEDCV) {
				throw new CVNotSupportedDCCException();
			}
			if (value.intValue() == NODECODER) {
				throw new NoDecoderOnProgrammingTrackDCCException();
			}
			return value.intValue();
		} else {
			// not yet set by write
			return 0;
		}
	}

	@Override
	public int writeCV(DecoderController decoder, int CV, int value, boolean readback, IProgressMonitor monitor) throws CVNotSupportedDCCException, NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException, MessageException {

		// A null decoder means a programming-track write, so only that case enters SERVICE.
		if (decoder == null) {
			commandStationStatusChanged(CommandStationStatus.SERVICE);
		}
		
		monitor.subTask("Ecriture CV "+CV);

		Integer iCV = Integer.valueOf(CV);
		Integer currentValue = cvMap.get(iCV);
		// An unsupported CV is rejected before its sentinel could be overwritten by the new value.
		if (currentValue != null && currentValue.intValue() == UNSUPPORTEDCV) {
			throw new CVNotSupportedDCCException();
		}
		
		Integer ivalue = Integer.valueOf(value);
		cvMap.put(iCV, ivalue);

		Misc.waitTimeout(500);
		// Read-back happens only on the programming track; for example, writeCV(null, 3, 10, true,
		// m) stores 10 and returns readCV's 10.
		if (readback && decoder == null) {
			return readCV(decoder, CV, monitor);
		}

		// Without read-back the value just stored is returned, so the result always equals the
		// value argument.
		Integer newValue = cvMap.get(iCV);
		return newValue.intValue();
	}

	@Override
	public void setAccessoryFunctionState(DccAddress address, int function, boolean state) {
		System.out.println(String.format("NMRA>> Set accessory of %s to %d %s", address, function, state));
	}

	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		
		// Runs after the base class has added its actions, so decoder detection is taken off the
		// menu for this station.
		manager.remove(AbstractCommandStationController.ACTION_DETECTDECODER);
		
	}

}
