/*
 * Checked exception that wraps the reason an error reset failed, under one fixed message.
 */
package org.d2002.mytrain.cube.sdmu.controller.exception;

/**
 * Remise à zéro de l'erreur impossible; handed to ISdmuController.processException by the connectors.
 */
public class ResetErrorException extends Exception {
	private static final long serialVersionUID = 1L;

	public ResetErrorException(Exception cause) {
		super("Remise à zéro de l'erreur impossible", cause);
	}
}
