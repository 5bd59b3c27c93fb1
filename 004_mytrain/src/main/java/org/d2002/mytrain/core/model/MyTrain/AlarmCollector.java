/*
 * EMF model object gathering alarm categories, occurrences and events, plus two separate alarm
 * lists for raised and active alarms.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Collector'. */
public interface AlarmCollector extends EObject {
	EList<AlarmCategory> getCategories();

	EList<AlarmOccurence> getOccurences();

	EList<AlarmEvent> getAlarmEvents();

	AlarmList getRaisedAlarmList();

	void setRaisedAlarmList(AlarmList value);

	AlarmList getActiveAlarmList();

	void setActiveAlarmList(AlarmList value);

} // AlarmCollector
