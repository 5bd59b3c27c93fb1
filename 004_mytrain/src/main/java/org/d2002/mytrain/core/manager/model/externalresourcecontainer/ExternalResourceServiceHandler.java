/*
 * Serves the raw content of an external resource over HTTP. getURL puts a handle's ID in the
 * extres request parameter, and serviceProcess looks that ID up again and copies the bytes from
 * the handle's server-side URL into the response.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.io.InputStream;
import java.io.OutputStream;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.AbstractServiceHandler;
import org.d2002.util.misc.Misc;

public class ExternalResourceServiceHandler extends AbstractServiceHandler {

	private static final String ERD_PARAM = "extres";

	ExternalResourceServiceHandler() {
		super(ExternalResourceServiceHandler.class.getName());
	}

	public String getURL(ExternalResourceHandle erh) {
		return getURL(ERD_PARAM, erh.getID());
	}

	@Override
	public final void serviceProcess() throws Exception {
		String id = getRequestParameter(ERD_PARAM);
		System.out.println("Servicing External Resource ID : " + id);
		ExternalResourceHandle erh = ModelManager.getInstance()
				.getResourceManager().getExternalResourceManager()
				.getExternalResourceHandleByID(id);
		OutputStream out = getResponseOutputStream();
		// An unknown ID yields an empty response body. The output stream is closed in both cases.
		if (erh != null) {
			System.out.println("   - URL server : " + erh.getServerSideURL());
			System.out.println("   - URL client : " + erh.getClientSideURL());
			InputStream in = erh.getServerSideURL().openStream();
			Misc.copyStream(in, out);
			in.close();
		}else{
			System.out.println("<Resource not found>");
		}
		out.close();
	}
}
