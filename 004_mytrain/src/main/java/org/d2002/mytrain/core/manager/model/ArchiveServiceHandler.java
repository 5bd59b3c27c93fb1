/*
 * Builds the two download URLs and, when a request arrives, passes its type and rid parameters,
 * together with this handler, to the ImportExportManager's serviceExport.
 */
package org.d2002.mytrain.core.manager.model;

import org.d2002.mytrain.core.rwt.AbstractServiceHandler;

/**
 * Serves the archive downloads of the import/export engine: the full database ("type=database")
 * and the pending item exports ("type=items&rid=<request id>").
 */
public class ArchiveServiceHandler extends AbstractServiceHandler {

	private static final String TYPE_PARAM = "type";
	private static final String RID_PARAM = "rid";

	public ArchiveServiceHandler() {
		super(ArchiveServiceHandler.class.getName());
	}

	public String getDatabaseURL() {
		return getURL(TYPE_PARAM, ImportExportManager.DATABASE);
	}

	public String getItemURL(String rid) {
		// The rid is appended as given, with no encoding, after the type parameter.
		return getURL(TYPE_PARAM, ImportExportManager.ITEMS) + "&" + RID_PARAM + "=" + rid;
	}

	@Override
	public void serviceProcess() throws Exception {
		ModelManager.getInstance().getResourceManager().getImportExportManager().serviceExport(this,
				getRequestParameter(TYPE_PARAM), getRequestParameter(RID_PARAM));
	}
}
