/*
 * Gets the version from the last line of the reply, skipping an echoed command line.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

/**
 * classe représentant la réponse à un message "récupérer la version", par exemple "SPROG II Ver
 * 4.6".
 */
public class AnswerGetVersion extends AnswerDefault {

	/**
	 * @return la dernière ligne de la réponse (celle qui suit l'écho éventuel de la commande)
	 */
	public String getVersion() {
		// Splitting on runs of CR and LF, e.g. "V\r\nSPROG II Ver 4.6" gives "SPROG II Ver 4.6".
		String[] lines = text.split("[\r\n]+");
		return lines[lines.length - 1].trim();
	}
}
