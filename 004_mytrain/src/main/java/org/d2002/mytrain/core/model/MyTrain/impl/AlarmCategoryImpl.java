/*
 * Implements an alarm category as an EMF object that owns a list of Alarm objects and has name and
 * image URL attributes. The list is a two-way containment: putting an alarm in it makes this
 * category the alarm's container and its category. The reflective methods eGet, eSet, eUnset and
 * eIsSet map a feature ID to the matching typed accessor. IDs they do not handle are passed to
 * EObjectImpl. The setters notify listeners only when some are attached.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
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

/** An implementation of the model object 'Alarm Category'. */
public class AlarmCategoryImpl extends EObjectImpl implements AlarmCategory {
	/**
	 * Created on first call to getAlarms. Until then it stays null, which eIsSet treats as an
	 * empty, unset list.
	 */
	protected EList<Alarm> alarms;

	/**
	 * The null default is what eUnset restores. eIsSet also compares against it, so any non-null
	 * name counts as set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String IMAGE_URL_EDEFAULT = null;

	protected String imageURL = IMAGE_URL_EDEFAULT;

	protected AlarmCategoryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM_CATEGORY;
	}

	@Override
	public EList<Alarm> getAlarms() {
		if (alarms == null) {
			// The fourth argument is the inverse feature on Alarm. Adding an alarm here sets its
			// container to this category, and removing one clears it, so Alarm.getCategory() stays
			// in step with this list.
			alarms = new EObjectContainmentWithInverseEList<Alarm>(Alarm.class, this, MyTrainPackage.ALARM_CATEGORY__ALARMS, MyTrainPackage.ALARM__CATEGORY);
		}
		return alarms;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before assignment so the SET notification can report both old
		// and new values.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CATEGORY__NAME, oldName, name));
	}

	@Override
	public String getImageURL() {
		return imageURL;
	}

	@Override
	public void setImageURL(String newImageURL) {
		String oldImageURL = imageURL;
		imageURL = newImageURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CATEGORY__IMAGE_URL, oldImageURL, imageURL));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM_CATEGORY__ALARMS:
				// This is reached from the alarm side, for example from Alarm.setCategory.
				// basicAdd inserts the alarm without calling back into the alarm, which would
				// otherwise set the link a second time and loop.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAlarms()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ALARM_CATEGORY__ALARMS:
				// basicRemove drops the alarm from the list without asking the alarm to clear its
				// container; the alarm side is already doing that.
				return ((InternalEList<?>)getAlarms()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.ALARM_CATEGORY__ALARMS:
				return getAlarms();
			case MyTrainPackage.ALARM_CATEGORY__NAME:
				return getName();
			case MyTrainPackage.ALARM_CATEGORY__IMAGE_URL:
				return getImageURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.ALARM_CATEGORY__ALARMS:
				// A replacement is done as a clear followed by addAll. Clearing detaches every
				// current alarm, so their getCategory() becomes null before the new ones are
				// added. newValue must be a Collection, or the cast throws ClassCastException.
				getAlarms().clear();
				getAlarms().addAll((Collection<? extends Alarm>)newValue);
				return;
			case MyTrainPackage.ALARM_CATEGORY__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.ALARM_CATEGORY__IMAGE_URL:
				setImageURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM_CATEGORY__ALARMS:
				getAlarms().clear();
				return;
			case MyTrainPackage.ALARM_CATEGORY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.ALARM_CATEGORY__IMAGE_URL:
				setImageURL(IMAGE_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ALARM_CATEGORY__ALARMS:
				// Checks the field directly instead of calling getAlarms(), so asking about this
				// feature never creates the list.
				return alarms != null && !alarms.isEmpty();
			case MyTrainPackage.ALARM_CATEGORY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.ALARM_CATEGORY__IMAGE_URL:
				return IMAGE_URL_EDEFAULT == null ? imageURL != null : !IMAGE_URL_EDEFAULT.equals(imageURL);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its attribute fields hold no loaded
		// data.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", imageURL: ");
		result.append(imageURL);
		result.append(')');
		return result.toString();
	}

} //AlarmCategoryImpl
