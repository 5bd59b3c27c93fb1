/*
 * Names jquery.190.min.js as the single resource this widget library contributes.
 */
package org.d2002.swt.widget.common;

import org.d2002.swt.customwidget.ICustomWidgetLibrary;

public class jQuery190 implements ICustomWidgetLibrary
{

	@Override
	public String[] getResourcePaths() 
	{
		return new String[] 
		{
			"jquery.190.min.js",
		};
	}


}
