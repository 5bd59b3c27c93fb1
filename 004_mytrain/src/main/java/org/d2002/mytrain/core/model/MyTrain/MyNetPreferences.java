/*
 * Declares an EMF model object whose only content is a black list held as a list of strings.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'My Net Preferences'. */
public interface MyNetPreferences extends EObject {
	EList<String> getBlackList();

} // MyNetPreferences
