/*
 * EMF model object for a named alarm with a type and a group name, attached to a category and
 * holding its occurrences.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm'. */
public interface Alarm extends EObject {
	AlarmCategory getCategory();

	void setCategory(AlarmCategory value);

	EList<AlarmOccurence> getOccurences();

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	String getGroupName();

	void setGroupName(String value);

} // Alarm
