package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU bootloader FLASH operation messages.
 */
public class FlashWriteRequestCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF3, "FLASH Write Request");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link FlashWriteRequestCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param erase true to request an erase
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessage(int toAddress, final boolean erase) {
		// Only the erase flag (bit 0) is ever set when building the message; the write and update
		// bits parsed below are never set here.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, erase ? 1 : 0) {
			// The label shows only the erase flag.
			public String toDataString() { return String.format("ERASE=%s",erase); }; // override, if all data know add additional information here
		};
	}

	//
	// Public instance interface
	//

	/**
	 * Returns true if the command refers to an Erase FLASH Page command
	 * @return true if the command refers to an Erase FLASH Page command
	 */
	public boolean isEraseRequest() {
		// Bit 0 of the single data byte is the erase flag.
		return Misc.Bit(getData()[0], 0);
	}

	/**
	 * Returns true if the command refers to a FLASH Write command
	 * @return true if the command refers to a FLASH Write command
	 */
	public boolean isWriteRequest() {
		// Bit 1 of the same byte is the write flag.
		return Misc.Bit(getData()[0], 1);
	}

	/**
	 * Returns true if the command refers to a Write Holding Register command
	 * @return true if the command refers to a Write Holding Register command
	 */
	public boolean isUpdateRequest() {
		// Bit 2 of the same byte is the update flag.
		return Misc.Bit(getData()[0], 2);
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
		return String.format("%s, erase=%s, write=%s, update=%s", super.toString(), isEraseRequest(), isWriteRequest(), isUpdateRequest());
	}
}
