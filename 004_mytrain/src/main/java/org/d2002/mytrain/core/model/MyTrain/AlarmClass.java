/*
 * EMF model object describing a kind of alarm: its identifier, name, description and supervisor,
 * whether it can be cleared or is deleted automatically, and the instances raised from it.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Class'. */
public interface AlarmClass extends EObject {
	AlarmSupervisor getSupervisor();

	void setSupervisor(AlarmSupervisor value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	boolean isClearable();

	void setClearable(boolean value);

	EList<AlarmInstance> getAlarmInstance();

	String getId();

	void setId(String value);

	boolean isAutoDeleted();

	void setAutoDeleted(boolean value);

} // AlarmClass
