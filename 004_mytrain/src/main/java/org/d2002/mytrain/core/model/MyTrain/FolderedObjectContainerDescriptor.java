/*
 * Combines ObjectFolder and ObjectContainerDescriptor into one EMF model object and adds an
 * IObjectContainerController held through a get/set pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;

/** A representation of the model object 'Foldered Object Container Descriptor'. */
public interface FolderedObjectContainerDescriptor extends ObjectFolder, ObjectContainerDescriptor {
	IObjectContainerController getController();

	void setController(IObjectContainerController value);

} // FolderedObjectContainerDescriptor
