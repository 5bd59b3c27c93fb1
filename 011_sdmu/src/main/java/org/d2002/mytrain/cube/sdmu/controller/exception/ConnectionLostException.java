/*
 * Checked exception with one fixed French message, built with or without the failure that caused
 * the loss.
 */
package org.d2002.mytrain.cube.sdmu.controller.exception;

/**
 * Connexion perdue avec le SDMU; handed to ISdmuController.processException by the connectors.
 */
public class ConnectionLostException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConnectionLostException() {
		super("Connexion perdue avec le SDMU");
	}

	public ConnectionLostException(Exception cause) {
		super("Connexion perdue avec le SDMU", cause);
	}
}
