package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU bootloader FLASH operation messages.
 */
public class FlashDataCbusMessage extends CBusMessage {

	//
	// Public Fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF1, "FLASH Data");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link FlashDataCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param data the data to write to FLASH
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessage(int toAddress, int... data) {
		// The data bytes are passed as they are; the debug label reuses the EEPROM tag.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, data) {
			public String toDataString() { return String.format("EEDAT=%s",Misc.byteArrayToString(data)); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link FlashDataCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageRTR(int toAddress) {
		// RTR request with no data, asking the module for the FLASH data.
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
