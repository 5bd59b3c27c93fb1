/*
 * String constants naming the kinds of track-layout element: block, left point, right point, Y
 * point, crossover, and simple and double cross diamonds.
 */
package org.d2002.mytrain.cube.mysige.controller.tco;

public class TCOHelper {
	public static final String TCO_BLOCK = "block";
	public static final String TCO_LEFTPOINT = "leftpoint";
	public static final String TCO_RIGHTPOINT = "rightpoint";
	public static final String TCO_YPOINT = "Ypoint";
	public static final String TCO_CROSSOVER = "crossover";
	public static final String TCO_SIMPLECROSSDIAMOND = "simplecrossdiamond";
	public static final String TCO_DOUBLECROSSDIAMOND = "doublecrossdiamond";
}
