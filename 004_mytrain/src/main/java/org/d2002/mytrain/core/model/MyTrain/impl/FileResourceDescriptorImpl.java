/*
 * Describes a file with three attributes: a name, a signature string and a FileResourceType. Each
 * attribute has a typed getter and setter, and the reflective eGet/eSet/eUnset/eIsSet switches map
 * a feature id onto those same accessors, so both paths share one write path and one notification.
 * Feature ids this class does not own fall through to the superclass chain, which supplies the id.
 * The type attribute is never null, because its setter substitutes UNDETECTED.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'File Resource Descriptor'. */
public class FileResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements FileResourceDescriptor {
	/**
	 * Null default: an unset file name is simply null, and eIsSet treats any non-null name as set.
	 */
	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	/**
	 * Same null-default rule as the file name; the signature is stored as given, with no checking.
	 */
	protected static final String SIGNATURE_EDEFAULT = null;

	protected String signature = SIGNATURE_EDEFAULT;

	/**
	 * Non-null default, so a new descriptor starts with UNDETECTED rather than null.
	 */
	protected static final FileResourceType TYPE_EDEFAULT = FileResourceType.UNDETECTED;

	protected FileResourceType type = TYPE_EDEFAULT;

	protected FileResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.FILE_RESOURCE_DESCRIPTOR;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME, oldFileName, fileName));
	}

	@Override
	public String getSignature() {
		return signature;
	}

	@Override
	public void setSignature(String newSignature) {
		String oldSignature = signature;
		signature = newSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE, oldSignature, signature));
	}

	@Override
	public FileResourceType getType() {
		return type;
	}

	@Override
	public void setType(FileResourceType newType) {
		FileResourceType oldType = type;
		// A null argument is replaced by UNDETECTED, so getType never returns null; the
		// notification carries the stored value, which means setType(null) is reported as a change
		// to UNDETECTED.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				return getFileName();
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				return getSignature();
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				setFileName((String)newValue);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				setSignature((String)newValue);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				// The cast allows null, which setType then turns into UNDETECTED.
				setType((FileResourceType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				// Unsetting writes the default back through the normal setter, so listeners get an
				// ordinary SET notification with null as the new value.
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				setSignature(SIGNATURE_EDEFAULT);
				return;
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__FILE_NAME:
				// With a null default this reduces to fileName != null; the equals branch only
				// matters if the default is changed to a non-null string.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__SIGNATURE:
				return SIGNATURE_EDEFAULT == null ? signature != null : !SIGNATURE_EDEFAULT.equals(signature);
			case MyTrainPackage.FILE_RESOURCE_DESCRIPTOR__TYPE:
				// Enum constants are singletons, so the identity check is enough; a type set
				// explicitly to UNDETECTED therefore reports as not set.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text; otherwise all three attributes are appended after
		// the superclass part, which includes the id.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", signature: ");
		result.append(signature);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //FileResourceDescriptorImpl
