/*
 * Extends CommandStation with one integer delay setting, read by getDelay and written by setDelay.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;

/** A representation of the model object 'Command Station NMRA'. */
public interface CommandStationNMRA extends CommandStation {
	int getDelay();

	void setDelay(int value);

} // CommandStationNMRA
