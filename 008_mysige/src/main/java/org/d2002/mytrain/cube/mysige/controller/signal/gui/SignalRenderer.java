/*
 * Drives a signal widget whose drawing is done by registered script and stylesheet resources, with
 * this class as its server-side handle. The setters store the image and state in fields and push
 * each value to the widget with set. addLight and clearLights send one-off calls with JSON
 * arguments. Resizes are forwarded through changeRemoteSize. Values coming back from the widget
 * are not applied.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.gui;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class SignalRenderer extends CustomWidget {
  private Image image;
  private int state;

	public SignalRenderer( Composite parent, int style ) {
		super( parent, style, SignalRenderer.class );
	    super.setForeground(SWTResourceManager.getColor(0x05, 0x89, 0xC8));

		// Register d2002CW resources
		registerLibrary(d2002CW.class, true);

		// The two scripts and the stylesheet are registered before createCustomWidget runs, after
		// the d2002CW library.
		registerResource( "SignalRenderer.js", false, true, false );
		registerResource( "SignalRendererHandler.js", false, true, false );

		registerResource( "SignalRenderer.css", false, true, false );

		// create the custom widget
		createCustomWidget();

		// add Listener to change size of design widget
		addControlListener(new ControlListener() {

			@Override
			public void controlResized(ControlEvent e) {
				// Only size changes are forwarded; moves need no update.
				changeRemoteSize();

			}

			@Override
			public void controlMoved(ControlEvent e) {
				// do nothing
			}
		});
	}

	/**
	 * Incoming property updates are ignored, so image and state change only through the Java
	 * setters.
	 */
	public void handleSet( JsonObject properties ) {
	}

	public void handleNotify( String eventName, JsonObject properties ) {
        // Events that arrive after disposal are dropped before anything else runs.
        if (isDisposed()) {
            return;
        }
	}

	public Image getImage() {
	    return image;
	  }

	  public void setImage(Image image) {
		    // checkWidget throws for a disposed widget or a call from outside the UI thread, so
		    // neither the field nor the widget is changed then.
		    checkWidget();
		    this.image = image;
		    set("image", getImageSrc(image));
		  }

	public int getState() {
		return state;
	}

	public void setState(int state) {
		checkWidget();
	    this.state = state;
	    set("state", state);
	}

	/**
	 * Each call sends one light as a single JSON object, with the color turned into a CSS string.
	 * For example, addLight("VL", 3, 10, 20, 8, 8, green) sends name "VL", bit 3 and the box 10,20
	 * sized 8x8. Lights build up until clearLights is called.
	 */
	public void addLight(String name, int bit, int left, int top, int width, int height, Color color) {
        checkWidget();
        JsonObject codedValue = new JsonObject();
        codedValue.add("name",name);
        codedValue.add("bit",bit);
        codedValue.add("left",left);
        codedValue.add("top",top);
        codedValue.add("width",width);
        codedValue.add("height",height);
        codedValue.add("color",getCssColor(color));
        call("addLight", codedValue);
	}

	/**
	 * The call carries an empty JSON object, since clearing needs no arguments.
	 */
	public void clearLights() {
        checkWidget();
        call("clearLights", new JsonObject());
		
	}

}
