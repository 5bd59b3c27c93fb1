/*
 * Declares an EMF model object that pairs an IdentifiableItem with a container name, a path and a
 * message string, all through get/set pairs.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Exported Item'. */
public interface ExportedItem extends EObject {
	IdentifiableItem getItem();

	void setItem(IdentifiableItem value);

	String getContainerName();

	void setContainerName(String value);

	String getPath();

	void setPath(String value);

	String getMessage();

	void setMessage(String value);

} // ExportedItem
