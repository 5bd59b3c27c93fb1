/*
 * Sends SBus command code 0xfe, labelled master reset, with an empty payload.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;

public class ResetCommand  extends SBusCommand<SBusAnswer> {

	public ResetCommand(int timeout) {
		super(timeout, 0xfe, "MASTER RESET");
	}
	

	/**
	 * An empty array: the command code alone carries the request.
	 */
	public int[] marshall() throws MessageException {
		return super.marshall(new int[]{});
	}
	
}
