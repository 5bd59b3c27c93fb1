/*
 * Registers the "serial" scheme with its display label, handled by SerialURLConnection, where the
 * URL host names the port.
 */
package org.d2002.mytrain.core.urlprotocols.serial;

import org.d2002.mytrain.core.urlprotocols.IURLProtocolFactory;

public class SerialURLProtocolFactory implements IURLProtocolFactory {

    public static final String SCHEME = "serial";

    @Override
    public void registerURLProtocol(IRegisterURLProtocol _register) {
        _register.registerURLProtocol(SCHEME, "Liaison série", SerialURLConnection.class);
    }

}
