/*
 * Adapts RAP's service handler callback to a per-request API. service stores the servlet request
 * and response in thread locals, calls the subclass's serviceProcess, then clears them. The
 * accessor methods therefore work only on the thread serving a request, and only while
 * serviceProcess runs. After register, one instance answers every request for its service id. An
 * exception from serviceProcess is logged and becomes an HTTP 500 if nothing has been sent yet.
 */
package org.d2002.mytrain.core.rwt;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.d2002.mytrain.core.Activator;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.ServiceHandler;

/**
 * RAP service handler answering the HTTP requests sent to its service id: subclasses read the
 * request parameters and write the response in serviceProcess (each request in its own thread).
 */
public abstract class AbstractServiceHandler implements ServiceHandler {

	private final String serviceId;
	/**
	 * Thread locals are needed because one registered instance is called at the same time by
	 * several request threads; with plain fields, one request would read another's parameters.
	 */
	private final ThreadLocal<HttpServletRequest> request = new ThreadLocal<HttpServletRequest>();
	private final ThreadLocal<HttpServletResponse> response = new ThreadLocal<HttpServletResponse>();

	public AbstractServiceHandler(String serviceId) {
		this.serviceId = serviceId;
	}

	public void register() {
		RWT.getServiceManager().registerServiceHandler(serviceId, this);
	}

	public void unregister() {
		RWT.getServiceManager().unregisterServiceHandler(serviceId);
	}

	/**
	 * URL of this service (relative to the server) with one parameter.
	 */
	public String getURL(String param, String value) {
		// The pair is appended with '&' because the handler URL from the service manager already
		// carries its own query. Name and value are URL-encoded in UTF-8, so a value such as "a
		// b&c" arrives intact through getRequestParameter.
		return RWT.getServiceManager().getServiceHandlerUrl(serviceId) + "&" + URLEncoder.encode(param, StandardCharsets.UTF_8)
				+ "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	public abstract void serviceProcess() throws Exception;

	@Override
	public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		this.request.set(request);
		this.response.set(response);
		try {
			serviceProcess();
		} catch (Exception e) {
			Activator.logger.error("Service " + serviceId + " en erreur", e);
			// The servlet container rejects sendError once headers or body have been sent, so the
			// 500 is only attempted on an uncommitted response.
			if (!response.isCommitted()) response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.toString());
		} finally {
			// Removing the values, not just overwriting them, stops pooled container threads from
			// holding the last request and response after the call.
			this.request.remove();
			this.response.remove();
		}
	}

	/**
	 * Valid only inside serviceProcess; outside it the thread local is empty and get() returns
	 * null.
	 */
	public String getRequestParameter(String name) {
		return request.get().getParameter(name);
	}

	public OutputStream getResponseOutputStream() throws IOException {
		return response.get().getOutputStream();
	}

	public void setResponseContentType(String contentType) {
		response.get().setContentType(contentType);
	}

	public void setResponseHeader(String name, String value) {
		response.get().setHeader(name, value);
	}

	public void sendError(int code) throws IOException {
		response.get().sendError(code);
	}

	public void sendError(int code, String message) throws IOException {
		response.get().sendError(code, message);
	}
}
