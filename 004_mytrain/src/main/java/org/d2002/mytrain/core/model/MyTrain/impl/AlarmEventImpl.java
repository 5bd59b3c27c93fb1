package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import java.util.Date;

import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Alarm Event</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getClassID <em>Class ID</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getLevel <em>Level</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getAcronym <em>Acronym</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getLabel <em>Label</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getRaiseDate <em>Raise Date</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getClearDate <em>Clear Date</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getAckTime <em>Ack Time</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getProcessingTime <em>Processing Time</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getSource <em>Source</em>}</li>
 * <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmEventImpl#getActions <em>Actions</em>}</li>
 * </ul>
 */
public class AlarmEventImpl extends EObjectImpl implements AlarmEvent {
	/**
	 * The default value of the '{@link #getClassID() <em>Class ID</em>}' attribute.
	 * @see #getClassID()
	 */
	protected static final String CLASS_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassID() <em>Class ID</em>}' attribute.
	 * @see #getClassID()
	 */
	protected String classID = CLASS_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected static final AlarmLevel LEVEL_EDEFAULT = AlarmLevel.INFO;

	/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected AlarmLevel level = LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getAcronym() <em>Acronym</em>}' attribute.
	 * @see #getAcronym()
	 */
	protected static final String ACRONYM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAcronym() <em>Acronym</em>}' attribute.
	 * @see #getAcronym()
	 */
	protected String acronym = ACRONYM_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getRaiseDate() <em>Raise Date</em>}' attribute.
	 * @see #getRaiseDate()
	 */
	protected static final Date RAISE_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRaiseDate() <em>Raise Date</em>}' attribute.
	 * @see #getRaiseDate()
	 */
	protected Date raiseDate = RAISE_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getClearDate() <em>Clear Date</em>}' attribute.
	 * @see #getClearDate()
	 */
	protected static final Date CLEAR_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClearDate() <em>Clear Date</em>}' attribute.
	 * @see #getClearDate()
	 */
	protected Date clearDate = CLEAR_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAckTime() <em>Ack Time</em>}' attribute.
	 * @see #getAckTime()
	 */
	protected static final Date ACK_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAckTime() <em>Ack Time</em>}' attribute.
	 * @see #getAckTime()
	 */
	protected Date ackTime = ACK_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessingTime() <em>Processing Time</em>}' attribute.
	 * @see #getProcessingTime()
	 */
	protected static final Date PROCESSING_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProcessingTime() <em>Processing Time</em>}' attribute.
	 * @see #getProcessingTime()
	 */
	protected Date processingTime = PROCESSING_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
	 * @see #getSource()
	 */
	protected EObject source;

	/**
	 * The cached value of the '{@link #getActions() <em>Actions</em>}' attribute list.
	 * @see #getActions()
	 */
	protected EList<Object> actions;

	/**
	 * Instances are meant to be created through the package factory, so the constructor is
	 * protected; every attribute starts at its declared default.
	 */
	protected AlarmEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 0 to 9 used below are the positions of this class's features in the
		// ALARM_EVENT metaclass, so reordering features there means renumbering every switch here.
		return MyTrainPackage.Literals.ALARM_EVENT;
	}

	@Override
	public String getClassID() {
		return classID;
	}

	@Override
	public void setClassID(String newClassID) {
		// The old value is captured before assignment so listeners get both ends of the change; a
		// notification is sent even when old and new are equal.
		String oldClassID = classID;
		classID = newClassID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldClassID, classID));
		}
	}

	@Override
	public AlarmLevel getLevel() {
		return level;
	}

	@Override
	public void setLevel(AlarmLevel newLevel) {
		AlarmLevel oldLevel = level;
		// Null is never stored for level: passing null resets it to INFO, so getLevel never
		// returns null and eIsSet can compare by identity.
		level = newLevel == null ? LEVEL_EDEFAULT : newLevel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldLevel, level));
		}
	}

	@Override
	public String getAcronym() {
		return acronym;
	}

	@Override
	public void setAcronym(String newAcronym) {
		String oldAcronym = acronym;
		acronym = newAcronym;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldAcronym, acronym));
		}
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldLabel, label));
		}
	}

	@Override
	public Date getRaiseDate() {
		return raiseDate;
	}

	@Override
	public void setRaiseDate(Date newRaiseDate) {
		Date oldRaiseDate = raiseDate;
		raiseDate = newRaiseDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldRaiseDate,
					raiseDate));
		}
	}

	@Override
	public Date getClearDate() {
		return clearDate;
	}

	@Override
	public void setClearDate(Date newClearDate) {
		Date oldClearDate = clearDate;
		clearDate = newClearDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldClearDate,
					clearDate));
		}
	}

	@Override
	public Date getAckTime() {
		return ackTime;
	}

	@Override
	public void setAckTime(Date newAckTime) {
		Date oldAckTime = ackTime;
		ackTime = newAckTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldAckTime, ackTime));
		}
	}

	@Override
	public Date getProcessingTime() {
		return processingTime;
	}

	@Override
	public void setProcessingTime(Date newProcessingTime) {
		Date oldProcessingTime = processingTime;
		processingTime = newProcessingTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldProcessingTime, processingTime));
		}
	}

	@Override
	public EObject getSource() {
		// A proxy source is replaced in place by its resolved object on first access; listeners
		// get a RESOLVE rather than a SET, and only when resolution produced a different object.
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							8, oldSource,
							source));
			}
		}
		return source;
	}

	/**
	 * Returns the stored reference without resolving it, so it may still be a proxy; eGet uses
	 * this when the caller asks for no resolution.
	 */
	public EObject basicGetSource() {
		return source;
	}

	@Override
	public void setSource(EObject newSource) {
		EObject oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldSource, source));
		}
	}

	@Override
	public EList<Object> getActions() {
		// The list is created lazily so unused events carry no list; it rejects duplicate values
		// and reports its changes under feature 9.
		if (actions == null) {
			actions = new EDataTypeUniqueEList<Object>(Object.class, this,
					9);
		}
		return actions;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getClassID();
		case 1:
			return getLevel();
		case 2:
			return getAcronym();
		case 3:
			return getLabel();
		case 4:
			return getRaiseDate();
		case 5:
			return getClearDate();
		case 6:
			return getAckTime();
		case 7:
			return getProcessingTime();
		case 8:
			// With resolve false the raw, possibly proxy, reference is returned so reflective
			// callers can inspect it without loading its target.
			if (resolve)
				return getSource();
			return basicGetSource();
		case 9:
			return getActions();
		}
		// Any ID not handled here is passed to the superclass, which rejects features this class
		// does not know.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setClassID((String) newValue);
			return;
		case 1:
			setLevel((AlarmLevel) newValue);
			return;
		case 2:
			setAcronym((String) newValue);
			return;
		case 3:
			setLabel((String) newValue);
			return;
		case 4:
			setRaiseDate((Date) newValue);
			return;
		case 5:
			setClearDate((Date) newValue);
			return;
		case 6:
			setAckTime((Date) newValue);
			return;
		case 7:
			setProcessingTime((Date) newValue);
			return;
		case 8:
			setSource((EObject) newValue);
			return;
		case 9:
			// Reflective set replaces the whole list; the new value must be a Collection,
			// otherwise the cast fails after the list has already been cleared.
			getActions().clear();
			getActions().addAll((Collection<? extends Object>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setClassID(CLASS_ID_EDEFAULT);
			return;
		case 1:
			setLevel(LEVEL_EDEFAULT);
			return;
		case 2:
			setAcronym(ACRONYM_EDEFAULT);
			return;
		case 3:
			setLabel(LABEL_EDEFAULT);
			return;
		case 4:
			setRaiseDate(RAISE_DATE_EDEFAULT);
			return;
		case 5:
			setClearDate(CLEAR_DATE_EDEFAULT);
			return;
		case 6:
			setAckTime(ACK_TIME_EDEFAULT);
			return;
		case 7:
			setProcessingTime(PROCESSING_TIME_EDEFAULT);
			return;
		case 8:
			// Unsetting source stores null and fires a SET notification like any other change.
			setSource((EObject) null);
			return;
		case 9:
			getActions().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return CLASS_ID_EDEFAULT == null ? classID != null : !CLASS_ID_EDEFAULT
					.equals(classID);
		case 1:
			// Identity comparison suffices because setLevel never stores null and enum literals
			// are singletons; an event at INFO reports as unset.
			return level != LEVEL_EDEFAULT;
		case 2:
			return ACRONYM_EDEFAULT == null ? acronym != null : !ACRONYM_EDEFAULT
					.equals(acronym);
		case 3:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case 4:
			return RAISE_DATE_EDEFAULT == null ? raiseDate != null : !RAISE_DATE_EDEFAULT.equals(raiseDate);
		case 5:
			return CLEAR_DATE_EDEFAULT == null ? clearDate != null : !CLEAR_DATE_EDEFAULT.equals(clearDate);
		case 6:
			return ACK_TIME_EDEFAULT == null ? ackTime != null : !ACK_TIME_EDEFAULT.equals(ackTime);
		case 7:
			return PROCESSING_TIME_EDEFAULT == null ? processingTime != null : !PROCESSING_TIME_EDEFAULT.equals(processingTime);
		case 8:
			return source != null;
		case 9:
			// An empty or never-created actions list both count as unset, so clearing the list
			// makes it unset again.
			return actions != null && !actions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its identity, since its attribute values are not loaded.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (classID: ");
		result.append(classID);
		result.append(", level: ");
		result.append(level);
		result.append(", acronym: ");
		result.append(acronym);
		result.append(", label: ");
		result.append(label);
		result.append(", raiseDate: ");
		result.append(raiseDate);
		result.append(", clearDate: ");
		result.append(clearDate);
		result.append(", ackTime: ");
		result.append(ackTime);
		result.append(", processingTime: ");
		result.append(processingTime);
		// Source is left out of the text to avoid printing or resolving the referenced object.
		result.append(", actions: ");
		result.append(actions);
		result.append(')');
		return result.toString();
	}

} //AlarmEventImpl
