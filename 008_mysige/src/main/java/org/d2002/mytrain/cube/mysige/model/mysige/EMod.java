/*
 * Base module type: an identifiable item that adds only a settable name.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

public interface EMod extends IdentifiableItem{

	// ATTRIBUTEs
	String getName();
	void setName(String value);
} // EMod
