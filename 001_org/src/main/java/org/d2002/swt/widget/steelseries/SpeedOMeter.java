/*
 * Mirrors speed, distance, battery and sensor readings into a scripted gauge. Each setter checks
 * the widget, stores the value in a field and hands it to set under a fixed key. Each getter
 * returns the stored copy. The constructor registers scripts and two audio files, then calls
 * createCustomWidget. Incoming sets and notifications are dropped, so the fields change only
 * through the Java setters. All MPU getters read from the one JsonObject that setMpuData supplies.
 */
package org.d2002.swt.widget.steelseries;

import org.d2002.swt.customwidget.CustomWidget;
import org.d2002.swt.widget.common.jQuery331;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.Composite;

public class SpeedOMeter extends CustomWidget
{
	/**
	 * Distinct single-bit values (1, 2, 4, 8, 16), so any combination can be OR-ed into one int
	 * without overlap.
	 */
	public static final int ALARMS=1;
	public static final int BATTERY=2;
	public static final int MPUYPR=4;
	public static final int MPUGAMMA=8;
	public static final int MPUTEMP=16;
	
	/**
	 * Same value as ALARMS. 28 is 4 + 8 + 16, so it has the three MPU bits set and ALARMS and
	 * BATTERY clear.
	 */
	public static final int SDMU1=1;
	// MPUYPR | MPUGAMMA | MPUTEMP
	public static final int SDMU2=28;
	
	private double speed;
	private double acceleration;
	private double mileage;
	private double mileage2;
	private double threshold;
	private String message;
	private boolean connected;	
	private int errorCode;
	private int displayMode;
	private double batteryVoltage;
	/**
	 * Null until setMpuData runs, and every MPU getter dereferences it. Calling any of them first
	 * throws NullPointerException.
	 */
	private JsonObject mpuData;
	
	public SpeedOMeter(Composite parent, int style)
	{
		super(parent,style, SpeedOMeter.class);
		setMinSize(1320, 390);
		registerLibrary(jQuery331.class,true);		
		registerResource("highcharts.js",true);	
		registerResource("tween.js",true);
		registerResource("steelseries.js", false);
		registerResource("speedometer.js", false);
		registerResource("speedometerhandler.js", false);
		
		registerBinaryResource("ALARM.mp3", false);
		registerBinaryResource("ALARM.wav", false);
		createCustomWidget();
		addControlListener(new ControlListener() {
			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
			}
		});
	}
	
	/**
	 * Incoming property sets are discarded, so the getters report only values last assigned
	 * through the Java setters.
	 */
	@Override
	public void handleSet(JsonObject properties) {
	}
	
	/**
	 * Notifications are ignored too, so this widget raises no SWT events of its own.
	 */
	@Override
	public void handleNotify(String event, JsonObject properties) {	
	}

	public double getSpeed() {
		return speed;
	}
	
	public void setSpeed(double speed) {
		// Shared by every checked setter below: checkWidget throws SWTException for a disposed
		// widget or a call off the UI thread, before the field is touched.
		checkWidget();
		this.speed=speed;
		set("speed", this.speed);		
	}
	

	public double getAcceleration() {
		return acceleration;
	}
	
	public void setAcceleration(double acceleration) {
		checkWidget();
		this.acceleration=acceleration;
		set("acceleration", this.acceleration);		
	}

	public double getMileage() {
		return mileage;
	}
	
	public void setMileage(double mileage) {
		checkWidget();
		this.mileage=mileage;
		set("mileage", this.mileage);		
	}


	public double getMileage2() {
		return mileage2;
	}
	
	public void setMileage2(double mileage2) {
		checkWidget();
		this.mileage2=mileage2;
		set("mileage2", this.mileage2);		
	}

	public double getThreshold() {
		return threshold;
	}
	
	public void setThreshold(double threshold) {
		checkWidget();
		this.threshold=threshold;
		set("threshold", this.threshold);		
	}

	/**
	 * The three limits are not kept in fields and have no getters. They go out together as one
	 * object, and nothing checks that yellowSpeed and redSpeed lie below maxSpeed.
	 */
	public void setConfig (double maxSpeed, double yellowSpeed, double redSpeed) {
		checkWidget();
		JsonObject config=new JsonObject();
		config.add("maxSpeed", maxSpeed);
		config.add("yellowSpeed", yellowSpeed);
		config.add("redSpeed", redSpeed);
		set("config",config);
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	public void setConnected(boolean connected) {
		checkWidget();
		this.connected=connected;
		set("connected", this.connected);		
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		checkWidget();
		this.errorCode = errorCode;
		set("errorCode", this.errorCode);		
	}

	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		checkWidget();
		this.message=message;
		set("message", this.message);		
	}

	public int getDisplayMode() {
		return displayMode;
	}
	
	/**
	 * Any int is accepted and forwarded as is, with no range or flag check.
	 */
	public void setDisplayMode(int displayMode) {
		checkWidget();
		this.displayMode=displayMode;
		set("displayMode", this.displayMode);		
	}

	public double getBatteryVoltage() {
		return batteryVoltage;
	}
	
	public void setBatteryVoltage(double batteryVoltage) {
		checkWidget();
		this.batteryVoltage=batteryVoltage;
		set("batteryVoltage", this.batteryVoltage);		
	}

	
	/**
	 * JsonObject.get returns null for a missing key, so the chained conversion then throws
	 * NullPointerException. A value of the wrong JSON type makes the as-method fail.
	 */
	public boolean isMpuReady() {
		return mpuData.get("ready").asBoolean();
	}

	public boolean isMpuCalibrated() {
		return mpuData.get("calibrated").asBoolean();
	}

	public int getMpuErrorCode() {
		// The errorCode value must be an integer JSON number for asInt to succeed.
		return mpuData.get("errorCode").asInt();
	}

	public double getMpuAccelX() {
		return mpuData.get("accelX").asDouble();
	}

	public double getMpuAccelY() {
		return mpuData.get("accelY").asDouble();
	}

	public double getMpuAccelZ() {
		return mpuData.get("accelZ").asDouble();
	}

	/**
	 * Reads the key spelled yal, so the object given to setMpuData must use exactly that spelling.
	 */
	public double getMpuYal() {
		return mpuData.get("yal").asDouble();
	}

	public double getMpuPitch() {
		return mpuData.get("pitch").asDouble();
	}

	public double getMpuRoll() {
		return mpuData.get("roll").asDouble();
	}

	/**
	 * Reads the key temp, not temperature.
	 */
	public double getMpuTemperature() {
		return mpuData.get("temp").asDouble();
	}

	
	/**
	 * Keeps the caller's object itself, not a copy. Later changes the caller makes to it show up
	 * in the MPU getters without another set call.
	 */
	public void setMpuData(JsonObject value) {
		mpuData=value;
		set("mpuData",value);
	}

}
