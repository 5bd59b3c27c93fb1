/*
 * Decoder roster: a RosterDecoder list edited in place, with a load value and a transmission
 * count.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Roster extends EObject{
	int getLoad();
	void setLoad(int value);

	EList<RosterDecoder> getDecoder();

	int getNumberOfTransmission();
	void setNumberOfTransmission(int value);
} // Roster
