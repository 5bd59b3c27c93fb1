package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant un message "Positionne le power" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message<h1></h1></h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           Track Power
 * </pre>
 *
 * <br></br><h1>Valeurs possible<h1></h1></h1><br></br>
 * <br></br>      +           positive + en mode commande
 * <br></br>      -           negative - en mode commande
 * <br></br>
 * <br></br>   Par exemple :
 * <br></br>
 * <br></br>      +
 *
 */
public class MessageTrackPower extends MessageDefault<AnswerDefault> {

	/**
	 * alimentation de la voie activée
	 */
	private boolean powerOn;


	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageTrackPower(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// The whole body is one sign: "+" turns power on, "-" turns it off.
		return AbstractMessageOutgoing.marshallAString(powerOn ? "+" : "-");
	}

	public boolean isPowerOn() {
		return powerOn;
	}

	public void setPowerOn(boolean powerOn) {
		this.powerOn = powerOn;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Ecriture mode alimentation : %s", Boolean.toString(powerOn));
	}
}
