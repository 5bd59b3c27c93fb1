/*
 * Keeps the running plugin instance in a static field between start and stop, so getDefault
 * returns null outside that span.
 */
package org.d2002.mytrain.cube.sdmu;

import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.util.misc.Logger;
import org.osgi.framework.BundleContext;

/**
 * OSGi activator of the SDMU plugin; the static fields below are shared by the whole bundle.
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String	PLUGIN_ID	= "org.d2002.mytrain.cube.sdmu";
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);

	private static Activator	plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass start has succeeded.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stop runs.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
