/*
 * Declares an EMF model object pairing a path string with an ExternalResourceDescriptor.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Exported Resource'. */
public interface ExportedResource extends EObject {
	String getPath();

	void setPath(String value);

	ExternalResourceDescriptor getResource();

	void setResource(ExternalResourceDescriptor value);

} // ExportedResource
