/*
 * Builds, without a servlet container, the session state that RAP widgets read from the current
 * thread. open makes proxy servlet objects and activates an application context. It then wraps a
 * UISessionImpl in a ServiceContext and binds it to the calling thread. Next it sets the phase, an
 * empty client message, the session singletons and the default theme, and only then creates the
 * Display. open and close must be called in the same thread, around the test's widget code.
 */
package org.d2002.mytrain.core.rwt;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.internal.SingletonManager;
import org.eclipse.rap.rwt.internal.application.ApplicationContextImpl;
import org.eclipse.rap.rwt.internal.lifecycle.CurrentPhase;
import org.eclipse.rap.rwt.internal.lifecycle.PhaseId;
import org.eclipse.rap.rwt.internal.protocol.ClientMessage;
import org.eclipse.rap.rwt.internal.protocol.ProtocolUtil;
import org.eclipse.rap.rwt.internal.service.ContextProvider;
import org.eclipse.rap.rwt.internal.service.ServiceContext;
import org.eclipse.rap.rwt.internal.service.ServiceStore;
import org.eclipse.rap.rwt.internal.service.UISessionImpl;
import org.eclipse.rap.rwt.internal.theme.ThemeUtil;
import org.eclipse.swt.widgets.Display;

/**
 * For tests of widgets: a RAP UI session in the calling thread, as a request of the client would
 * have it (no servlet container: its objects are proxies), and its display. Events are sent at
 * once, as while the client's actions are processed.
 */
public final class RapUISession {

	public static Display open(Path tmp) {
		// getRealPath of this servlet context answers the temporary folder for every path.
		ServletContext servletContext = fake(ServletContext.class, tmp.toString());
		HttpSession session = fake(HttpSession.class, servletContext);
		// A static switch set before the context is built. Nothing here resets it, so it stays set
		// for the rest of the JVM.
		ApplicationContextImpl.skipResoureRegistration = true;
		// The configurator lambda registers nothing with the application.
		ApplicationContextImpl application = new ApplicationContextImpl(app -> {}, servletContext);
		application.activate();
		UISessionImpl uiSession = new UISessionImpl(application, session);
		// The request's getSession returns the fake session. The response gets no other object, so
		// its matching methods return null.
		ServiceContext context = new ServiceContext(fake(HttpServletRequest.class, session), fake(HttpServletResponse.class, null), uiSession);
		context.setServiceStore(new ServiceStore());
		ContextProvider.setContext(context);
		// The phase in which the client's actions are processed.
		CurrentPhase.set(PhaseId.PROCESS_ACTION);
		// A client message with an empty head and no operations, for code that reads the current
		// message.
		ProtocolUtil.setClientMessage(new ClientMessage(JsonObject.readFrom("{\"head\":{},\"operations\":[]}")));
		SingletonManager.install(uiSession);
		ThemeUtil.setCurrentThemeId(uiSession, RWT.DEFAULT_THEME_ID);
		// Created last, once the context, phase, singletons and theme are in place.
		return new Display();
	}

	/**
	 * Disposes the display while its context is still bound, then releases that context from the
	 * thread.
	 */
	public static void close(Display display) {
		display.dispose();
		ContextProvider.disposeContext();
	}

	/** Attributes in a map; the session, servlet context or real path given; defaults else. */
	@SuppressWarnings("unchecked")
	private static <T> T fake(Class<T> type, Object other) {
		// Each proxy has its own attribute map, so the session and the servlet context never share
		// attributes.
		Map<String, Object> attributes = new HashMap<String, Object>();
		return (T) Proxy.newProxyInstance(RapUISession.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getAttribute":
				return attributes.get(args[0]);
			case "setAttribute":
				attributes.put((String) args[0], args[1]);
				return null;
			case "removeAttribute":
				attributes.remove(args[0]);
				return null;
			case "getSession":
			case "getServletContext":
			case "getRealPath":
				// other is the session for a request, the servlet context for a session, and the
				// tmp path string for the servlet context.
				return other;
			case "getId":
				return "test";
			case "getLocale":
				// A fixed locale, so results do not depend on the machine's default.
				return Locale.FRANCE;
			case "hashCode":
				// Identity hashCode and equals keep the proxies usable as map keys.
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			}
			Class<?> r = method.getReturnType();
			// Any other method gets false, 0 or 0L for boolean, int and long results, and null for
			// the rest, including void methods.
			return r == boolean.class ? false : r == int.class ? 0 : r == long.class ? 0L : null;
		});
	}
}
