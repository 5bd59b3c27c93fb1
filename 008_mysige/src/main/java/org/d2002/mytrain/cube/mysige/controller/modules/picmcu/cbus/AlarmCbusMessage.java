package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU generic Module to PC messages.
 */
public class AlarmCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF9, "Alarm");

	//
	// Private fields
	//
	private int[] data = null;

	//
	// Public instance interface
	//

	/**
	 * Returns the Alarm ID configured by the Module
	 * @return the Alarm ID configured by the Module
	 */
	public int getID() {
		// The first data byte is the alarm ID; the remaining bytes are returned by getAlarmData().
		return getData()[0];
	}

	/**
	 * Returns the Alarm data configured by the Module
	 * @return the Alarm data configured by the Module
	 */
	public int[] getAlarmData() {
		// The alarm payload is built once and cached, so later calls return the same array
		// instance and changes made by a caller persist.
		if (data == null) {
			// Length is the data length minus the ID byte, so a message whose data is empty makes
			// this size negative and throws.
			data = new int[getData().length - 1];
			System.arraycopy(getData(), 1, data, 0, data.length);
		}
		return data;
	}

	//
	// Override java.lang.Object interface
	//

	/*
	 * (non-Javadoc)
	 * @see org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage#toString()
	 */
	@Override
	public String toString() {
		// The ID is printed as two hex digits and the payload as a byte string.
		return String.format("%s, Alarm=0x%02x (%s)", super.toString(), getID(), Misc.byteArrayToString(Misc.int2Byte(getAlarmData())));
	}
}
