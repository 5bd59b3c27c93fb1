/*
 * Encodes a combined track command into a two-byte CBUS command under opcode 0x1003 and decodes
 * that layout from a received message. The command carries a power flag, a power mode, a magic
 * wire code and a toggle flag. buildMessage checks its inputs and packs the two bytes. The getters
 * unpack byte 0 and byte 1 again, and toString shows the decoded fields with the code split into
 * four bits.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import java.security.InvalidParameterException;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.util.misc.Misc;

class TrackCommandCbusMessage extends CBusMessage  {

	public static final CBusMessageOpCode opCode           = new CBusMessageOpCode(
			                                                     0x1003, "Track Command");

	public static CBUSMessageCommand buildMessage(int address, boolean powerOn,
			TrackPowerMode mode, int mwc, boolean toggleTrackPower) {
		// The code fills only the high nibble of the control byte, so values outside 0..15 are
		// rejected here instead of being cut down to four bits.
		if(mwc < 0  ||  mwc > 15) {
			throw new InvalidParameterException("Invalid mwc [0..15] : " + mwc);
		}
		// Only UNDEFINED is rejected; every other mode falls through and is encoded by its
		// ordinal. A null mode throws NullPointerException at the switch.
		switch(mode) {
		case UNDEFINED:
			throw new InvalidParameterException("Invalid mode : " + mode);
		}
		// first byte: mode and power flag, second byte: toggle flag and magic wire control
		int status  = (mode.ordinal() | ((powerOn) ? 0x08 : 0x00)) & 0xF;
		// Toggle sets bit 1 and the code is shifted into bits 4..7. For example, toggle with mwc 5
		// gives 0x02 + 0x50 = 0x52, which getMWC reads back as 5.
		int control = ((toggleTrackPower) ? (1<<1) : 0x00) + ((mwc&0xF) <<4);
		// The anonymous subclass overrides only toDataString, so logs show the arguments instead
		// of raw bytes.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode, status, control) {
			@Override
			public String toDataString() {
				return String.format("powerOn=%s, mode=%s MW=%x %s",
						Boolean.toString(powerOn), mode, mwc, (toggleTrackPower) ? ", toggle" : "");
			}
		};
	}

	public TrackCommandCbusMessage() {
		super();
	}

	public TrackPowerMode getMode() {
		return TrackPowerMode.get(getData()[0]&0x07);
	}
	public boolean isPowerOn() {
		// Bit index 3 of byte 0 is the power flag that buildMessage sets with 0x08.
		return Misc.Bit(getData()[0], 3);
	}
	/**
	 * Reads the upper bits of byte 1, where buildMessage writes the code.
	 */
	public int getMWC() {
		return ((getData()[1] >> 4) & 0x0F);
	}
	
	@Override
	public String toString() {
		return String.format("%s, powerOn=%s, mode=%s, mwc=%s.%s.%s.%s", 
				super.toString(),
				Boolean.toString(isPowerOn()),
				getMode(),
				Misc.Bit(getMWC(), 0), Misc.Bit(getMWC(), 1),
				Misc.Bit(getMWC(), 2), Misc.Bit(getMWC(), 3));				
	}
}
