/*
 * Models a dial control. It contains two Range objects, one for the scale range and one for the
 * scale position, and holds an integer pivot. The Range values are contained children. Each setter
 * detaches the old child, attaches the new one, assigns the field, and then sends every resulting
 * notification in one dispatch. eInverseRemove is the other half of that handshake: it clears the
 * field when a child moves away on its own. The reflective methods route feature IDs to the typed
 * accessors, so both paths keep the same containment and notification behaviour.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Dial'. */
public class DialImpl extends ControlImpl implements Dial {
	/**
	 * Contained child; its container is set to this dial while it is assigned here.
	 */
	protected Range scaleRange;

	protected Range scalePos;

	/**
	 * A pivot of 0 is the default, so eIsSet reports it as unset.
	 */
	protected static final int PIVOT_EDEFAULT = 0;

	protected int pivot = PIVOT_EDEFAULT;

	protected DialImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.DIAL;
	}

	@Override
	public Range getScaleRange() {
		return scaleRange;
	}

	/**
	 * Swaps the field without touching the child's container link, and adds the SET notification
	 * to msgs, or starts a chain if msgs is null. Callers must dispatch the returned chain. The
	 * setter and eInverseRemove both rely on this.
	 */
	public NotificationChain basicSetScaleRange(Range newScaleRange, NotificationChain msgs) {
		Range oldScaleRange = scaleRange;
		scaleRange = newScaleRange;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.DIAL__SCALE_RANGE, oldScaleRange, newScaleRange);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setScaleRange(Range newScaleRange) {
		// Order matters. The old child is detached first, then the new one is attached, which also
		// pulls it out of any earlier container, and only then is the field changed. All
		// notifications are batched and dispatched once. If the same object is set again, a
		// notification with equal old and new values goes out instead.
		if (newScaleRange != scaleRange) {
			NotificationChain msgs = null;
			if (scaleRange != null)
				msgs = ((InternalEObject)scaleRange).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.DIAL__SCALE_RANGE, null, msgs);
			if (newScaleRange != null)
				msgs = ((InternalEObject)newScaleRange).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.DIAL__SCALE_RANGE, null, msgs);
			msgs = basicSetScaleRange(newScaleRange, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.DIAL__SCALE_RANGE, newScaleRange, newScaleRange));
	}

	@Override
	public Range getScalePos() {
		return scalePos;
	}

	/**
	 * Same chaining as basicSetScaleRange, but for the scale position field.
	 */
	public NotificationChain basicSetScalePos(Range newScalePos, NotificationChain msgs) {
		Range oldScalePos = scalePos;
		scalePos = newScalePos;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.DIAL__SCALE_POS, oldScalePos, newScalePos);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setScalePos(Range newScalePos) {
		// Follows the same detach, attach, assign and dispatch order as setScaleRange. The
		// same-object case sends only a notification with equal values.
		if (newScalePos != scalePos) {
			NotificationChain msgs = null;
			if (scalePos != null)
				msgs = ((InternalEObject)scalePos).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.DIAL__SCALE_POS, null, msgs);
			if (newScalePos != null)
				msgs = ((InternalEObject)newScalePos).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.DIAL__SCALE_POS, null, msgs);
			msgs = basicSetScalePos(newScalePos, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.DIAL__SCALE_POS, newScalePos, newScalePos));
	}

	@Override
	public int getPivot() {
		return pivot;
	}

	@Override
	public void setPivot(int newPivot) {
		// The pivot is stored without a range check, and the SET notification carries both the old
		// and the new int.
		int oldPivot = pivot;
		pivot = newPivot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.DIAL__PIVOT, oldPivot, pivot));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CabviewPackage.DIAL__SCALE_RANGE:
				// Called when a contained Range is taken away by other code. Only the field is
				// cleared here, because the child already handles its side.
				return basicSetScaleRange(null, msgs);
			case CabviewPackage.DIAL__SCALE_POS:
				return basicSetScalePos(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.DIAL__SCALE_RANGE:
				return getScaleRange();
			case CabviewPackage.DIAL__SCALE_POS:
				return getScalePos();
			case CabviewPackage.DIAL__PIVOT:
				return getPivot();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.DIAL__SCALE_RANGE:
				setScaleRange((Range)newValue);
				return;
			case CabviewPackage.DIAL__SCALE_POS:
				setScalePos((Range)newValue);
				return;
			case CabviewPackage.DIAL__PIVOT:
				// The unboxing cast throws NullPointerException for a null value, so reflective
				// callers must pass an Integer.
				setPivot((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.DIAL__SCALE_RANGE:
				// Setting null goes through the full setter, so the old child is detached and
				// notified rather than simply dropped.
				setScaleRange((Range)null);
				return;
			case CabviewPackage.DIAL__SCALE_POS:
				setScalePos((Range)null);
				return;
			case CabviewPackage.DIAL__PIVOT:
				setPivot(PIVOT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.DIAL__SCALE_RANGE:
				return scaleRange != null;
			case CabviewPackage.DIAL__SCALE_POS:
				return scalePos != null;
			case CabviewPackage.DIAL__PIVOT:
				// A pivot set back to 0 is indistinguishable from never set.
				return pivot != PIVOT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pivot: ");
		result.append(pivot);
		result.append(')');
		return result.toString();
	}

} //DialImpl
