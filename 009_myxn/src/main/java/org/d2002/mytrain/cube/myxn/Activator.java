/*
 * Plugin activator that publishes the plugin ID and a shared logger named after it, both static
 * and set when the class loads.
 */
package org.d2002.mytrain.cube.myxn;

import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.util.misc.Logger;

/**
 * OSGi activator of the MyXN plugin (XpressNet command station behind a MyNet module).
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String	PLUGIN_ID	= "org.d2002.mytrain.cube.myxn";
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);
}
