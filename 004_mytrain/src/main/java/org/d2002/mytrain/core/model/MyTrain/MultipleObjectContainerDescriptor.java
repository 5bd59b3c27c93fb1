/*
 * Extends ObjectContainerDescriptor with one settable reference to an IdentifiableItem object.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Multiple Object Container Descriptor'. */
public interface MultipleObjectContainerDescriptor extends ObjectContainerDescriptor {
	IdentifiableItem getObject();

	void setObject(IdentifiableItem value);

} // MultipleObjectContainerDescriptor
