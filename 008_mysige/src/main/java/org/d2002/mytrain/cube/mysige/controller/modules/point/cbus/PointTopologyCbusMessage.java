/*
 * Describes the CBus message with opcode 0x1201 for point configuration: buildMessageRTR makes a
 * command for an address with no data bytes, and getPointType reads the point type from the first
 * data byte of a received message.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

public class PointTopologyCbusMessage extends CBusMessage {
	public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1201, "Point Config");

	public static CBUSMessageCommand buildMessageRTR(final int address) {
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode);
	}

	public int getPointType() {
		return getData()[0];
	}

	@Override
	public String toString() {
		return String.format("%s, type=%d", super.toString(), getPointType());
	}
}
