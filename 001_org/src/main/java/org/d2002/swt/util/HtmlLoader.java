/*
 * Reads a whole stream as UTF-8 text, closes it, and sets the text as the browser's page.
 */
package org.d2002.swt.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.swt.browser.Browser;

/**
 * Shows an HTML page read from a stream (UTF-8) in a browser widget.
 */
public class HtmlLoader {

	public static void load(Browser browser, InputStream in) {
		try (InputStream stream = in) {
			browser.setText(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			// Read failures come out unchecked, and the try-with-resources closes the stream
			// either way.
			throw new IllegalArgumentException("Unable to read the HTML page", e);
		}
	}
}
