/*
 * Declares the EMF model object for one alarm raised from an AlarmClass against an
 * IdentifiableItem. It holds raise, acknowledge and clear dates, an occurrence count and an
 * AlarmInstanceState, each through a get/set pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Instance'. */
public interface AlarmInstance extends EObject {
	AlarmClass getAlarmClass();

	void setAlarmClass(AlarmClass value);

	Date getRaisedAt();

	void setRaisedAt(Date value);

	Date getAckAt();

	void setAckAt(Date value);

	Date getClearedAt();

	void setClearedAt(Date value);

	int getOccurenceCount();

	void setOccurenceCount(int value);

	AlarmInstanceState getState();

	void setState(AlarmInstanceState value);

	IdentifiableItem getFaultyItem();

	void setFaultyItem(IdentifiableItem value);

} // AlarmInstance
