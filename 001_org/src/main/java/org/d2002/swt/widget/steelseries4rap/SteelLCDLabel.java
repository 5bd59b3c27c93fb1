/*
 * RAP custom widget that shows LCD-style text. Text, alignment, border and font are pushed to the
 * client script with set(). Nothing is read back, since client properties and events are both
 * ignored. The text is also kept on the server so getLcdText can answer, as the tooltips set by
 * MultiLCDButtonManager need.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

/**
 * Text (simple HTML such as &lt;b&gt; and &lt;br/&gt;) written in LCD style, for example over a
 * SteelLCD next to the buttons it labels.
 */
public class SteelLCDLabel extends CustomWidget {

	private String text = "";

	public SteelLCDLabel(Composite parent, int style) {
		super(parent, style, SteelLCDLabel.class);
		setMinSize(32, 16);
		registerLibrary(jQuery331.class, true);
		registerResource("tween-min.js", true);
		registerLibrary(d2002CW.class, true);
		registerResource("steelseries4rap.js", false);
		registerResource("steelseries4rapHandler.js", false);
		createCustomWidget();
		set("wrap", (style & SWT.WRAP) != 0);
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
	}

	public String getLcdText() {
		return text;
	}

	public void setText(String text) {
		checkWidget();
		// Null is stored as an empty string, so getLcdText never returns null.
		this.text = text == null ? "" : text;
		set("text", this.text);
	}

	/**
	 * SWT.LEFT, SWT.CENTER or SWT.RIGHT.
	 */
	public void setAlign(int align) {
		checkWidget();
		set("align", align == SWT.CENTER ? "center" : align == SWT.RIGHT ? "right" : "left");
	}

	public void setAlignment(int align) {
		// Same as setAlign, under the name SWT labels use.
		setAlign(align);
	}

	/**
	 * SWT.TOP, SWT.CENTER or SWT.BOTTOM.
	 */
	public void setVerticalAlign(int verticalAlign) {
		checkWidget();
		set("verticalAlign", verticalAlign == SWT.TOP ? "top" : verticalAlign == SWT.BOTTOM ? "bottom" : "middle");
	}

	/**
	 * Width of the LCD frame in pixels; 0 draws the text alone.
	 */
	public void setBorder(double border) {
		checkWidget();
		set("border", border);
	}

	@Override
	public void setFont(Font font) {
		checkWidget();
		set("font", font);
		// The base setFont also runs, so getFont returns the font sent to the client.
		super.setFont(font);
	}
}
