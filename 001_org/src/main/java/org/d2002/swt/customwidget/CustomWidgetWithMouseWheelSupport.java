/*
 * Extends CustomWidget so the client reports mouse wheel moves: createCustomWidget also subscribes
 * to the mousewheel event, and handleNotify turns each one into an SWT MouseWheel Event whose
 * detail holds the delta, passed to every registered MouseWheelListener in the order added.
 */
package org.d2002.swt.customwidget;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public abstract class CustomWidgetWithMouseWheelSupport extends CustomWidget{

	public CustomWidgetWithMouseWheelSupport(Composite parent, int style, Class resourceClass) {
		super(parent, style, resourceClass);
	}
	private static final String MOUSEWHEEL = "mousewheel";
	private boolean enabledMouseWheel =false;
	@Override
	protected void createCustomWidget() {
		super.createCustomWidget();
		listen(MOUSEWHEEL,true);
	}
	/**
	 * Other event names are ignored silently, unlike the base handler which throws; the raw
	 * properties ride along as the event data.
	 */
	@Override
	public void handleNotify(String event, JsonObject properties) {
		if (event.equals(MOUSEWHEEL)) {
			int delta = properties.get( "delta" ).asInt();
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.type = SWT.MouseWheel;
			newEvent.display = getDisplay();
			newEvent.data = properties;
			newEvent.detail = delta;
			for (MouseWheelListener listener : mouseWheelListeners) {
				listener.mouseWheelMoved(newEvent);
			}
		}
	}
	/**
	 * Duplicates are allowed and each copy is called; remove drops only the first match.
	 */
	private List<MouseWheelListener> mouseWheelListeners = new ArrayList<MouseWheelListener>();
	public void addMouseWheelListener(MouseWheelListener listener) {
		checkWidget();
		if (listener == null) SWT.error(SWT.ERROR_NULL_ARGUMENT);
		mouseWheelListeners.add(listener);
	}
	public void removeMouseWheelListener(MouseWheelListener listener) {
		checkWidget();
		if (listener == null) SWT.error(SWT.ERROR_NULL_ARGUMENT);
		mouseWheelListeners.remove(listener);
	}
	public boolean isEnabledMouseWheel() {
		return enabledMouseWheel;
	}
	/**
	 * enabled mouse wheel on the remote widget
	 * @param enabledMouseWheel
	 */
	public void setEnabledMouseWheel(boolean enabledMouseWheel) {
		// The flag is kept locally and sent as enabledMouseWheel; before createCustomWidget only
		// the local flag changes.
		checkWidget();
		this.enabledMouseWheel = enabledMouseWheel;
		set("enabledMouseWheel",this.enabledMouseWheel);
	}	
}
