/*
 * Defines the toggle command's op code and a factory that builds the command for a module address,
 * with an empty data array and an empty data string.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

// Command that toggles the track state; it carries no data.
public class TrackToggleCommandCbusMessage extends CBusMessage {
	public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1006, "Track Toggle Command");
	
	/**
	 * The anonymous subclass returns an empty string from toDataString, matching the zero-length
	 * data array passed in.
	 */
	public static CBUSMessageCommand buildMessage(int address) {
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address,
				opCode, new int[0]) {
			@Override
			public String toDataString() { return "";}
		};
	}
}
