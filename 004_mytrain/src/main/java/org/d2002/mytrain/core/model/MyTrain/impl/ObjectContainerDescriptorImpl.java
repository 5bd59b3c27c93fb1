/*
 * Adds metadata to an identifiable item: creation and modification Dates, an author string, a
 * deleted flag and an int version. Each attribute is a plain field with a getter and a notifying
 * setter, and the reflective eGet/eSet/eUnset/eIsSet switches route feature ids onto those
 * accessors, sending the id feature up to IdentifiableItemImpl. No method here sets the timestamps
 * or the version automatically, so callers decide when they change. eIsSet treats each attribute
 * as set only when it differs from its declared default.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Object Container Descriptor'. */
public class ObjectContainerDescriptorImpl extends IdentifiableItemImpl implements ObjectContainerDescriptor {
	/**
	 * Both dates default to null, which eIsSet reads as not set.
	 */
	protected static final Date CREATION_EDEFAULT = null;

	protected Date creation = CREATION_EDEFAULT;

	protected static final Date MODIFICATION_EDEFAULT = null;

	protected Date modification = MODIFICATION_EDEFAULT;

	protected static final String AUTHOR_EDEFAULT = null;

	protected String author = AUTHOR_EDEFAULT;

	/**
	 * Primitive default of false; a descriptor marked deleted is only flagged, and nothing here
	 * removes it.
	 */
	protected static final boolean DELETED_EDEFAULT = false;

	protected boolean deleted = DELETED_EDEFAULT;

	/**
	 * Default of 0, which eIsSet treats as not set.
	 */
	protected static final int VERSION_EDEFAULT = 0;

	protected int version = VERSION_EDEFAULT;

	protected ObjectContainerDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.OBJECT_CONTAINER_DESCRIPTOR;
	}

	@Override
	public Date getCreation() {
		return creation;
	}

	@Override
	public void setCreation(Date newCreation) {
		Date oldCreation = creation;
		// Stores the caller's Date object itself, so later changes made to that Date show through
		// getCreation without any notification.
		creation = newCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__CREATION, oldCreation, creation));
	}

	@Override
	public Date getModification() {
		return modification;
	}

	@Override
	public void setModification(Date newModification) {
		Date oldModification = modification;
		// Same storage rule as setCreation: the Date passed in is kept as it is.
		modification = newModification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION, oldModification, modification));
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		// Any string, including null, is accepted as the author.
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR, oldAuthor, author));
	}

	@Override
	public boolean isDeleted() {
		return deleted;
	}

	@Override
	public void setDeleted(boolean newDeleted) {
		boolean oldDeleted = deleted;
		// Notifications carry boolean values, so listeners see, for example, false then true.
		deleted = newDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__DELETED, oldDeleted, deleted));
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int newVersion) {
		int oldVersion = version;
		// Nothing checks the order of versions: any int, including a lower or negative one, is
		// stored.
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__VERSION, oldVersion, version));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__CREATION:
				return getCreation();
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION:
				return getModification();
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR:
				return getAuthor();
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__DELETED:
				// The boolean and int getters return primitives, which eGet boxes to Boolean and
				// Integer.
				return isDeleted();
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__CREATION:
				setCreation((Date)newValue);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION:
				setModification((Date)newValue);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR:
				setAuthor((String)newValue);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__DELETED:
				// Unboxes the Boolean, so reflective callers must pass a Boolean for this feature;
				// the version case below likewise needs an Integer.
				setDeleted((Boolean)newValue);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__VERSION:
				setVersion((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__CREATION:
				setCreation(CREATION_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION:
				setModification(MODIFICATION_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__DELETED:
				// Resets to false through the normal setter, so listeners see an ordinary SET
				// notification.
				setDeleted(DELETED_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__CREATION:
				// With null defaults, each of the three object attributes reduces to a non-null
				// check.
				return CREATION_EDEFAULT == null ? creation != null : !CREATION_EDEFAULT.equals(creation);
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION:
				return MODIFICATION_EDEFAULT == null ? modification != null : !MODIFICATION_EDEFAULT.equals(modification);
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__AUTHOR:
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__DELETED:
				// Primitive attributes compare against their defaults, so deleted=false and
				// version=0 count as unset even after an explicit set.
				return deleted != DELETED_EDEFAULT;
			case MyTrainPackage.OBJECT_CONTAINER_DESCRIPTOR__VERSION:
				return version != VERSION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text.
		if (eIsProxy()) return super.toString();

		// The superclass text already ends with the id part, so the result reads like "... (id:
		// ...) (creation: ..., modification: ..., author: ..., deleted: false, version: 0)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (creation: ");
		result.append(creation);
		result.append(", modification: ");
		result.append(modification);
		result.append(", author: ");
		result.append(author);
		result.append(", deleted: ");
		result.append(deleted);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //ObjectContainerDescriptorImpl
