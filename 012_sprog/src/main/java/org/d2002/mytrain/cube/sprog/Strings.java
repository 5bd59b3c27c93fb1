/*
 * Holds the plugin's display texts in mutable static fields.
 */
package org.d2002.mytrain.cube.sprog;

/**
 * Display texts of the plugin, kept as plain static fields.
 */
public class Strings {
	static public String commandStationSprog = "Centrale SPROG";
}
