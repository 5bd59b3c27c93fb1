/*
 * Declares an EMF model object grouping two lists, one of ExportedItem entries and one of
 * ExportedResource entries.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Export Items'. */
public interface ExportItems extends EObject {
	EList<ExportedItem> getExportedItem();

	EList<ExportedResource> getExportedResource();

} // ExportItems
