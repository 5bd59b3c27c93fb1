/*
 * Holds one report entry's text, type and date as an EMF model object. Its typed setters announce
 * each change to attached adapters. The reflective eGet, eSet, eUnset and eIsSet methods route a
 * numeric feature ID to those same accessors, so a reflective write notifies exactly like a direct
 * setter call. Unset puts each field back to its declared default. Feature IDs this class does not
 * own fall through to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ReportEntry;
import org.d2002.mytrain.core.model.MyTrain.ReportEntryType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Report Entry'. */
public class ReportEntryImpl extends EObjectImpl implements ReportEntry {
	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	/**
	 * The default type is the INFORMATION literal rather than null, so a new entry already has a
	 * type and eIsSet reports the type as unset.
	 */
	protected static final ReportEntryType TYPE_EDEFAULT = ReportEntryType.INFORMATION;

	protected ReportEntryType type = TYPE_EDEFAULT;

	protected static final Date DATE_EDEFAULT = null;

	protected Date date = DATE_EDEFAULT;

	protected ReportEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.REPORT_ENTRY;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		// The old value is captured before assignment so the event carries both old and new
		// values. The event is built only when an adapter is listening, and it is sent even if the
		// new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.REPORT_ENTRY__TEXT, oldText, text));
	}

	@Override
	public ReportEntryType getType() {
		return type;
	}

	@Override
	public void setType(ReportEntryType newType) {
		ReportEntryType oldType = type;
		// A null argument is replaced by INFORMATION, so getType never returns null and
		// setType(null) has the same effect as eUnset on the type feature.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.REPORT_ENTRY__TYPE, oldType, type));
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public void setDate(Date newDate) {
		Date oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.REPORT_ENTRY__DATE, oldDate, date));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.REPORT_ENTRY__TEXT:
				return getText();
			case MyTrainPackage.REPORT_ENTRY__TYPE:
				return getType();
			case MyTrainPackage.REPORT_ENTRY__DATE:
				return getDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.REPORT_ENTRY__TEXT:
				setText((String)newValue);
				return;
			case MyTrainPackage.REPORT_ENTRY__TYPE:
				setType((ReportEntryType)newValue);
				return;
			case MyTrainPackage.REPORT_ENTRY__DATE:
				setDate((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.REPORT_ENTRY__TEXT:
				setText(TEXT_EDEFAULT);
				return;
			case MyTrainPackage.REPORT_ENTRY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MyTrainPackage.REPORT_ENTRY__DATE:
				setDate(DATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.REPORT_ENTRY__TEXT:
				// Because the default is null, the text counts as set exactly when it is non-null.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case MyTrainPackage.REPORT_ENTRY__TYPE:
				// Identity comparison works because enum literals are singletons. An entry whose
				// type was explicitly set to INFORMATION still reads as unset.
				return type != TYPE_EDEFAULT;
			case MyTrainPackage.REPORT_ENTRY__DATE:
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the inherited description is printed, without the field values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(", type: ");
		result.append(type);
		result.append(", Date: ");
		result.append(date);
		result.append(')');
		return result.toString();
	}

} //ReportEntryImpl
