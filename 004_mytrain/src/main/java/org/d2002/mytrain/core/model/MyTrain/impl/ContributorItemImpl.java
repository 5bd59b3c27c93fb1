/*
 * Abstract model object that adds a contributionID string to what IdentifiableItemImpl already
 * holds. The string is reachable both through the typed getter and setter and through the
 * reflective eGet, eSet, eUnset and eIsSet switches. Feature IDs this class does not recognise go
 * to IdentifiableItemImpl, and toString appends its field to the superclass text.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Contributor Item'. */
public abstract class ContributorItemImpl extends IdentifiableItemImpl implements ContributorItem {
	/**
	 * Null default: eUnset writes it back, and eIsSet reports set only for a non-null ID.
	 */
	protected static final String CONTRIBUTION_ID_EDEFAULT = null;

	protected String contributionID = CONTRIBUTION_ID_EDEFAULT;

	protected ContributorItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.CONTRIBUTOR_ITEM;
	}

	@Override
	public String getContributionID() {
		return contributionID;
	}

	@Override
	public void setContributionID(String newContributionID) {
		String oldContributionID = contributionID;
		contributionID = newContributionID;
		// Notification fires only when adapters are listening; the old value is read before
		// assignment so both old and new reach them.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID, oldContributionID, contributionID));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID:
				return getContributionID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID:
				setContributionID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID:
				setContributionID(CONTRIBUTION_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID:
				// With the default constant null this reduces to contributionID != null; the
				// equals branch cannot run as written.
				return CONTRIBUTION_ID_EDEFAULT == null ? contributionID != null : !CONTRIBUTION_ID_EDEFAULT.equals(contributionID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Starts from the superclass text, so whatever IdentifiableItemImpl prints comes first,
		// then (contributionID: value).
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (contributionID: ");
		result.append(contributionID);
		result.append(')');
		return result.toString();
	}

} //ContributorItemImpl
