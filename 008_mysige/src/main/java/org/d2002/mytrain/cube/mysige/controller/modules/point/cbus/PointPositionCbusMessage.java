/*
 * Builds and decodes the CBus message with opcode 0x1202 that moves a point. Each factory method
 * checks its arguments and returns an outgoing command. The data bytes are the point index and the
 * position, and buildPointPositionNEW adds a step duration. The getters read the same bytes back
 * from a received message. In the newer form the position byte holds the position plus an offset
 * of 32 in its low six bits and the polarity in bit 6, and getPosition and getHearthPolarity split
 * these apart again.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.cbus;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;

public class PointPositionCbusMessage extends CBusMessage {
	public static int MIN_STEPDURATION = 0;
	public static int MAX_STEPDURATION = 320;
	public static int MIN_POINTINDEX = 0;
	public static int MAX_POINTINDEX = 1;
	public static int MIN_POSITION = 0;
	public static int MAX_POSITION = 31;

	/**
	 * Added to the position so that 0..31 becomes 32..63, which still fits under the 0x3F mask in
	 * getPosition and leaves bit 6 free for polarity.
	 */
	private static int OFFSET_POSITION = 32;

	public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1202, "Point Position");

	/**
	 * Build a CBus message that changes the position of a point.
	 */
	public static CBUSMessageCommand buildPointPosition(final int address, final int point, final int position) {
		Assert.isTrue(position >= MIN_POSITION);
		Assert.isTrue(position <= MAX_POSITION);
		Assert.isTrue(point >= MIN_POINTINDEX);
		Assert.isTrue(point <= MAX_POINTINDEX);
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode, point, position) {
			@Override
			public String toDataString() {
				return String.format("POINT=%d POS=%d", point, position);
			}
		};
	}

	/**
	 * Same checks as buildPointPosition plus a step duration of 0 to 320 ms; a NORMAL polarity sets
	 * bit 6 of the position byte.
	 */
	public static CBUSMessageCommand buildPointPositionNEW(final int address, final int point, final int position,
			final DccDirection hearthPolarity, final int stepDuration) {
		Assert.isTrue(position >= MIN_POSITION);
		Assert.isTrue(position <= MAX_POSITION);
		Assert.isTrue(point >= MIN_POINTINDEX);
		Assert.isTrue(point <= MAX_POINTINDEX);
		Assert.isTrue(stepDuration >= MIN_STEPDURATION);
		Assert.isTrue(stepDuration <= MAX_STEPDURATION);

		// Integer division drops the remainder: 155 ms is sent as 15 and read back by
		// getStepDuration as 150 ms.
		final int stepDurationIn10MS = stepDuration / 10;
		// Position 5 with NORMAL polarity gives 5 + 32 + 0x40 = 101 (0x65); any other polarity,
		// including null, gives 37.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode, point,
				position + OFFSET_POSITION + (DccDirection.NORMAL.equals(hearthPolarity) ? 0x40 : 0), stepDurationIn10MS) {
			@Override
			public String toDataString() {
				return String.format("POINT=%d POS=%d HP=%s STEPDURATION=%d", point, position, hearthPolarity,
						stepDuration);
			}

		};

	}

	public int getPoint() {
		return getData()[0];
	}

	public int getPosition() {
		final int parameter = getData()[1];
		// The mask clears the polarity bit before the offset is removed: 101 & 0x3F = 37, and 37 -
		// 32 gives back 5.
		return (parameter & 0x3F) - OFFSET_POSITION;
	}

	public DccDirection getHearthPolarity() {
		return Misc.Bit(getData()[1], 6) ? DccDirection.NORMAL : DccDirection.REVERSE;
	}

	public int getStepDuration() {
		return getData()[2] * 10;
	}

	@Override
	public String toString() {
		return String.format("%s, point=%d, position=%d, heartPolarity=%s, stepDuration=%d(ms)", super.toString(),
				getPoint(), getPosition(), getHearthPolarity(), getStepDuration());
	}

}
