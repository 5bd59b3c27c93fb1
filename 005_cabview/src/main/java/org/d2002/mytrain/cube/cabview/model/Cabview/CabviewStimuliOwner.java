/*
 * EObject interface for an owner of CabviewStimulus entries plus a modification date;
 * DecoderCabviewContributor inherits it.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import java.util.Date;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Stimuli Owner'. */
public interface CabviewStimuliOwner extends EObject {
	Date getModificationDate();

	void setModificationDate(Date value);

	EList<CabviewStimulus> getStimuli();

} // CabviewStimuliOwner
