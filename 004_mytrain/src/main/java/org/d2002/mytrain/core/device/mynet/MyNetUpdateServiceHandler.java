/*
 * Passes each update request to the update provider of the requested device type, and builds the
 * URLs devices use to reach this service.
 */
package org.d2002.mytrain.core.device.mynet;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.d2002.mytrain.core.rwt.AbstractServiceHandler;

/**
 * HTTP service the MyNet devices fetch their updates from: the parameter "device" names the
 * device type, whose factory's update provider answers the rest of the request.
 */
public class MyNetUpdateServiceHandler extends AbstractServiceHandler {

	public static final String SERVICE_ID = MyNetUpdateServiceHandler.class.getName();

	private static final String ERD_DEVICE = "device";

	public MyNetUpdateServiceHandler() {
		super(SERVICE_ID);
	}

	@Override
	public void serviceProcess() throws Exception {
		String deviceType = getRequestParameter(ERD_DEVICE);
		System.out.println("MYNET SERVICE UPDATER>>> request for " + deviceType);
		// A missing device parameter, an unsupported type or a factory without a provider all get
		// a 400 answer.
		IMyNetDeviceFactory<?> factory = deviceType == null ? null : MyNetManager.getInstance().getDeviceFactory(deviceType);
		MyNetUpdateProvider provider = factory == null ? null : factory.getUpdateProvider();
		if (provider == null) {
			sendError(400);
			return;
		}
		provider.processRequest(deviceType, this);
	}

	/**
	 * Absolute URL of this service for the devices, with the given key/value pairs as
	 * parameters.
	 */
	public String getFullURL(Object... keyValuePairs) {
		StringBuilder url = new StringBuilder(MyNetManager.getInstance().getBaseURL().toString());
		url.append(MyNetManager.getInstance().getBasePath());
		// Stops at the last full pair, so an odd trailing key is dropped. Keys and values are
		// URL-encoded and appended with & after the query of getBasePath: ("file", "a b") adds
		// &file=a+b.
		for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
			url.append('&').append(URLEncoder.encode(String.valueOf(keyValuePairs[i]), StandardCharsets.UTF_8));
			url.append('=').append(URLEncoder.encode(String.valueOf(keyValuePairs[i + 1]), StandardCharsets.UTF_8));
		}
		return url.toString();
	}
}
