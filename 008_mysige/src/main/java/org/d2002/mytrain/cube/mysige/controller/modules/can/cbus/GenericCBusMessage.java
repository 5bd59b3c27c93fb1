/*
 * Fallback message for opcodes that have no registered class; its text adds the raw data bytes.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

import org.d2002.util.misc.Misc;

public class GenericCBusMessage extends CBusMessage {
	GenericCBusMessage() {
	}

	public String toString() {
		return String.format("%s, Data=%s", super.toString(), Misc.byteArrayToString(getData()));
	}
}
