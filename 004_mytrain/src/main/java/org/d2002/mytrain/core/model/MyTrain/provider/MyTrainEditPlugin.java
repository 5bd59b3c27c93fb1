/*
 * Provides the singleton through which the edit providers get their resources. When the platform
 * creates the Implementation activator, a reference to it is stored statically.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class MyTrainEditPlugin extends EMFPlugin {
	public static final MyTrainEditPlugin INSTANCE = new MyTrainEditPlugin();

	private static Implementation plugin;

	public MyTrainEditPlugin() {
		super
		  (new ResourceLocator [] {
		   });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Returns null until an Implementation has been constructed.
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
