/*
 * Builds a one-byte CBUS command under opcode 0x1005 that carries only a magic wire code for the
 * given address. The byte is the code unchanged, whereas TrackCommandCbusMessage shifts the code
 * into the high nibble of its second byte.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import java.security.InvalidParameterException;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

public class TrackMagicWireCommandCbusMessage extends CBusMessage {

	public static final CBusMessageOpCode opCode           = new CBusMessageOpCode(
			                                                     0x1005, "Track MagicWire Command");

	public static CBUSMessageCommand buildMessage(int address, int mwc) {
		if(mwc < 0  ||  mwc > 15) {
			throw new InvalidParameterException("Invalid mwc [0..15] : " + mwc);
		}
		
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode, mwc) {
			@Override
			public String toDataString() {
				// Formatting is handed to TrackStatusCbusMessage.MagicWireCode, built from the
				// same mwc value that was sent.
				return String.format("MWCmd=%s", new TrackStatusCbusMessage.MagicWireCode(mwc));
			}
		};
	}
}
