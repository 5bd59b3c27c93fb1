/*
 * Keeps an ordered list of AlarmEvent references that this list does not own, so events stay in
 * their own containers and may appear in several lists. The list is created on first access, and
 * the reflective methods map feature 0 onto it.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmList;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Alarm List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmListImpl#getAlarmEvents <em>Alarm Events</em>}</li>
 * </ul>
 */
public class AlarmListImpl extends EObjectImpl implements AlarmList {
	/**
	 * The cached value of the '{@link #getAlarmEvents() <em>Alarm Events</em>}'
	 * reference list.
	 * @see #getAlarmEvents()
	 */
	protected EList<AlarmEvent> alarmEvents;

	protected AlarmListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM_LIST;
	}

	@Override
	public EList<AlarmEvent> getAlarmEvents() {
		// Created lazily; EObjectResolvingEList resolves proxies when elements are read and
		// reports changes as feature 0 of this object.
		if (alarmEvents == null) {
			alarmEvents = new EObjectResolvingEList<AlarmEvent>(
					AlarmEvent.class, this, 0);
		}
		return alarmEvents;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getAlarmEvents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Replaces the whole content: clear then addAll, so newValue must be a Collection of
			// AlarmEvent.
			getAlarmEvents().clear();
			getAlarmEvents().addAll((Collection<? extends AlarmEvent>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getAlarmEvents().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Reads the field directly so that checking does not create the list; an empty list
			// counts as unset.
			return alarmEvents != null && !alarmEvents.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AlarmListImpl
