/*
 * Sends SBus command code 0xff with free-form parameter bytes as its payload, answered by the
 * generic SBusAnswer.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.util.misc.Misc;

public class TestCommand extends SBusCommand<SBusAnswer> {

	private int[] parameters;

	/**
	 * A null parameter array becomes an empty one, so marshall and toString receive an array when
	 * built through this constructor.
	 */
	public TestCommand(int timeout, int[] parameters) {
		super(timeout, 0xff, "TEST COMMAND");
		if (parameters == null) this.parameters = new int[0];
		else this.parameters = parameters;
	}
	
	public int[] marshall() throws MessageException {
		return super.marshall(parameters);
	}
	
	public int[] getParameters() {
		return parameters;
	}

	public void setParameters(int[] parameters) {
		this.parameters = parameters;
	}

	@Override
	public String toString() {
		return super.toString()+" Parameters="+Misc.byteArrayToString(parameters);
	}
	
}
