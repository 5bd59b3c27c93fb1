/*
 * Model interface of an imported cab view: name, type and descriptive texts, the CVF and its
 * background image as external resources, an engine definition, and the list of controls the
 * importer fills.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.eclipse.emf.common.util.EList;

/** A representation of the model object 'Cabview'. */
public interface Cabview extends IdentifiableItem {
	String getName();

	void setName(String value);

	CabviewType getType();

	void setType(CabviewType value);

	String getCVFName();

	void setCVFName(String value);

	ExternalResourceDescriptor getCVFFile();

	void setCVFFile(ExternalResourceDescriptor value);

	String getImportedBy();

	void setImportedBy(String value);

	String getAuthor();

	void setAuthor(String value);

	ExternalResourceDescriptor getDocumentation();

	void setDocumentation(ExternalResourceDescriptor value);

	ExternalResourceDescriptor getLicence();

	void setLicence(ExternalResourceDescriptor value);

	ExternalResourceDescriptor getACEFile();

	void setACEFile(ExternalResourceDescriptor value);

	EngineDefinition getEngineDefinition();

	void setEngineDefinition(EngineDefinition value);

	/**
	 * The importer clears and refills this list, so its order follows CabViewControls and matches
	 * the ids it gives.
	 */
	EList<Control> getControl();

} // Cabview
