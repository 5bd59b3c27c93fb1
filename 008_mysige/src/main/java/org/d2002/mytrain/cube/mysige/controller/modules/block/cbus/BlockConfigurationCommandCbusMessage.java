/*
 * Builds the command that sends a block a maximum speed, as one step-28 encoded data byte under
 * opcode 0x110a. The speed is clamped to 0..28 before encoding, and the returned command's
 * toDataString decodes that same byte back for display.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

public class BlockConfigurationCommandCbusMessage extends CBusMessage {

	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0x110a, "Block Configuration Command");

	public static CBUSMessageCommand buildMessage (int blockAddress, int maxSpeed) {
		// Out-of-range speeds are clamped rather than rejected, so 35 becomes 28 and -3 becomes 0;
		// toDataString reads the stored byte, so the reassigned maxSpeed is never captured.
		if (maxSpeed < 0) maxSpeed = 0;
		if (maxSpeed > 28) maxSpeed = 28;

		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, DccHelper.encodeStep28(maxSpeed)) {
			public String toDataString() {
				return String.format("maxSpeed=%d", DccHelper.decodeStep28(getCANData()[0]));
			};
		};
	}

}
