/*
 * Model interface of one point (turnout): its name, address and DCC position.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccPointPosition;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Point SPROG'. */
public interface PointSPROG extends EObject {
	String getName();

	void setName(String value);

	int getAddress();

	void setAddress(int value);

	DccPointPosition getPosition();

	void setPosition(DccPointPosition value);

} // PointSPROG
