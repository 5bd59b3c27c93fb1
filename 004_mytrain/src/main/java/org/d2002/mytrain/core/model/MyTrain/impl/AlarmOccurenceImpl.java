/*
 * Implements one occurrence of an alarm, contained by an Alarm. It records a name, an active flag,
 * a last Date, a count, a source of any type and a list of action objects. The link to its Alarm
 * is kept through the EMF container pointer. setAlarm, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature together keep that pointer in step with the alarm's occurrences
 * list. The reflective methods box and unbox the primitive attributes. A reflective set therefore
 * needs a non-null Boolean for active and a non-null Integer for count. The remaining feature IDs
 * go to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/** An implementation of the model object 'Alarm Occurence'. */
public class AlarmOccurenceImpl extends EObjectImpl implements AlarmOccurence {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * eIsSet compares against this default. Calling setActive(false) therefore leaves the feature
	 * reading as unset, even when it was set explicitly.
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;

	protected boolean active = ACTIVE_EDEFAULT;

	protected static final Date LAST_EDEFAULT = null;

	protected Date last = LAST_EDEFAULT;

	/**
	 * Likewise, setCount(0) makes this feature read as unset. Any other value, negative ones
	 * included, reads as set.
	 */
	protected static final int COUNT_EDEFAULT = 0;

	protected int count = COUNT_EDEFAULT;

	protected static final Object SOURCE_EDEFAULT = null;

	/**
	 * Typed as Object and stored without checks, so any value, or null, is accepted.
	 */
	protected Object source = SOURCE_EDEFAULT;

	/**
	 * Created on first call to getActions. Until then it is null, and toString prints it as null.
	 */
	protected EList<Object> actions;

