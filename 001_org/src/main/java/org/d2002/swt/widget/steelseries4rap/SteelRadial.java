/*
 * Server-side RAP custom widget for a radial gauge that client-side scripts draw. The constructor
 * fixes a 201 by 201 minimum size, registers the script libraries and resources, creates the
 * remote widget and resends the size whenever the control is resized. Each property sits in a
 * private field. Its setter runs checkWidget(), updates the field, then pushes the value to the
 * client through set() under a property name, with enums sent as their toString() text. The gauge
 * value is the one case with a choice: setValue sends it under "valueAnimated" or "value",
 * depending on a flag set earlier through setValueAnimated.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

public class SteelRadial extends CustomWidget {
	/**
	 * These initializers are server-side defaults only. The constructor sends none of them, so the
	 * client receives a property only once its setter has been called.
	 */
	private EnumSteelBackgroundColor backgroundColor = EnumSteelBackgroundColor.DARK_GRAY;
	private EnumSteelForegroundType foregroundType = EnumSteelForegroundType.TYPE1;
	private EnumSteelPointerType pointerType = EnumSteelPointerType.TYPE1;
	private EnumSteelColor pointerColor = EnumSteelColor.RED;
	private EnumSteelLedColor ledColor = EnumSteelLedColor.RED_LED;
	private EnumSteelLedColor userLedColor = EnumSteelLedColor.RED_LED;
	private EnumSteelLcdColor lcdColor = EnumSteelLcdColor.STANDARD;
	private EnumSteelTrendState trend = EnumSteelTrendState.OFF;
	private EnumSteelLabelFormat labelNumberFormat = EnumSteelLabelFormat.STANDARD;
	private boolean minMeasuredValueVisible = false;
	private boolean maxMeasuredValueVisible = false;
	private double minMeasuredValue = 0.0;
	private double maxMeasuredValue = 0.0;
	private String titleString = "title";
	private String unitString = "unit";
	private double minValue = 0.0;
	private double maxValue = 100.0;
	private double threshold = 50.0;
	private boolean thresholdVisible = true;
	private boolean thresholdRising = true;
	private int lcdDecimals = 2;
	private boolean ledVisible = true;
	private boolean userLedVisible = false;
	private boolean userLedOnOff = false;
	private boolean trendVisible = false;
	private double value = 0.0;
	/**
	 * Chooses which property name setValue uses. The flag itself is never sent to the client.
	 */
	private boolean isValueAnimated = true;

	public SteelRadial(Composite parent, int style) {
		super(parent, style, SteelRadial.class);
		setMinSize(201, 201);

		registerLibrary(jQuery331.class, true);
		registerResource("tween-min.js", true);

		registerLibrary(d2002CW.class, true);
		registerResource("steelseries4rap.js", false);
		registerResource("steelseries4rapHandler.js", false);

		createCustomWidget();

		// Attach ControlListener
		addControlListener(new ControlListener() {
			@Override
			public void controlMoved(ControlEvent e) {
			}

			@Override
			public void controlResized(ControlEvent e) {
				// Each resize pushes the new size to the client through changeRemoteSize(). A move
				// needs no resync, so controlMoved is left empty.
				changeRemoteSize();
			}
		});
	}

	/**
	 * Property changes coming from the client are ignored, so every getter reflects only values
	 * set on the server side.
	 */
	@Override
	public void handleSet(JsonObject properties) {
	}

	/**
	 * The constructor calls no listen(), and any notification that does arrive is dropped.
	 */
	@Override
	public void handleNotify(String event, JsonObject properties) {
	}

	public double getValue() {
		return value;
	}

	/**
	 * Example: with the default flag, setValue(42.5) sends ("valueAnimated", 42.5); after
	 * setValueAnimated(false), the same call sends ("value", 42.5). In both cases getValue()
	 * returns 42.5 at once, whatever the client is still animating.
	 */
	public void setValue(double value) {
		checkWidget();

		this.value = value;
		if (isValueAnimated) {
			set("valueAnimated", this.value);
		} else {
			set("value", this.value);
		}
	}

	public boolean isValueAnimated() {
		return isValueAnimated;
	}

	/**
	 * The flag affects only later setValue calls and does not resend the current value, so set it
	 * before the setValue that should use the new mode.
	 */
	public void setValueAnimated(boolean isValueAnimated) {
		checkWidget();

		this.isValueAnimated = isValueAnimated;
	}

	public EnumSteelBackgroundColor getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * The argument must not be null. The field is assigned first, and the toString() call then
	 * throws a NullPointerException. The same holds for every enum setter below.
	 */
	public void setBackgroundColor(EnumSteelBackgroundColor backgroundColor) {
		checkWidget();
		this.backgroundColor = backgroundColor;

		set("backgroundColor", this.backgroundColor.toString());
	}

	public EnumSteelForegroundType getForegroundType() {
		return foregroundType;
	}

	public void setForegroundType(EnumSteelForegroundType foregroundType) {
		checkWidget();
		this.foregroundType = foregroundType;

		set("foregroundType", this.foregroundType.toString());
	}

	public EnumSteelPointerType getPointerType() {
		return pointerType;
	}

	public void setPointerType(EnumSteelPointerType pointerType) {
		checkWidget();
		this.pointerType = pointerType;

		set("pointerType", this.pointerType.toString());
	}

	public EnumSteelColor getPointerColor() {
		return pointerColor;
	}

	public void setPointerColor(EnumSteelColor pointerColor) {
		checkWidget();
		this.pointerColor = pointerColor;

		set("pointerColor", this.pointerColor.toString());
	}

	public EnumSteelLedColor getLedColor() {
		return ledColor;
	}

	public void setLedColor(EnumSteelLedColor ledColor) {
		checkWidget();
		this.ledColor = ledColor;

		set("ledColor", this.ledColor.toString());
	}

	public EnumSteelLedColor getUserLedColor() {
		return userLedColor;
	}

	public void setUserLedColor(EnumSteelLedColor userLedColor) {
		checkWidget();
		this.userLedColor = userLedColor;

		set("userLedColor", this.userLedColor.toString());
	}

	public EnumSteelLcdColor getLcdColor() {
		return lcdColor;
	}

	public void setLcdColor(EnumSteelLcdColor lcdColor) {
		checkWidget();
		this.lcdColor = lcdColor;

		set("lcdColor", this.lcdColor.toString());
	}

	public EnumSteelTrendState getTrend() {
		return trend;
	}

	public void setTrend(EnumSteelTrendState trend) {
		checkWidget();
		this.trend = trend;

		set("trend", this.trend.toString());
	}

	public EnumSteelLabelFormat getLabelNumberFormat() {
		return labelNumberFormat;
	}

	public void setLabelNumberFormat(EnumSteelLabelFormat labelNumberFormat) {
		checkWidget();
		this.labelNumberFormat = labelNumberFormat;

		set("labelNumberFormat", this.labelNumberFormat.toString());
	}

	public boolean isMinMeasuredValueVisible() {
		return minMeasuredValueVisible;
	}

	public void setMinMeasuredValueVisible(boolean minMeasuredValueVisible) {
		checkWidget();
		this.minMeasuredValueVisible = minMeasuredValueVisible;

		set("minMeasuredValueVisible", this.minMeasuredValueVisible);
	}

	public boolean isMaxMeasuredValueVisible() {
		return maxMeasuredValueVisible;
	}

	public void setMaxMeasuredValueVisible(boolean maxMeasuredValueVisible) {
		checkWidget();
		this.maxMeasuredValueVisible = maxMeasuredValueVisible;

		set("maxMeasuredValueVisible", this.maxMeasuredValueVisible);
	}

	public double getMinMeasuredValue() {
		return minMeasuredValue;
	}

	/**
	 * The measured extremes are sent as given and are not compared with minValue, maxValue or the
	 * current value.
	 */
	public void setMinMeasuredValue(double minMeasuredValue) {
		checkWidget();
		this.minMeasuredValue = minMeasuredValue;

		set("minMeasuredValue", this.minMeasuredValue);
	}

	public double getMaxMeasuredValue() {
		return maxMeasuredValue;
	}

	public void setMaxMeasuredValue(double maxMeasuredValue) {
		checkWidget();
		this.maxMeasuredValue = maxMeasuredValue;

		set("maxMeasuredValue", this.maxMeasuredValue);
	}

	public String getTitle() {
		return titleString;
	}

	/**
	 * The property name sent is "titleString", matching the field rather than the
	 * getTitle/setTitle accessor names. setUnit likewise sends "unitString".
	 */
	public void setTitle(String titleString) {
		checkWidget();
		this.titleString = titleString;

		set("titleString", this.titleString);
	}

	public String getUnit() {
		return unitString;
	}

	public void setUnit(String unitString) {
		checkWidget();
		this.unitString = unitString;

		set("unitString", this.unitString);
	}

	public double getMinValue() {
		return minValue;
	}

	/**
	 * Range properties go out unchecked. setMinValue(120) while maxValue is 100 stores and sends
	 * 120 unchanged, and setMaxValue and setThreshold behave the same way.
	 */
	public void setMinValue(double minValue) {
		checkWidget();
		this.minValue = minValue;

		set("minValue", this.minValue);
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		checkWidget();
		this.maxValue = maxValue;

		set("maxValue", this.maxValue);
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		checkWidget();
		this.threshold = threshold;

		set("threshold", this.threshold);
	}

	public boolean isThresholdVisible() {
		return thresholdVisible;
	}

	public void setThresholdVisible(boolean thresholdVisible) {
		checkWidget();
		this.thresholdVisible = thresholdVisible;

		set("thresholdVisible", this.thresholdVisible);
	}

	public boolean isThresholdRising() {
		return thresholdRising;
	}

	public void setThresholdRising(boolean thresholdRising) {
		checkWidget();
		this.thresholdRising = thresholdRising;

		set("thresholdRising", this.thresholdRising);
	}

	public int getLcdDecimals() {
		return lcdDecimals;
	}

	/**
	 * Any int, negative included, is stored and sent without a range check.
	 */
	public void setLcdDecimals(int lcdDecimals) {
		checkWidget();
		this.lcdDecimals = lcdDecimals;

		set("lcdDecimals", this.lcdDecimals);
	}

	public boolean isLedVisible() {
		return ledVisible;
	}

	public void setLedVisible(boolean ledVisiblet) {
		checkWidget();
		this.ledVisible = ledVisiblet;

		set("ledVisible", this.ledVisible);
	}

	public boolean isUserLedVisible() {
		return userLedVisible;
	}

	public void setUserLedVisible(boolean userLedVisible) {
		checkWidget();
		this.userLedVisible = userLedVisible;

		set("userLedVisible", this.userLedVisible);
	}

	public boolean isUserLedOnOff() {
		return userLedOnOff;
	}

	/**
	 * The on/off state is sent whether or not userLedVisible is set, so it can be changed while
	 * the LED is hidden.
	 */
	public void setUserLedOnOff(boolean userLedOnOff) {
		checkWidget();
		this.userLedOnOff = userLedOnOff;

		set("userLedOnOff", this.userLedOnOff);
	}

	public boolean isTrendVisible() {
		return trendVisible;
	}

	public void setTrendVisible(boolean trendVisible) {
		checkWidget();
		this.trendVisible = trendVisible;

		set("trendVisible", this.trendVisible);
	}
}
