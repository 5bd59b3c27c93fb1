/*
 * Displays a value on a linear gauge with scale limits, a threshold, min and max measured markers,
 * LCD settings, an LED, a title and a unit. Each setter checks the widget, stores its argument in
 * a field and hands it to the inherited set under a key named after that field, with enum settings
 * sent as their toString(). setValue is the only setter that picks its key at run time:
 * "valueAnimated" while isValueAnimated is true, otherwise "value". Incoming properties and events
 * are ignored, so the getters always return what the setters last stored.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Analog Linear Gauge for RAP
 * 
 */
public class SteelLinear extends CustomWidget {

  /**
   * Enum settings start at these constants and are sent by their toString() names.
   */
  private EnumSteelBackgroundColor backgroundColor = EnumSteelBackgroundColor.DARK_GRAY;
  private EnumSteelColor valueColor = EnumSteelColor.RED;
  private EnumSteelLedColor ledColor = EnumSteelLedColor.RED_LED;
  private EnumSteelLcdColor lcdColor = EnumSteelLcdColor.STANDARD;
  private EnumSteelLabelFormat labelNumberFormat = EnumSteelLabelFormat.STANDARD;

  /**
   * The measured markers start hidden at 0 and are set separately from value; nothing here records
   * the lowest or highest value seen.
   */
  private boolean minMeasuredValueVisible = false;
  private boolean maxMeasuredValueVisible = false;
  private double minMeasuredValue = 0d;
  private double maxMeasuredValue = 0d;
  private String titleString = "title";
  private String unitString = "unit";
  /**
   * The scale defaults to 0..100, with a visible rising threshold at 50. The setters send each
   * bound as given, with no check that min is below max or that the threshold lies inside the
   * range.
   */
  private double minValue = 0;
  private double maxValue = 100;
  private double threshold = 50;
  private boolean thresholdVisible = true;
  private boolean thresholdRising = true;
  /**
   * Sent as it is; unlike SteelLCDText.setNumericValue, no non-negative assertion is made.
   */
  private int lcdDecimals = 2;
  private boolean ledVisible = true;
  private double value = 0d;
  /**
   * Picks the key setValue uses; it defaults to true, so values go out as "valueAnimated" unless
   * it is switched off.
   */
  private boolean isValueAnimated = true;

  public SteelLinear(Composite parent, int style) {
    super(parent, style, SteelLinear.class);
    // Minimum size is 50 wide by 100 high.
    setMinSize(50, 100);
    registerLibrary(jQuery331.class, true);
    registerResource("tween-min.js", true);
    registerLibrary(d2002CW.class, true);
    registerResource("steelseries4rap.js", false);
    registerResource("steelseries4rapHandler.js", false);
    createCustomWidget();
    // Resizes are forwarded through changeRemoteSize; moves do nothing.
    addControlListener(new ControlListener() {

      public void controlMoved(ControlEvent e) {
      }

      public void controlResized(ControlEvent e) {
        changeRemoteSize();
      }
    });
  }

  /**
   * Returned properties and events have no effect here.
   */
  @Override
  public void handleSet(JsonObject properties) {
  }

  @Override
  public void handleNotify(String eventName, JsonObject properties) {
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    checkWidget();
    // The field is updated before sending, so getValue reflects the new value at once. For
    // example, with the default flag setValue(42) calls set("valueAnimated", 42.0); after
    // setValueAnimated(false) the same call uses "value".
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

  public void setValueAnimated(boolean isValueAnimated) {
    checkWidget();
    // Sends nothing itself; the flag only affects which key later setValue calls use, so the
    // current value is not re-sent.
    this.isValueAnimated = isValueAnimated;
  }

  public EnumSteelBackgroundColor getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundColor(EnumSteelBackgroundColor backgroundColor) {
    checkWidget();
    // Enum setters need a non-null constant, since toString() is called on the stored field.
    this.backgroundColor = backgroundColor;
    set("backgroundColor", this.backgroundColor.toString());
  }

  /**
   * Returns the color stored by setValueColor.
   */
  public EnumSteelColor getColor() {
    return valueColor;
  }

  public void setValueColor(EnumSteelColor pointerColor) {
    checkWidget();
    this.valueColor = pointerColor;
    set("valueColor", valueColor.toString());
  }

  public EnumSteelLedColor getLedColor() {
    return ledColor;
  }

  public void setLedColor(EnumSteelLedColor ledColor) {
    checkWidget();
    this.ledColor = ledColor;
    set("ledColor", this.ledColor.toString());
  }

  public EnumSteelLcdColor getLcdColor() {
    return lcdColor;
  }

  public void setLcdColor(EnumSteelLcdColor lcdColor) {
    checkWidget();
    this.lcdColor = lcdColor;
    set("lcdColor", this.lcdColor.toString());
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

  public void setTitle(String titleString) {
    checkWidget();
    // Title and unit are stored and passed on without a null check.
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

}
