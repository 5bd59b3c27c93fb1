/*
 * Declares a report entry's text, its ReportEntryType and its Date, each read and written through
 * a getter and setter pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Report Entry'. */
public interface ReportEntry extends EObject {
	String getText();

	void setText(String value);

	ReportEntryType getType();

	void setType(ReportEntryType value);

	Date getDate();

	void setDate(Date value);

} // ReportEntry
