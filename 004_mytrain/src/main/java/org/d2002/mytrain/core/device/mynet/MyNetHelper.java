/*
 * Splits a MyNet device ID at its first dot into a type and a serial.
 */
package org.d2002.mytrain.core.device.mynet;

/**
 * A MyNet device ID reads "<type>.<serial>", e.g. "myxn.A0B1C2": the type selects the device
 * factory, the serial names the device.
 */
public class MyNetHelper {

	public static String getDeviceTypeFromID(String deviceID) {
		int i = deviceID.indexOf('.');
		// "a.b.c" gives type a and serial b.c; without a dot, the type is the whole ID and the
		// serial is empty.
		return i < 0 ? deviceID : deviceID.substring(0, i);
	}

	public static String getDeviceSerialFromID(String deviceID) {
		int i = deviceID.indexOf('.');
		return i < 0 ? "" : deviceID.substring(i + 1);
	}
}
