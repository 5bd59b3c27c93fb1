/*
 * Static factories build opcode 0x1101 commands for a block, each carrying a DCC packet body: the
 * address bytes from DccAddress.encodeDccMessage, then one or two instruction bytes. Every factory
 * returns an anonymous CBUSMessageCommand whose toDataString hands the whole CAN data array to
 * DccMessageDecoder, so the payload must start directly with the address. DccCommandCbusMessage2
 * uses the same opcode value but puts a repeat-count byte first.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.controller.util.DccMessageDecoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

public class DccCommandCbusMessage extends CBusMessage {

	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0x1101, "Dcc Command");

	/**
	 * Address bytes always come first, then the data bytes in argument order; with no data bytes
	 * only the address is sent.
	 */
	private static int[] encodeDccMessage(DccAddress dccAddress, int... dccDataBytes) {
		int [] tmp = Misc.mergeArrays(dccAddress.encodeDccMessage(), dccDataBytes);
		return tmp;
	}

	public static CBUSMessageCommand buildSpeedMessage(int blockAddress, DccAddress dccAddress, int step28, DccDirection direction) {
		// The direction adds 0x60 for NORMAL and 0x40 for any other value on top of the encoded
		// step; a null direction throws NullPointerException here.
		int codedSpeed = DccHelper.encodeStep28 (step28) + (direction.equals(DccDirection.NORMAL) ? 0x60 : 0x40);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, codedSpeed)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}

	public static CBUSMessageCommand buildRestrictedSpeedMessage(int blockAddress, DccAddress dccAddress, int step28, boolean enabled) {
		// enabled adds nothing and disabled adds 0x80 to the encoded step, and the result follows
		// a fixed 0x3e byte.
		int codedSpeed = DccHelper.encodeStep28 (step28) + (enabled ? 0 : 0x80);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, 0x3e, codedSpeed)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup1 (int blockAddress, DccAddress dccAddress, int state) {
		// Bit 0 of state moves to 0x10 and bits 1..4 shift down to bits 0..3, so state 0x03 gives
		// 0x80 + 0x01 + 0x10 = 0x91; higher bits are ignored.
		int codedFunctionState = 0x80 + ((state & 0x1e) >> 1) + ((state & 0x01) > 0 ? 0x10 : 0x00);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, codedFunctionState)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup2A (int blockAddress, DccAddress dccAddress, int state) {
		// Only the low four bits of state are kept, so state 0x15 gives 0xb0 + 0x05 = 0xb5; 2B
		// below does the same from 0xa0.
		int codedFunctionState = 0xb0 + (state & 0x0f);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, codedFunctionState)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup2B (int blockAddress, DccAddress dccAddress, int state) {
		int codedFunctionState = 0xa0 + (state & 0x0f);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, codedFunctionState)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup3A (int blockAddress, DccAddress dccAddress, int state) {
		// state is passed unmasked after the fixed 0xde byte, so the caller must keep it within
		// one byte; 3B does the same after 0xdf.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, 0xde, state)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup3B (int blockAddress, DccAddress dccAddress, int state) {
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(dccAddress, 0xdf, state)) {

			public String toDataString() {
				return DccMessageDecoder.toString(getCANData());
			};
		};
	}
}
