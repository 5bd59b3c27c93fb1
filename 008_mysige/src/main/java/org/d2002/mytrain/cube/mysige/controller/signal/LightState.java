/*
 * Four display states of one signal light, stored as two bits.
 */
package org.d2002.mytrain.cube.mysige.controller.signal;

public enum LightState {
	OFF, BLINK1, BLINK2, ON
}
