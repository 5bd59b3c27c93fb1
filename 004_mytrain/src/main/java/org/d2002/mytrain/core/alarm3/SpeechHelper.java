/*
 * Speaks a message in the browser when audio is enabled in preferences, using a client-side speak
 * function with a French or English language tag. The text is escaped so that it stays inside the
 * single-quoted JavaScript string sent through the RWT executor.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.JavaScriptExecutor;

public class SpeechHelper {

	public static void speakFR(String msg) {
		if (PreferenceConstants.isAudioEnabled())  {
			System.err.println(msg);
			// Lowercasing first means the replacements below only see lowercase text. Replacing
			// "mysige" before "mysig" matters, because otherwise "mysige" would become "My sigue"
			// followed by a stray "e".
			msg = msg.toLowerCase();
			// Newlines are removed, not turned into spaces, so text on adjacent lines is joined.
			msg = msg.replace("\n", "");
			msg = msg.replace("mysige", "my sigue");
			msg = msg.replace("mysig-e", "my sigue");
			msg = msg.replace("mysig", "My sigue");

			System.err.println(msg);
			JavaScriptExecutor executor = RWT.getClient().getService(JavaScriptExecutor.class);
			executor.execute("d2002CW_SpeechHelper.speak('fr-FR','" + escapeForJs(msg) + "');");
		}
	}

	public static void speakEN(String msg) {
		if (PreferenceConstants.isAudioEnabled())  {

			JavaScriptExecutor executor = RWT.getClient().getService(JavaScriptExecutor.class);
			executor.execute("d2002CW_SpeechHelper.speak('en-US','" + escapeForJs(msg) + "');");
		}
	}

	// keeps the text inside a single-quoted JavaScript string literal
	private static String escapeForJs(String text) {
		if (text == null) return null;
		// Backslashes are doubled first; otherwise the backslashes added for quotes and line
		// breaks would be doubled again.
		return text.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
	}

}
