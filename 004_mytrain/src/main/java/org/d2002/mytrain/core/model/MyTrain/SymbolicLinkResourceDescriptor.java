/*
 * Declares a resource descriptor that points to another ExternalResourceDescriptor, which is read
 * and replaced through getReferred and setReferred.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Symbolic Link Resource Descriptor'. */
public interface SymbolicLinkResourceDescriptor extends ExternalResourceDescriptor {
	ExternalResourceDescriptor getReferred();

	void setReferred(ExternalResourceDescriptor value);

} // SymbolicLinkResourceDescriptor
