/*
 * Supplies the object container for SDMU items: one foldered container, keyed by
 * OBJECT_CONTAINER_ID and shown with the SDMU icon, that accepts only Sdmu objects.
 */
package org.d2002.mytrain.cube.sdmu.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.model.objectcontainer2.FolderedObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.cube.sdmu.Activator;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The container "SDMU" of the speed measuring wagons (SDMU, SDMU 2, SpeedOMeter).
 */
public class SdmuObjectContainerFactory implements IObjectContainerFactory {
	public static final String OBJECT_CONTAINER_ID = "SDMU";

	@Override
	public List<IObjectContainerController> createObjectContainers() {
		FolderedObjectContainerController sdmus = new FolderedObjectContainerController("cube/Sdmus", OBJECT_CONTAINER_ID, "SDMU",
				ResourceManager.getPluginImageDescriptor(Activator.PLUGIN_ID, "icons/misc/SDMU32.PNG")) {
			@Override
			public boolean acceptItem(ObjectFolder folder, EObject item) {
				// Any other object type is refused, whatever the folder, so only Sdmu instances
				// can be placed in this container.
				return item instanceof Sdmu;
			}
		};
		// Fixed-size list holding exactly one container; callers cannot add to it or remove from
		// it.
		return Arrays.asList(new IObjectContainerController[] { sdmus });
	}
}
