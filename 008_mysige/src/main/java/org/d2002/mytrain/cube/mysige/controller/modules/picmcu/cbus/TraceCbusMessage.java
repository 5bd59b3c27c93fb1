package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU generic Module to PC messages.
 */
public class TraceCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFFA, "Trace");

	//
	// Public instance interface
	//

	/**
	 * Returns the Trace data message as string
	 * @return the Trace data message as string
	 */
	public String getTrace() {
		// Every data byte is narrowed to a byte and shown as a byte string.
		return Misc.byteArrayToString(Misc.int2Byte(getData()));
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
		return String.format("%s, Trace=%s", super.toString(), getTrace());
	}
}
