/*
 * Builds service-mode commands under opcode 0x1103 that read, verify or write one CV on a module.
 * Each payload is four bytes: the command code, the CV number minus one passed through Misc.MSB
 * and Misc.LSB, and a value. toDataString shows the one-based number the caller passed.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

public class DccServiceCommandCbusMessage extends CBusMessage {

	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0x1103, "Dcc Service Command");

	/**
	 * These codes go in the first data byte and select the operation.
	 */
	private static final int WRITE = 0xa1;
	private static final int VERIFY = 0x22;
	private static final int READ = 0xa2;

	public static CBUSMessageCommand buildCVRead(int moduleAddress, final int cvNumber, final int verifiedCvValue) {

	// The number sent is zero-based, so CV 1 goes out as 0 and CV 256 as 255; for a read,
	// verifiedCvValue fills the value slot.
	return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, moduleAddress, opCode, READ,
			Misc.MSB(cvNumber-1), Misc.LSB(cvNumber-1), verifiedCvValue) {

			@Override
			public String toDataString() {
				return String.format("cmd=ReadCV Num=%d, verifiedCvValue=%d", cvNumber, verifiedCvValue);
			}
		};
	}

	public static CBUSMessageCommand buildCVVerify(int moduleAddress, final int cvNumber, final int cvValue) {

	return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, moduleAddress, opCode, VERIFY,
			Misc.MSB(cvNumber-1), Misc.LSB(cvNumber-1), cvValue) {

			@Override
			public String toDataString() {
				return String.format("cmd=CVVerify Num=%d, Value=%d", cvNumber, cvValue);
			}
		};
	}

	public static CBUSMessageCommand buildCVWrite(int moduleAddress, final int cvNumber, final int cvValue) {

	return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, moduleAddress, opCode, WRITE,
			Misc.MSB(cvNumber-1), Misc.LSB(cvNumber-1), cvValue) {

			@Override
			public String toDataString() {
				return String.format("cmd=CVWrite Num=%d, Value=%d", cvNumber, cvValue);
			}
		};
	}
}
