/*
 * Adds an int version feature to the category class it extends, kept in a plain field and
 * reachable both through getVersion/setVersion and through the reflective eGet/eSet/eUnset/eIsSet
 * switches keyed by feature id. Each reflective method handles only the version id and passes
 * every other id to the superclass, so inherited features keep working unchanged. setVersion is
 * the single write path, and it raises a SET notification when listeners are attached.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'External Resource Root Category'. */
public class ExternalResourceRootCategoryImpl extends ExternalResourceCategoryImpl implements ExternalResourceRootCategory {
	/**
	 * Value that eUnset restores and eIsSet compares against, so a version of 0 counts as not set.
	 */
	protected static final int VERSION_EDEFAULT = 0;

	protected int version = VERSION_EDEFAULT;

	protected ExternalResourceRootCategoryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXTERNAL_RESOURCE_ROOT_CATEGORY;
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int newVersion) {
		int oldVersion = version;
		version = newVersion;
		// The old value is captured before the write so that listeners receive the change, for
		// example 3 to 4; the notification object is built only when some adapter is attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION, oldVersion, version));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION:
				// Unboxes the Integer, so reflective callers must pass an Integer for this
				// feature.
				setVersion((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION:
				// Setting the version explicitly to 0 also reports false here, because the check
				// compares values rather than tracking whether a set happened.
				return version != VERSION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded state, so only the inherited text is printed; otherwise the
		// version is appended, as in "... (version: 2)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //ExternalResourceRootCategoryImpl
