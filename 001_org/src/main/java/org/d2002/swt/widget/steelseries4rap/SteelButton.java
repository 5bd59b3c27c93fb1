package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This component draws a button with a selection indicator, this component is designed to receive selection events
 *
 */
public class SteelButton extends CustomWidget {

	/**
	 * Mirrors the client state; handleNotify overwrites it whenever the client reports a click.
	 */
	private boolean selection = false;
	private boolean toggle = false;
	private boolean fullScreen = false;
	private String text = "";
	private EnumSteelBackgroundColor backgroundColor = EnumSteelBackgroundColor.ANTHRACITE;

	/**
	 * Unlike SteelJoystick, this constructor sets a default foreground and pushes the initial
	 * font.
	 */
	public SteelButton(Composite parent, int style) {
		super(parent, style, SteelButton.class);
		// Calls super directly because the overriding setForeground calls set() before the client
		// widget exists.
		super.setForeground(SWTResourceManager.getColor(5, 137, 200));
		// Minimum Size
		setMinSize(32, 32);
		// Register jQuery
		registerLibrary(jQuery331.class,true);
		// Loaded before the steelseries4rap scripts, which are registered after it.
		registerResource("tween-min.js",true);
		// Register CustomWidget Library
		registerLibrary(d2002CW.class,true);
		// Register Gauge specific js library
		registerResource("steelseries4rap.js", false);
		// Register Handler js library
		registerResource("steelseries4rapHandler.js", false);
		// Generate HTML Code
		createCustomWidget();
		// Listen to selection property changes
		listen("selection", true);
		// Each resize is forwarded so the client redraws at the new size.
		addControlListener(new ControlListener() {
			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
		});
		// Sends the inherited font to the client once the widget exists; without this the client
		// has no font until setFont is called.
		setFont(getFont());
	}
	
	@Override
	public void handleSet(JsonObject properties) {
	}

	@Override
	public void handleNotify(String event, JsonObject properties) {
		// Only "selection" is handled; any other event is ignored.
		if (event.equals("selection")) {
			// Updates local state before listeners run, so isSelected already returns the new
			// value inside a listener.
			selection = properties.get("selection").asBoolean();
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.type = SWT.Selection;
			newEvent.display = getDisplay();
			// The raw client payload travels in data so listeners can read extra fields.
			newEvent.data = properties;
			super.notifyListeners(SWT.Selection, newEvent);
		}
	}
	
	/**
	 * Returns the selection state on the client side
	 * 
	 * @return <code>true</code> if selection
	 */
	public boolean isSelected() {
		return selection;
	}

	/**
	 * Sets the button selection state on the client side
	 * 
	 * @param selection
	 *            the button's selection state
	 *            <code>true</code> for button on
	 */
	public void setSelected(boolean selection) {
		checkWidget();
		this.selection = selection;
		set("selection", this.selection);
	}
	
	/**
	 * Returns the toggle state on the client side
	 * 
	 * @return <code>true</code> if toggle
	 */
	public boolean isToggle() {
		return toggle;
	}

	/**
	 * Sets the button to toggle type button for the client side
	 * 
	 * @param toggle
	 *            the button's toggle state
	 *            <code>true</code> for a toggle button
	 */
	public void setToggle(boolean toggle) {
		checkWidget();
		this.toggle = toggle;
		set("toggle", this.toggle);
	}

	@Override
	public void setForeground(Color foreground) {
		checkWidget();
		// Null resets to the same default blue the constructor applies.
		if (foreground == null) {
			foreground = SWTResourceManager.getColor(5, 137, 200);
		}
		set("foreground", getCssColor(foreground));
		// Calls super after set() so the server and client colors stay in step.
		super.setForeground(foreground);
	}

	public EnumSteelBackgroundColor getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(EnumSteelBackgroundColor backgroundColor) {
		checkWidget();
		this.backgroundColor = backgroundColor;
		set("backgroundColor", this.backgroundColor.toString());
	}

	@Override
	public void setFont(Font font) {
		checkWidget();
		set("font",font);
		super.setFont(font);
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		checkWidget();
		this.text = text;
		set("text", this.text);
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		checkWidget();
		this.fullScreen = fullScreen;
		set("fullScreen", this.fullScreen);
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
			// SWT.error throws, so no listener is added for null.
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		// One wrapper covers both event types, so widgetSelected and widgetDefaultSelected reach
		// the same listener.
		TypedListener typedListener = new TypedListener(listener);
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
		// removeListener matches the SelectionListener inside the TypedListener wrapper added by
		// addSelectionListener.
		removeListener(SWT.Selection, listener);
		removeListener(SWT.DefaultSelection, listener);
	}
}
