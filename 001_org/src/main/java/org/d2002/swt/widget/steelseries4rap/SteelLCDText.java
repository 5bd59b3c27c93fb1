/*
 * Displays a number, a text or a script result in an LCD-style widget. Each setting is kept in a
 * field and handed to the inherited set under a property key. Numeric, text and script content all
 * go under the single "value" key as an object whose "format" tells them apart: the decimal count
 * (0 or more) for a number, -1 for text and -2 for a script. Exactly one of numericValue,
 * textValue and scriptValue is non-null at any time, so the getters report only the content set
 * last. Resizes are forwarded through changeRemoteSize, and incoming properties and events leave
 * every field unchanged.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.core.runtime.Assert;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Text LCD display indicator for RAP
 * 
 */
public class SteelLCDText extends CustomWidget {

  private EnumSteelLcdColor lcdColor = EnumSteelLcdColor.STANDARD;
  /**
   * Non-null only while a number is the current content; setDecimals reads it to decide whether to
   * re-send.
   */
  private Double numericValue = null;
  /**
   * Starts as the empty string, so a new widget counts as showing text; it becomes null once a
   * number or script replaces it.
   */
  private String textValue = "";
  /**
   * Holds the JavaScript text last given to setScript or setScriptNoUpdate, otherwise null.
   */
  private String scriptValue = null;
  private boolean digitalFont = false;
  private double borderSize = 0d;
  private double borderRound = 4d;
  /**
   * Digit count sent as "format" for numbers; it must be 0 or more by the time setNumericValue
   * runs.
   */
  private int decimals = 2;
  private boolean scrolling = false;
  private boolean autoScrolling = false;

  public SteelLCDText(Composite parent, int style) {
    super(parent, style, SteelLCDText.class);
    // Smallest allowed size is 64 wide by 32 high.
    setMinSize(64, 32);
    // All libraries and scripts are registered before createCustomWidget is called; the first
    // three pass true and the widget's own two scripts pass false.
    registerLibrary(jQuery331.class, true);
    registerResource("tween-min.js", true);
    registerLibrary(d2002CW.class, true);
    registerResource("steelseries4rap.js", false);
    registerResource("steelseries4rapHandler.js", false);
    createCustomWidget();
    // Each resize calls changeRemoteSize; moves do nothing.
    addControlListener(new ControlListener() {

      public void controlMoved(ControlEvent e) {
      }

      public void controlResized(ControlEvent e) {
        changeRemoteSize();
      }
    });
  }

  /**
   * Incoming properties and notifications have no effect, so fields change only through the
   * setters below.
   */
  @Override
  public void handleSet(JsonObject properties) {
  }

  @Override
  public void handleNotify(String eventName, JsonObject properties) {
  }

  public int getDecimals() {
    return decimals;
  }

  /**
   * Stores the new count and, if a number is the current content, re-sends that number in the new
   * format; with text or a script shown, nothing is sent. For example, if 3.14159 is shown with 2
   * decimals, setDecimals(3) sends format 3 with value 3.14159. A negative count is accepted here
   * and fails only at the assertion in setNumericValue.
   */
  public void setDecimals(int decimals) {
    checkWidget();
    this.decimals = decimals;
    if (numericValue != null) {
      setNumericValue(numericValue);
    }
  }

  public Double getNumericValue() {
    return numericValue;
  }

  public void setNumericValue(double value) {
    checkWidget();
    // Checked before any field changes, so a negative decimals throws AssertionFailedException and
    // leaves the previous content in place.
    Assert.isTrue(decimals >= 0);
    JsonObject codedValue = new JsonObject();
    codedValue.add("format", decimals); // format = 0..N
    codedValue.add("value", value); // value = double
    // Switching to numeric content clears text and script, so only one kind stays current.
    numericValue = value;
    textValue = null;
    scriptValue = null;
    set("value", codedValue);
  }

  public String getTextValue() {
    return textValue;
  }

  public void setTextValue(String value) {
    checkWidget();
    // Null becomes the empty string: setTextValue(null) sends format -1 with value "", and
    // getTextValue then returns "" rather than null.
    if (value == null) {
      value = "";
    }
    JsonObject codedValue = new JsonObject();
    codedValue.add("format", -1); // format = -1
    codedValue.add("value", value); // value = string
    numericValue = null;
    textValue = value;
    scriptValue = null;
    set("value", codedValue);
  }

  public String getScript() {
    return scriptValue;
  }

