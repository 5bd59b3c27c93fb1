/*
 * Holds one alarm occurrence: its raise, acknowledge and clear timestamps, an occurrence count, a
 * state and a plain reference to a faulty item, plus a link to the AlarmClass that contains it.
 * Attribute setters store the value and, when listeners are attached, fire a SET notification with
 * the old and new value. The alarm class is not a field but the EMF container, so setAlarmClass,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature cooperate to keep this side and
 * the AlarmClass list in step. The reflective eGet, eSet, eUnset and eIsSet map feature IDs 0 to 6
 * onto these accessors and pass any other ID to the superclass.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Date;

import org.d2002.mytrain.core.model.MyTrain.AlarmClass;
import org.d2002.mytrain.core.model.MyTrain.AlarmInstance;
import org.d2002.mytrain.core.model.MyTrain.AlarmInstanceState;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Alarm Instance</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getAlarmClass <em>Alarm Class</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getRaisedAt <em>Raised At</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getAckAt <em>Ack At</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getClearedAt <em>Cleared At</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getOccurenceCount <em>Occurence Count</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getState <em>State</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmInstanceImpl#getFaultyItem <em>Faulty Item</em>}</li>
 * </ul>
 */
public class AlarmInstanceImpl extends EObjectImpl implements AlarmInstance {
	/**
	 * The default value of the '{@link #getRaisedAt() <em>Raised At</em>}' attribute.
	 * @see #getRaisedAt()
	 */
	protected static final Date RAISED_AT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRaisedAt() <em>Raised At</em>}' attribute.
	 * @see #getRaisedAt()
	 */
	protected Date raisedAt = RAISED_AT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAckAt() <em>Ack At</em>}' attribute.
	 * @see #getAckAt()
	 */
	protected static final Date ACK_AT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAckAt() <em>Ack At</em>}' attribute.
	 * @see #getAckAt()
	 */
	protected Date ackAt = ACK_AT_EDEFAULT;

	/**
	 * The default value of the '{@link #getClearedAt() <em>Cleared At</em>}' attribute.
	 * @see #getClearedAt()
	 */
	protected static final Date CLEARED_AT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClearedAt() <em>Cleared At</em>}' attribute.
	 * @see #getClearedAt()
	 */
	protected Date clearedAt = CLEARED_AT_EDEFAULT;

	/**
	 * The default value of the '{@link #getOccurenceCount() <em>Occurence Count</em>}' attribute.
	 * @see #getOccurenceCount()
	 */
	protected static final int OCCURENCE_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOccurenceCount() <em>Occurence Count</em>}' attribute.
	 * @see #getOccurenceCount()
	 */
	protected int occurenceCount = OCCURENCE_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final AlarmInstanceState STATE_EDEFAULT = AlarmInstanceState.UNDEFINED;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected AlarmInstanceState state = STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFaultyItem() <em>Faulty Item</em>}' reference.
	 * @see #getFaultyItem()
	 */
	protected IdentifiableItem faultyItem;

	protected AlarmInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM_INSTANCE;
	}

	@Override
	public AlarmClass getAlarmClass() {
		// The container is reported only when it holds this instance through feature 0; an
		// instance held by any other container feature answers null here.
		if (eContainerFeatureID() != 0)
			return null;
		return (AlarmClass) eInternalContainer();
	}

	public NotificationChain basicSetAlarmClass(AlarmClass newAlarmClass,
			NotificationChain msgs) {
		// Records only this side of the link, the container and feature 0, and appends its
		// notification to msgs; the AlarmClass list is not touched, so callers must have done the
		// inverse side already.
		msgs = eBasicSetContainer((InternalEObject) newAlarmClass,
				0, msgs);
		return msgs;
	}

	@Override
	public void setAlarmClass(AlarmClass newAlarmClass) {
		// Relinking is needed when the new class is a different object, or the same object holding
		// this instance under another feature; otherwise only a SET notification with identical
		// old and new values is sent.
		if (newAlarmClass != eInternalContainer()
				|| (eContainerFeatureID() != 0 && newAlarmClass != null)) {
			// If this instance is an ancestor of the new class, containing it would form a cycle,
			// so the call fails before any state changes.
			if (EcoreUtil.isAncestor(this, newAlarmClass))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first makes the old container drop this instance through
			// eBasicRemoveFromContainerFeature, so its removal notification lands in the chain
			// ahead of the add.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 4 is the id of the opposite containment feature in AlarmClass
			if (newAlarmClass != null)
				msgs = ((InternalEObject) newAlarmClass).eInverseAdd(this,
						4,
						AlarmClass.class, msgs);
			// The local container is set last, after both lists have been updated, and every
			// queued notification is then sent in one dispatch.
			msgs = basicSetAlarmClass(newAlarmClass, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, newAlarmClass,
					newAlarmClass));
	}

	@Override
	public Date getRaisedAt() {
		return raisedAt;
	}

	@Override
	public void setRaisedAt(Date newRaisedAt) {
		Date oldRaisedAt = raisedAt;
		raisedAt = newRaisedAt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldRaisedAt,
					raisedAt));
		}
	}

	@Override
	public Date getAckAt() {
		return ackAt;
	}

	@Override
	public void setAckAt(Date newAckAt) {
		Date oldAckAt = ackAt;
		ackAt = newAckAt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldAckAt, ackAt));
		}
	}

	@Override
	public Date getClearedAt() {
		return clearedAt;
	}

	@Override
	public void setClearedAt(Date newClearedAt) {
		Date oldClearedAt = clearedAt;
		clearedAt = newClearedAt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldClearedAt,
					clearedAt));
		}
	}

	@Override
	public int getOccurenceCount() {
		return occurenceCount;
	}

	@Override
	public void setOccurenceCount(int newOccurenceCount) {
		int oldOccurenceCount = occurenceCount;
		// Any int is stored as given, including negatives; nothing here increments the count.
		occurenceCount = newOccurenceCount;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldOccurenceCount, occurenceCount));
		}
	}

	@Override
	public AlarmInstanceState getState() {
		return state;
	}

	@Override
	public void setState(AlarmInstanceState newState) {
		AlarmInstanceState oldState = state;
		// Null maps to UNDEFINED, so state is never null and setState(null) has the same effect as
		// eUnset.
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldState, state));
		}
	}

	@Override
	public IdentifiableItem getFaultyItem() {
		// A proxy is resolved lazily on first read and the resolved object replaces it in the
		// field; a RESOLVE notification is sent only when resolution yields a different object.
		if (faultyItem != null && faultyItem.eIsProxy()) {
			InternalEObject oldFaultyItem = (InternalEObject) faultyItem;
			faultyItem = (IdentifiableItem) eResolveProxy(oldFaultyItem);
			if (faultyItem != oldFaultyItem) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							6,
							oldFaultyItem, faultyItem));
			}
		}
		return faultyItem;
	}

	/**
	 * Returns the stored value without resolving, so the result may still be a proxy; eGet uses it
	 * when resolve is false.
	 */
	public IdentifiableItem basicGetFaultyItem() {
		return faultyItem;
	}

	@Override
	public void setFaultyItem(IdentifiableItem newFaultyItem) {
		IdentifiableItem oldFaultyItem = faultyItem;
		// This is a one-way reference: the faulty item is not told about the change and can be
		// shared by many instances.
		faultyItem = newFaultyItem;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldFaultyItem,
					faultyItem));
		}
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Called from the AlarmClass side when this instance is added to its list; any previous
		// container is dropped first, then only the local link is set, with no call back to the
		// new class.
		switch (featureID) {
		case 0:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetAlarmClass((AlarmClass) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// The AlarmClass has already removed this instance from its list, so only the local
			// container link is cleared.
			return basicSetAlarmClass(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 0:
			// Asks the current AlarmClass to remove this instance from its feature 4 list, which
			// in turn calls eInverseRemove here.
			return eInternalContainer().eInverseRemove(this,
					4,
					AlarmClass.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getAlarmClass();
		case 1:
			return getRaisedAt();
		case 2:
			return getAckAt();
		case 3:
			return getClearedAt();
		case 4:
			// The int is boxed to Integer for the reflective caller.
			return getOccurenceCount();
		case 5:
			return getState();
		case 6:
			if (resolve)
				return getFaultyItem();
			return basicGetFaultyItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setAlarmClass((AlarmClass) newValue);
			return;
		case 1:
			setRaisedAt((Date) newValue);
			return;
		case 2:
			setAckAt((Date) newValue);
			return;
		case 3:
			setClearedAt((Date) newValue);
			return;
		case 4:
			// Unboxing means newValue must be a non-null Integer; null raises
			// NullPointerException.
			setOccurenceCount((Integer) newValue);
			return;
		case 5:
			setState((AlarmInstanceState) newValue);
			return;
		case 6:
			setFaultyItem((IdentifiableItem) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Passing null detaches the instance from its AlarmClass through the full relink path.
			setAlarmClass((AlarmClass) null);
			return;
		case 1:
			setRaisedAt(RAISED_AT_EDEFAULT);
			return;
		case 2:
			setAckAt(ACK_AT_EDEFAULT);
			return;
		case 3:
			setClearedAt(CLEARED_AT_EDEFAULT);
			return;
		case 4:
			setOccurenceCount(OCCURENCE_COUNT_EDEFAULT);
			return;
		case 5:
			setState(STATE_EDEFAULT);
			return;
		case 6:
			setFaultyItem((IdentifiableItem) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Derived from the container, not a field, so it follows any change made from the
			// AlarmClass side.
			return getAlarmClass() != null;
		case 1:
			return RAISED_AT_EDEFAULT == null ? raisedAt != null : !RAISED_AT_EDEFAULT.equals(raisedAt);
		case 2:
			return ACK_AT_EDEFAULT == null ? ackAt != null : !ACK_AT_EDEFAULT.equals(ackAt);
		case 3:
			return CLEARED_AT_EDEFAULT == null ? clearedAt != null : !CLEARED_AT_EDEFAULT.equals(clearedAt);
		case 4:
			// Zero counts as unset, so explicitly setting 0 cannot be told apart from never
			// setting it.
			return occurenceCount != OCCURENCE_COUNT_EDEFAULT;
		case 5:
			// UNDEFINED counts as unset, matching what setState(null) stores.
			return state != STATE_EDEFAULT;
		case 6:
			return faultyItem != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Only the attribute values are printed; the alarm class and faulty item are left out,
		// which keeps printing from touching other objects.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (raisedAt: ");
		result.append(raisedAt);
		result.append(", ackAt: ");
		result.append(ackAt);
		result.append(", clearedAt: ");
		result.append(clearedAt);
		result.append(", occurenceCount: ");
		result.append(occurenceCount);
		result.append(", state: ");
		result.append(state);
		result.append(')');
		return result.toString();
	}

} //AlarmInstanceImpl
