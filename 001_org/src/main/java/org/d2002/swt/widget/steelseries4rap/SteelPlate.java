/*
 * Wraps a client-drawn steel plate as a server-side RAP custom widget. The constructor registers
 * the jQuery331 and d2002CW libraries and the widget scripts, creates the remote widget,
 * subscribes to the client's "updateGUI" notification and resends the size on every resize.
 * Setters store a value in a field and push it to the client with set(). When "updateGUI" arrives,
 * PullableGUIHelper.updateGUIValues is run on this widget.
 */
package org.d2002.swt.widget.steelseries4rap;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

public class SteelPlate extends CustomWidget {
	/**
	 * Shared by the listen() call in the constructor and the comparison in handleNotify(), so the
	 * subscription and the check cannot drift apart.
	 */
	private static final String UPDATEGUI = "updateGUI";

	private EnumSteelBackgroundColor backgroundColor = EnumSteelBackgroundColor.DARK_GRAY;
	private boolean radial = false;
	private boolean fullScreen = false;
	private int updateGUIInterval = 0;

	public SteelPlate(Composite parent, int style) {
		super(parent, style, SteelPlate.class);
		setMinSize(-1, -1);

		registerLibrary(jQuery331.class, true);
		registerResource("tween-min.js", true);

		registerLibrary(d2002CW.class, true);
		registerResource("steelseries4rap.js", false);
		registerResource("steelseries4rapHandler.js", false);
		
		createCustomWidget();

		listen(UPDATEGUI, true);

		// Attach ControlListener
		addControlListener(new ControlListener() {
			@Override
			public void controlMoved(ControlEvent e) {
			}

			@Override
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
		try {
			// A null event name throws a NullPointerException here, and the catch below swallows
			// it like any failure of the update.
			if (event.equals(UPDATEGUI)) {
				// Invoke GUI update method
				PullableGUIHelper.updateGUIValues(this);
			}
		} catch (Exception e) { // catch all exceptions that happen during
								// the GUI update
			e.printStackTrace();
		}
	}

	public EnumSteelBackgroundColor getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(EnumSteelBackgroundColor backgroundColor) {
		checkWidget();
		this.backgroundColor = backgroundColor;

		set("backgroundColor", this.backgroundColor.toString());
	}

	public boolean isRadial() {
		return radial;
	}

	public void setRadial(boolean radial) {
		checkWidget();
		this.radial = radial;

		set("radial", this.radial);
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public int getUpdateGUIInterval() {
		return updateGUIInterval;
	}

	/**
	 * The int is stored and sent as given, negative values included.
	 */
	public void setUpdateGUIInterval(int updateGUIInterval) {
		checkWidget();
		this.updateGUIInterval = updateGUIInterval;

		set("updateGUIInterval", this.updateGUIInterval);
	}
}
