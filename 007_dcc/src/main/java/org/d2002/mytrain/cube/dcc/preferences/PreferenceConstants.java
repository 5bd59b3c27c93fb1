/*
 * Defines the DCC plugin's preference keys and reads their values from the plugin's preference
 * store, with defaults applied.
 */
package org.d2002.mytrain.cube.dcc.preferences;

import org.d2002.mytrain.cube.dcc.Activator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Preferences of the DCC plugin, kept in the database (preferences/org.d2002.mytrain.cube.dcc.xmi).
 */
public class PreferenceConstants {
	/** Number of times a CV write on the main track (POM) is sent */
	public static final String	P_POM_WRITING_COUNT	= "pomWritingCount";

	/**
	 * Registers the default on every read. A value the user has stored still takes precedence,
	 * because JFace returns the default only when no explicit value is set.
	 */
	private static IPreferenceStore getPreferenceStore() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// NMRA asks for at least two identical POM packets
		store.setDefault(P_POM_WRITING_COUNT, 2);
		return store;
	}

	public static int getPomWritingCount() {
		return getPreferenceStore().getInt(P_POM_WRITING_COUNT);
	}
}
