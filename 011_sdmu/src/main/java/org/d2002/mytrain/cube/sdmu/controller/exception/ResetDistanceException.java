/*
 * Checked exception that wraps the reason a distance reset failed, under one fixed message.
 */
package org.d2002.mytrain.cube.sdmu.controller.exception;

/**
 * Remise à zéro de la distance impossible; handed to ISdmuController.processException by the connectors.
 */
public class ResetDistanceException extends Exception {
	private static final long serialVersionUID = 1L;

	public ResetDistanceException(Exception cause) {
		super("Remise à zéro de la distance impossible", cause);
	}
}
