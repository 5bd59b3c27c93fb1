package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.eclipse.core.runtime.Assert;

/**
 * classe représentant un message "positionner vitesse et direction" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message<h1></h1></h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           &gt; NN <br></br>
 * </pre>
 *
 * <br></br>Ou <br></br>
 *
 * <br></br>
 * <pre>
 *           CHAINE
 *           ======
 *           &lt; NN <br></br>
 * </pre>
 *
 * <br></br><h1>Valeurs possible<h1></h1></h1><br></br>
 * <br></br>   0 to 28          Vitesse <br></br>
 *
 * <br></br><br></br><h1>Réponses<h1></h1></h1><br></br><br></br>
 *
 *
 */
public class MessageSetSpeedAndDirection extends MessageDefault<AnswerDefault> {

	private DccDirection direction;

	private int speed;

	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageSetSpeedAndDirection(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// ">" for NORMAL, "<" otherwise; direction must have been set first, or this dereference
		// fails.
		return AbstractMessageOutgoing.marshallAString(direction.equals(DccDirection.NORMAL) ? "> " + getNMRAStep() : "< " + getNMRAStep());
	}

	private int getNMRAStep() {
		int speedStep = 0;

		// Speed 0 maps to step 0 (stop); positive speeds skip steps 1 to 3, so 1 gives 4 and 28
		// gives 31.
		if (speed == 0) {
			speedStep = 0;
		}
		else if (speed > 0) {
			speedStep = speed + 3;
		}
		else {
			// vitesse négative : pas NMRA 2 (arrêt d'urgence)
			speedStep = 2;
		}
		return speedStep;
	}

	public DccDirection getDirection() {
		return direction;
	}

	public void setDirection(DccDirection direction) {
		// null and UNDEFINED are rejected because marshall can only send ">" or "<".
		Assert.isTrue(direction != null);
		Assert.isTrue(!direction.equals(DccDirection.UNDEFINED));
		this.direction = direction;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		// Only an upper bound: negative speeds are accepted and are sent as step 2.
		Assert.isTrue(speed <= 28);

		this.speed = speed;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Ecriture vitesse et direction : %d %s (NMRA step:%d)", speed, direction, getNMRAStep());
	}
}
