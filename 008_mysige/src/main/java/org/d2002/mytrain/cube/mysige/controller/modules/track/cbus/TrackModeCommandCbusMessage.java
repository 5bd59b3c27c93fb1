/*
 * Builds a one-byte CBUS command under opcode 0x1004 that sets only the track power mode for a
 * module address. The byte is mode.getValue(), whereas TrackCommandCbusMessage packs
 * mode.ordinal() into its status byte.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import java.security.InvalidParameterException;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;

public class TrackModeCommandCbusMessage extends CBusMessage {

	public static final CBusMessageOpCode opCode           = new CBusMessageOpCode(
			                                                     0x1004, "Track Mode Command");

	public static CBUSMessageCommand buildMessage(int address, TrackPowerMode mode) {
		// UNDEFINED is refused before any command is built, and any other mode is sent. A null
		// mode throws NullPointerException at the switch.
		switch(mode) {
		case UNDEFINED:
			throw new InvalidParameterException("Invalid mode : " + mode);
		}
		
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode, mode.getValue()) {
			@Override
			public String toDataString() {
				return String.format("mode=%s", mode);
			}
		};
	}
}