  /**
   * Each argument is coded by its runtime type, and any other type is sent as its toString(). With
   * no arguments "args" is an empty array.
   */
  public void setScript(String value, Object... args) {
    // The script text must be non-null; the assertion runs before anything is built or stored.
    checkWidget();
    Assert.isNotNull(value);
    JsonObject codedValue = new JsonObject();
    codedValue.add("format", -2); // format = -2 for script
    codedValue.add("value", value); // value = JS as string

    // Arguments are coded in order, so setScript("f", 1, "a", true) sends args [1, "a", true],
    // while a Character falls through to its string form.
    JsonArray codedArgs = new JsonArray();
    for (Object arg : args) {
      if (arg instanceof String) {
        codedArgs.add((String) arg);
      } else if (arg instanceof Integer) {
        codedArgs.add(((Integer) arg).intValue());
      } else if (arg instanceof Double) {
        codedArgs.add(((Double) arg).doubleValue());
      } else if (arg instanceof Long) {
        codedArgs.add(((Long) arg).longValue());
      } else if (arg instanceof Float) {
        codedArgs.add(((Float) arg).floatValue());
      } else if (arg instanceof Boolean) {
        codedArgs.add(((Boolean) arg).booleanValue());
      } else if (arg instanceof Float) {
        codedArgs.add(((Float) arg).floatValue());
      } else {
        // fallback: pass all unhandled arguments as string.
        codedArgs.add(arg.toString());
      }
    }
    // The arguments travel inside the same value object as the script, so one set call carries
    // both.
    codedValue.add("args", codedArgs);
    numericValue = null;
    textValue = null;
    scriptValue = value;
    set("value", codedValue);
  }

  /**
   * Sets the script without sending any arguments.
   * 
   * @param value JavaScript text
   */
  public void setScriptNoUpdate(String value) {
    checkWidget();
    Assert.isNotNull(value);
    // Builds the same value object as setScript but with no "args" entry at all, not an empty
    // array.
    JsonObject codedValue = new JsonObject();
    codedValue.add("format", -2); // format = -2 for script
    codedValue.add("value", value); // value = JS as string
    numericValue = null;
    textValue = null;
    scriptValue = value;
    set("value", codedValue);
  }

  /**
   * Sends arguments under the separate "scriptArgs" key and leaves the script text and content
   * fields untouched. Unlike setScript, a JsonValue argument is added as it is, so nested arrays
   * or objects keep their structure.
   */
  public void setScriptArgs(Object... args) {
    JsonArray codedArgs = new JsonArray();
    for (Object arg : args) {
      if (arg instanceof String) {
        codedArgs.add((String) arg);
      } else if (arg instanceof Integer) {
        codedArgs.add(((Integer) arg).intValue());
      } else if (arg instanceof Double) {
        codedArgs.add(((Double) arg).doubleValue());
      } else if (arg instanceof Long) {
        codedArgs.add(((Long) arg).longValue());
      } else if (arg instanceof Float) {
        codedArgs.add(((Float) arg).floatValue());
      } else if (arg instanceof Boolean) {
        codedArgs.add(((Boolean) arg).booleanValue());
      } else if (arg instanceof Float) {
        codedArgs.add(((Float) arg).floatValue());
      } else if (arg instanceof JsonValue) {
        codedArgs.add((JsonValue) arg);
      } else {
        // fallback: pass all unhandled arguments as string.
        codedArgs.add(arg.toString());
      }
    }
    set("scriptArgs", codedArgs);
  }

  public EnumSteelLcdColor getLcdColor() {
    return lcdColor;
  }

  public void setLcdColor(EnumSteelLcdColor backgroundColor) {
    // The color must be a non-null constant, because its toString() is what gets sent.
    checkWidget();
    this.lcdColor = backgroundColor;
    set("lcdColor", lcdColor.toString());
  }

  public boolean isDigitalFont() {
    return digitalFont;
  }

  public void setDigitalFont(boolean digitalFont) {
    checkWidget();
    this.digitalFont = digitalFont;
    set("digitalFont", this.digitalFont);
  }

  public double getBorderSize() {
    return borderSize;
  }

  public void setBorderSize(double borderSize) {
    checkWidget();
    this.borderSize = borderSize;
    set("borderSize", this.borderSize);
  }

  public double getBorderRound() {
    return borderRound;
  }

  public void setBorderRound(double borderRound) {
    checkWidget();
    this.borderRound = borderRound;
    set("borderRound", this.borderRound);
  }

  public boolean isScrolling() {
    return scrolling;
  }

  public void setScrolling(boolean scrolling) {
    // Scrolling and autoScrolling are separate flags under separate keys; neither setter changes
    // the other.
    checkWidget();
    this.scrolling = scrolling;
    set("scrolling", this.scrolling);
  }

  public boolean isAutoScrolling() {
    return autoScrolling;
  }

  public void setAutoScrolling(boolean autoScrolling) {
    checkWidget();
    this.autoScrolling = autoScrolling;
    set("autoScrolling", this.autoScrolling);
  }

}
