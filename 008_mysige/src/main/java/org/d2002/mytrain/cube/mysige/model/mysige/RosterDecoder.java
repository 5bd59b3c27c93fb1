/*
 * Roster entry that is a ContributedItem, holding a slot, a string address, a speed-and-direction
 * int, a functions int, the blocks it is on and its DCC Decoder.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.util.EList;

public interface RosterDecoder extends ContributedItem {
	// ATTRIBUTEs
	int getSlot();
	void setSlot(int value);

	String getAddress();
	void setAddress(String value);
	
	int getSpeedAndDirection();
	void setSpeedAndDirection(int value);
	
	int getFunctions();
	void setFunctions(int value);
	
	/**
	 * No setter; blocks are added to this list in place, and EModBlock lists its decoders the same
	 * way.
	 */
	EList<EModBlock> getBlock();
	
	Decoder getDecoder();
	void setDecoder(Decoder value);
} // RosterDecoder
