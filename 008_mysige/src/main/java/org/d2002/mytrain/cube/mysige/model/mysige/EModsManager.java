package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Same shape as EMods: an EMod list edited in place plus one MySIGEInterface.
 */
public interface EModsManager extends EObject {
	EList<EMod> getModule();
	MySIGEInterface getInterface();
	void setInterface(MySIGEInterface value);
} // EModsManager
