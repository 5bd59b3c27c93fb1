/*
 * Singleton resource locator for this edit plug-in, falling back to the MyTrain and DCC edit
 * plug-ins for any strings and images it lacks.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainEditPlugin;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.provider.Cube_dccEditPlugin;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class ModelEditPlugin extends EMFPlugin {
	public static final ModelEditPlugin INSTANCE = new ModelEditPlugin();

	/**
	 * Set only when Implementation is constructed; until then it is null, and so is the result of
	 * getPluginResourceLocator.
	 */
	private static Implementation plugin;

	public ModelEditPlugin() {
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
