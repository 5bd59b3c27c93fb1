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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This component draws a button with a selection indicator, this component is designed to receive selection events
 *
 */
public class SteelButtonIndicator extends CustomWidget {

	/**
	 * Set only through setIndicatorOn; client selection events leave it unchanged.
	 */
	private boolean indicator = false;
	private String text = "";
	private EnumSteelBackgroundColor backgroundColor = EnumSteelBackgroundColor.ANTHRACITE;
	/**
	 * Fixed magenta color, assigned per instance; nothing in this class uses it.
	 */
	public final Color COLOR_UNKNOWN = ResourceManager.getColor(234, 23, 146);

	public SteelButtonIndicator(Composite parent, int style) {
		super(parent, style, SteelButtonIndicator.class);
		// Calls super directly because the overriding setForeground sends to a client widget that
		// does not exist yet.
		super.setForeground(SWTResourceManager.getColor(5, 137, 200));
		// Minimum Size
		setMinSize(32, 32);
		// Register jQuery
		registerLibrary(jQuery331.class,true);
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
		// Without this listener the client canvas keeps its original size.
		addControlListener(new ControlListener() {
			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
		});
		// Pushes the initial font to the client after createCustomWidget.
		setFont(getFont());
	}
	
	@Override
	public void handleSet(JsonObject properties) {
	}

	@Override
	public void handleNotify(String event, JsonObject properties) {
		// Unlike SteelButton, no local state changes here; listeners read the payload in data.
		if (event.equals("selection")) {
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.type = SWT.Selection;
			newEvent.display = getDisplay();
			newEvent.data = properties;
			super.notifyListeners(SWT.Selection, newEvent);
		}
	}
	
	/**
	 * Returns the indicator status from the client
	 * 
	 * @return <code>true</code> if indicator set to on
	 */
	public boolean isIndicatorOn() {
		return indicator;
	}

	/**
	 * Sets the button's indicator to on
	 * 
	 *  @param indicator
	 * 			the indicators state
	 * 			<code>true</code> if on
	 *          <code>false</code> if off
	 */
	public void setIndicatorOn(boolean indicator) {
		checkWidget();
		this.indicator = indicator;
		set("indicator", this.indicator);
	}

	@Override
	public void setForeground(Color foreground) {
		checkWidget();
		// Null falls back to the default blue the constructor uses.
		if (foreground == null) {
			foreground = SWTResourceManager.getColor(5, 137, 200);
		}
		set("foreground", getCssColor(foreground));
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
	
	/**
	 * Adds the listener to receive events for this component.
	 * 
	 * @param listener
	 *            the listener
	 */
	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		if (listener == null){
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		// A single wrapper serves both Selection and DefaultSelection.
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
		// removeListener matches the SelectionListener wrapped by addSelectionListener.
		removeListener(SWT.Selection, listener);
		removeListener(SWT.DefaultSelection, listener);
	}
}
