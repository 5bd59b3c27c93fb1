package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU bootloader EEPROM operation messages.
 */
public class EepromDataCbusMessage extends CBusMessage {

	//
	// Public Fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF6, "EEPROM Data");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link EepromDataCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param data the data to write to EEPROM
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessage(int toAddress, int... data) {
		// The data bytes are passed as they are, so the caller controls how many are sent.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, data) {
			// Only the debug text differs from the plain command; the payload is unchanged.
			public String toDataString() { return String.format("EEDAT=%s",Misc.byteArrayToString(data)); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link EepromDataCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageRTR(int toAddress) {
		// Built without a data argument, as the RTR variant asks the module for the current EEPROM
		// data.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode);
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
		// Dumps the received data bytes as a byte string.
		return String.format("%s, data=%s", super.toString(), Misc.byteArrayToString(getData()));
	}
}
