/*
 * The eight lights a signal can show, each with a label and a colour. Declaration order fixes each
 * light's bit position in the SignalState bytes.
 */
package org.d2002.mytrain.cube.mysige.controller.signal;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.ResourceManager;

public enum SignalLight {
	RR("Rappel de ralentissement", 255, 69, 0), 	// 0
	R("Ralentissement", 255, 69, 0), 				// 1
	C("Carré", 204, 0, 0), 							// 2
	M("Manoeuvre", 0, 0, 0), 						// 3
	VL("Voie Libre", 76, 153, 0), 					// 4
	S("Sémaphore", 204, 0, 0), 						// 5
	A("Avertissement", 255, 69, 0), 				// 6
	E("Oeilleton", 0, 0, 0); 						// 7

	private String description;
	private int red;
	private int green;
	private int blue;


	SignalLight(String description, int red, int green, int blue) {
		this.description = description;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * The bit equals the ordinal, so reordering constants moves every light; for example, VL is
	 * ordinal 4, bit 4, mask 0x10.
	 */
	public int getBit() {
		return ordinal();
	}

	public int getMask() {
		return 1 << ordinal();
	}

	private String getDescription() {
		return description;
	}

	private Color getColor() {
		return ResourceManager.getColor(red, green, blue);
	}
}
