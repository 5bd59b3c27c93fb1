/*
 * Declares the EMF model base type whose only state is a string id.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Identifiable Item'. */
public interface IdentifiableItem extends EObject {
	String getId();

	void setId(String value);

} // IdentifiableItem
