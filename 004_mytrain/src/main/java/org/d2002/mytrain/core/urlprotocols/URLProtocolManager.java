/*
 * Collects URL schemes from each factory the factory manager returns for IURLProtocolFactory, and
 * publishes each scheme as an OSGi URL stream handler service. It keeps two maps keyed by scheme:
 * one to the connection class and one to the display name. registerSchemes creates both maps, so
 * it must run before getProtocolDisplayName, and every call starts again with fresh maps. When a
 * URL with a registered scheme is opened, the registered URLConnection class is built by
 * reflection through its URL constructor.
 */
package org.d2002.mytrain.core.urlprotocols;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.osgi.framework.BundleContext;
import org.osgi.service.url.AbstractURLStreamHandlerService;
import org.osgi.service.url.URLConstants;
import org.osgi.service.url.URLStreamHandlerService;

public class URLProtocolManager {

    private static URLProtocolManager instance;

    /**
     * The constructor assigns the static field itself, so the object made by new here is not kept
     * directly.
     */
    public static URLProtocolManager getInstance() {
        if (instance==null) {
            new URLProtocolManager();
        }
        return instance;
    }

    private Map<String, Class<? extends URLConnection>> classMap;
    private Map<String, String> displayNameMap;

    private URLProtocolManager() {
        instance = this;
    }

    public String getProtocolDisplayName(String url) {
        String scheme = url.split(":")[0];
        if (displayNameMap.containsKey(scheme)) return displayNameMap.get(scheme);
        return scheme;
    }

    public void registerSchemes(final BundleContext context) {

        classMap = new HashMap<String, Class<? extends URLConnection>>();
        displayNameMap = new HashMap<String, String>();

        IURLProtocolFactory.IRegisterURLProtocol register = new IURLProtocolFactory.IRegisterURLProtocol() {
            @Override
            public void registerURLProtocol(final String scheme, String displayName, final Class<? extends URLConnection> handlerClass) {
                // A duplicate scheme is only logged. The first class and display name stay in
                // force, and no second service is registered.
                if (classMap.containsKey(scheme)) {
                    Activator.logger.error("URL scheme registered twice ("+classMap.get(scheme).getCanonicalName()+" and "+handlerClass.getCanonicalName()+")");
                } else {
                    System.out.println("Registering URL Scheme : " + scheme + " (" + handlerClass.getCanonicalName() + ")");
                    classMap.put(scheme, handlerClass);
                    displayNameMap.put(scheme, displayName);
                    // Each scheme gets its own handler service. For every URL opened, its
                    // openConnection calls the public (URL) constructor of handlerClass.
                    AbstractURLStreamHandlerService handler = new AbstractURLStreamHandlerService() {

                        @Override
                        public URLConnection openConnection(URL u) throws IOException {
                            try {
                                Constructor<? extends URLConnection> constructor = handlerClass.getConstructor(URL.class);
                                return constructor.newInstance(u);
                            } catch (InvocationTargetException | NoSuchMethodException | SecurityException
                                    | InstantiationException | IllegalAccessException | IllegalArgumentException e) {
                                Activator.logger.error(e);
                                // Any reflection failure, including an exception thrown inside the
                                // constructor, is logged, and the caller receives null instead of
                                // an exception.
                                return null;
                            }
                        }
                    };
                    // The URL_HANDLER_PROTOCOL property tells the OSGi URL handlers service which
                    // scheme this handler serves.
                    Hashtable props = new Hashtable();
                    props.put(URLConstants.URL_HANDLER_PROTOCOL, new String[] {scheme});
                    context.registerService(URLStreamHandlerService.class.getName(), handler, props);
                }
            }
        };

        // Registration happens synchronously inside this loop. The order in which the factory
        // manager returns factories decides which class keeps a duplicate scheme.
        for (IURLProtocolFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface(IURLProtocolFactory.class)) {
            factory.registerURLProtocol(register);
        }
    }
}
