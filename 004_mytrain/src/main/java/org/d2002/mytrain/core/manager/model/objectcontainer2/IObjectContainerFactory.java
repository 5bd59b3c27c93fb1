/*
 * Lets plug-ins add object containers; a container whose name is already taken is rejected and
 * never loaded.
 */
package org.d2002.mytrain.core.manager.model.objectcontainer2;

import java.util.List;

import org.d2002.mytrain.core.manager.factory.IFactory;

/**
 * Contributes object containers, loaded by ObjectContainerManager2 with the database.
 */
public interface IObjectContainerFactory extends IFactory {
	public List<IObjectContainerController> createObjectContainers();
}
