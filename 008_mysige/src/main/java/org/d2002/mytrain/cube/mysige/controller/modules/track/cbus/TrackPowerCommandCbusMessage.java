/*
 * Builds a one-byte CBUS command under opcode 0x1003 that switches track power for a module
 * address. It sends 1 for on and 0 for off.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

public class TrackPowerCommandCbusMessage extends CBusMessage {

	public static final CBusMessageOpCode opCode           = new CBusMessageOpCode(
			                                                     0x1003, "Track Power Command");

	public static CBUSMessageCommand buildMessage(int address, boolean powerOn) {
		// No range check is needed because the boolean maps to exactly two byte values.
		// toDataString prints the flag instead of the raw byte.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode, 
									  (powerOn) ? 1 : 0) {
			@Override
			public String toDataString() {
				return String.format("powerOn=%s", Boolean.toString(powerOn));
			}
		};
	}
}
