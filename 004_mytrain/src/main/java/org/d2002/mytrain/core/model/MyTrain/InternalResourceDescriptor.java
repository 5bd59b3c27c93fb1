/*
 * Extends ExternalResourceDescriptor with a plugin id, a path and a FileResourceType, the same
 * type FileResourceDescriptor uses.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Internal Resource Descriptor'. */
public interface InternalResourceDescriptor extends ExternalResourceDescriptor {
	String getPluginId();

	void setPluginId(String value);

	String getPath();

	void setPath(String value);

	FileResourceType getType();

	void setType(FileResourceType value);

} // InternalResourceDescriptor
