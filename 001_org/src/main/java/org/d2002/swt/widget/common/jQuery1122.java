/*
 * Names jQuery.1122.min.js as the single resource this widget library contributes.
 */
package org.d2002.swt.widget.common;

import org.d2002.swt.customwidget.ICustomWidgetLibrary;

public class jQuery1122 implements ICustomWidgetLibrary
{

	@Override
	public String[] getResourcePaths() {
		return new String[] {
				"jQuery.1122.min.js",
		};
	}


}
