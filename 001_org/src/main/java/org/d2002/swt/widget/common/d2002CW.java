/*
 * Library whose only resource is d2002CW.js, resolved relative to this class's package.
 */
package org.d2002.swt.widget.common;

import org.d2002.swt.customwidget.ICustomWidgetLibrary;

/**
 * Client helpers shared by the d2002 custom widgets (e.g. d2002CW_SpeechHelper).
 */
public class d2002CW implements ICustomWidgetLibrary
{

	@Override
	public String[] getResourcePaths() 
	{
		return new String[] 
		{
			"d2002CW.js",
		};
	}
}
