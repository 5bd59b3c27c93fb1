/*
 * Wraps a scripted joystick and turns its selection notifications into SWT selection events for
 * Java listeners. The constructor registers the scripts and builds the widget. It then calls
 * listen for "selection" and forwards resizes through changeRemoteSize. handleNotify reads the
 * stick position, button state and extra data, then fires SWT.Selection. addSelectionListener
 * wraps listeners so that event reaches them as widgetSelected. The notifyScript, allowX and
 * allowY setters store their value and pass it on through set.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

/**
 * This component implements a multidirectional joystick
 * for further information of events on this component look at the notifyScript property 
 *
 */
public class SteelJoystick extends CustomWidget {

	/**
	 * Never null: this is also the start value, and setNotifyScript maps null to it.
	 */
	private String notifyScript = "";
	/**
	 * Both axes start enabled.
	 */
	private boolean allowX =true;
	private boolean allowY = true;
	
	public SteelJoystick(Composite parent, int style) {
		super(parent, style, SteelJoystick.class);
		setMinSize(64, 64);
		registerLibrary(jQuery331.class, true);
		registerResource("tween-min.js", true);
		registerLibrary(d2002CW.class, true);
		registerResource("steelseries4rap.js", false);
		registerResource("steelseries4rapHandler.js", false);
		createCustomWidget();
		// "selection" is the one event name handleNotify acts on.
		listen("selection", true);
		addControlListener(new ControlListener() {
			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
		});
	}

	@Override
	public void handleSet(JsonObject properties) {
	}

	@Override
	public void handleNotify(String event, JsonObject properties) {
		// Other event names are ignored. The keys x, y and mouseIsDown must all be present,
		// otherwise get returns null and the conversion throws NullPointerException.
		if (event.equals("selection")) {
			double x = properties.get("x").asDouble();
			double y = properties.get("y").asDouble();
			boolean mouseIsDown = properties.get("mouseIsDown").asBoolean();
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.type = SWT.Selection;
			newEvent.display = getDisplay();
			// Event.x and Event.y are ints, so the double is scaled by 1000 and cast, which
			// truncates toward zero. For example, 0.4567 gives 456 and -0.4567 gives -456, keeping
			// three decimals.
			newEvent.x = (int) (x * 1000);
			newEvent.y = (int) (y * 1000);
			// The raw JsonValue stored under data, or null when the notification carries no such
			// key.
			newEvent.data = properties.get("data");
			// Encodes button state in detail: SWT.MouseDown while the mouse is pressed,
			// SWT.MouseUp otherwise.
			newEvent.detail = mouseIsDown ? SWT.MouseDown : SWT.MouseUp;
			super.notifyListeners(SWT.Selection, newEvent);
		}
	}

	public String getNotifyScript() {
		return notifyScript;
	}

	public void setNotifyScript(String notifyScript) {
		checkWidget();
		if (notifyScript == null)
			notifyScript = "";
		this.notifyScript = notifyScript;
		set("notifyScript", this.notifyScript);
	}

	public boolean isAllowX() {
		return allowX;
	}

	public void setAllowX(boolean allowX) {
		checkWidget();
		this.allowX = allowX;
		set("allowX", this.allowX);
	}

	public boolean isAllowY() {
		return allowY;
	}

	public void setAllowY(boolean allowY) {
		checkWidget();
		this.allowY = allowY;
		set("allowY", this.allowY);
	}

	/**
	 * Adds the listener to receive events for this component.
	 * 
	 * @param listener
	 *            the listener
	 */
	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		if (listener == null){
			// SWT.error with ERROR_NULL_ARGUMENT throws IllegalArgumentException, so no wrapper is
			// created for null.
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		TypedListener typedListener = new TypedListener(listener);
		// One wrapper serves both types. TypedListener routes Selection to widgetSelected and
		// DefaultSelection to widgetDefaultSelected, while handleNotify fires only Selection.
		addListener(SWT.Selection, typedListener);
		addListener(SWT.DefaultSelection, typedListener);
	}

	/**
	 * Removes the listener which receives events for this component.
	 * 
	 * @param listener
	 *            the listener to remove
	 */
	public void removeSelectionListener(SelectionListener listener) {
		checkWidget();
		if (listener == null){
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		// The plain listener is matched against the TypedListener wrapper that
		// addSelectionListener registered, so both registrations are removed.
		removeListener(SWT.Selection, listener);
		removeListener(SWT.DefaultSelection, listener);
	}
}
