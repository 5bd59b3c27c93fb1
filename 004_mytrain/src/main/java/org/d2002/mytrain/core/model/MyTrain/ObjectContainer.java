/*
 * Model object that combines an identifier, a name and the inherited list of referenced items.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Object Container'. */
public interface ObjectContainer extends IdentifiableItem, ObjectReferenceList {
	String getName();

	void setName(String value);

} // ObjectContainer
