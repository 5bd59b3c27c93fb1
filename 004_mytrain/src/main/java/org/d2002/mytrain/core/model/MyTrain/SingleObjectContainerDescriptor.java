package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Single Object Container Descriptor'. */
public interface SingleObjectContainerDescriptor extends ObjectContainerDescriptor, ObjectContainer {
} // SingleObjectContainerDescriptor
