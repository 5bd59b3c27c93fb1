/*
 * Declares a named EMF model object that nests. It holds a list of sub-categories of its own type,
 * a list of ExternalResourceDescriptor entries and a server name.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'External Resource Category'. */
public interface ExternalResourceCategory extends EObject {
	String getName();

	void setName(String value);

	EList<ExternalResourceCategory> getSubCategories();

	EList<ExternalResourceDescriptor> getDescriptors();

	String getServerName();

	void setServerName(String value);

} // ExternalResourceCategory
