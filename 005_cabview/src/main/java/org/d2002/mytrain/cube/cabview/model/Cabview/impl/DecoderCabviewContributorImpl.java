/*
 * Holds one decoder contributor's cabview data: an optional modification date, a list of stimuli
 * that this object contains, and a reference to a Cabview that may point into another resource and
 * so can start out as an EMF proxy. Typed getters and setters keep the fields and send EMF change
 * notifications to any attached adapters. The reflective eGet, eSet, eUnset and eIsSet methods
 * route feature IDs from CabviewPackage to those same accessors, so both paths notify the same
 * way. The two ID-mapping methods translate between this class's feature numbers and those of
 * CabviewStimuliOwner, so code written against that type finds the date and stimuli here.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import java.util.Collection;
import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.impl.ContributorItemImpl;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimuliOwner;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Decoder Cabview Contributor'. */
public class DecoderCabviewContributorImpl extends ContributorItemImpl implements DecoderCabviewContributor {
	/**
	 * The default is null, so a new object has no date and eUnset puts the field back to null.
	 */
	protected static final Date MODIFICATION_DATE_EDEFAULT = null;

	protected Date modificationDate = MODIFICATION_DATE_EDEFAULT;

	/**
	 * Stays null until the first getStimuli call, which saves a list for objects that never get
	 * stimuli.
	 */
	protected EList<CabviewStimulus> stimuli;

	/**
	 * Non-containment reference; it may hold an unresolved proxy until getCabview resolves it.
	 */
	protected Cabview cabview;

	protected DecoderCabviewContributorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.DECODER_CABVIEW_CONTRIBUTOR;
	}

	@Override
	public Date getModificationDate() {
		return modificationDate;
	}

	@Override
	public void setModificationDate(Date newModificationDate) {
		// There is no equality check, so setting the same date again still sends a SET
		// notification when adapters are attached.
		Date oldModificationDate = modificationDate;
		modificationDate = newModificationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE, oldModificationDate, modificationDate));
	}

	@Override
	public EList<CabviewStimulus> getStimuli() {
		// The containment list sets this object as each added stimulus's container and takes the
		// stimulus out of any earlier container, so a stimulus never has two owners.
		if (stimuli == null) {
			stimuli = new EObjectContainmentEList<CabviewStimulus>(CabviewStimulus.class, this, CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI);
		}
		return stimuli;
	}

	@Override
	public Cabview getCabview() {
		// A proxy is resolved on first access and the field is overwritten with the result. A
		// RESOLVE notification goes out only if resolution returned a different object. If it
		// can't resolve, the same proxy comes back and nothing is sent.
		if (cabview != null && cabview.eIsProxy()) {
			InternalEObject oldCabview = (InternalEObject)cabview;
			cabview = (Cabview)eResolveProxy(oldCabview);
			if (cabview != oldCabview) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW, oldCabview, cabview));
			}
		}
		return cabview;
	}

	/**
	 * Returns the field as it is, proxy or not, for callers that must not start loading another
	 * resource.
	 */
	public Cabview basicGetCabview() {
		return cabview;
	}

	@Override
	public void setCabview(Cabview newCabview) {
		Cabview oldCabview = cabview;
		cabview = newCabview;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW, oldCabview, cabview));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI:
				// Runs when a stimulus leaves this container from its own side, for example when
				// it is moved to another owner. The list drops it without sending the inverse call
				// back, which would otherwise loop.
				return ((InternalEList<?>)getStimuli()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE:
				return getModificationDate();
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI:
				return getStimuli();
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW:
				// With resolve false, reflective readers get the unresolved proxy instead of
				// having getCabview load it.
				if (resolve) return getCabview();
				return basicGetCabview();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE:
				setModificationDate((Date)newValue);
				return;
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI:
				// The list is cleared before addAll so it ends up holding exactly the new
				// collection in its order. The unchecked cast throws ClassCastException if
				// newValue is not a collection.
				getStimuli().clear();
				getStimuli().addAll((Collection<? extends CabviewStimulus>)newValue);
				return;
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW:
				setCabview((Cabview)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE:
				setModificationDate(MODIFICATION_DATE_EDEFAULT);
				return;
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI:
				getStimuli().clear();
				return;
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW:
				setCabview((Cabview)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE:
				// The default is null, so this comes down to a non-null check on the date.
				return MODIFICATION_DATE_EDEFAULT == null ? modificationDate != null : !MODIFICATION_DATE_EDEFAULT.equals(modificationDate);
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI:
				// A list that exists but is empty still counts as unset. Calling getStimuli alone
				// never marks the feature as set.
				return stimuli != null && !stimuli.isEmpty();
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__CABVIEW:
				return cabview != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's feature IDs to the numbers CabviewStimuliOwner uses for the same
		// features. Features it lacks, such as cabview, return -1. Any other base class goes to
		// the superclass.
		if (baseClass == CabviewStimuliOwner.class) {
			switch (derivedFeatureID) {
				case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE: return CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE;
				case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI: return CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The reverse mapping: a CabviewStimuliOwner feature ID becomes this class's ID, or -1 if
		// it is unknown.
		if (baseClass == CabviewStimuliOwner.class) {
			switch (baseFeatureID) {
				case CabviewPackage.CABVIEW_STIMULI_OWNER__MODIFICATION_DATE: return CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE;
				case CabviewPackage.CABVIEW_STIMULI_OWNER__STIMULI: return CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR__STIMULI;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text and leaves out the date field.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (modificationDate: ");
		result.append(modificationDate);
		result.append(')');
		return result.toString();
	}

} //DecoderCabviewContributorImpl
