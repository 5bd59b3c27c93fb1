/*
 * Server half of a RAP custom widget: a knob whose look, gesture and texts are pushed to the
 * client script through set(), and whose turns come back as notifications. Only selection and
 * positionCount are kept on the server, so getSelection answers without a round trip and
 * setSelection can clamp. A "selection" notification updates the field and fires SWT.Selection to
 * the listeners added with addSelectionListener. A "mouse" notification fires MouseDown or
 * MouseUp. Every SWT resize is passed on with changeRemoteSize.
 */
package org.d2002.swt.widget.knobman;

import org.d2002.swt.customwidget.CustomWidgetWithMouseWheelSupport;
import org.d2002.swt.widget.common.d2002CW;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Rotary knob, button or switch drawn from an image strip (one frame per position, or one frame
 * rotated), with texts around it. The selection is the position index, 0..positionCount-1.
 */
public class Knob extends CustomWidgetWithMouseWheelSupport {

	/**
	 * An image strip of the bundle: frames stacked vertically.
	 */
	public static class KnobImage {
		/**
		 * Resource name that setImage(KnobImage) looks up next to Knob.class.
		 */
		private final String fileName;
		/**
		 * Sent to the client as frameCount; the predefined strips use 1 or 2.
		 */
		private final int frameCount;

		public KnobImage(String fileName, int frameCount) {
			this.fileName = fileName;
			this.frameCount = frameCount;
		}
	}

	public static final KnobImage KNOB_BLACK64 = new KnobImage("Black64.png", 1);
	public static final KnobImage KNOB_WHITE64 = new KnobImage("White64.png", 1);
	public static final KnobImage KNOB_SILVERINDOCATOR64 = new KnobImage("SilverIndicator64.png", 1);
	public static final KnobImage KNOB_ROUNDBUTTON96_RED = new KnobImage("RoundButton96Red.png", 2);
	public static final KnobImage KNOB_ROUNDBUTTON96_GREEN = new KnobImage("RoundButton96Green.png", 2);
	public static final KnobImage KNOB_ROUNDBUTTON96_WHITE = new KnobImage("RoundButton96White.png", 2);
	/**
	 * Private: only configureAsSwitch uses it, together with the switch-only settings it sends.
	 */
	private static final KnobImage KNOB_SWITCH = new KnobImage("Switch.png", 2);

	/**
	 * Mouse move that turns the knob.
	 */
	public enum GestureDirection {
		Y_NEGATIVE, Y_POSITIVE, X_NEGATIVE, X_POSITIVE, CIRCULAR
	}

	/**
	 * NORMAL turns to a position, PRESS selects 1 while pressed, TOGGLE switches 0/1 on each click,
	 * INTEGRATION adds the move to the current position.
	 */
	public enum GestureMode {
		NORMAL, PRESS, TOGGLE, INTEGRATION
	}

	/**
	 * When the server is told of a new position: while moving, or once the mouse is released.
	 */
	public enum NotificationPolicy {
		ON_CHANGE, ON_RELEASE
	}

	/**
	 * Event name in listen() and handleNotify; the same string is also the key of the position in
	 * the notification and the name of the set() property.
	 */
	private static final String SELECTION = "selection";
	private static final String MOUSE = "mouse";

	private int selection = 0;
	/**
	 * Defaults to 2 on the server; the constructor sends no positionCount, so the client gets one
	 * only from setPositionCount.
	 */
	private int positionCount = 2;
	/**
	 * Every text added so far; the whole array is sent again on each add, and nothing removes an
	 * entry.
	 */
	private JsonArray texts = new JsonArray();

	public Knob(Composite parent, int style) {
		super(parent, style, Knob.class);
		setMinSize(32, 32);
		registerLibrary(jQuery331.class, true);
		registerLibrary(d2002CW.class, true);
		registerResource("knob.js", false);
		registerResource("knobHandler.js", false);
		createCustomWidget();
		listen(SELECTION, true);
		listen(MOUSE, true);
		// Every knob starts with the single-frame black image until setImage is called.
		setImage(KNOB_BLACK64);
		addControlListener(new ControlListener() {
			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
		});
	}

	/**
	 * Property changes from the client are ignored: the server learns of a new position only
	 * through the selection notification.
	 */
	@Override
	public void handleSet(JsonObject properties) {
	}

	/**
	 * selection {selection} gives the new position and an SWT Selection event; mouse {down} gives
	 * MouseDown or MouseUp.
	 */
	@Override
	public void handleNotify(String event, JsonObject properties) {
		if (SELECTION.equals(event)) {
			// Stored as sent, without the clamp that setSelection applies, and before the
			// listeners run, so getSelection inside a listener already returns it.
			selection = properties.get("selection").asInt();
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.display = getDisplay();
			// Listeners read the new position from event.detail, e.g. 3 when the knob stops at the
			// fourth position.
			newEvent.detail = selection;
			notifyListeners(SWT.Selection, newEvent);
		} else if (MOUSE.equals(event)) {
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.display = getDisplay();
			// Always reported as the first button; no coordinates are set, so x and y stay 0.
			newEvent.button = 1;
			notifyListeners(properties.get("down").asBoolean() ? SWT.MouseDown : SWT.MouseUp, newEvent);
		} else {
			super.handleNotify(event, properties);
		}
	}

