/*
 * Gives the clipboard's image, file list and text through an object built for a display. The
 * display argument is ignored and every getter returns null, so callers must treat null as no
 * content.
 */
package org.d2002.crossplatform.eclipse.swt.dnd;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Clipboard contents. In RAP the clipboard belongs to the browser and the server cannot read it,
 * so every content is reported as absent (null).
 */
public class ClipboardHelper
{
	public ClipboardHelper(Display display)
	{
	}

	public ImageData getImageDataContent()
	{
		return null;
	}

	public String[] getFileContent()
	{
		return null;
	}

	public String getTextContent()
	{
		return null;
	}
}
