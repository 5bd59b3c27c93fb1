// Part of the stand-in for a MySIG-E interface and its CAN modules, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.mysige;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One MySIG-E CAN module (PIC18F25K80) of {@link MySIGEStandIn}: a block ("Cdv", application 0x11)
 * or a point module ("AdV", 0x12), with the state it keeps for real: EEPROM (type, bootloader and
 * application versions, CAN address, mode), flash blocks, firmware mode, track power and mode,
 * magic wires, signals (blocks), the CVs of the decoder on its track (blocks), point positions.
 * {@link #receive} takes one CBUS frame for the module and returns its answers.
 */
class EModStandIn {

	static final int BLOCK = 0x11, POINT = 0x12;
	static final int OUT_OF_OPERATION = 2, PROGRAMMING = 3, IN_OPERATION = 0x81;
	static final int DCC = 0, SERVICE = 1, DC = 2;

	/** CBUS answer of a module: 16-bit opcode and data bytes. */
	static class Frame {
		final int opcode;
		final int[] data;

		Frame(int opcode, int... data) {
			this.opcode = opcode;
			this.data = data;
		}
	}

	final int address;
	final int application;
	final int pointType;
	final int[] eeprom = new int[0x400];
	final Map<Integer, int[]> flash = new HashMap<>();
	int mode = OUT_OF_OPERATION;
	boolean power, toggled;
	int trackMode = DCC, magicWireControl, magicWireLock, dccPackets, rosterPackets;
	/**
	 * Lamp states of each signal commanded, by number (| 0x80 when UP): the two bytes of the command (lamp in both: steady, in one: blinking).
	 * A block has two signals numbered 1, DN01 and UP01, as the block dashboard expects.
	 */
	final Map<Integer, int[]> signalLamps = new TreeMap<>(Map.of(0x01, new int[] { 0, 0 }, 0x81, new int[] { 0, 0 }));
	final int[] signalTypes = { 0x01, 0x30 };
	final int[] pointPositions = { 0, 0 };
	final Map<Integer, Integer> decoderCVs = new TreeMap<>(Map.of(1, 3, 29, 6));
	private int eepromPointer, flashPointer;
	private final int[] flashBuffer = new int[64];
	private int flashBufferCount;

	EModStandIn(int address, int application, int pointType, int applicationVersion) {
		this.address = address;
		this.application = application;
		this.pointType = pointType;
		Arrays.fill(eeprom, 0xFF);
		eeprom[0] = application;
		eeprom[1] = 1;
		eeprom[2] = applicationVersion;
		eeprom[3] = address >> 8;
		eeprom[4] = address & 0xFF;
		eeprom[6] = OUT_OF_OPERATION;
	}

	/** Masks of the connectors (magic wires), connector 0 first. */
	int[] connectorMasks() {
		if (application == BLOCK) return new int[] { 1, 2 };
		switch (pointType) {
		case 2:
			return new int[] { 1, 2, 4 };
		case 7:
			return new int[] { 1, 2, 8, 4 };
		case 8:
			return new int[] { 1, 8, 4 };
		default:
			return new int[] { 1, 2, 8 };
		}
	}

	/** Whether a frame sent to this CAN address reaches the module (own, broadcast, multicast). */
	boolean accepts(int canAddress) {
		return canAddress == address || canAddress == 0 || canAddress == application;
	}

	Frame firmwareConfiguration() {
		return new Frame(0xFFFE, application, eeprom[1], eeprom[2], 0, 0, 0, mode, 0);
	}

	Frame trackStatus() {
		int flags = (power ? 1 : 0) | (toggled ? 2 : 0) | (trackMode == DCC ? 4 : 0) | (trackMode == DC ? 8 : 0) | (trackMode == SERVICE ? 0x20 : 0);
		return new Frame(0x1001, trackMode | (0x0F << 4), 0, flags, magicWireControl | (magicWireLock << 4), dccPackets & 0xFF, rosterPackets & 0xFF, 0);
	}

	Frame signalInfo(int index) {
		int serial = (address << 4) | index;
		return new Frame(0x1106, index == 1 ? 0x81 : 0x01, signalLamps.get(index == 1 ? 0x81 : 0x01)[0], 0, 1, signalTypes[index], (serial >> 16) & 0xFF, (serial >> 8) & 0xFF, serial & 0xFF);
	}

	/**
	 * Handles one frame (remote request or data) and returns the module's answers; changes of the
	 * magic-wire control are applied by the caller to the whole bus.
	 */
	List<Frame> receive(int opcode, boolean rtr, int[] data) {
		List<Frame> answers = new ArrayList<>();
		switch (opcode) {
		case 0xFFFF: // reset information request: the module restarts
			if (!rtr) break;
			mode = eeprom[6] == 1 ? 1 : OUT_OF_OPERATION;
			power = false;
			magicWireControl = 0;
			answers.add(new Frame(0xFFFF, 0x0E, 0x00, application, eeprom[2], 0xFD, 0, 0, 0));
			answers.add(firmwareConfiguration());
			break;
		case 0xFFFE:
			if (rtr) answers.add(firmwareConfiguration());
			break;
		case 0xFFFC: // change of firmware mode
			if (data.length > 0 && (data[0] == OUT_OF_OPERATION || data[0] == PROGRAMMING || data[0] == IN_OPERATION)) {
				mode = data[0];
				if (mode != IN_OPERATION) power = false;
			}
			answers.add(firmwareConfiguration());
			break;
		case 0xFFFB: // address confirmation (pairing)
			if (mode == 1) mode = OUT_OF_OPERATION;
			eeprom[6] = OUT_OF_OPERATION;
			answers.add(firmwareConfiguration());
			break;
		case 0xFFF5:
			eepromPointer = ((data[0] << 8) | data[1]) & 0x3FF;
			break;
		case 0xFFF6:
			if (rtr) {
				int[] bytes = new int[8];
				for (int i = 0; i < 8; i++) bytes[i] = eeprom[eepromPointer++ & 0x3FF];
				answers.add(new Frame(0xFFF6, bytes));
			} else {
				for (int b : data) eeprom[eepromPointer++ & 0x3FF] = b;
			}
			break;
		case 0xFFF0:
			flashPointer = (data[0] << 16) | (data[1] << 8) | data[2];
			flashBufferCount = 0;
			break;
		case 0xFFF1:
			if (rtr) {
				int[] block = flash.getOrDefault(flashPointer & ~63, blank());
				int[] bytes = new int[8];
				for (int i = 0; i < 8; i++) bytes[i] = block[(flashPointer + i) & 63];
				flashPointer += 8;
				answers.add(new Frame(0xFFF1, bytes));
			} else {
				for (int b : data) if (flashBufferCount < 64) flashBuffer[flashBufferCount++] = b;
			}
			break;
		case 0xFFF3: // flash write of the 64 buffered bytes
			if (mode != PROGRAMMING || flashBufferCount != 64 || (flashPointer & 63) != 0) {
				answers.add(new Frame(0xFFF4, mode != PROGRAMMING ? 0xFF : 0xFE, 0, 0));
			} else {
				flash.put(flashPointer, flashBuffer.clone());
				int crc = MySIGEStandIn.crcXModem(flashBuffer);
				answers.add(new Frame(0xFFF4, 0x40, crc >> 8, crc & 0xFF));
			}
			flashBufferCount = 0;
			break;
		case 0x1001:
			if (rtr) answers.add(trackStatus());
			break;
		case 0x1002:
			if (rtr) {
				int current = power ? 120 : 0, voltage = power ? 12000 : 0;
				answers.add(new Frame(0x1002, current & 0xFF, current >> 8, voltage & 0xFF, voltage >> 8, 12000 & 0xFF, 12000 >> 8, power ? 1 : 0, power ? 0 : 1));
			}
			break;
		case 0x1003:
			if (mode == IN_OPERATION && data.length > 0) power = data[0] != 0;
			answers.add(trackStatus());
			break;
		case 0x1004:
			if (data.length > 0 && data[0] <= 3) trackMode = data[0];
			answers.add(trackStatus());
			break;
		case 0x1006:
			toggled = !toggled;
			answers.add(trackStatus());
			break;
		case 0x1101:
			dccPackets++;
			break;
		case 0x1107:
			rosterPackets++;
			break;
		case 0x1103: // service mode: the decoder on the track
			if (application != BLOCK || data.length < 4) break;
			int cv = ((data[1] << 8) | data[2]) + 1;
			if (trackMode != SERVICE) {
				answers.add(new Frame(0x1104, 2, 0));
			} else if (data[0] == 0xA1) {
				decoderCVs.put(cv, data[3]);
				answers.add(new Frame(0x1104, 0, data[3]));
			} else if (data[0] == 0x22) {
				answers.add(new Frame(0x1104, decoderCVs.getOrDefault(cv, 0) == data[3] ? 0 : 1, data[3]));
			} else {
				answers.add(new Frame(0x1104, 0, decoderCVs.getOrDefault(cv, 0)));
			}
			break;
		case 0x1105: // signal command: the lamps follow; a remote request reads them back
			if (application != BLOCK) break;
			if (rtr) {
				signalLamps.forEach((signal, lamps) -> answers.add(new Frame(0x1105, signal, lamps[0], lamps[1])));
				break;
			}
			if (data.length < 3) break;
			signalLamps.put(data[0] & 0x9F, new int[] { data[1], data[2] });
			if ((data[0] & 0x1F) == 1) answers.add(signalInfo((data[0] & 0x80) != 0 ? 1 : 0));
			break;
		case 0x1106:
			if (rtr && application == BLOCK) {
				answers.add(signalInfo(0));
				answers.add(signalInfo(1));
			}
			break;
		case 0x1201:
			if (rtr && application == POINT) answers.add(new Frame(0x1201, pointType));
			break;
		case 0x1202: // point position: the servo moves
			if (application == POINT && data.length >= 2 && data[0] < 2) pointPositions[data[0]] = (data[1] & 0x3F) - 32;
			break;
		default:
			break;
		}
		return answers;
	}

	static int[] blank() {
		int[] block = new int[64];
		Arrays.fill(block, 0xFF);
		return block;
	}

	@Override
	public String toString() {
		StringBuilder signals = new StringBuilder();
		signalLamps.forEach((signal, lamps) -> signals.append(String.format(" %02X:%02X/%02X", signal, lamps[0], lamps[1])));
		return String.format("%s@%d(mode=0x%02X power=%s trackMode=%d mw=%X/%X signals=%s points=%d/%d)",
				application == BLOCK ? "Cdv" : "AdV", address, mode, power, trackMode, magicWireControl, magicWireLock, signals.toString().trim(),
				pointPositions[0], pointPositions[1]);
	}
}
