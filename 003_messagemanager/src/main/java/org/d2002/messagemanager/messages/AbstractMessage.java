/*
 * Gives incoming and outgoing messages one common type that exposes their owning processor.
 */
package org.d2002.messagemanager.messages;

/**
 * Common root of the incoming and outgoing messages: each message is bound to the processor that
 * carries it.
 */
public abstract class AbstractMessage {

	public abstract AbstractMessageProcessor getMessageProcessor();
}
