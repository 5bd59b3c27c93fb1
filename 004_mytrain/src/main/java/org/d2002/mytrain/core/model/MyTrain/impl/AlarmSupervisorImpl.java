/*
 * Implements an alarm supervisor that owns a list of AlarmClass objects and points to a site, an
 * IdentifiableItem. The alarm classes are a two-way containment: adding one makes this supervisor
 * its container. The site is a plain cross-reference. It may hold an unresolved proxy, which
 * getSite resolves on demand while basicGetSite returns it untouched. The reflective methods map
 * feature IDs to these accessors and pass unknown IDs to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.AlarmClass;
import org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Alarm Supervisor'. */
public class AlarmSupervisorImpl extends EObjectImpl implements AlarmSupervisor {
	protected EList<AlarmClass> alarmClass;

	/**
	 * A non-containment reference: setting it leaves the site's own container unchanged. It may
	 * hold a proxy until getSite resolves it.
	 */
	protected IdentifiableItem site;

	protected AlarmSupervisorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM_SUPERVISOR;
	}

	@Override
	public EList<AlarmClass> getAlarmClass() {
		if (alarmClass == null) {
			// The last argument names the inverse feature on AlarmClass, so adding a class sets
			// its supervisor side to this object.
			alarmClass = new EObjectContainmentWithInverseEList<AlarmClass>(AlarmClass.class, this, MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS, MyTrainPackage.ALARM_CLASS__SUPERVISOR);
		}
		return alarmClass;
	}

	@Override
	public IdentifiableItem getSite() {
		// If the field holds a proxy, eResolveProxy tries to load the real object. When the result
		// differs, the field is overwritten so later calls skip resolution, and listeners get a
		// RESOLVE notification. If resolution fails, the same proxy comes back and nothing
		// changes.
		if (site != null && site.eIsProxy()) {
			InternalEObject oldSite = (InternalEObject)site;
			site = (IdentifiableItem)eResolveProxy(oldSite);
			if (site != oldSite) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MyTrainPackage.ALARM_SUPERVISOR__SITE, oldSite, site));
			}
		}
		return site;
	}

	/**
	 * Returns the field as stored, proxy or not, without triggering resolution.
	 */
	public IdentifiableItem basicGetSite() {
		return site;
	}

	@Override
	public void setSite(IdentifiableItem newSite) {
		IdentifiableItem oldSite = site;
		site = newSite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_SUPERVISOR__SITE, oldSite, site));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// Reached from the AlarmClass side. basicAdd inserts without calling back, which
				// avoids setting the link a second time.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAlarmClass()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				return ((InternalEList<?>)getAlarmClass()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				return getAlarmClass();
			case MyTrainPackage.ALARM_SUPERVISOR__SITE:
				// The resolve flag decides whether a proxied site is loaded or returned as is.
				if (resolve) return getSite();
				return basicGetSite();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				// Clearing first detaches every existing alarm class; then the new ones are added
				// and each becomes contained by this supervisor.
				getAlarmClass().clear();
				getAlarmClass().addAll((Collection<? extends AlarmClass>)newValue);
				return;
			case MyTrainPackage.ALARM_SUPERVISOR__SITE:
				setSite((IdentifiableItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				getAlarmClass().clear();
				return;
			case MyTrainPackage.ALARM_SUPERVISOR__SITE:
				setSite((IdentifiableItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM_SUPERVISOR__ALARM_CLASS:
				return alarmClass != null && !alarmClass.isEmpty();
			case MyTrainPackage.ALARM_SUPERVISOR__SITE:
				// Checks the raw field, so a site that is still an unresolved proxy counts as set.
				return site != null;
		}
		return super.eIsSet(featureID);
	}

} //AlarmSupervisorImpl
