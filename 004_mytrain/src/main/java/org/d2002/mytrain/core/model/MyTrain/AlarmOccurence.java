/*
 * Declares an EMF model object that ties an Alarm to a name, an active flag, a last date, a count,
 * an untyped source object and a list of untyped actions.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Occurence'. */
public interface AlarmOccurence extends EObject {
	Alarm getAlarm();

	void setAlarm(Alarm value);

	String getName();

	void setName(String value);

	boolean isActive();

	void setActive(boolean value);

	Date getLast();

	void setLast(Date value);

	int getCount();

	void setCount(int value);

	Object getSource();

	void setSource(Object value);

	EList<Object> getActions();

} // AlarmOccurence
