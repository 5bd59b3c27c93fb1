/*
 * Gives the folder holding the Eclipse platform log file.
 */
package org.d2002.mytrain.workbench.preferences;

import org.eclipse.core.runtime.Platform;

/**
 * Settings of the workbench commands.
 */
public class PreferenceConstants {

	/**
	 * Folder of the platform log file (".log"), where the loggers of the bundles write.
	 */
	public static String getLogFolder() {
		// removeLastSegments(1) drops the file name from the log file path, so a path ending in
		// .metadata/.log gives its .metadata folder, written with the platform's separators.
		return Platform.getLogFileLocation().removeLastSegments(1).toOSString();
	}
}
