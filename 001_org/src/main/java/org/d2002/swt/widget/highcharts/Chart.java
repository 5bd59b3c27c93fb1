/*
 * Wraps a client-side chart as a custom widget. The constructor reads a build script from the
 * given class's resources, registers jQuery331, highcharts.js and handler.js, creates the widget,
 * subscribes to "selection" and sends the script as the "buildScript" property. Data goes out
 * through setData, which packs a series index and its values into JSON. Selection notifications
 * come back through handleNotify and are dispatched as SWT.Selection events, and each resize calls
 * changeRemoteSize.
 */
package org.d2002.swt.widget.highcharts;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.jQuery331;
import org.d2002.util.misc.InputStreamConverter;
import org.d2002.util.misc.Misc;
import org.eclipse.rap.json.JsonArray;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.wb.swt.SWTResourceManager;

public class Chart extends CustomWidget
{
	public Chart(Composite parent, int style, Class clazz, String buildScript) {
		super(parent, style, Chart.class);
		super.setForeground(SWTResourceManager.getColor(5, 137, 200));
		setMinSize(256, 256);
		
		String script = "";
		
		try 
		{
			// buildScript is resolved relative to clazz, not Chart, and any failure while reading
			// it is rethrown as an Error, so construction aborts.
			InputStream in = clazz.getResourceAsStream(buildScript);
    		ByteArrayOutputStream baos = new ByteArrayOutputStream();
    		
    		Misc.copyStream(new InputStreamConverter(in, "iso-8859-1", "UTF-8"), baos);
    		in.close();
    		
    		// The copied bytes are decoded as UTF-8, the target encoding passed to the converter.
    		script = baos.toString("UTF-8");
		} 
		catch (Exception e) 
		{
			throw new Error(e);
		}
		
		registerLibrary(jQuery331.class, true);
		registerResource("highcharts.js", true);
		registerResource("handler.js", false);

		createCustomWidget();
		listen("selection", true);
		set("buildScript", script);
		
		addControlListener(new ControlListener() {
			@Override
			public void controlMoved(ControlEvent e) {}
			@Override
			public void controlResized(ControlEvent e) {
				changeRemoteSize();
			}
		});
		
	}

	@Override
	public void handleSet(JsonObject properties) 
	{
	}

	@Override
	public void handleNotify(String event, JsonObject properties) 
	{
		// The client's properties become the event's data, so listeners read the selection details
		// from event.data.
		if ( event.equals("selection") )
		{
			properties.get("selection").asBoolean();
			Event newEvent = new Event();
			newEvent.widget = this;
			newEvent.type = SWT.Selection;
			newEvent.display = getDisplay();
			newEvent.data = properties;
			super.notifyListeners(SWT.Selection, newEvent);
		}		
	}
	
	/**
	 * For setData(0, 3, 5) the payload is {"serie":0,"values":[3,5]}, and an empty varargs call
	 * sends an empty array.
	 */
	public void setData(int serie, int ... values)
	{
		checkWidget();
		JsonArray jsonValues = new JsonArray();
		for ( int i=0;i<values.length;i++ ) jsonValues.add( values[i] );

		JsonObject jsonData = new JsonObject();
		jsonData.add("serie", serie);
		jsonData.add("values", jsonValues);
		
		set("data", jsonData);
	}

	public void setData(int serie, double ... values)
	{
		checkWidget();
		JsonArray jsonValues = new JsonArray();
		for ( int i=0;i<values.length;i++ ) jsonValues.add( values[i] );

		JsonObject jsonData = new JsonObject();
		jsonData.add("serie", serie);
		jsonData.add("values", jsonValues);
		
		// Unlike the int and String variants, this one also calls the client's ChangeData before
		// setting the data property.
		call("ChangeData", jsonData);
		set("data", jsonData);
	}

	public void setData(int serie, String ... values)
	{
		checkWidget();
		JsonArray jsonValues = new JsonArray();
		for ( int i=0;i<values.length;i++ ) jsonValues.add( values[i] );

		JsonObject jsonData = new JsonObject();
		jsonData.add("serie", serie);
		jsonData.add("values", jsonValues);
		
		set("data", jsonData);
	}

}
