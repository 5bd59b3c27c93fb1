/*
 * Speed-step modes of a DCC decoder, with undefined for an unknown mode.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

public enum DccSpeedStepMode {
	undefined, speedStepMode14, speedStepMode28, speedStepMode128
}
