/*
 * Draws an LED indicator whose diameter, selection, color and blinking are kept in fields and
 * handed to the inherited set under matching keys. The constructor registers the same libraries
 * and scripts as the other steelseries4rap widgets before createCustomWidget, and forwards each
 * resize to changeRemoteSize.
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
 * LED indicator for RAP.
 * 
 */
public class SteelLED extends CustomWidget {

  private int diameter = 12;
  private boolean selection = false;
  private EnumSteelLedColor ledColor = EnumSteelLedColor.RED_LED;
  private boolean blink = false;

  public SteelLED(Composite parent, int style) {
    super(parent, style, SteelLED.class);
    // Minimum size is 16 by 16, just above the default diameter of 12.
    setMinSize(16, 16);
    registerLibrary(jQuery331.class, true);
    registerResource("tween-min.js", true);
    registerLibrary(d2002CW.class, true);
    registerResource("steelseries4rap.js", false);
    registerResource("steelseries4rapHandler.js", false);
    createCustomWidget();
    addControlListener(new ControlListener() {

      public void controlMoved(ControlEvent e) {
      }

      public void controlResized(ControlEvent e) {
        // Moves do nothing; only size changes are forwarded.
        changeRemoteSize();
      }
    });
  }

  /**
   * Incoming properties and events leave the fields unchanged.
   */
  @Override
  public void handleSet(JsonObject properties) {
  }

  @Override
  public void handleNotify(String eventName, JsonObject properties) {
  }

  public int getDiameter() {
    return diameter;
  }

  public void setDiameter(int diameter) {
    // The diameter is sent as given, with no check against the control's size.
    checkWidget();
    this.diameter = diameter;
    set("diameter", this.diameter);
  }

  public boolean isSelection() {
    return selection;
  }

  public void setSelection(boolean selection) {
    // Selection and blink are separate booleans under separate keys, so blink can be set whether
    // selection is true or false.
    checkWidget();
    this.selection = selection;
    set("selection", this.selection);
  }

  public EnumSteelLedColor getLedColor() {
    return ledColor;
  }

  public void setLedColor(EnumSteelLedColor ledColor) {
    // ledColor must be non-null, since its toString() is what gets sent.
    checkWidget();
    this.ledColor = ledColor;
    set("ledColor", this.ledColor.toString());
  }

  public boolean isBlink() {
    return blink;
  }

  public void setBlink(boolean blink) {
    checkWidget();
    this.blink = blink;
    set("blink", this.blink);
  }

}
