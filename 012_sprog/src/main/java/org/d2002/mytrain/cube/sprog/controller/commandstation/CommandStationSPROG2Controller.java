/*
 * Drives a SPROG DCC command station over a socket text link whose replies end with a prompt.
 * activateImpl opens the nested SprogMessageProcessor, reads version and mode, switches track
 * power off and writes the start-up mode. deactivateImpl powers off if needed, closes the link and
 * leaves messageProcess null. Speed commands go through the SPROG's own current-address setting,
 * cached in currentAddress, while function, accessory and main-track CV writes are built here as
 * raw DCC packet bytes. Programming-track CV access first moves the station into SERVICE status,
 * and every status change also switches the main track relay.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.d2002.messagemanager.connector.SocketConnector;
import org.d2002.messagemanager.messages.AbstractConnector;
import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;
import org.d2002.messagemanager.messages.EMessageTransmissionMode;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.device.iprelay.IPRelayManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformOutput;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.exception.CVNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.InvalidCommandStationStatusForThisOperationDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.OperationNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.controller.util.DccSpeedStepMode;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccPointPosition;
import org.d2002.mytrain.cube.dcc.preferences.PreferenceConstants;
import org.d2002.mytrain.cube.sprog.Activator;
import org.d2002.mytrain.cube.sprog.controller.commandstation.alarms.AlarmSPROGHelper;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerGetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerGetVersion;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.AnswerReadCV;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageDccPacket;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageGetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageGetVersion;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageReadCV;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageSetAddress;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageSetMode;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageSetSpeedAndDirection;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageTrackPower;
import org.d2002.mytrain.cube.sprog.controller.commandstation.messages.MessageWriteCV;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.InvisibleException;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.Stack;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public class CommandStationSPROG2Controller extends AbstractCommandStationController<CommandStationSPROG2> {

	/**
	 * Timeout given to every message this controller sends.
	 */
	private final static int SHORTOPERATION_TIMEOUT = 5000;
	private final static int LONGTOPERATION_TIMEOUT = 20000;

	/**
	 * Created and opened by activateImpl, closed and set to null by deactivateImpl; all sends go
	 * through it, so the other commands need an activated station.
	 */
	private SprogMessageProcessor messageProcess;

	/**
	 * Status found by enterProgrammingMode just before it switches to SERVICE.
	 */
	private CommandStationStatus priorToProgrammingMode;
	/**
	 * Last address sent with MessageSetAddress, compared by setCurrentAddress to skip redundant
	 * sends; activation sets it to "0L" and each power switch resets its number to 0.
	 */
	private DccAddress currentAddress = new DccAddress("0");

	public CommandStationSPROG2Controller(CommandStationSPROG2 model) {
		super(model);
		setSuppportAutoStart(true);
	}

	public SprogMessageProcessor getMessageProcess() {
		return messageProcess;
	}

	/**
	 * Runs the start-up sequence and collects every problem into one ComposedStatus. A failed
	 * version read is only recorded, and powerSwitchImpl reports its own errors, so neither stops
	 * activation. Any other exception raises and notifies the hardware alarm, undoes the
	 * activation through deactivateImpl and ends in an error status. The station reaches POWER_OFF
	 * only when the whole sequence went through.
	 */
	@Override
	protected IStatus activateImpl(IProgressMonitor monitor) {
		final ComposedStatus res = new ComposedStatus(
				"Activation centrale SPROG");
		try {
			// The hardware presence check applies only when the socket host is this machine: the
			// IP relay serving SPROG on the model's port must then be active, otherwise activation
			// stops here with the alarm raised.
			if (getModel().getHost().equals("localhost")
					|| getModel().getHost().equals("127.0.0.1")) {
				monitor.setTaskName("Detection périphérique SPROG");
				if (!IPRelayManager.getInstance().isIPRelayActif("SPROG", getModel().getPort())) {
					res.add(Activator.logger.createERRORStatus("Aucun SPROG connecté"));
					AlarmManager2.getInstance().activateAlarm(
							AlarmSPROGHelper.hardwareNotConnected, getModel());
					return res;
				}
				AlarmManager2.getInstance().activateAlarm(
						AlarmSPROGHelper.hardwareNotConnected, getModel());
			}

			monitor.setTaskName("Ouverture de la connection avec le module SPROG");
			commandStationStatusChanged(CommandStationStatus.ACTIVATING);
			messageProcess = new SprogMessageProcessor();
			messageProcess.open();

			try {
				monitor.setTaskName("Lecture version SPROG");
				MessageGetVersion msgGV = new MessageGetVersion(
						SHORTOPERATION_TIMEOUT);
				messageProcess.sendMessage(msgGV);
				// The version text is expected as "SPROG <hardware> Ver <firmware>"; for example
				// "SPROG II Ver 2.5" gives hardware "II" and firmware "2.5". When it does not
				// match, both model fields keep their previous values.
				Pattern pattern = Pattern.compile("SPROG (.*) Ver (.*)");
				Matcher matcher = pattern
						.matcher(((AnswerGetVersion) msgGV.getAnswer())
								.getVersion());
				if (matcher.matches()) {
					getModel().setHardwareVersion(matcher.group(1));
					getModel().setFirmwareVersion(matcher.group(2));
				}
			} catch (Throwable e) {
				res.add(Activator.logger.createERRORStatus(
						"Impossible de lire la version du SPROG", e));
			}

			// The mode read here is the base that MessageSetMode receives below, before the
			// address mode, error byte, speed steps, direction and RR mode are set on it.
			monitor.setTaskName("Lecture mode SPROG");
			MessageGetMode msgGM = new MessageGetMode(SHORTOPERATION_TIMEOUT);
			messageProcess.sendMessage(msgGM);

			// Track power is switched off before the mode is rewritten.
			res.add(powerSwitchImpl(monitor, false));

			monitor.setTaskName("Mise a jour mode SPROG");
			MessageSetMode msgSM = new MessageSetMode(SHORTOPERATION_TIMEOUT);
			msgSM.setMode(((AnswerGetMode) msgGM.getAnswer()).getMode());
			msgSM.setMultiFunctionAddressMode(DccAddressType.MF14);
			msgSM.setComputeErroByte(true);
			msgSM.setSpeedStepMode(DccSpeedStepMode.speedStepMode28);
			msgSM.setDirection(DccDirection.NORMAL);
			msgSM.setRRMode(false);
			messageProcess.sendMessage(msgSM);

			MessageGetMode msgGM2 = new MessageGetMode(SHORTOPERATION_TIMEOUT);
			messageProcess.sendMessage(msgGM2);

			commandStationStatusChanged(CommandStationStatus.POWER_OFF);
			// Address 0 means no decoder address has been sent yet, so the first speed command
			// sends its address unless that address prints the same text.
			currentAddress = new DccAddress("0L");
			AlarmManager2.getInstance().deactivateAlarm(
					AlarmSPROGHelper.hardwareNotConnected, getModel());
		} catch (Exception e) {
			AlarmManager2.getInstance().activateAlarm(
					AlarmSPROGHelper.hardwareNotConnected, getModel())
					.alarmNotify();
			deactivateImpl(monitor);
			res.add(Activator.logger.createERRORStatus(
					"Erreur durant l'activation du SPROG", e));
		}
		return res;
	}

	/**
	 * Switches track power off first when it is on, through the superclass powerSwitch, then
	 * closes the connection. Each failure is added to the result instead of thrown.
	 */
	@Override
	protected IStatus deactivateImpl(IProgressMonitor monitor) {
		System.out.println("Deactivate SPROG");
		final ComposedStatus res = new ComposedStatus("Désactivation centrale SPROG");
		try {
			if (getModel().getStatus().equals(CommandStationStatus.POWER_ON)) {
				try {
					System.out.println("Turn off SPROG");
					res.add(powerSwitch(monitor, false));
				} catch (Exception e) {
					res.add(Activator.logger
							.createERRORStatus(
									"Erreur durant la mise hors tension du SPROG",
									e));
				}
			}
			System.out.println("Close connection to SPROG");
			monitor.setTaskName("Fermeture de la connection avec les modules electroniques");
			messageProcess.close();
			messageProcess = null;
			System.out.println("SPROG shutdown");
		} catch (Exception e) {
			res.add(Activator.logger.createERRORStatus(
					"Erreur durant la désactivation du SPROG", e));
		}
		// Set outside the try, so the station is marked DEACTIVATED even when power-off or closing
		// failed; through commandStationStatusChanged this also turns the main track relay off.
		commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
		return res;
	}

	/**
	 * Sends the track power command and changes the station status only if that send succeeds;
	 * failures become an error status rather than an exception.
	 */
	@Override
	protected IStatus powerSwitchImpl(IProgressMonitor monitor, boolean turnOn) {
		ComposedStatus res = new ComposedStatus(turnOn ? "Mise sous tension du SPROG"
				: "Mise hors tension du SPROG");
		try {
			monitor.setTaskName(turnOn ? "Mise SOUS tension de la voie"
					: "Mise HORS tension de la voie");
			MessageTrackPower msgTP = new MessageTrackPower(SHORTOPERATION_TIMEOUT);
			msgTP.setPowerOn(turnOn);
			messageProcess.sendMessage(msgTP);
			commandStationStatusChanged(turnOn ? CommandStationStatus.POWER_ON
					: CommandStationStatus.POWER_OFF);
			// Keeps the address type but zeroes the number, so the next speed command sends the
			// decoder address again, while setCurrentAddress can still tell whether the address
			// mode must change.
			currentAddress = new DccAddress(currentAddress.getType(), 0);
		} catch (Exception e) {
			res.add(Activator.logger.createERRORStatus("Erreur durant la mise "
					+ (turnOn ? "sous" : "hors") + " tension du SPROG", e));
		}
		return res;
	}

	/**
	 * Bit n of state and mask stands for function Fn. Each function group touched by mask gets one
	 * DCC packet (two for F13-F20 and F21-F28), made of the decoder address plus the group's
	 * instruction bytes, carrying the state bits of the whole group. The result is the union of
	 * the group masks sent: mask 0x20 (F5 only) returns 0x1E0, because F5 to F8 were all written.
	 * A send failure is rethrown as RuntimeException after any earlier groups have gone out.
	 */
	@Override
	public int setFunctionState(DecoderController decoder, int state, int mask) {
		System.out.println("SPROG> setFunctionState " + decoder.getDccAddress().getAddress() + " "
				+ state);
		int programmedMask = 0;
		try {
			if ((mask & 0x1F) > 0) {
				List<Integer> packet = new ArrayList<Integer>();
				unmarshallAddress(decoder.getDccAddress(), packet);
				// F0 from state bit 0 goes to bit 4, and F1-F4 from bits 1-4 go to bits 0-3: state
				// 0x03 (F0 and F1 on) gives 0x80 + 0x01 + 0x10 = 0x91.
				packet.add(0x80 + ((state >> 1) & 0xF) + (((state & 1) > 0) ? 0x10 : 0));
				MessageDccPacket msg = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
				msg.setPacket(packet);
				messageProcess.sendMessage(msg);
				programmedMask += 0x1F;
			}

			if ((mask & 0x01E0) > 0) {
				List<Integer> packet = new ArrayList<Integer>();
				unmarshallAddress(decoder.getDccAddress(), packet);
				// F5-F8 from state bits 5-8 fill the low nibble: state 0x60 (F5 and F6) gives
				// 0xB3.
				packet.add(0xB0 + ((state >> 5) & 0xF));
				MessageDccPacket msg = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
				msg.setPacket(packet);
				messageProcess.sendMessage(msg);
				programmedMask += 0x01E0;
			}

			if ((mask & 0x1E00) > 0) {
				List<Integer> packet = new ArrayList<Integer>();
				unmarshallAddress(decoder.getDccAddress(), packet);
				// F9-F12 from state bits 9-12: state 0x200 (F9) gives 0xA1.
				packet.add(0xA0 + ((state >> 9) & 0xF));
				MessageDccPacket msg = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
				msg.setPacket(packet);
				messageProcess.sendMessage(msg);
				programmedMask += 0x1E00;
			}

			if ((mask & 0x01FE000) > 0) {
				System.out.println("Function group 3 (F13-F20)");
				for (int i = 0; i < 2; i++) {
					List<Integer> packet = new ArrayList<Integer>();
					unmarshallAddress(decoder.getDccAddress(), packet);
					// Instruction byte followed by a full byte holding F13-F20 from state bits
					// 13-20; the loop sends this packet twice.
					packet.add(0xDE);
					packet.add((state >> 13) & 0xFF);
					MessageDccPacket msg = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
					msg.setPacket(packet);
					messageProcess.sendMessage(msg);
				}
				programmedMask += 0x01FE000;
			}

			if ((mask & 0x1FE00000) > 0) {
				System.out.println("Function group 4 (F21-F28)");
				for (int i = 0; i < 2; i++) {
					List<Integer> packet = new ArrayList<Integer>();
					unmarshallAddress(decoder.getDccAddress(), packet);
					// Same layout, with F21-F28 taken from state bits 21-28.
					packet.add(0xDF);
					packet.add((state >> 21) & 0xFF);
					MessageDccPacket msg = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
					msg.setPacket(packet);
					messageProcess.sendMessage(msg);
				}
				programmedMask += 0x1FE00000;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.out.println("SPROG> setFunctionState " + decoder.getDccAddress().getAddress() + " "
				+ state + " completed");
		return programmedMask;
	}

	/**
	 * Selects the decoder as the SPROG's current address, sending mode and address commands only
	 * when needed, and then sends speed and direction, which carry no address of their own.
	 */
	@Override
	public void setSpeedAndDirection(DecoderController decoder, int speed, DccDirection direction) {
		System.out.println("SPROG> setSpeedAndDirection " + decoder.getDccAddress() + " " + speed + " "
				+ direction);
		try {
			setCurrentAddress(decoder.getDccAddress());
			MessageSetSpeedAndDirection msgSA2 = new MessageSetSpeedAndDirection(
					SHORTOPERATION_TIMEOUT);
			msgSA2.setSpeed(speed);
			msgSA2.setDirection(direction);
			System.out.println("SPROG> setSpeedAndDirection (send message)");
			messageProcess.sendMessage(msgSA2);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.out.println("SPROG> setSpeedAndDirection " + decoder.getDccAddress() + " " + speed + " "
				+ direction + " completed");
	}

	/**
	 * Appends the decoder address bytes to packet: MF7 gives one byte, the low 7 bits; MF14 gives
	 * a high byte with bits 0xC0 set, then the low byte, so 1234 (0x4D2) becomes 0xC4, 0xD2. Any
	 * other address type throws.
	 */
	private String unmarshallAddress(DccAddress address, List<Integer> packet) throws Exception {
		String msg = "";
		switch (address.getType()) {
		case MF7:
			packet.add((int) address.getAddress() & 0x7F);
			break;
		case MF14:
			packet.add((int) (address.getAddress() >> 8) | 0xC0);
			packet.add((int) address.getAddress() & 0xFF);
			break;
		default:
			throw new Exception("Unsupported address type");
		}
		return msg;
	}

	/**
	 * The SPROG keeps one current address for speed commands. It is changed only when the address
	 * differs, and the address mode is set again first when the address type changes.
	 * currentAddress is reset to address 0 (of the address type of the SPROG mode) on activation
	 * and on every power switch, so the next call always sends it.
	 */
	private void setCurrentAddress(DccAddress address) throws Exception {
		// Compared by text, so a different DccAddress object with the same value as the cached one
		// sends nothing.
		if (!address.toString().equals(currentAddress.toString())) {
			if (!address.getType().equals(currentAddress.getType())) {
				MessageGetMode msgGM = new MessageGetMode(SHORTOPERATION_TIMEOUT);
				messageProcess.sendMessage(msgGM);

				MessageSetMode msgSM = new MessageSetMode(SHORTOPERATION_TIMEOUT);
				// Unlike activation, only the address mode is set on top of the mode just read.
				msgSM.setMode(((AnswerGetMode) msgGM.getAnswer()).getMode());
				msgSM.setMultiFunctionAddressMode(address.getType());
				messageProcess.sendMessage(msgSM);
			}
			MessageSetAddress msgSA = new MessageSetAddress(SHORTOPERATION_TIMEOUT);
			msgSA.setAddress(address.getAddress());
			messageProcess.sendMessage(msgSA);
			// Cached only after every send succeeded; if one throws, the old value stays and the
			// next call sends again.
			currentAddress = address;
		}
	}

	/**
	 * Only the programming track is supported, selected by a null decoder: the station is moved to
	 * SERVICE first and the value comes from the read answer. Any decoder on the main track ends
	 * in OperationNotSupportedDCCException.
	 */
	@Override
	public int readCV(DecoderController decoder, int cvNumber, IProgressMonitor monitor)
			throws CVNotSupportedDCCException, NoDecoderOnProgrammingTrackDCCException,
			OperationNotSupportedDCCException, MessageException {
		if (decoder == null) {
			enterProgrammingMode(monitor);

			monitor.subTask("Lecture CV " + (cvNumber) + " sur voie de programmation");
			MessageReadCV msg = new MessageReadCV(SHORTOPERATION_TIMEOUT, cvNumber);
			messageProcess.sendMessage(msg);
			return ((AnswerReadCV) msg.getAnswer()).getCVValue();
		} else {
			monitor.subTask("Lecture CV " + (cvNumber) + " sur voie de principale");
			throw new OperationNotSupportedDCCException();
		}
	}

	/**
	 * With a null decoder the CV is written on the programming track in SERVICE status; with a
	 * decoder it is written on the main track as repeated raw DCC packets. The main-track path
	 * returns cvValue without reading back, whatever readback says.
	 */
	@Override
	public int writeCV(DecoderController decoder, int cvNumber, int cvValue, boolean readback,
			IProgressMonitor monitor) throws CVNotSupportedDCCException,
			NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException,
			MessageException {
		if (decoder == null) {
			try {
				enterProgrammingMode(monitor);

				monitor.subTask("Ecriture CV " + (cvNumber) + " sur voie de programmation");
				MessageWriteCV msg = new MessageWriteCV(SHORTOPERATION_TIMEOUT, cvNumber, cvValue);
				messageProcess.sendMessage(msg);
				if (!readback) {
					return cvValue;
				} else {
					// Readback goes through readCV, where the station is already in SERVICE, so
					// enterProgrammingMode changes nothing.
					return readCV(decoder, cvNumber, monitor);
				}
			} catch (NoDecoderOnProgrammingTrackDCCException e) {
				try {
					monitor.subTask("Verification présence d'un décodeur sur voie de programmation");
					MessageReadCV msg2 = new MessageReadCV(SHORTOPERATION_TIMEOUT, 1);
					messageProcess.sendMessage(msg2);
					throw new CVNotSupportedDCCException();
				} catch (NoDecoderOnProgrammingTrackDCCException e1) {
					throw e;
				}
			}
		} else {
			monitor.subTask("Ecriture CV " + (cvNumber) + " sur voie de principale");
			// Packets carry the CV index counted from 0.
			final int cvIndex = cvNumber - 1;
			List<Integer> packet = new ArrayList<Integer>();
			try {
				unmarshallAddress(decoder.getDccAddress(), packet);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Instruction byte 0xEC plus the two top index bits, then the low index byte and the
			// value: CV 3 set to 10 for MF7 address 3 gives 0x03, 0xEC, 0x02, 0x0A, and CV 1024
			// gives 0xEF, 0xFF.
			packet.add(0xEC + ((cvIndex >> 8) & 0x03));
			packet.add(cvIndex & 0xFF);
			packet.add(cvValue & 0xFF);

			// The current mode is read so it can be restored after the packets.
			MessageGetMode msgGM = new MessageGetMode(SHORTOPERATION_TIMEOUT);
			messageProcess.sendMessage(msgGM);

			List<AbstractMessageOutgoing> msgList = new ArrayList<AbstractMessageOutgoing>();

			MessageSetMode msgSM_StopRR = new MessageSetMode(SHORTOPERATION_TIMEOUT);
			msgSM_StopRR.setMode(((AnswerGetMode) msgGM.getAnswer()).getMode());
			msgSM_StopRR.setRRMode(false);
			msgList.add(msgSM_StopRR);

			// Runs getPomWritingCount rounds, each adding the same packet twice, so 3 rounds send
			// 6 packets; with a count of 0 only the two mode messages are sent.
			for (int i = 0; i < PreferenceConstants.getPomWritingCount(); i++) {
				MessageDccPacket msg1 = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
				msg1.setPacket(packet);
				MessageDccPacket msg2 = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
				msg2.setPacket(packet);
				msgList.add(msg1);
				msgList.add(msg2);
			}

			MessageSetMode msgSM_RestoreMode = new MessageSetMode(SHORTOPERATION_TIMEOUT);
			msgSM_RestoreMode.setMode(((AnswerGetMode) msgGM.getAnswer()).getMode());
			msgList.add(msgSM_RestoreMode);

			// The whole list (RR mode off, packets, mode restore) is handed over in one
			// sendMessage call, in that order.
			messageProcess
					.sendMessage(msgList.toArray(new AbstractMessageOutgoing[] {}));

			return cvValue;
		}
	}

	/**
	 * The cases fall through. From POWER_ON the track is switched off and then handled as
	 * POWER_OFF, where the prior status is saved, the decoder on the programming track is cleared
	 * and SERVICE is set. SERVICE itself changes nothing, so repeated CV operations keep that
	 * state. Any other status throws, naming POWER_OFF as the status expected.
	 */
	private void enterProgrammingMode(IProgressMonitor monitor)
			throws InvalidCommandStationStatusForThisOperationDCCException {
		switch (getModel().getStatus()) {
		case POWER_ON:
			powerSwitch(monitor, false);
			// track is now powered off: continue with the service mode activation
		case POWER_OFF:
			monitor.subTask("Activation de la voie de programmation");
			priorToProgrammingMode = getModel().getStatus();
			getModel().setDecoderOnProgrammingTrack(null);
			commandStationStatusChanged(CommandStationStatus.SERVICE);
		case SERVICE:
			break;
		default:
			throw new InvalidCommandStationStatusForThisOperationDCCException(getModel().getStatus(),
					CommandStationStatus.POWER_OFF);
		}
	}

	/**
	 * The main track relay output follows the status before the superclass is told: on for
	 * POWER_ON, off for every other status, including SERVICE and DEACTIVATED.
	 */
	@Override
	public void commandStationStatusChanged(CommandStationStatus status) {
		HWPlatformManager.getInstance()
				.turnOutput(EHWPlatformOutput.MAINTRACKRELAY, CommandStationStatus.POWER_ON.equals(status));
		super.commandStationStatusChanged(status);
	}

	/**
	 * Linear search of the model's points; returns the first one with this address, or null.
	 */
	public PointSPROG getPoint(int address) {
		for (PointSPROG point : getModel().getPoint()) {
			if (point.getAddress() == address) {
				return point;
			}
		}
		return null;
	}

	/**
	 * Marks the point MOVING, lets the superclass send the command, then sets the requested end
	 * position from a separate thread after Misc.waitTimeout(1000); the position is not confirmed
	 * by the hardware. If the command throws, the point becomes UNKNOWN and the error is rethrown
	 * as InvisibleException. A point absent from the model still gets the command, with no
	 * position updates.
	 */
	@Override
	public void throwPoint(int address, boolean strait) {
		final PointSPROG point = getPoint(address);
		try {
			if (point != null) {
				point.setPosition(DccPointPosition.MOVING);
			}
			super.throwPoint(address, strait);
			new Thread(new Runnable() {

				@Override
				public void run() {
					Misc.waitTimeout(1000);
					if (point != null) {
						point.setPosition(strait ? DccPointPosition.STRAIT
								: DccPointPosition.TURNED);
					}
				}
			}).start();
		} catch (Throwable e) {
			if (point != null) {
				point.setPosition(DccPointPosition.UNKNOWN);
			}
			throw new InvisibleException(e);
		}
	}

	/**
	 * Builds a two-byte accessory packet for a BA9 address and an output function from 0 to 7, the
	 * only non-negative values the second assertion admits. The first byte holds the low 6 address
	 * bits; the second holds the higher address bits inverted, the set flag 0x08 and the function
	 * number. Address 70, function 2, set gives 0x86, then 0x80 + 0x60 + 0x08 + 2 = 0xEA.
	 */
	public void setAccessoryFunctionState(DccAddress address, int function, boolean set) {
		System.out.println("SPROG> setAccessoryFunctionState " + address + "." + function + (set ? " set" : " clear"));
		Assert.isTrue(address.getType().equals(DccAddressType.BA9));
		Assert.isTrue(function % 8 == function);
		try {
			List<Integer> packet = new ArrayList<Integer>();
			packet.add(0X80 + ((int) address.getAddress() & 0x3F));
			final int aaaSecondByte = ((int) address.getAddress()) >> 6;
			// The high address bits are XORed with 7 before being shifted to bits 4-6, so high
			// bits 1 become 6.
			final int secondByte = 0x80 + (((aaaSecondByte ^ 0x7) << 4)) + (set ? 0x08 : 0) + function;
			packet.add(secondByte);
			MessageDccPacket msg = new MessageDccPacket(SHORTOPERATION_TIMEOUT);
			msg.setPacket(packet);
			messageProcess.sendMessage(msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Message processor tied to one outer controller, which reaches the SPROG through a socket to
	 * the model's host and port. Outgoing messages get CR LF appended, and incoming bytes are cut
	 * into replies at each "P> " prompt.
	 */
	public class SprogMessageProcessor extends AbstractMessageProcessor {

		private AbstractConnector connector;


		/**
		 * Empty, so no incoming message type is expected without a request, and
		 * processUnrequestedMessage below has nothing to handle.
		 */
		private Class<AbstractMessageIncoming>[] unrequestedMessageClasses = new Class[] {};

		protected SprogMessageProcessor() {
			super("Sprog2MessageProcessor." + getModel().getName());
			connector = new SocketConnector(this, getModel().getHost(), getModel().getPort(),
					true);
		}

		@Override
		protected void openImpl() throws MessageException {
			Activator.logger.info("Open SPROG using connector " + connector, new Object[0]);
			startMessenger(connector, EMessageTransmissionMode.ASCII, 512, 256, true);
			getUnrequestedMessageClasses();
		}

		@Override
		protected void closeImpl() {
			Activator.logger.info("Close SPROG connection", new Object[0]);
		}

		/**
		 * Returns one complete reply, or null when no prompt has arrived yet, leaving the bytes
		 * for a later call. The bytes up to and including the prompt are removed from the stack,
		 * and CR and LF in front of the prompt are dropped.
		 */
		@Override
		protected int[] decode(Stack stack) throws Exception {
			if (stack.getContentSize() > 0) {
				int[] bytes = stack.getContent();
				// each SPROG answer is terminated by the "P> " prompt
				for (int i = 0; i < bytes.length - 2; i++) {
					if (bytes[i] == 'P' && bytes[i + 1] == '>' && bytes[i + 2] == ' ') {
						stack.pop(i + 3);

						// Trailing CR and LF are stripped only when the prompt starts at index 2
						// or later: bytes "12" CR LF "P> " give "12", and CR LF "P> " is stripped
						// to nothing.
						if (i >= 2) {
							while (i > 0 && ((bytes[i - 1] == 10) || (bytes[i - 1] == 13))) {
								i--;
							}
						}
						// An empty reply is returned as the prompt text itself, so commands with
						// no output still yield a reply.
						if (i == 0) {
							return AbstractMessageOutgoing.marshallAString("P> ");
						} else {
							int[] msg = Misc.resizeIntArray(bytes, 0, i);
							return msg;
						}
					}
				}
			}
			return null;
		}

		/**
		 * Ends each outgoing message with CR then LF, adding two bytes to its length.
		 */
		@Override
		protected int[] encode(int[] bytes) throws Exception {
			int[] payload = new int[bytes.length + 2];
			System.arraycopy(bytes, 0, payload, 0, bytes.length);
			payload[bytes.length] = '\r';
			payload[bytes.length + 1] = '\n';
			return payload;
		}

		@Override
		protected void processUnrequestedMessage(AbstractMessageIncoming msg) {
		}

		@Override
		protected Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses() {
			return unrequestedMessageClasses;
		}

		/**
		 * Logs the error before the superclass handles it.
		 */
		@Override
		public void notifyOnInternalException(Exception e) {
			Activator.logger.error("Error during SPROG message processing", e);
			super.notifyOnInternalException(e);
		}

	}
}
