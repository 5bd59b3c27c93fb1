/*
 * Registers the "tcp" scheme, with display name "TCP" and TCPURLConnection as its handler, through
 * the registrar it is given.
 */
package org.d2002.mytrain.core.urlprotocols.tcp;

import org.d2002.mytrain.core.urlprotocols.IURLProtocolFactory;

public class TCPURLProtocolFactory implements IURLProtocolFactory {

    public static final String SCHEME = "tcp";

    @Override
    public void registerURLProtocol(IRegisterURLProtocol _register) {
        _register.registerURLProtocol(SCHEME, "TCP",TCPURLConnection.class);
    }
}
