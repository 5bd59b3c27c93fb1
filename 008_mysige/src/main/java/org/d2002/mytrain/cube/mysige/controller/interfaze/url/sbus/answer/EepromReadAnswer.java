/*
 * Turns the raw reply to an EEPROM read into readable text. unmarshall passes the command and data
 * to the inherited analyseBytes. Only when that returns true does it format the sequence ID, the
 * error code text and the payload bytes; otherwise it returns null.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.answer;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.EepromReadCommand;
import org.d2002.util.misc.Misc;

public class EepromReadAnswer extends SBusAnswer<EepromReadCommand> {

	@Override
	public String unmarshall(EepromReadCommand command, int[] data) throws MessageException {
		if (analyseBytes(command, data)) {
			return String.format("(MASTER EEPROM READ) SEQID=%d, ERR=%s, DATA=[%s]", 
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
