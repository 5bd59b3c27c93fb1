package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'External Resource Descriptor'. */
public interface ExternalResourceDescriptor extends IdentifiableItem {
} // ExternalResourceDescriptor
