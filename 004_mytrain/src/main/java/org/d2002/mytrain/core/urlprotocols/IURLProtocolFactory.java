/*
 * Lets factories give a registrar each URL scheme they provide, along with a display name and the
 * URLConnection class that serves it.
 */
package org.d2002.mytrain.core.urlprotocols;

import java.net.URLConnection;

import org.d2002.mytrain.core.manager.factory.IFactory;

public interface IURLProtocolFactory extends IFactory {

    public interface IRegisterURLProtocol {
        public void registerURLProtocol(String scheme, String displayName, Class<? extends URLConnection> handler);
    }

    void registerURLProtocol(IRegisterURLProtocol register);
}