	protected AlarmOccurenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM_OCCURENCE;
	}

	@Override
	public Alarm getAlarm() {
		// Returns null if the container holds this occurrence under any feature other than
		// ALARM_OCCURENCE__ALARM.
		if (eContainerFeatureID() != MyTrainPackage.ALARM_OCCURENCE__ALARM) return null;
		return (Alarm)eInternalContainer();
	}

	/**
	 * Sets only the container pointer and queues its notification. The Alarm's occurrences list is
	 * left to the caller.
	 */
	public NotificationChain basicSetAlarm(Alarm newAlarm, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAlarm, MyTrainPackage.ALARM_OCCURENCE__ALARM, msgs);
		return msgs;
	}

	@Override
	public void setAlarm(Alarm newAlarm) {
		// Passing the alarm that already contains it, through this same feature, changes nothing.
		// In that case listeners get a SET notification with equal old and new values.
		if (newAlarm != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.ALARM_OCCURENCE__ALARM && newAlarm != null)) {
			// Throws if this occurrence already contains newAlarm somewhere below it, because that
			// would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newAlarm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The sequence is: leave the old alarm's list, join the new alarm's list, then set the
			// pointer. All notifications are sent together at the end. For example, moving from
			// alarm X to Y removes it from X.getOccurences() and adds it to Y.getOccurences().
			// setAlarm(null) performs only the removal.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAlarm != null)
				msgs = ((InternalEObject)newAlarm).eInverseAdd(this, MyTrainPackage.ALARM__OCCURENCES, Alarm.class, msgs);
			msgs = basicSetAlarm(newAlarm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_OCCURENCE__ALARM, newAlarm, newAlarm));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_OCCURENCE__NAME, oldName, name));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		// The old value is read before assignment, so listeners receive both the previous and the
		// new flag.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_OCCURENCE__ACTIVE, oldActive, active));
	}

	@Override
	public Date getLast() {
		return last;
	}

	@Override
	public void setLast(Date newLast) {
		Date oldLast = last;
		last = newLast;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_OCCURENCE__LAST, oldLast, last));
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void setCount(int newCount) {
		int oldCount = count;
		count = newCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_OCCURENCE__COUNT, oldCount, count));
	}

	@Override
	public Object getSource() {
		return source;
	}

	@Override
	public void setSource(Object newSource) {
		Object oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_OCCURENCE__SOURCE, oldSource, source));
	}

	@Override
	public EList<Object> getActions() {
		if (actions == null) {
			// Values in this list are plain data, not contained objects. The list is unique, so it
			// keeps no two equal values; an add of a value already present is refused.
			actions = new EDataTypeUniqueEList<Object>(Object.class, this, MyTrainPackage.ALARM_OCCURENCE__ACTIONS);
		}
		return actions;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				// This is called when an Alarm's occurrences list adds this occurrence directly.
				// Leaving any former container first keeps the occurrence in only one list.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAlarm((Alarm)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				// The alarm's list is already removing this occurrence, so only the container
				// pointer is cleared.
				return basicSetAlarm(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				// This removes the occurrence from its alarm's occurrences list when it is
				// detached from that alarm.
				return eInternalContainer().eInverseRemove(this, MyTrainPackage.ALARM__OCCURENCES, Alarm.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				return getAlarm();
			case MyTrainPackage.ALARM_OCCURENCE__NAME:
				return getName();
			case MyTrainPackage.ALARM_OCCURENCE__ACTIVE:
				// The boolean is autoboxed to Boolean, and the int on the count case is autoboxed
				// to Integer. Reflective callers therefore receive wrapper objects.
				return isActive();
			case MyTrainPackage.ALARM_OCCURENCE__LAST:
				return getLast();
			case MyTrainPackage.ALARM_OCCURENCE__COUNT:
				return getCount();
			case MyTrainPackage.ALARM_OCCURENCE__SOURCE:
				return getSource();
			case MyTrainPackage.ALARM_OCCURENCE__ACTIONS:
				return getActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				setAlarm((Alarm)newValue);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__ACTIVE:
				// The value is unboxed here, so a null newValue throws NullPointerException and a
				// non-Boolean throws ClassCastException. The count case behaves the same way with
				// Integer.
				setActive((Boolean)newValue);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__LAST:
				setLast((Date)newValue);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__COUNT:
				setCount((Integer)newValue);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__SOURCE:
				setSource(newValue);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__ACTIONS:
				// Replaces all actions: the list is cleared and then given the new collection, and
				// its uniqueness still applies to what is added.
				getActions().clear();
				getActions().addAll((Collection<? extends Object>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				// Unsetting detaches the occurrence from its alarm through the same path that
				// setAlarm uses.
				setAlarm((Alarm)null);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__ACTIVE:
				setActive(ACTIVE_EDEFAULT);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__LAST:
				setLast(LAST_EDEFAULT);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__COUNT:
				setCount(COUNT_EDEFAULT);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case MyTrainPackage.ALARM_OCCURENCE__ACTIONS:
				getActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM_OCCURENCE__ALARM:
				return getAlarm() != null;
			case MyTrainPackage.ALARM_OCCURENCE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.ALARM_OCCURENCE__ACTIVE:
				// Primitive attributes are compared with their defaults. active is set only when
				// true, and count only when it is non-zero.
				return active != ACTIVE_EDEFAULT;
			case MyTrainPackage.ALARM_OCCURENCE__LAST:
				return LAST_EDEFAULT == null ? last != null : !LAST_EDEFAULT.equals(last);
			case MyTrainPackage.ALARM_OCCURENCE__COUNT:
				return count != COUNT_EDEFAULT;
			case MyTrainPackage.ALARM_OCCURENCE__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case MyTrainPackage.ALARM_OCCURENCE__ACTIONS:
				// Reads the field directly, so a list that was never created counts as unset and
				// is not created by this check.
				return actions != null && !actions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", active: ");
		result.append(active);
		result.append(", last: ");
		result.append(last);
		result.append(", count: ");
		result.append(count);
		result.append(", source: ");
		result.append(source);
		result.append(", actions: ");
		result.append(actions);
		result.append(')');
		return result.toString();
	}

} //AlarmOccurenceImpl
