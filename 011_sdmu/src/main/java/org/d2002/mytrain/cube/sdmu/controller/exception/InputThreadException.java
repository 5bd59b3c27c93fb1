/*
 * Checked exception that wraps the failure of the reading task under one fixed message.
 */
package org.d2002.mytrain.cube.sdmu.controller.exception;

/**
 * Erreur de la tâche de lecture du SDMU; handed to ISdmuController.processException by the connectors.
 */
public class InputThreadException extends Exception {
	private static final long serialVersionUID = 1L;

	public InputThreadException(Exception cause) {
		super("Erreur de la tâche de lecture du SDMU", cause);
	}
}
