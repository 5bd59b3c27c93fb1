/*
 * Chosen when a messenger is started, as the second argument of startMessenger.
 */
package org.d2002.messagemanager.messages;

/**
 * none starts no messenger; ASCII and binary only change how frames are written in the logs.
 */
public enum EMessageTransmissionMode {
	none, ASCII, binary;
}
