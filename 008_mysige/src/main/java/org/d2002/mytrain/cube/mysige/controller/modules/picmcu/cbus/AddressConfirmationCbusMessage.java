/*
 * Defines the Address Confirmation op-code 0xFFFB and a static builder that wraps it in an
 * outgoing CBUSMessageCommand for one module address, using the bootloader request timeout.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

/**
 * PIC MCU bootloader PC to Module messages.
 */
public class AddressConfirmationCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFFB, "Address Confirmation");

	//
	// Public static interface
	//

	public static CBUSMessageCommand buildMessage(int toAddress) {
		// The (int[]) null cast makes the call resolve to the overload taking a data array and
		// passes null as that array, rather than using the three-argument form.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, (int[]) null);
	}
}
