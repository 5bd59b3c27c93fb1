/*
 * Plugin activator that keeps the running instance in a static field from start until stop and
 * gives the bundle one shared logger. The logger is created when the class loads, before any
 * constructor runs.
 */
package org.d2002.messagemanager;

import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.d2002.messagemanager";
	// The shared instance
	private static Activator plugin;
	public static final Logger logger = Logger.getInstance(PLUGIN_ID);

	/**
	 * The constructor
	 */
	public Activator() {
		logger.setDebugLevel(-1);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getDefault returns null before start and after stop, because the field is set only here
		// and cleared in stop.
		plugin = this;
		Logger.printBundelInformation(context);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

}
