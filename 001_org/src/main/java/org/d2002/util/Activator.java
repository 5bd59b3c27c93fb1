/*
 * Bundle activator that records when the bundle started and prints its name, version and location.
 */
package org.d2002.util;

import org.d2002.util.misc.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the base library bundle.
 */
public class Activator extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "org.d2002.util";

	/**
	 * Created at class load through Logger.getInstance, so it is the same instance any other code
	 * gets for PLUGIN_ID.
	 */
	public static final Logger logger = Logger.getInstance(PLUGIN_ID);

	/**
	 * Time the bundle was started (ms since the epoch); traces give their times relative to it.
	 */
	public static long activationTimestamp = System.currentTimeMillis();

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Replaces the class-load time set by the field initializer with the actual start time.
		activationTimestamp = System.currentTimeMillis();
		Logger.printBundelInformation(context);
	}
}
