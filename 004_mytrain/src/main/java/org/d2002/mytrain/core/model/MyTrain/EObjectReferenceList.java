/*
 * Declares an EMF model object holding a list of references to EObject instances of any kind.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'EObject Reference List'. */
public interface EObjectReferenceList extends EObject {
	EList<EObject> getObjects();

} // EObjectReferenceList
