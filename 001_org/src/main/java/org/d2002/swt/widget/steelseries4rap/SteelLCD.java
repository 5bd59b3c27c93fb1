/*
 * Shows a single numeric value in a scripted LCD display, with a chosen LCD color scheme and an
 * optional digital font. Each setter checks the widget, stores its value and hands it to set. Each
 * getter returns the stored copy. Resizes are forwarded with changeRemoteSize. Incoming sets and
 * notifications pass to the mouse-wheel-aware superclass unchanged.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidgetWithMouseWheelSupport;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This component draws an LCD display showing a numeric value
 *
 */
public class SteelLCD extends CustomWidgetWithMouseWheelSupport {

	/**
	 * Starts with STANDARD colors, a value of 0 and the regular font.
	 */
	private EnumSteelLcdColor lcdColor = EnumSteelLcdColor.STANDARD;
	private double value = 0;
	private boolean digitalFont = false;

	public SteelLCD(Composite parent, int style) {
		super(parent, style, SteelLCD.class);
		// Minimum Size
		setMinSize(64, 32);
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
		addControlListener(new ControlListener() {
			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
		});
	}
	
	/**
	 * Both overrides defer entirely to the superclass, so its handling of incoming data stays in
	 * effect.
	 */
	@Override
	public void handleSet(JsonObject properties) {
		super.handleSet(properties);
	}

	@Override
	public void handleNotify(String event, JsonObject properties) {
		super.handleNotify(event, properties);
	}

	public EnumSteelLcdColor getLcdColor() {
		return lcdColor;
	}

	/**
	 * The argument must not be null. toString is called on it after the assignment, so null throws
	 * NullPointerException while the field already holds null.
	 */
	public void setLcdColor(EnumSteelLcdColor backgroundColor) {
		checkWidget();
		this.lcdColor = backgroundColor;
		set("lcdColor", lcdColor.toString());
	}

	public double getValue() {
		return value;
	}

	/**
	 * Any double is accepted, including negative, NaN or infinite values, and forwarded without a
	 * range check.
	 */
	public void setValue(double value) {
		checkWidget();
		this.value = value;
		set("value", this.value);
	}

	public boolean isDigitalFont() {
		return digitalFont;
	}

	public void setDigitalFont(boolean digitalFont) {
		checkWidget();
		this.digitalFont = digitalFont;
		set("digitalFont", this.digitalFont);
	}

}
