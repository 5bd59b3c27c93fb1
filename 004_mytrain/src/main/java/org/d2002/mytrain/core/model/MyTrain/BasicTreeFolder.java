/*
 * Declares a named EMF model object whose items list accepts any kind of EObject.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Basic Tree Folder'. */
public interface BasicTreeFolder extends EObject {
	String getName();

	void setName(String value);

	EList<EObject> getItems();

} // BasicTreeFolder
