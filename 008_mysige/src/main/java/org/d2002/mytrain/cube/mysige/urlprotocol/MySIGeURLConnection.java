/*
 * Converts between a byte stream and MySIG-E messages: outgoing bytes become a text command
 * carrying them as hex, and incoming "mysigem" events of type "sbus_rx" are parsed from hex pairs
 * back into byte values pushed onto the inherited stack.
 */
package org.d2002.mytrain.cube.mysige.urlprotocol;

import android.hardware.usb.Misc;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;

import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.device.mynet.urlprotocol.AbstractMyNetURLConnection;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;

public class MySIGeURLConnection extends AbstractMyNetURLConnection implements Closeable {

	public MySIGeURLConnection(URL url) {
		super(url);
	}

	/**
	 * Reads len bytes starting at b[off] and appends each one as two hex digits; for example, the
	 * bytes 1 and 42 give "SIGE.sbus_tx;012a".
	 */
	protected String encodeMsg(byte[] b, int off, int len) {
		String msg = "SIGE.sbus_tx;";
		for (int i = 0; i < len; i++) {
			msg += String.format("%02x", Misc.byte2int(b[i + off]));
		}
		return msg;
	}

	@Override
	protected boolean decodeMsg(MyNetDeviceHandler handler, String eventName, JsonValue eventData) throws IOException {
		if (eventName.equals("mysigem")) {
			JsonObject json = eventData.asObject();
			if (json.get("type")!=null && json.get("type").asString().equals("sbus_rx")) {
				String payload = json.get("payload").asString();
				// Digits are consumed in pairs, so an odd length such as "abc" is rejected here
				// instead of failing later on substring.
				if((payload.length()%2)!=0) {
					throw new IOException(String.format("Invalid payload length %s [%s]", payload.length(), payload));
				}
				int i = 0;
				while(i<payload.length()) {
					try {
						// "ff" parses to 255, and the mask keeps the value within 0..255; a
						// non-hex pair such as "zz" is rethrown as an IOException.
						stack.push(Integer.valueOf(payload.substring(i,i+2), 16)&0xff);
					}
					catch(Exception e) {
						throw new IOException(e);
					}
					i+=2;
				}
				return true;
			}
		}
		// Reached for other event names, and for a missing or different type.
		return false;
	}
}
