/*
 * Registers the "mysige" URL scheme under a display label, so that URLs of this scheme open a
 * MySIGeURLConnection.
 */
package org.d2002.mytrain.cube.mysige.urlprotocol;

import org.d2002.mytrain.core.urlprotocols.IURLProtocolFactory;

public class MySIGeURLProtocolFactory implements IURLProtocolFactory {

	public static final String SCHEME = "mysige";

	@Override
	public void registerURLProtocol(IRegisterURLProtocol register) {
		register.registerURLProtocol(SCHEME, "WIFI [MySIG-E]", MySIGeURLConnection.class);
	}
}
