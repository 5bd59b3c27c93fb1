/*
 * The two states a message processor moves between, as reported to its listeners.
 */
package org.d2002.messagemanager.messages;

public enum EMessageProcessorState {
	OPEN, CLOSED;
}
