/*
 * Registers IPRelayURLConnection as the handler for the irp URL scheme through the given register
 * callback.
 */
package org.d2002.mytrain.core.device.iprelay.urlprotocol;

import org.d2002.mytrain.core.urlprotocols.IURLProtocolFactory;

public class IPRelayURLProtocolFactory implements IURLProtocolFactory {

	public IPRelayURLProtocolFactory() {
	}

	@Override
	public void registerURLProtocol(IRegisterURLProtocol register) {
		register.registerURLProtocol(SCHEME, "USB", IPRelayURLConnection.class);
	}

	public static final String SCHEME = "irp";
}
