/*
 * Names jquery-3.3.1.min.js as the single resource this widget library contributes.
 */
package org.d2002.swt.widget.common;

import org.d2002.swt.customwidget.ICustomWidgetLibrary;

public class jQuery331 implements ICustomWidgetLibrary
{

	@Override
	public String[] getResourcePaths() 
	{
		return new String[] 
		{
			"jquery-3.3.1.min.js",
		};
	}


}
