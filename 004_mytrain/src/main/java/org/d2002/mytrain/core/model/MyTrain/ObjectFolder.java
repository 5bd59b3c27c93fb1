/*
 * Named folder with a description and an image resource that groups identifiable items.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;

/** A representation of the model object 'Object Folder'. */
public interface ObjectFolder extends IdentifiableItem {
	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	ExternalResourceDescriptor getImage();

	void setImage(ExternalResourceDescriptor value);

	/**
	 * There is no setter, so callers change the folder's members through the returned list.
	 */
	EList<IdentifiableItem> getItems();

} // ObjectFolder
