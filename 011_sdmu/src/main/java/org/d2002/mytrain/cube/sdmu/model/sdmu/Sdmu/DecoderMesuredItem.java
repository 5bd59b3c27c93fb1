/*
 * EMF model interface for a decoder that can be measured. Besides its SDMU link from MesuredItem,
 * it holds the speed table mode and fallback mode, the main and shunting table texts, its
 * reporting, maximum km/h, DMI state and the time of the last table update.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;

/** A representation of the model object 'Decoder Mesured Item'. */
public interface DecoderMesuredItem extends ContributorItem, MesuredItem {
	KphMode getMode();

	void setMode(KphMode value);

	KphMode getFallbackMode();

	void setFallbackMode(KphMode value);

	String getKphTableMain();

	void setKphTableMain(String value);

	String getKphTableShunting();

	void setKphTableShunting(String value);

	DMIReporting getReport();

	void setReport(DMIReporting value);

	double getMaxKph();

	void setMaxKph(double value);

	DMIState getState();

	void setState(DMIState value);

	Date getLastTableUpdate();

	void setLastTableUpdate(Date value);

} // DecoderMesuredItem
