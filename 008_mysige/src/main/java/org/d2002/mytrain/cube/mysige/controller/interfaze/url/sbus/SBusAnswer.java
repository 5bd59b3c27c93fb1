package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.commandstation.exception.ErrorSBUSException;
import org.d2002.util.misc.Misc;

/**
 * Decoded reply to an SBusCommand: the first byte is the sequence ID, the second the error code
 * and the rest the payload.
 */
public class SBusAnswer<CMD extends SBusCommand> extends AbstractMessageIncoming<CMD> {
	private int sequenceID;
	private int errorCode;
	private int[] data;

	@Override
	public String unmarshall(final CMD command, final int[] bytes) throws MessageException {
		if (analyseBytes(command, bytes)) {
			return String.format("(BASIC ANSWER) SEQID=%d, ERR=%s, DATA=[%s]", getSequenceID(), SBusCode.errorCodeToString(getErrorCode()),
					Misc.byteArrayToString(getData(), false, true));
		}
		return null;
	}

	/**
	 * Analyse le paquet d'octet résultant de l'opération.
	 *
	 * @param bytes
	 *            paquet d'octet commençant par la séquence ID puis le code d'erreur
	 * 
	 * @throws ErrorSBUSException
	 *             lorsque la réponse est en erreur au niveau SBUS
	 */
	protected boolean analyseBytes(final CMD command, final int[] bytes) throws ErrorSBUSException {

		// No length check: fewer than two bytes raises ArrayIndexOutOfBoundsException before any
		// SBUS error is reported.
		this.sequenceID = bytes[0];
		this.errorCode = (bytes[1]);
		// USART frame and overflow errors are raised before the sequence ID is checked, so they
		// surface even on spontaneous or stale frames.
		switch (errorCode) {
		case SBusCode.ERR_FERR:
			throw new ErrorSBUSException(this, errorCode);
		case SBusCode.ERR_OERR:
			throw new ErrorSBUSException(this, errorCode);
		}

		// Sequence ID 0 marks a spontaneous event, so it is not a reply to any command.
		if (sequenceID == 0) {
			// S_SEQID==0 : evenement spontanne
			return false;
		}

		// A different non-zero ID is the reply to an earlier command that went unprocessed, so it
		// is ignored here.
		if (sequenceID != command.getSequenceID()) {
			// S_SEQID !=0, et ne correspondant pas a celui de la commande
			// emise, c'est
			// une reponse a une commande precedente non traitee, ignorer
			return false;
		}

		switch (errorCode) {
		case SBusCode.ERR_NOERROR: // no error
			// Payload is everything after the two header bytes; a two-byte reply gives an empty
			// array.
			data = new int[bytes.length - 2];
			System.arraycopy(bytes, 2, data, 0, data.length);
			return true;
		case SBusCode.ERR_INVALIDOPPARAM:
		case SBusCode.ERR_MSGTOOSHORT:
		case SBusCode.ERR_MSGTOOLONG:
		case SBusCode.ERR_INVALIDCRC:
		case SBusCode.ERR_UNKNOWNOPC:
		case SBusCode.ERR_UNKNOWNBLOPC: // (Bootloader mode)
		case SBusCode.ERR_FERR:
		case SBusCode.ERR_OERR:
			throw new ErrorSBUSException(this, errorCode);
		default:
			throw new ErrorSBUSException(this, errorCode);
		}

	}

	public int getSequenceID() {
		return sequenceID;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns an empty string for code 0 rather than the "no error" text.
	 */
	public String getErrorCodeString() {
		if (errorCode == 0) {
			return "";
		}
		return SBusCode.errorCodeToString(errorCode);

	}

	/**
	 * Stays null unless a matching, error-free reply was analysed.
	 */
	public int[] getData() {
		return data;
	}
}
