/*
 * Contributes a single object container that groups cameras in folders under "cube/Cameras", shown
 * with a camera icon from this plugin.
 */
package org.d2002.mytrain.cube.camera.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.model.objectcontainer2.FolderedObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.cube.camera.Activator;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The container "Caméras" of the cameras.
 */
public class CameraObjectContainerFactory implements IObjectContainerFactory {
	/**
	 * The identifier given to the container controller.
	 */
	public static final String OBJECT_CONTAINER_ID = "Camera";

	@Override
	public List<IObjectContainerController> createObjectContainers() {
		FolderedObjectContainerController cameras = new FolderedObjectContainerController("cube/Cameras", OBJECT_CONTAINER_ID, "Caméras",
				ResourceManager.getPluginImageDescriptor(Activator.PLUGIN_ID, "icons/full/obj16/IPCamera.gif")) {
			@Override
			public boolean acceptItem(ObjectFolder folder, EObject item) {
				// Only Camera objects are accepted, whatever the folder, so any IP or SCC camera
				// fits and nothing else does.
				return item instanceof Camera;
			}
		};
		// Arrays.asList gives a fixed-size list backed by the one-element array.
		return Arrays.asList(new IObjectContainerController[] { cameras });
	}
}
