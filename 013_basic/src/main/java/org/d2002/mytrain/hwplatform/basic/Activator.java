/*
 * Bundle activator of the basic hardware platform, giving a shared logger and printing bundle
 * information once the plugin starts.
 */
package org.d2002.mytrain.hwplatform.basic;

import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String	PLUGIN_ID	= "org.d2002.mytrain.hwplatform.basic";
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);

	@Override
	public void start(BundleContext context) throws Exception {
		// The superclass start runs first so the plugin is set up before anything is logged.
		super.start(context);
		Logger.printBundelInformation(context);
	}
}
