/*
 * Plugin activator for SPROG; it adds only the plugin id and a logger named after it, and
 * everything else comes from MyTrainEMFPlugin.
 */
package org.d2002.mytrain.cube.sprog;

import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.util.misc.Logger;

/**
 * OSGi activator of the SPROG plugin.
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String	PLUGIN_ID	= "org.d2002.mytrain.cube.sprog";
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);
}
