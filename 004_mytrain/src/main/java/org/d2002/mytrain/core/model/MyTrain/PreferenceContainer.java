/*
 * Holds preference properties under a version, which is a string here rather than an integer.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Preference Container'. */
public interface PreferenceContainer extends EObject {
	String getVersion();

	void setVersion(String value);

	EList<PreferenceProperty> getProperty();

} // PreferenceContainer
