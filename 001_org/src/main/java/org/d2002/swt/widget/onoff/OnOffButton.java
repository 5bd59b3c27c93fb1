/*
 * Renders a client-side on/off switch whose settings are held twice: in Java fields that the
 * getters read, and in client properties that each setter sends through set after checkWidget.
 * Colors are converted to CSS strings with getCssColor before they are sent. The constructor
 * registers jQuery331 and the switch's script and CSS resources, creates the widget and subscribes
 * to "selection". After that, every resize pushes the widget's size as switchWidth and
 * switchHeight. Toggles made on the client come back through handleNotify, update the selected
 * field and fire SWT.Selection to listeners.
 */
package org.d2002.swt.widget.onoff;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

public class OnOffButton extends CustomWidget
{
	private static final String	EVT_SELECTION	= "selection";
	private static final String	EVT_SELECTION_VALUE	= "value";
	
	/**
	 * These defaults are held in Java and the constructor sends none of them, so the client
	 * receives a value only after its setter runs or, for the switch size, after a resize.
	 */
	private int handleSize = 0;
	private Color checkedColor = new Color(Display.getDefault(), 82, 156, 239);
	private Color uncheckedColor = new Color(Display.getDefault(), 255, 255, 255);
	private Color checkedLabelColor = new Color(Display.getDefault(), 255, 255, 255);
	private Color uncheckedLabelColor = new Color(Display.getDefault(), 107, 107, 107);
	private String checkedLabel = "ON";
	private String uncheckedLabel = "OFF";
	private int switchWidth = 64;
	private int switchHeight = 64;
	private boolean enabled = true;
	private boolean selected = false;
	
	public OnOffButton(Composite parent, int style)
	{
		super(parent, style, OnOffButton.class);
		setMinSize(80, 24);
		registerLibrary(jQuery331.class, true);
		registerResource("onoffstyle.js", false, true, false);
		registerResource("onoffhandler.js", false);
		registerResource("onoff.css", false);
		createCustomWidget();
		listen(EVT_SELECTION, true);

		addControlListener(new ControlListener() 
		{
			@Override
			public void controlMoved(ControlEvent e) {}

			@Override
			public void controlResized(ControlEvent e) {
				// The whole widget size, read at resize time, becomes the switch size sent to the
				// client.
				setSwitchWidth(getSize().x);
				setSwitchHeight(getSize().y);
			}
		});
	}

	@Override
	public void handleSet(JsonObject properties) {
	}

	@Override
	public void handleNotify(String event, JsonObject properties)
	{
		if ( event.equals(EVT_SELECTION) )
		{
			// The JSON value's text is parsed, so only a literal true selects; any other value,
			// including the string "true", reads as false.
			this.selected = Boolean.valueOf(properties.get(EVT_SELECTION_VALUE).toString());
			notifySelectionEvent();
		}
	}

	public void setHandleSize(int handleSize) {
		checkWidget();
		this.handleSize = handleSize;
		set("handleSize", handleSize);
	}

	public int getHandleSize() {
		return handleSize;
	}

	public Color getCheckedColor() {
		return checkedColor;
	}

	
	public void setCheckedColor(Color checkedColor) {
		checkWidget();
		this.checkedColor = checkedColor;
		set("checkedColor", getCssColor(checkedColor) );
	}

	public Color getUncheckedColor() {
		return uncheckedColor;
	}

	
	public void setUncheckedColor(Color uncheckedColor) {
		checkWidget();
		this.uncheckedColor = uncheckedColor;
		set("uncheckedColor", getCssColor(uncheckedColor));
	}

	public Color getCheckedLabelColor() {
		return checkedLabelColor;
	}

	public void setCheckedLabelColor(Color checkedLabelColor) {
		checkWidget();
		this.checkedLabelColor = checkedLabelColor;
		set("checkedLabelColor", getCssColor(checkedLabelColor));
	}

	public Color getUncheckedLabelColor() {
		return uncheckedLabelColor;
	}

	public void setUncheckedLabelColor(Color uncheckedLabelColor) {
		checkWidget();
		this.uncheckedLabelColor = uncheckedLabelColor;
		set("uncheckedLabelColor", getCssColor(uncheckedLabelColor));
	}

	public String getCheckedLabel() {
		return checkedLabel;
	}

	public void setCheckedLabel(String checkedLabel) {
		checkWidget();
		this.checkedLabel = checkedLabel;
		set("checkedLabel", checkedLabel);
	}

	public String getUncheckedLabel() {
		return uncheckedLabel;
	}

	public void setUncheckedLabel(String uncheckedLabel) {
		checkWidget();
		this.uncheckedLabel = uncheckedLabel;
		set("uncheckedLabel", uncheckedLabel);
	}

	private int getSwitchWidth() {
		return switchWidth;
	}

	private void setSwitchWidth(int switchWidth) {
		checkWidget();
		this.switchWidth = switchWidth;
		set("switchWidth", switchWidth);
	}

	private int getSwitchHeight() {
		return switchHeight;
	}

	private void setSwitchHeight(int switchHeight) {
		checkWidget();
		this.switchHeight = switchHeight;
		set("switchHeight", switchHeight);
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	@Override
	public void setEnabled(boolean enabled) {
		// Returning early on an unchanged value skips both super.setEnabled and the client update.
		if ( this.enabled == enabled )
			return;
		checkWidget();
		super.setEnabled(enabled);
		this.enabled = enabled;
		set("enabled", this.enabled);
	}
	
	public boolean getSelection() {
		checkWidget();
		return this.selected;
	}
	public void setSelection(boolean selected)
	{
		// Programmatic changes only update the field and the client and fire no selection event,
		// unlike changes reported by the client.
		if ( this.selected == selected )
			return;
		checkWidget();
		this.selected = selected;
		set("selection", selected);
	}
	
	public void addSelectionListener(SelectionListener listener) 
	{
		checkWidget();
		if (listener == null) 
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		// One TypedListener serves both Selection and DefaultSelection, and
		// removeSelectionListener removes it from both.
		TypedListener typedListener = new TypedListener(listener);
		addListener(SWT.Selection, typedListener);
		addListener(SWT.DefaultSelection, typedListener);
	}
	
	public void removeSelectionListener(SelectionListener listener) 
	{
		checkWidget();
		if (listener == null) 
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		removeListener(SWT.Selection, listener);
		removeListener(SWT.DefaultSelection, listener);
	}
	
	/**
	 * Only SWT.Selection is sent here, so this method does not trigger listeners'
	 * widgetDefaultSelected.
	 */
	private void notifySelectionEvent()
	{
		Event newEvent = new Event();
		newEvent.widget = this;
		newEvent.type = SWT.Selection;
		newEvent.display = getDisplay();
		super.notifyListeners(SWT.Selection, newEvent);
	}
}
