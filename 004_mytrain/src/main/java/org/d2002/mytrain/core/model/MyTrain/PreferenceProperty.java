/*
 * Named preference entry with a type, an array flag, and three lists for parts, references and
 * string values.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Preference Property'. */
public interface PreferenceProperty extends EObject {
	String getName();

	void setName(String value);

	/**
	 * These list features have no setters, so they are changed through the returned lists.
	 */
	EList<EObject> getPart();

	EList<EObject> getReference();

	EList<String> getValue();

	PreferencePropertyType getType();

	void setType(PreferencePropertyType value);

	boolean isArray();

	void setArray(boolean value);

} // PreferenceProperty
