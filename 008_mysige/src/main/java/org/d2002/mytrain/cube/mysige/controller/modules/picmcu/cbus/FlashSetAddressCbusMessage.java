package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU bootloader FLASH operation messages.
 */
public class FlashSetAddressCbusMessage extends CBusMessage {

	//
	// Fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF0, "FLASH Set Address");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link FlashSetAddressCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param flashAddress the address on the FLASH to perform operation (setting the address)
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessage(int toAddress, final long flashAddress) {
		// Three bytes are sent, upper, middle and lower, for a 24-bit FLASH address.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, Misc.USB(flashAddress), Misc.MSB(flashAddress), Misc.LSB(flashAddress)) {
			// Only four hex digits are guaranteed in the printed address, although it can be
			// wider.
			public String toDataString() { return String.format("EEADR=0x%04x",flashAddress); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link FlashSetAddressCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageRTR(int toAddress) {
		// RTR request with no data, asking the module for the current FLASH address.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode);
	}

	//
	// Public instance interface
	//

	/**
	 * Returns the FLASH address
	 * @return the FLASH address
	 */
	public long getFlashAddress() {
		// Expects three data bytes, most significant first.
		int[] b = getData();
		// The long cast keeps the top shift from overflowing into the int sign; for example 0x01,
		// 0x02, 0x03 give 0x010203.
		return b[2] + (b[1] << 8) + ((long)b[0] << 16);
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
		// Printed with six hex digits, matching the 24-bit address.
		return String.format("%s, TBLPTR=0x%06x", super.toString(), getFlashAddress());
	}
}
