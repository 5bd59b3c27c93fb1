/*
 * Base class for typed views of a received CBUS event. The factory first creates an instance and
 * then calls initilize to attach the event and its opcode. After that, the getters read through to
 * that event.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.CBUSMessageEvent;
import org.d2002.util.misc.TechnicalCode;
import org.eclipse.core.runtime.Assert;

public abstract class CBusMessage {
	private CBUSMessageEvent msg;
	private TechnicalCode code;

	void initilize(CBUSMessageEvent msg, TechnicalCode code) {
		// Rejects an opcode whose value differs from the opcode carried by the event itself.
		Assert.isTrue(msg.getOpcode() == code.getValue());
		this.msg = msg;
		this.code = code;
	}

	public int getAddress() {
		return msg.getAddress();
	}

	public TechnicalCode getOpcode() {
		return this.code;
	}

	public int[] getData() {
		return msg.getCANData();
	}

	public String toString() {
		return String.format("(CBUS %s) @=[0x%04x]", code.getName(), getAddress());
	}

	protected CBUSMessageEvent getMsg() {
		return this.msg;
	}
}
