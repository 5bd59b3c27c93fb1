/*
 * Declares an EMF model object that carries a list of ContributorItem entries and nothing else.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Contributed Item'. */
public interface ContributedItem extends EObject {
	EList<ContributorItem> getContributor();

} // ContributedItem
