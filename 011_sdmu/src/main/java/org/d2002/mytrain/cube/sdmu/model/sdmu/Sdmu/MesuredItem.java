/*
 * EMF model interface for an object linked to one Sdmu, which is read and replaced through getSdmu
 * and setSdmu.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Mesured Item'. */
public interface MesuredItem extends EObject {
	Sdmu getSdmu();

	void setSdmu(Sdmu value);

} // MesuredItem
