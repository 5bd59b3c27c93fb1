/*
 * Implements an alarm that sits inside an AlarmCategory and owns a list of AlarmOccurence objects.
 * It also has name, type and group name attributes. The category is not stored in a field. It is
 * read from the EMF container pointer, and setCategory keeps both ends consistent: the old
 * category's list, the new category's list and this pointer. The occurrences list is the same kind
 * of two-way containment, seen from the parent side. The reflective methods map feature IDs to the
 * typed accessors, and hand unknown IDs to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Alarm'. */
public class AlarmImpl extends EObjectImpl implements Alarm {
	protected EList<AlarmOccurence> occurences;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String GROUP_NAME_EDEFAULT = null;

	protected String groupName = GROUP_NAME_EDEFAULT;

	protected AlarmImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM;
	}

	@Override
	public AlarmCategory getCategory() {
		// If this alarm is contained through some other feature, the container is not a category
		// for this purpose and the result is null.
		if (eContainerFeatureID() != MyTrainPackage.ALARM__CATEGORY) return null;
		return (AlarmCategory)eInternalContainer();
	}

	/**
	 * Updates only the container pointer and queues its notification in msgs. The category's
	 * alarms list is left alone, so callers must handle that side.
	 */
	public NotificationChain basicSetCategory(AlarmCategory newCategory, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCategory, MyTrainPackage.ALARM__CATEGORY, msgs);
		return msgs;
	}

	@Override
	public void setCategory(AlarmCategory newCategory) {
		// Work proceeds when the new category is a different object from the current container. It
		// also proceeds when it is the same object held under another feature and is not null.
		// Otherwise nothing changes, and listeners get a SET notification whose old and new values
		// are equal.
		if (newCategory != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.ALARM__CATEGORY && newCategory != null)) {
			// Refuses a category that this alarm itself contains, directly or further down.
			// Accepting it would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newCategory))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters. First leave the old container, which drops the alarm from that
			// category's list. Then join the new list through eInverseAdd. Then set the pointer.
			// All notifications collect in one chain and are dispatched together at the end. For
			// example, moving from category A to B leaves A.getAlarms() without it, B.getAlarms()
			// with it, and getCategory() returning B.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCategory != null)
				msgs = ((InternalEObject)newCategory).eInverseAdd(this, MyTrainPackage.ALARM_CATEGORY__ALARMS, AlarmCategory.class, msgs);
			msgs = basicSetCategory(newCategory, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM__CATEGORY, newCategory, newCategory));
	}

	@Override
	public EList<AlarmOccurence> getOccurences() {
		if (occurences == null) {
			// Adding an occurrence makes this alarm its container. Its getAlarm() then returns
			// this alarm.
			occurences = new EObjectContainmentWithInverseEList<AlarmOccurence>(AlarmOccurence.class, this, MyTrainPackage.ALARM__OCCURENCES, MyTrainPackage.ALARM_OCCURENCE__ALARM);
		}
		return occurences;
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
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM__NAME, oldName, name));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM__TYPE, oldType, type));
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	@Override
	public void setGroupName(String newGroupName) {
		String oldGroupName = groupName;
		groupName = newGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM__GROUP_NAME, oldGroupName, groupName));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM__CATEGORY:
				// This runs when a category's list adds this alarm directly. Detaching from any
				// previous container first ensures the alarm never sits in two lists at once.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCategory((AlarmCategory)otherEnd, msgs);
			case MyTrainPackage.ALARM__OCCURENCES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOccurences()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM__CATEGORY:
				// The category's list is already removing this alarm, so only the container
				// pointer is cleared here.
				return basicSetCategory(null, msgs);
			case MyTrainPackage.ALARM__OCCURENCES:
				return ((InternalEList<?>)getOccurences()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Used when the alarm leaves its container. It asks the category to take this alarm out of
		// its alarms list. Containers of other features are handled by the superclass.
		switch (eContainerFeatureID()) {
			case MyTrainPackage.ALARM__CATEGORY:
				return eInternalContainer().eInverseRemove(this, MyTrainPackage.ALARM_CATEGORY__ALARMS, AlarmCategory.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.ALARM__CATEGORY:
				return getCategory();
			case MyTrainPackage.ALARM__OCCURENCES:
				return getOccurences();
			case MyTrainPackage.ALARM__NAME:
				return getName();
			case MyTrainPackage.ALARM__TYPE:
				return getType();
			case MyTrainPackage.ALARM__GROUP_NAME:
				return getGroupName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.ALARM__CATEGORY:
				// This goes through setCategory, so a reflective set also updates both categories'
				// lists.
				setCategory((AlarmCategory)newValue);
				return;
			case MyTrainPackage.ALARM__OCCURENCES:
				// Clearing first detaches the existing occurrences; then the given collection is
				// added, and each added occurrence becomes contained by this alarm.
				getOccurences().clear();
				getOccurences().addAll((Collection<? extends AlarmOccurence>)newValue);
				return;
			case MyTrainPackage.ALARM__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.ALARM__TYPE:
				setType((String)newValue);
				return;
			case MyTrainPackage.ALARM__GROUP_NAME:
				setGroupName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM__CATEGORY:
				// Unsetting is the same as moving to no category: the alarm is removed from its
				// current category's list.
				setCategory((AlarmCategory)null);
				return;
			case MyTrainPackage.ALARM__OCCURENCES:
				getOccurences().clear();
				return;
			case MyTrainPackage.ALARM__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.ALARM__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MyTrainPackage.ALARM__GROUP_NAME:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM__CATEGORY:
				// Uses getCategory(), so an alarm contained under any other feature reports this
				// feature as unset.
				return getCategory() != null;
			case MyTrainPackage.ALARM__OCCURENCES:
				return occurences != null && !occurences.isEmpty();
			case MyTrainPackage.ALARM__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.ALARM__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case MyTrainPackage.ALARM__GROUP_NAME:
				// All three string defaults are null, so each attribute counts as set as soon as
				// it holds any non-null value.
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", groupName: ");
		result.append(groupName);
		result.append(')');
		return result.toString();
	}

} //AlarmImpl
