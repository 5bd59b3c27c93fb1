/*
 * Builds the same DCC commands as the single-shot variant, plus a generic and an idle builder, but
 * every payload begins with a repeat count, numberOfTx, ahead of the address and instruction
 * bytes. Each factory first clamps numberOfTx to 1..15 by logging an error through
 * Activator.logger and calling itself again with the nearest bound; the second call passes both
 * checks, so the recursion ends after one step. toDataString prints the count and decodes the rest
 * of the data from index 1, skipping the count byte.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.controller.util.DccMessageDecoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

public class DccCommandCbusMessage2 extends CBusMessage {

	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0x1101, "Dcc Command");

	/**
	 * Produces the count at index 0, the address bytes from index 1, then the data bytes in
	 * argument order.
	 */
	private static int[] encodeDccMessage(int byte0, DccAddress dccAddress, int... dccDataBytes) {
		int [] tmp = Misc.mergeArrays(new int[] {byte0}, dccAddress.encodeDccMessage(), dccDataBytes);
		return tmp;
	}

	public static CBUSMessageCommand buildGenericMessage(int numberOfTx, int blockAddress, DccAddress dccAddress, int[] cmd) {
		// Recursing instead of assigning the clamped value keeps numberOfTx effectively final,
		// which the anonymous toDataString needs in order to capture it; assigning to the
		// parameter here would stop the class compiling. A value of 0 is logged and rebuilt with
		// 1, a value of 20 with 15.
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildGenericMessage(1, blockAddress, dccAddress, cmd);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildGenericMessage(15, blockAddress, dccAddress, cmd);}

		// cmd is appended unchanged after the address bytes, so it must already hold encoded DCC
		// instruction bytes.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, cmd)) {

			public String toDataString() {
				// Offset 1 skips the count byte so the decoder sees only the address and
				// instruction bytes; the count printed is always the clamped value, since only
				// in-range calls reach this point.
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildIdleMessage(int numberOfTx, int blockAddress) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildIdleMessage(1, blockAddress);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildIdleMessage(15, blockAddress);}

		// The idle payload carries no DccAddress: it is the count followed by the fixed bytes 0xff
		// and 0, passed straight to the varargs constructor.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, numberOfTx, 0xff, 0) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildSpeedMessage(int numberOfTx, int blockAddress, DccAddress dccAddress, int step28, DccDirection direction) {
		// Each builder repeats this guard with its own arguments, so a new builder needs the same
		// pair of checks to keep the count byte within 1..15.
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildSpeedMessage(1, blockAddress, dccAddress, step28, direction);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildSpeedMessage(15, blockAddress, dccAddress, step28, direction);}

		// Same encoding as the single-shot speed message: the direction adds 0x60 for NORMAL and
		// 0x40 otherwise, on top of the encoded step.
		int codedSpeed = DccHelper.encodeStep28 (step28) + (direction.equals(DccDirection.NORMAL) ? 0x60 : 0x40);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, codedSpeed)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildRestrictedSpeedMessage(int numberOfTx, int blockAddress, DccAddress dccAddress, int step28, boolean enabled) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildRestrictedSpeedMessage(1, blockAddress, dccAddress, step28, enabled);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildRestrictedSpeedMessage(15, blockAddress, dccAddress, step28, enabled);}

		int codedSpeed = DccHelper.encodeStep28 (step28) + (enabled ? 0 : 0x80);
		// The fixed 0x3e byte precedes the speed byte, which gains 0x80 when enabled is false.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, 0x3e, codedSpeed)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup1 (int numberOfTx, int blockAddress, DccAddress dccAddress, int state) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildFunctionGroup1(1, blockAddress, dccAddress, state);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildFunctionGroup1(15, blockAddress, dccAddress, state);}

		// As in the single-shot builder, state 0x03 gives 0x91: bit 0 becomes 0x10 and bits 1..4
		// move to bits 0..3.
		int codedFunctionState = 0x80 + ((state & 0x1e) >> 1) + ((state & 0x01) > 0 ? 0x10 : 0x00);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, codedFunctionState)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup2A (int numberOfTx, int blockAddress, DccAddress dccAddress, int state) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildFunctionGroup2A(1, blockAddress, dccAddress, state);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildFunctionGroup2A(15, blockAddress, dccAddress, state);}

		// Only the low nibble of state survives, so 0x1f gives 0xbf; 2B uses base 0xa0 the same
		// way.
		int codedFunctionState = 0xb0 + (state & 0x0f);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, codedFunctionState)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup2B (int numberOfTx, int blockAddress, DccAddress dccAddress, int state) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildFunctionGroup2B(1, blockAddress, dccAddress, state);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildFunctionGroup2B(15, blockAddress, dccAddress, state);}

		int codedFunctionState = 0xa0 + (state & 0x0f);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, codedFunctionState)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup3A (int numberOfTx, int blockAddress, DccAddress dccAddress, int state) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildFunctionGroup3A(1, blockAddress, dccAddress, state);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildFunctionGroup3A(15, blockAddress, dccAddress, state);}

		// state follows the fixed 0xde byte without masking; 3B below differs only in using 0xdf.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, 0xde, state)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}

	public static CBUSMessageCommand buildFunctionGroup3B (int numberOfTx, int blockAddress, DccAddress dccAddress, int state) {
		if (numberOfTx < 1) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be greater than 0"));return buildFunctionGroup3B(1, blockAddress, dccAddress, state);}
		if (numberOfTx > 15) {Activator.logger.createERRORStatus(new Exception("numberOfTx paramteter shall be lower than 16"));return buildFunctionGroup3B(15, blockAddress, dccAddress, state);}

		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, encodeDccMessage(numberOfTx, dccAddress, 0xdf, state)) {

			public String toDataString() {
				return String.format("ntx=%d, %s", numberOfTx, DccMessageDecoder.toString(getCANData(), 1));
			};
		};
	}
}
