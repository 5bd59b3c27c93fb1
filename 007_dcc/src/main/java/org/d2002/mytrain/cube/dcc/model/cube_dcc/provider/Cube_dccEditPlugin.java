/*
 * Resource-locator singleton for the cube DCC editing layer; strings and images not found here are
 * looked up in MyTrainEditPlugin.INSTANCE. The plugin field stays null until an Implementation is
 * constructed, so getPluginResourceLocator returns null before that.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainEditPlugin;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class Cube_dccEditPlugin extends EMFPlugin {
	public static final Cube_dccEditPlugin INSTANCE = new Cube_dccEditPlugin();

	private static Implementation plugin;

	public Cube_dccEditPlugin() {
		super
		  (new ResourceLocator [] {
		     MyTrainEditPlugin.INSTANCE,
		   });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipsePlugin {
		public Implementation() {
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

}
