/*
 * EMF model interface of a command station: its status, its name and the decoder on its
 * programming track, each with a getter and setter.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;

/** A representation of the model object 'Command Station'. */
public interface CommandStation extends IdentifiableItem {
	CommandStationStatus getStatus();

	void setStatus(CommandStationStatus value);

	String getName();

	void setName(String value);

	Decoder getDecoderOnProgrammingTrack();

	void setDecoderOnProgrammingTrack(Decoder value);

} // CommandStation
