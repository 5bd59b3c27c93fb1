/*
 * Holds the preference keys for speed measurement and calibration and reads their values from the
 * plugin's JFace preference store. Every getter goes through getPreferenceStore, which registers
 * all defaults before the read, so a key never set by the user still returns its default. The keys
 * are plain strings, so renaming one orphans the values already stored under the old name.
 */
package org.d2002.mytrain.cube.sdmu.preferences;

import org.d2002.mytrain.cube.sdmu.Activator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Preferences of the SDMU plugin (speed measurement scenarios), kept in the database
 * (preferences/org.d2002.mytrain.cube.sdmu.xmi).
 */
public class PreferenceConstants {
	/** Samples at speed 0 in a row for a train at standstill */
	public static final String	P_STANDSTILL_SAMPLE_COUNT	= "standstillSampleCount";
	/** Samples in a row under the threshold for a steady speed */
	public static final String	P_STEADY_SAMPLE_COUNT		= "steadySampleCount";
	/** Change of the averaged speed (km/h) under which the speed is steady */
	public static final String	P_STEADY_THRESHOLD			= "steadyThreshold";
	/** Samples averaged for one speed measure */
	public static final String	P_SPEED_SAMPLE_COUNT		= "speedSampleCount";
	/**
	 * Read as an int through getCalibrationRetry; defaults to 3.
	 */
	public static final String	P_CALIBRATION_RETRY			= "calibrationRetry";
	/**
	 * Read as a double through getCalibrationPrecision; defaults to 0.05.
	 */
	public static final String	P_CALIBRATION_PRECISION		= "calibrationPrecision";
	/** Acceleration and deceleration (CV3, CV4) of the decoder during the measures */
	public static final String	P_CALIBRATION_GAMMA			= "calibrationGamma";
	/** Power-off time (ms) that resets the decoder */
	public static final String	P_RESET_DURATION			= "resetDuration";
	/** Max speed (km/h) of a decoder never calibrated */
	public static final String	P_DEFAULT_MAX_SPEED			= "defaultMaxSpeed";

	/**
	 * Package-private so that DecoderCalibrationPreferencePage can share it; the defaults are
	 * re-registered on every call, which keeps them in place without any separate initialisation
	 * step.
	 */
	static IPreferenceStore getPreferenceStore() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(P_STANDSTILL_SAMPLE_COUNT, 3);
		store.setDefault(P_STEADY_SAMPLE_COUNT, 3);
		// Stored and read as a double, so callers get 0.5 and not a rounded int.
		store.setDefault(P_STEADY_THRESHOLD, 0.5d);
		store.setDefault(P_SPEED_SAMPLE_COUNT, 5);
		store.setDefault(P_CALIBRATION_RETRY, 3);
		store.setDefault(P_CALIBRATION_PRECISION, 0.05d);
		// Stored as an int, so fractional values cannot be kept for this key.
		store.setDefault(P_CALIBRATION_GAMMA, 1);
		// 2000 ms, that is two seconds of power-off.
		store.setDefault(P_RESET_DURATION, 2000);
		store.setDefault(P_DEFAULT_MAX_SPEED, 120d);
		return store;
	}

	/**
	 * Defaults to 3 samples in a row.
	 */
	public static int getStandstillSampleCount() {
		return getPreferenceStore().getInt(P_STANDSTILL_SAMPLE_COUNT);
	}

	public static int getSteadySampleCount() {
		return getPreferenceStore().getInt(P_STEADY_SAMPLE_COUNT);
	}

	public static double getSteadyThreshold() {
		return getPreferenceStore().getDouble(P_STEADY_THRESHOLD);
	}

	/**
	 * Defaults to 5 samples averaged per measure.
	 */
	public static int getSpeedSampleCount() {
		return getPreferenceStore().getInt(P_SPEED_SAMPLE_COUNT);
	}

	public static int getCalibrationRetry() {
		return getPreferenceStore().getInt(P_CALIBRATION_RETRY);
	}

	public static double getCalibrationPrecision() {
		return getPreferenceStore().getDouble(P_CALIBRATION_PRECISION);
	}

	public static int getCalibrationGamma() {
		return getPreferenceStore().getInt(P_CALIBRATION_GAMMA);
	}

	public static int getResetDuration() {
		return getPreferenceStore().getInt(P_RESET_DURATION);
	}
}