	public void setImage(KnobImage image) {
		setImage(ResourceManager.getImage(ResourceManager.getImageDescriptor(Knob.class, image.fileName)), image.frameCount);
	}

	/**
	 * @param frameCount
	 *            frames stacked vertically in the image
	 */
	public void setImage(Image image, int frameCount) {
		checkWidget();
		set("image", image);
		set("frameCount", frameCount);
	}

	public void setPositionCount(int positionCount) {
		checkWidget();
		// The current selection is not re-clamped: with 5 positions and selection 4,
		// setPositionCount(3) leaves getSelection() at 4 until setSelection is called.
		this.positionCount = positionCount;
		set("positionCount", positionCount);
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		checkWidget();
		// With 5 positions, 7 gives 4 and -2 gives 0; a positionCount of 0 or less gives 0. This
		// method fires no Selection event itself.
		this.selection = Math.max(0, Math.min(positionCount - 1, selection));
		set("selection", this.selection);
	}

	/**
	 * Angle in degrees of the last position (the first is at 0).
	 */
	public void setKnobRotation(double rotation) {
		checkWidget();
		set("knobRotation", rotation);
	}

	/**
	 * Size of the knob image relative to the widget (1 fills it).
	 */
	public void setKnobRatio(double ratio) {
		checkWidget();
		set("knobRatio", ratio);
	}

	/**
	 * Offset in pixels of the knob image from the centre of the widget.
	 */
	public void setKnobPosition(Point position) {
		checkWidget();
		// The point goes out as an {x, y} JSON object.
		JsonObject json = new JsonObject();
		json.add("x", position.x);
		json.add("y", position.y);
		set("knobPosition", json);
	}

	public void setGestureDirection(GestureDirection direction) {
		// Enum names travel as strings, so renaming a constant changes what the client receives.
		checkWidget();
		set("gestureDirection", direction.toString());
	}

	public void setGestureMode(GestureMode mode) {
		checkWidget();
		set("gestureMode", mode.toString());
	}

	/**
	 * Mouse move in pixels that turns the knob from the first to the last position.
	 */
	public void setGestureSize(int size) {
		checkWidget();
		set("gestureSize", size);
	}

	public void setNotificationPolicy(NotificationPolicy policy) {
		checkWidget();
		set("notificationPolicy", policy.toString());
	}

	/**
	 * Two-position toggle switch.
	 * 
	 * @param horizontal
	 *            lever moving left/right instead of up/down
	 * @param inverted
	 *            position 1 at the top (or left) instead of the bottom (or right)
	 */
	public void configureAsSwitch(boolean horizontal, boolean inverted) {
		// Each setter called here runs checkWidget, so this method does no check of its own before
		// them.
		setImage(KNOB_SWITCH);
		setPositionCount(2);
		setGestureMode(GestureMode.TOGGLE);
		set("switchHorizontal", horizontal);
		set("switchInverted", inverted);
	}

	/**
	 * Text placed dx, dy pixels from the centre of the widget.
	 */
	public void addText(int dx, int dy, String text, int swtColorId, String fontName, int size, int style) {
		// The color is taken from SWTResourceManager by SWT color id, such as SWT.COLOR_RED.
		addText(dx, dy, text, SWTResourceManager.getColor(swtColorId), fontName, size, style);
	}

	public void addText(int dx, int dy, String text, Color color, String fontName, int size, int style) {
		checkWidget();
		JsonObject json = buildText(text, color, fontName, size, style);
		json.add("dx", dx);
		json.add("dy", dy);
		// The entry is appended and the full array re-sent, so adding n texts sends 1+2+...+n
		// entries in total.
		texts.add(json);
		set("texts", texts);
	}

	/**
	 * Text placed on the circle of the given radius at the angle of the given position, then moved
	 * by dx, dy pixels.
	 */
	public void addTextC(int radius, int position, int dx, int dy, String text, Color color, String fontName, int size, int style) {
		checkWidget();
		JsonObject json = buildText(text, color, fontName, size, style);
		// Unlike addText, placement starts from a radius and a position index rather than a fixed
		// offset alone.
		json.add("radius", radius);
		json.add("position", position);
		json.add("dx", dx);
		json.add("dy", dy);
		texts.add(json);
		set("texts", texts);
	}

	private JsonObject buildText(String text, Color color, String fontName, int size, int style) {
		// Builds a CSS font shorthand: SWT.BOLD|SWT.ITALIC, size 12 and "Arial" give "bold italic
		// 12px Arial"; other style bits are ignored.
		StringBuilder font = new StringBuilder();
		if ((style & SWT.BOLD) != 0)
			font.append("bold ");
		if ((style & SWT.ITALIC) != 0)
			font.append("italic ");
		font.append(size).append("px ").append(fontName);
		JsonObject json = new JsonObject();
		json.add("text", text);
		json.add("color", getCssColor(color));
		json.add("font", font.toString());
		return json;
	}

	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		// A null listener raises SWT.ERROR_NULL_ARGUMENT instead of being added.
		if (listener == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		TypedListener typedListener = new TypedListener(listener);
		// One TypedListener serves both event types, so widgetSelected and widgetDefaultSelected
		// of the same listener are called.
		addListener(SWT.Selection, typedListener);
		addListener(SWT.DefaultSelection, typedListener);
	}
}
