/*
 * Holds French display texts for the command station states and the state-change action, as public
 * static strings that can be reassigned.
 */
package org.d2002.mytrain.cube.dcc;

/**
 * Display texts of the plugin, kept as plain static fields.
 */
public class Strings {
	static public String changeCSState = "Changer l'état de la centrale";
	static public String deactivated = "Désactivée";
	static public String activating = "Activation en cours";
	static public String powerOff = "Hors tension";
	static public String powerOn = "Sous tension";
	static public String overload = "Surcharge";
	static public String service = "Voie de programmation";
}
