package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus;

import java.security.InvalidParameterException;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.commandstation.exception.ErrorSBUSException;
import org.d2002.util.misc.Misc;

/**
 * Classe abstraite des commandes SBUS.
 * <p>
 * Chaque instance d'objet correspond au paquet binaire emis vers le CubeMySIGE.
 *
 * @param <ANSWER>
 *            Le type de reponse attendue
 */
public abstract class SBusCommand<ANSWER extends SBusAnswer> extends AbstractMessageOutgoing<ANSWER> {

	/**
	 * Largest payload accepted by marshall, not counting the sequence ID and opcode bytes.
	 */
	public static final int MAXDATALEN = 128;
	/**
	 * Le sequenceID est transmis dans le packet vers le CubeMySIGE. La reponse du CubeMySIGE comportera le meme ID, il sera alors facile
	 * d'interpreter les reponses. L'ID 0 est reserve pour les evenements spontanes generes par le CubeMySIGE.
	 */
	private int sequenceID;

	/**
	 * Code de la commande envoyé au MySIGE.
	 */
	private int opCode;

	private String id;

	/**
	 * Runs setOpCode, so the opcode goes through its range check.
	 */
	public SBusCommand(final int timeout, final int opCode, final String id) {
		super(timeout);
		this.setOpCode(opCode);
		this.id = id;
	}

	/**
	 * Output is { sequenceID, opCode, payload... }; a 3-byte payload gives 5 bytes. The sequence
	 * ID must be set before this runs.
	 */
	public int[] marshall(final int[] bytes) throws MessageException {
		if (bytes.length > MAXDATALEN) {
			throw new ErrorSBUSException(SBusCode.PIERR_MSGOVERSIZE, bytes);
		}
		return Misc.mergeArrays(new int[][] { { sequenceID, opCode }, bytes });
	}

	public String getID() {
		return id;
	}

	public int getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(final int seqId) {
		sequenceID = seqId;
	}

	public int getOpCode() {
		return opCode;
	}

	public void setOpCode(final int opCode) {
		// A value can't be both below 0 and above 0xFF, so this condition never throws.
		if ((opCode < 0) && (opCode > 0xFF)) {
			throw new InvalidParameterException(String.format("opCode range [0..255]. opCode=%d", opCode));
		}
		this.opCode = opCode;
	}

	/**
	 * Subclasses override this to add data to toString; null leaves the data part out.
	 */
	public String toDataString() {
		return null;
	}

	@Override
	public String toString() {
		final String data = toDataString();
		if (data == null) {
			return String.format("(%s) SEQID=%d, S_OPC=0x%02x", id, sequenceID, opCode);
		}
		return String.format("(%s) SEQID=%d, S_OPC=0x%02x %s", id, sequenceID, opCode, data);
	}
}
