/*
 * Callbacks telling a listener about state changes and about exceptions caught inside the
 * processor's threads.
 */
package org.d2002.messagemanager.messages;

/**
 * Events raised by {@link AbstractMessageProcessor} (dispatched by method name).
 */
public interface IMessageProcessorListener {

	void onStateChange(EMessageProcessorState state);

	void onInternalException(Exception e);
}
