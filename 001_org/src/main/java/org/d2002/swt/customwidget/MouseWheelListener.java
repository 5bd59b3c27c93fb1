/*
 * Callback for wheel events delivered by CustomWidgetWithMouseWheelSupport.
 */
package org.d2002.swt.customwidget;

import org.eclipse.swt.internal.SWTEventListener;
import org.eclipse.swt.widgets.Event;

public interface MouseWheelListener extends SWTEventListener{
	public void mouseWheelMoved(Event e);
}
