/*
 * Holds the camera bundle's plugin identifier and a logger created under that identifier, on top
 * of the shared EMF plugin base.
 */
package org.d2002.mytrain.cube.camera;

import org.d2002.mytrain.core.emf.MyTrainEMFPlugin;
import org.d2002.util.misc.Logger;

/**
 * OSGi activator of the camera plugin.
 */
public class Activator extends MyTrainEMFPlugin {
	public static final String	PLUGIN_ID	= "org.d2002.mytrain.cube.camera";
	public static final Logger	logger		= Logger.getInstance(PLUGIN_ID);
}
