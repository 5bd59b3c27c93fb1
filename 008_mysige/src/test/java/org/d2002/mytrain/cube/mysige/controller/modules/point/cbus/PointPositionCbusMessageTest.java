/*
 * Encodes two point moves on CAN address 20 and checks the marshalled frame bytes, starting from
 * index 2.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.cbus;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.junit.jupiter.api.Test;

/**
 * A point move goes on the CAN bus as opcode 0x1202 [point, position + 32 with bit 6 set for a
 * NORMAL heart polarity, step duration in 10 ms].
 */
class PointPositionCbusMessageTest {

	@Test
	void pointMoveFrameCarriesPositionPolarityAndStep() throws Exception {
		// Point 0, position 1, NORMAL polarity, 128 ms. The expected data bytes are 0, then 1 + 32
		// + 0x40 = 97, then 12, since the expected step shows 128 ms / 10 truncated.
		int[] normal = PointPositionCbusMessage.buildPointPositionNEW(20, 0, 1, DccDirection.NORMAL, 128).marshall();
		// Point 1, position 2, REVERSE polarity, 320 ms. The expected data is 1, then 2 + 32 = 34
		// with no 0x40 bit, then 320 / 10 = 32.
		int[] reverse = PointPositionCbusMessage.buildPointPositionNEW(20, 1, 2, DccDirection.REVERSE, 320).marshall();
		// [seq, 0xF0, SIDH, SIDL, OPC_H, OPC_L, DLC, data...] for CAN address 20
		assertArrayEquals(new int[] { 20 >> 3, (20 & 7) << 5, 0x12, 0x02, 3, 0, 1 + 32 + 0x40, 12 }, Arrays.copyOfRange(normal, 2, normal.length));
		// Only the data bytes after DLC are checked for the reverse move, starting at index 7.
		assertArrayEquals(new int[] { 1, 2 + 32, 32 }, Arrays.copyOfRange(reverse, 7, reverse.length));
	}
}
