/*
 * Declares an EMF model object holding a list of AlarmClass entries and one IdentifiableItem site.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Supervisor'. */
public interface AlarmSupervisor extends EObject {
	EList<AlarmClass> getAlarmClass();

	IdentifiableItem getSite();

	void setSite(IdentifiableItem value);

} // AlarmSupervisor
