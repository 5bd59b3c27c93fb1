/*
 * Models a gauge control. It contains a Rectangle area and a Range scale, and keeps an integer
 * zero position. The two child objects are held by containment. Each setter detaches the old
 * child, attaches the new one, stores the field, and dispatches all the notifications together.
 * eInverseRemove clears a field when its child is moved elsewhere. The reflective eGet, eSet,
 * eUnset and eIsSet route CabviewPackage feature IDs to the typed accessors, so either path keeps
 * containment consistent.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Gauge;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.d2002.mytrain.cube.cabview.model.Cabview.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Gauge'. */
public class GaugeImpl extends ControlImpl implements Gauge {
	/**
	 * Contained child: while it is assigned, its container is this gauge.
	 */
	protected Rectangle area;

	/**
	 * Also a contained child. A Range held here can't also be held by another gauge or dial at the
	 * same time.
	 */
	protected Range scaleRange;

	/**
	 * A zero position of 0 is the default, so eIsSet reports 0 as unset.
	 */
	protected static final int ZERO_POS_EDEFAULT = 0;

	protected int zeroPos = ZERO_POS_EDEFAULT;

	protected GaugeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.GAUGE;
	}

	@Override
	public Rectangle getArea() {
		return area;
	}

	/**
	 * Changes only the field and adds a SET notification to msgs, or starts the chain if msgs is
	 * null. The caller must dispatch the result. This is the step shared by setArea and
	 * eInverseRemove.
	 */
	public NotificationChain basicSetArea(Rectangle newArea, NotificationChain msgs) {
		Rectangle oldArea = area;
		area = newArea;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.GAUGE__AREA, oldArea, newArea);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setArea(Rectangle newArea) {
		// The old area is detached before the new one is attached, which also removes it from any
		// earlier container. Only then is the field changed and the batched chain dispatched once.
		// Reassigning the same object sends a single notification with equal old and new values.
		if (newArea != area) {
			NotificationChain msgs = null;
			if (area != null)
				msgs = ((InternalEObject)area).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.GAUGE__AREA, null, msgs);
			if (newArea != null)
				msgs = ((InternalEObject)newArea).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.GAUGE__AREA, null, msgs);
			msgs = basicSetArea(newArea, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.GAUGE__AREA, newArea, newArea));
	}

	@Override
	public Range getScaleRange() {
		return scaleRange;
	}

	/**
	 * Same chaining step as basicSetArea, for the scale range field.
	 */
	public NotificationChain basicSetScaleRange(Range newScaleRange, NotificationChain msgs) {
		Range oldScaleRange = scaleRange;
		scaleRange = newScaleRange;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.GAUGE__SCALE_RANGE, oldScaleRange, newScaleRange);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setScaleRange(Range newScaleRange) {
		// Same detach, attach, assign and dispatch sequence as setArea.
		if (newScaleRange != scaleRange) {
			NotificationChain msgs = null;
			if (scaleRange != null)
				msgs = ((InternalEObject)scaleRange).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.GAUGE__SCALE_RANGE, null, msgs);
			if (newScaleRange != null)
				msgs = ((InternalEObject)newScaleRange).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.GAUGE__SCALE_RANGE, null, msgs);
			msgs = basicSetScaleRange(newScaleRange, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.GAUGE__SCALE_RANGE, newScaleRange, newScaleRange));
	}

	@Override
	public int getZeroPos() {
		return zeroPos;
	}

	@Override
	public void setZeroPos(int newZeroPos) {
		// Stored without bounds checking; the notification carries the old and new value.
		int oldZeroPos = zeroPos;
		zeroPos = newZeroPos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.GAUGE__ZERO_POS, oldZeroPos, zeroPos));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a contained child is taken by other code, for example added to another
		// container. Only this side's field is nulled, and the notification goes into the caller's
		// chain.
		switch (featureID) {
			case CabviewPackage.GAUGE__AREA:
				return basicSetArea(null, msgs);
			case CabviewPackage.GAUGE__SCALE_RANGE:
				return basicSetScaleRange(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.GAUGE__AREA:
				return getArea();
			case CabviewPackage.GAUGE__SCALE_RANGE:
				return getScaleRange();
			case CabviewPackage.GAUGE__ZERO_POS:
				return getZeroPos();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.GAUGE__AREA:
				setArea((Rectangle)newValue);
				return;
			case CabviewPackage.GAUGE__SCALE_RANGE:
				setScaleRange((Range)newValue);
				return;
			case CabviewPackage.GAUGE__ZERO_POS:
				// Unboxing a null value throws NullPointerException.
				setZeroPos((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.GAUGE__AREA:
				// Clearing through the setter detaches the old child and notifies, instead of
				// dropping it silently.
				setArea((Rectangle)null);
				return;
			case CabviewPackage.GAUGE__SCALE_RANGE:
				setScaleRange((Range)null);
				return;
			case CabviewPackage.GAUGE__ZERO_POS:
				setZeroPos(ZERO_POS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.GAUGE__AREA:
				return area != null;
			case CabviewPackage.GAUGE__SCALE_RANGE:
				return scaleRange != null;
			case CabviewPackage.GAUGE__ZERO_POS:
				// Returning zeroPos to 0 makes it report as unset again.
				return zeroPos != ZERO_POS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (zeroPos: ");
		result.append(zeroPos);
		result.append(')');
		return result.toString();
	}

} //GaugeImpl
