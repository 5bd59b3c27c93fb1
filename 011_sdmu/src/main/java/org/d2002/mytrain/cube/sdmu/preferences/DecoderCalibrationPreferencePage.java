/*
 * Gives the fallback max speed for an unconfigured measured item, read from the plugin preference
 * store, where the default is 120.
 */
package org.d2002.mytrain.cube.sdmu.preferences;

/**
 * Calibration preferences of the decoders.
 */
public class DecoderCalibrationPreferencePage {

	/**
	 * Max speed (km/h) given to a decoder whose measured item was never configured.
	 */
	public static double getDefaultMaxSpeed() {
		return PreferenceConstants.getPreferenceStore().getDouble(PreferenceConstants.P_DEFAULT_MAX_SPEED);
	}
}
