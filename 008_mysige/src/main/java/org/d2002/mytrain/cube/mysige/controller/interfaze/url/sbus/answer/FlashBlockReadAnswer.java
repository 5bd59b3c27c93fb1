/*
 * Turns the raw reply to a flash block read into readable text. The inherited analyseBytes first
 * checks the data against the command. On success the sequence ID, error code text and payload are
 * formatted; otherwise null is returned.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.answer;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.FlashBlockReadCommand;
import org.d2002.util.misc.Misc;

public class FlashBlockReadAnswer extends SBusAnswer<FlashBlockReadCommand> {

	@Override
	public String unmarshall(FlashBlockReadCommand command, int[] data) throws MessageException {
		if (analyseBytes(command, data)) {
			return String.format("(MASTER FLASH BLOCK READ) SEQID=%d, ERR=%s, DATA=[%s]", 
					getSequenceID(), SBusCode.errorCodeToString(getErrorCode()), 
					Misc.byteArrayToString(getBytes()));			
		} else return null;			
	}

	/**
	 * Payload bytes as held by the base class.
	 */
	public int[] getBytes() {
		return getData();
	}

}
