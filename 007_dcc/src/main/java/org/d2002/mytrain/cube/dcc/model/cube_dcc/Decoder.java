/*
 * Declares the decoder model object, combining FolderItem's name and description with
 * ContributedItem. It adds scalar settings, function descriptions, configuration variables, an
 * image and a programming command station. The two list features, getFunctionDescription and
 * getCV, have only getters, so callers change them by editing the returned EList.
 * programmedAddress, manufacturerVersion, manufacturerID and lastModifiedCV also have no setter in
 * this interface.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.common.util.EList;

/** A representation of the model object 'Decoder'. */
public interface Decoder extends FolderItem, ContributedItem {
	String getAddress();

	void setAddress(String value);

	int getSpeed();

	void setSpeed(int value);

	DccDirection getDirection();

	void setDirection(DccDirection value);

	int getFunctionState();

	void setFunctionState(int value);

	EList<DecoderFunctionDescription> getFunctionDescription();

	ExternalResourceDescriptor getImage();

	void setImage(ExternalResourceDescriptor value);

	/**
	 * The opposite end is CommandStation's decoderOnProgrammingTrack. CommandStationImpl keeps
	 * both ends in step through eInverseAdd and eInverseRemove using this feature's ID.
	 */
	CommandStation getProgrammingCommandStation();

	void setProgrammingCommandStation(CommandStation value);

	EList<ConfigurationVariable> getCV();

	int getUserID();

	void setUserID(int value);

	String getProgrammedAddress();

	int getAcceleration();

	void setAcceleration(int value);

	int getDeceleration();

	void setDeceleration(int value);

	int getVstart();

	void setVstart(int value);

	int getVmid();

	void setVmid(int value);

	int getVhigh();

	void setVhigh(int value);

	int getManufacturerVersion();

	int getManufacturerID();

	boolean isDcEnabled();

	void setDcEnabled(boolean value);

	boolean isInvertedDirection();

	void setInvertedDirection(boolean value);

	boolean isBidirEnabled();

	void setBidirEnabled(boolean value);

	boolean isSpeedTableEnabled();

	void setSpeedTableEnabled(boolean value);

	String getKph();

	void setKph(String value);

	int getLastModifiedCV();

	boolean isTranscient();

	void setTranscient(boolean value);

	Date getLastHandlerUse();

	void setLastHandlerUse(Date value);

} // Decoder
