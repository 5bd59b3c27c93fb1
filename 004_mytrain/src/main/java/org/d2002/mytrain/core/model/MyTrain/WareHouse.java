/*
 * Declares an item container that also holds a String name.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Ware House'. */
public interface WareHouse extends ItemContainer {
	String getName();

	void setName(String value);

} // WareHouse
