/*
 * Acts as the single resource locator for this edit layer and falls back to the MyTrain and
 * Cube_dcc edit plugins for strings and images it does not have. When Implementation is
 * instantiated, it stores itself in plugin, which getPluginResourceLocator and getPlugin then
 * return. Until that happens both of them return null.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainEditPlugin;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccEditPlugin;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class SprogEditPlugin extends EMFPlugin {
	public static final SprogEditPlugin INSTANCE = new SprogEditPlugin();

	private static Implementation plugin;

	public SprogEditPlugin() {
		super
		  (new ResourceLocator [] {
		     MyTrainEditPlugin.INSTANCE,
		     Cube_dccEditPlugin.INSTANCE,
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
