/*
 * Stores a modification date and an owned list of stimuli, and maps the reflective feature-ID
 * calls (eGet, eSet, eUnset, eIsSet, eInverseRemove) onto those two features. The class is
 * abstract, so only subclasses are instantiated. Every setter and list change sends a change
 * notification, but only when adapters are listening. The stimuli list is built on first access
 * and contains its elements. A stimulus added to it is therefore moved out of any earlier
 * container, and its later removal comes back through eInverseRemove.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import java.util.Collection;
import java.util.Date;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimuliOwner;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Stimuli Owner'. */
public abstract class CabviewStimuliOwnerImpl extends EObjectImpl implements CabviewStimuliOwner {
	/**
	 * The date defaults to null, so a new owner has no date and eIsSet reports the feature unset
	 * until a date is assigned.
	 */
	protected static final Date MODIFICATION_DATE_EDEFAULT = null;

	protected Date modificationDate = MODIFICATION_DATE_EDEFAULT;

	/**
	 * Stays null until getStimuli first runs, so read it through getStimuli; reading the field
	 * directly can give null where the list is merely empty.
	 */
	protected EList<CabviewStimulus> stimuli;

	protected CabviewStimuliOwnerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.CABVIEW_STIMULI_OWNER;
	}

	@Override
	public Date getModificationDate() {
		return modificationDate;
	}

	@Override
	public void setModificationDate(Date newModificationDate) {
		// The old date is kept before overwriting so the SET notification can carry both values;
		// the Date reference is stored as given.
		Date oldModificationDate = modificationDate;
		modificationDate = newModificationDate;
		// When no adapters are attached, eNotificationRequired is false and no notification object
		// is built at all.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE, oldModificationDate, modificationDate));
	}

	@Override
	public EList<CabviewStimulus> getStimuli() {
		if (stimuli == null) {
			// The containment list is given its owner and feature ID, so adding a stimulus makes
			// this object its container and fires notifications under the stimuli feature.
			stimuli = new EObjectContainmentEList<CabviewStimulus>(CabviewStimulus.class, this, CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI);
		}
		return stimuli;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI:
				// basicRemove drops the element without calling back into the stimulus, which
				// would recurse; its notifications are added to msgs for the caller to dispatch.
				return ((InternalEList<?>)getStimuli()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE:
				return getModificationDate();
			case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI:
				return getStimuli();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE:
				setModificationDate((Date)newValue);
				return;
			case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI:
				// The list is replaced by clear then addAll on the same list object, so anyone
				// holding the list keeps a live reference; newValue must be a Collection.
				getStimuli().clear();
				getStimuli().addAll((Collection<? extends CabviewStimulus>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE:
				// Unset goes through the setter, so listeners still get a SET notification back to
				// null.
				setModificationDate(MODIFICATION_DATE_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI:
				getStimuli().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE:
				// Because the default is null, this reduces to modificationDate != null.
				return MODIFICATION_DATE_EDEFAULT == null ? modificationDate != null : !MODIFICATION_DATE_EDEFAULT.equals(modificationDate);
			case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI:
				// A list that was never created and an empty list both count as unset, so clearing
				// the stimuli makes the feature unset again.
				return stimuli != null && !stimuli.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy only stands in for an object held elsewhere, so its own fields are not printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (modificationDate: ");
		// The stimuli are left out of the text, and a missing date prints as "null".
		result.append(modificationDate);
		result.append(')');
		return result.toString();
	}

} //CabviewStimuliOwnerImpl
