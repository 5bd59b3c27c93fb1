/*
 * EMF model record of one alarm event: class ID, level, acronym and label, raise, clear,
 * acknowledge and processing times, the source object and a list of actions.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Event'. */
public interface AlarmEvent extends EObject {
	String getClassID();

	void setClassID(String value);

	AlarmLevel getLevel();

	void setLevel(AlarmLevel value);

	String getAcronym();

	void setAcronym(String value);

	String getLabel();

	void setLabel(String value);

	Date getRaiseDate();

	void setRaiseDate(Date value);

	Date getClearDate();

	void setClearDate(Date value);

	Date getAckTime();

	void setAckTime(Date value);

	Date getProcessingTime();

	void setProcessingTime(Date value);

	EObject getSource();

	void setSource(EObject value);

	/**
	 * Untyped list, so its elements may be objects of any kind.
	 */
	EList<Object> getActions();

} // AlarmEvent
