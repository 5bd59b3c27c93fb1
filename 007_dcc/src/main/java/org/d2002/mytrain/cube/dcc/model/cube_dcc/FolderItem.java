/*
 * Declares a model object that adds a name string and a description string to IdentifiableItem.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

/** A representation of the model object 'Folder Item'. */
public interface FolderItem extends IdentifiableItem {
	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

} // FolderItem
