/*
 * EMF model object grouping alarms under a name, with an image URL.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Category'. */
public interface AlarmCategory extends EObject {
	EList<Alarm> getAlarms();

	String getName();

	void setName(String value);

	String getImageURL();

	void setImageURL(String value);

} // AlarmCategory
