/*
 * Builds the absolute base URL of the web application, for links used outside the browser page.
 */
package org.d2002.mytrain.core.rwt;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.rap.rwt.RWT;

/**
 * RAP helpers.
 */
public class RWTHelper {

	/**
	 * Base URL of the application ("http://host:port/context") as the current request reached it;
	 * outside a request, the local HTTP port (system property org.osgi.service.http.port).
	 */
	public static String getServerBaseUrl() {
		try {
			HttpServletRequest request = RWT.getRequest();
			return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
		} catch (RuntimeException e) {
			return "http://127.0.0.1:" + System.getProperty("org.osgi.service.http.port", "80");
		}
	}
}
