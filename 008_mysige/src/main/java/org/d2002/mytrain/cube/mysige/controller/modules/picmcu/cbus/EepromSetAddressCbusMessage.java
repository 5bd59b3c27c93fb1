package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU bootloader EEPROM operation messages.
 */
public class EepromSetAddressCbusMessage extends CBusMessage {

	//
	// Public fields
	/** EEPROM ADDRESS */
	public static final int EEADDR_APPTYPE    = 0;

	/** EEPROM ADDRESS */
	public static final int EEADDR_BLVER      = 1;

	/** EEPROM ADDRESS */
	public static final int EEADDR_APPVER     = 2;

	/** EEPROM ADDRESS */
	public static final int EEADDR_ADDRH      = 3;

	/** EEPROM ADDRESS */
	public static final int EEADDR_ADDRL      = 4;

	/** EEPROM ADDRESS */
	public static final int EEADDR_MODE       = 6;

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF5, "EEPROM Set Address");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link EepromSetAddressCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param eepromAddress the address on the EEPROM to perform operation (setting the address)
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessage(int toAddress, final long eepromAddress) {
		// Only two bytes are sent, high then low, so addresses above 0xFFFF cannot be expressed
		// here.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, Misc.MSB(eepromAddress), Misc.LSB(eepromAddress)) {
			// Printed with at least four hex digits, matching the two-byte address.
			public String toDataString() { return String.format("EEADR=0x%04x",eepromAddress); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link EepromSetAddressCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageRTR(int toAddress) {
		// RTR request with no data, asking the module for the current EEPROM address.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode);
	}

	//
	// Public instance interface
	//

	/**
	 * Returns the EEPROM address
	 * @return the EEPROM address
	 */
	public long getEepromAddress() {
		// Expects at least two data bytes, high byte first.
		int[] b = getData();
		// Rebuilds the address from high and low bytes, for example 0x01 and 0x20 give 0x0120.
		return b[1] + (b[0] << 8);
	}

	//
	// Override java.lang.Object interface
	//

	/*
	 * (non-Javadoc)
	 * @see org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage#toString()
	 */
	@Override
	public String toString() {
		// Printed with six hex digits although only two bytes are carried.
		return String.format("%s, EEADR=0x%06x", super.toString(), getEepromAddress());
	}
}
