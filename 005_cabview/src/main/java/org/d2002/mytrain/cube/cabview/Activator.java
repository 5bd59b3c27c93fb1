/*
 * Holds the bundle's ID and one shared logger named after it; all lifecycle behaviour comes from
 * MyTrainEMFPlugin.
 */
package org.d2002.mytrain.cube.cabview;

import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.util.misc.Logger;

/**
 * OSGi activator of the cab view plugin.
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String	PLUGIN_ID	= "org.d2002.mytrain.cube.cabview";
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);
}
