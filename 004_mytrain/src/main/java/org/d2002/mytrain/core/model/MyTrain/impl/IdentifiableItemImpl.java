/*
 * Root of the identifiable types in this package: each instance carries a string id that the
 * constructor fills with a random UUID, and subclasses such as the descriptors and item content
 * reach that constructor through their super() calls. The id is read and written through
 * getId/setId, or reflectively through the feature-id switches, which hand every other id to
 * EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.UUID;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Identifiable Item'. */
public class IdentifiableItemImpl extends EObjectImpl implements IdentifiableItem {
	/**
	 * The null default differs from the value the constructor assigns, so a freshly built item
	 * already reports its id as set.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/** A new item gets a unique id; a loaded one takes the saved id. */
	protected IdentifiableItemImpl() {
		super();
		// UUID.randomUUID produces a random version-4 UUID, which toString renders as 36
		// characters with hyphens.
		id = UUID.randomUUID().toString();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.IDENTIFIABLE_ITEM;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		// Any string is accepted, including null or a value that another item already uses;
		// listeners see the old and new id.
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.IDENTIFIABLE_ITEM__ID, oldId, id));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.IDENTIFIABLE_ITEM__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.IDENTIFIABLE_ITEM__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.IDENTIFIABLE_ITEM__ID:
				// Unsetting stores null rather than generating a fresh UUID, so afterwards getId
				// returns null.
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.IDENTIFIABLE_ITEM__ID:
				// With a null default this is simply id != null, which holds for every item that
				// kept its constructor id.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text; otherwise the result ends in " (id: " followed by
		// the id and ")".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //IdentifiableItemImpl
