/*
 * Declares a report as an EMF object whose only feature is its list of ReportEntry objects.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Report'. */
public interface Report extends EObject {
	EList<ReportEntry> getEntry();

} // Report
