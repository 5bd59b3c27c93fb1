/*
 * Constants for the SBUS link: the framing bytes that SBusMessageProcessor uses to delimit and
 * escape frames, operation and event codes, reset reasons, and the error codes read from byte 1 of
 * an answer. Two lookups turn reset codes and error codes into readable text, and both fall back
 * to a message containing the decimal number for any code they do not list.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus;

public class SBusCode {

	/**
	 * SOF, EOF and ESC delimit and escape a frame; the encoder escapes any of these three values
	 * when it appears in the payload or the CRC, so an unescaped SOF or EOF in the stream is
	 * always a delimiter.
	 */
	public static final int SOF = 0x01;
	public static final int EOF = 0x17;
	/**
	 * Escape example: a payload byte 0x17 is sent as 0x10, 0x37, and the decoder recovers it as
	 * 0x37 ^ 0x20 = 0x17.
	 */
	public static final int ESC = 0x10;
	/**
	 * Le caractere qui suit le caractere d'échappement est XOR avec ce masque
	 */
	public static final int ESC_MASK = 0x20;

	public static final int RERR_NOERROR = 0;
	public static final int RERR_USART_MSGOVERSIZE = 0x10;
	public static final int RERR_USART_MSGOL1 = 0x11;
	public static final int RERR_USART_MSGOL2 = 0x12;

	public static final int RERR_RASPBERRY_REQUEST = 0xFD;

	public static final int RERR_BUTTON_REQUEST = 0xFE;
	/**
	 * PB Queue d'envoie des messages CBUS pleine attendre
	 */
	public static final int MYCUBE_RERR_NOMORETXBUFFER = 0x20;
	/**
	 * The MYCUBE_ codes share the same value space as the RERR_ reset reasons and are translated
	 * by the same lookup, resetErrorCodeToString.
	 */
	public static final int MYCUBE_RERR_INVALIDBOOTLOADERMODE = 0x21;
	public static final int MYCUBE_RERR_INVALIDAPPLICATIONMODE = 0x22;
	public static final int MYCUBE_RERR_ADDRESSCONFLICT = 0x23;

	// OPC operations
	public static final int OP_CANMSG = 0xF0;
	/**
	 * Some OP_ and EVT_ values are equal (0xF0, 0xF4); an answer and an event are told apart by
	 * the sequence ID, which is 0 for events (SBusEvent) and matches the command for answers
	 * (SBusAnswer).
	 */
	public static final int OP_CONFIGPOWERSUPPLY = 0xF4;

	public static final int OP_FLASHBLOCKREAD = 0xFA;
	public static final int OP_FLASHBLOCKWRITE = 0xFB;
	public static final int OP_EEPROMREAD = 0xFC;
	public static final int OP_EEPROMWRITE = 0xFD;
	public static final int OP_RESET = 0xFE;
	public static final int OP_TEST = 0xFF;

	// OPC events
	public static final int EVT_CANMSG = 0xF0;
	public static final int EVT_TRACE = 0xF1;
	public static final int EVT_RESET = 0xF2;
	public static final int EVT_DEBUG = 0xF3;
	public static final int EVT_POWERSUPPLYMEASURE = 0xF4;

	// Codes error vers le hote
	public static final int ERR_NOERROR = 0x00;
	/**
	 * SBusAnswer.analyseBytes accepts only ERR_NOERROR; every other value, listed here or not,
	 * raises ErrorSBUSException.
	 */
	public static final int ERR_INVALIDOPPARAM = 0xF0;
	public static final int ERR_MSGTOOSHORT = 0xF1;
	public static final int ERR_MSGTOOLONG = 0xF2;
	/**
	 * erreur de calcul de checksum
	 */
	public static final int ERR_INVALIDCRC = 0xF3;
	public static final int ERR_UNKNOWNOPC = 0xF4;
	public static final int ERR_UNKNOWNBLOPC = 0xF5; // (Bootloader mode) un op_code inconnu

	/**
	 * These two are checked before the sequence ID, so they raise an exception even for
	 * spontaneous or stale packets.
	 */
	public static final int ERR_FERR = 0xF6;
	public static final int ERR_OERR = 0xF7;

	/**
	 * Erreur locale : message de taille incorrecte pour etre emis
	 */
	public static final int PIERR_MSGOVERSIZE = 0xF010;

	/**
	 * The lookup is used for reset reasons, and any code not listed returns a generic text
	 * containing the number.
	 */
	public static String resetErrorCodeToString(final int errorCode) {
		switch (errorCode) {
		case RERR_NOERROR:
			return "Normal";
		case RERR_USART_MSGOL1:
			return "SBUS message frame error 1";
		case RERR_USART_MSGOL2:
			return "SBUS message frame error 2";

		case MYCUBE_RERR_NOMORETXBUFFER:
			return "Queue d'envoie des messages CBUS pleine";
		case MYCUBE_RERR_INVALIDBOOTLOADERMODE:
			return "Invalid BOOTLOADER mode";
		case MYCUBE_RERR_INVALIDAPPLICATIONMODE:
			return "Invalid APPLICATION mode";
		case MYCUBE_RERR_ADDRESSCONFLICT:
			return "Conflit d'adresse";

		case RERR_BUTTON_REQUEST:
			return "Sur utilisation du bouton";
		case RERR_RASPBERRY_REQUEST:
			return "Sur demande de MyCube";
		}
		return "resetInformation error code " + errorCode;
	}

	/**
	 * The lookup also covers PIERR_MSGOVERSIZE, which SBusCommand.marshall raises locally when a
	 * payload exceeds MAXDATALEN (128 bytes).
	 */
	public static String errorCodeToString(final int errorCode) {
		switch (errorCode) {
		case ERR_NOERROR:
			return "no error";
		case ERR_INVALIDOPPARAM:
			return "SBUS parametres de commande invalides";
		case ERR_MSGTOOSHORT:
			return "SBUS message trop court";
		case ERR_MSGTOOLONG:
			return "SBUS message trop long";
		case ERR_INVALIDCRC:
			return "SBUS message champs de contrôle (CRC) invalide";
		case ERR_UNKNOWNOPC:
			return "Invalid SBUS operation code";
		case ERR_UNKNOWNBLOPC:
			return "SBUS Code d'opération invalide (Bootloader mode)";
		case ERR_FERR:
			return "SBUS USART frame error";
		case ERR_OERR:
			return "SBUS USART overflow error";

		case PIERR_MSGOVERSIZE:
			return "SBUS Message de taille incorrecte";
		}
		return "code erreur " + errorCode;
	}
}
