package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

/**
 * classe représentant la réponse à un message "récupérer l'adresse active" (par exemple 0034).
 */
public class AnswerGetAddress extends AnswerDefault {
}
