/*
 * Acts as the resource locator for this edit layer, searching MyTrainEditPlugin.INSTANCE for keys
 * it lacks. The static plugin field is filled only when the platform constructs Implementation;
 * before that getPlugin and getPluginResourceLocator return null.
 */
package org.d2002.mytrain.cube.camera.model.Camera.provider;

import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainEditPlugin;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class CameraEditPlugin extends EMFPlugin {
	public static final CameraEditPlugin INSTANCE = new CameraEditPlugin();

	private static Implementation plugin;

	public CameraEditPlugin() {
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
