/*
 * Static accessors over the plug-in's preference store for the login, the audio and USB flags, the
 * two update permissions, and a device blacklist kept as one ';'-joined string. Every accessor
 * goes through getPreferenceStore, which reapplies the in-memory defaults on each call, so no read
 * depends on an earlier setup call.
 */
package org.d2002.mytrain.core.preferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Preferences of the core, kept in the database (preferences/org.d2002.mytrain.core.xmi).
 */
public class PreferenceConstants {
	public static final String	P_LOGIN						= "login";
	public static final String	P_AUDIO_ENABLED				= "audioEnabled";
	public static final String	P_USB_DEVICE_DISABLED		= "usbDeviceDisabled";
	public static final String	P_FILESYSTEM_UPDATE_ALLOWED	= "fileSystemUpdateAllowed";
	public static final String	P_FIRMWARE_UPDATE_ALLOWED	= "firmwareUpdateAllowed";
	/** Device IDs separated by ';' */
	public static final String	P_MYNET_BLACKLIST			= "myNetBlackList";

	private static final String	SEPARATOR					= ";";

	/**
	 * setDefault sets only the fallback value and never overwrites a stored one. The USB and
	 * blacklist keys get no default here, so until they are set they read as false and as a list
	 * with no entries.
	 */
	private static IPreferenceStore getPreferenceStore() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Defaults live in memory only
		store.setDefault(P_LOGIN, System.getProperty("user.name"));
		store.setDefault(P_AUDIO_ENABLED, true);
		store.setDefault(P_FILESYSTEM_UPDATE_ALLOWED, true);
		store.setDefault(P_FIRMWARE_UPDATE_ALLOWED, true);
		return store;
	}

	/**
	 * Name of the user, recorded as author of the saved containers and exports.
	 */
	public static String getLogin() {
		return getPreferenceStore().getString(P_LOGIN);
	}

	public static boolean isAudioEnabled() {
		return getPreferenceStore().getBoolean(P_AUDIO_ENABLED);
	}

	public static boolean isUsbDeviceDisabled() {
		return getPreferenceStore().getBoolean(P_USB_DEVICE_DISABLED);
	}

	public static boolean isFileSystemUpdateAllowed() {
		return getPreferenceStore().getBoolean(P_FILESYSTEM_UPDATE_ALLOWED);
	}

	public static boolean isFirmwareUpdateAllowed() {
		return getPreferenceStore().getBoolean(P_FIRMWARE_UPDATE_ALLOWED);
	}

	/**
	 * Splitting on ';' and dropping empty pieces turns "a;;b;" into [a, b] and an unset value into
	 * an empty list. A new ArrayList is returned on each call, so changing it does not affect the
	 * store.
	 */
	public static Collection<String> getMyNetBlackList() {
		List<String> list = new ArrayList<String>();
		for (String deviceID : getPreferenceStore().getString(P_MYNET_BLACKLIST).split(SEPARATOR)) {
			if (!deviceID.isEmpty()) list.add(deviceID);
		}
		return list;
	}

	/**
	 * Duplicates are ignored; a new id is appended at the end and the whole list is written back
	 * joined by ';', so "a;b" plus "c" becomes "a;b;c".
	 */
	public static void addMyNetBlackList(String deviceID) {
		Collection<String> list = getMyNetBlackList();
		if (!list.contains(deviceID)) {
			list.add(deviceID);
			getPreferenceStore().setValue(P_MYNET_BLACKLIST, String.join(SEPARATOR, list));
		}
	}

	/**
	 * Writes back only if the id was present: removing "b" from "a;b;c" stores "a;c", and removing
	 * the only id leaves no entries.
	 */
	public static void removeMyNetBlackList(String deviceID) {
		Collection<String> list = getMyNetBlackList();
		if (list.remove(deviceID)) {
			getPreferenceStore().setValue(P_MYNET_BLACKLIST, String.join(SEPARATOR, list));
		}
	}
}
