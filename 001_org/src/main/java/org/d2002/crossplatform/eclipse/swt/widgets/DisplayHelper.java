/*
 * Tells whether the calling thread is a UI thread by asking SWT for the display bound to it.
 */
package org.d2002.crossplatform.eclipse.swt.widgets;

import org.eclipse.swt.widgets.Display;

public class DisplayHelper
{
	/**
	 * True on the UI thread of a display (of the current UI session in RAP).
	 */
	public static boolean isGUIThread()
	{
		return Display.getCurrent() != null;
	}
}
