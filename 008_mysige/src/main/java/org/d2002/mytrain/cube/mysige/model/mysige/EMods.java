package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds one interface and a list of EMod, which has no setter and is edited in place.
 */
public interface EMods extends EObject{
	EList<EMod> getModule();
	MySIGEInterface getInterface();
	void setInterface(MySIGEInterface value);
} // EMods
