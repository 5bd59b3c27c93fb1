/*
 * Holds the module's French user-facing labels and error messages as public static string fields.
 */
package org.d2002.mytrain.cube.mysige;

public class Strings {
	static public String emod = "MyCube EMOD";
	static public String commandStationEmod = "Centrale MyCube EMOD";
	static public String unableToDeactivateEMOD = "Impossible de désactiver correctement le MyCube EMOD";
	static public String invalidCommandStationState = "Etat de la centrale de commandement incorrect pour cette opération";
}
