/*
 * Extends ExternalResourceDescriptor with a file name, a signature string and a FileResourceType,
 * each exposed as a get/set pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'File Resource Descriptor'. */
public interface FileResourceDescriptor extends ExternalResourceDescriptor {
	String getFileName();

	void setFileName(String value);

	String getSignature();

	void setSignature(String value);

	FileResourceType getType();

	void setType(FileResourceType value);

} // FileResourceDescriptor
