package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.controller.util.DccSpeedStepMode;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.util.misc.Misc;

/**
 * classe représentant un message "Positionne le mode" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message<h1></h1></h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           M
 *           (un espace)                         " " <br></br>
 *           Mode                                HXXXX <br></br>
 * </pre>
 *
 * <br></br><br></br><h1>Réponses<h1></h1></h1><br></br>
 *
 */
public class MessageSetMode extends MessageDefault<AnswerDefault> {

	/**
	 * mode DCC
	 */
	private long mode = 0;


	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageSetMode(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// The mode is sent in hex with an "h" prefix and at least four digits, for example 0x0414
		// gives "M h0414".
		return AbstractMessageOutgoing.marshallAString("M h%04x", mode);
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Ecriture Mode : h%04x Lock=%s, Echo=%s, ErrorByte=%s, RRMode=%s, ZTC=%s, Blueline=%s, direction=%s, steps=%s, address=%s",
				getMode(),
				isLock(),
				isEcho(),
				isComputeErroByte(),
				isRRMode(),
				isZTC(),
				isBlueline(),
				getDirection(),
				getSpeedStepMode(),
				getMultiFunctionAddressMode());
	}

	/**
	 * retourne le mode
	 * @return mode
	 */
	public long getMode() {
		return mode;
	}

	/**
	 * positionne le mode
	 * @param mode mode
	 */
	public void setMode(long mode) {
		// Replaces every flag at once; the bit setters below each change only their own bit of
		// this value.
		this.mode = mode;
	}

	/* ========================================================================
	 * serie de  fonction de lecture et d'écriture
	 * des différents paramètres configuration du mode
	 * ========================================================================*/

//	BIT
//	0	Lock (Write)
//	1	Error message inhibit
//	2	unused
//	3	Calculate error byte (Write)
//	4	Railroad mode
//	5	Prog track power off
//	6	Blueline mode
//	7	unused
//	8	Direction
//	9	14 step speed profile
//	10	28 step (including half-stop)
//	11	128 step
//	12	MF14 loco address mode
//	13..15	Reserved


	public boolean isLock() {
		// Bit 0; bit 2 has no accessor.
		return Misc.Bit(mode, 0);
	}

	public void setLock(boolean value) {
		mode = Misc.SetBit(mode, 0, value);
	}

	public boolean isEcho() {
		return Misc.Bit(mode, 1);
	}

	public void setEcho(boolean value) {
		mode = Misc.SetBit(mode, 1, value);
	}

	public boolean isComputeErroByte() {
		return Misc.Bit(mode, 3);
	}

	public void setComputeErroByte(boolean value) {
		mode = Misc.SetBit(mode, 3, value);
	}

	public boolean isRRMode() {
		return Misc.Bit(mode, 4);
	}

	public void setRRMode(boolean value) {
		mode = Misc.SetBit(mode, 4, value);
	}

	public boolean isZTC() {
		return Misc.Bit(mode, 5);
	}

	public void setZTC(boolean value) {
		mode = Misc.SetBit(mode, 5, value);
	}

	public boolean isBlueline() {
		return Misc.Bit(mode, 6);
	}

	public void setBlueline(boolean value) {
		mode = Misc.SetBit(mode, 6, value);
	}

	public DccDirection getDirection() {
		// A clear bit 8 reads as NORMAL, so UNDEFINED can never come back from here.
		return Misc.Bit(mode, 8) ? DccDirection.REVERSE : DccDirection.NORMAL;
	}

	public void setDirection(DccDirection value) {
		// Any value other than REVERSE, including UNDEFINED or null, clears bit 8 and so reads
		// back as NORMAL.
		mode = Misc.SetBit(mode, 8, DccDirection.REVERSE.equals(value));
	}

	public DccSpeedStepMode getSpeedStepMode() {
		DccSpeedStepMode result;

		// Bits 9, 10 and 11 are tested in that order, so if more than one is set (possible through
		// setMode) the lowest wins.
		if (Misc.Bit(mode, 9)) {
			result = DccSpeedStepMode.speedStepMode14;
		}
		else if (Misc.Bit(mode, 10)) {
			result = DccSpeedStepMode.speedStepMode28;
		}
		else if (Misc.Bit(mode, 11)) {
			result = DccSpeedStepMode.speedStepMode128;
		}
		else {
			// No step bit set at all, for example after a mode of 0.
			result = DccSpeedStepMode.undefined;
		}

		return result;
	}

	public void setSpeedStepMode(DccSpeedStepMode value) {
		// le spcode est : 1 bits états que 1 à la fois !
		// on com mence par les effacer !
		mode = Misc.SetBit(mode, 9, false);
		// All three step bits are cleared first so exactly one stays set afterwards.
		mode = Misc.SetBit(mode, 10, false);
		mode = Misc.SetBit(mode, 11, false);
		switch(value) {
		case speedStepMode14:
			mode = Misc.SetBit(mode, 9, true);
			break;
		case speedStepMode28:
			mode = Misc.SetBit(mode, 10, true);
			break;
		case speedStepMode128:
			mode = Misc.SetBit(mode, 11, true);
			break;
		// undefined or any other value leaves all three step bits cleared.
		default:
			break;
		}
	}

	public DccAddressType getMultiFunctionAddressMode() {
		// A clear bit 12 reads as MF7.
		return Misc.Bit(mode, 12) ? DccAddressType.MF14 : DccAddressType.MF7;
	}

	public void setMultiFunctionAddressMode(DccAddressType value) {
		// Anything other than MF14, including null, clears bit 12 and so reads back as MF7.
		mode = Misc.SetBit(mode, 12, DccAddressType.MF14.equals(value));
	}
}
