package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmList;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Alarm Collector</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmCollectorImpl#getCategories <em>Categories</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmCollectorImpl#getOccurences <em>Occurences</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmCollectorImpl#getAlarmEvents <em>Alarm Events</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmCollectorImpl#getRaisedAlarmList <em>Raised Alarm List</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmCollectorImpl#getActiveAlarmList <em>Active Alarm List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AlarmCollectorImpl extends EObjectImpl implements AlarmCollector {
  /**
   * The cached value of the '{@link #getCategories() <em>Categories</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCategories()
   * @generated
   * @ordered
   */
  protected EList<AlarmCategory> categories;

  /**
   * The cached value of the '{@link #getOccurences() <em>Occurences</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOccurences()
   * @generated
   * @ordered
   */
  protected EList<AlarmOccurence> occurences;

  /**
   * The cached value of the '{@link #getAlarmEvents() <em>Alarm Events</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getAlarmEvents()
   * @generated
   * @ordered
   */
  protected EList<AlarmEvent> alarmEvents;

  /**
   * The cached value of the '{@link #getRaisedAlarmList() <em>Raised Alarm List</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRaisedAlarmList()
   * @generated
   * @ordered
   */
  protected AlarmList raisedAlarmList;

  /**
   * The cached value of the '{@link #getActiveAlarmList() <em>Active Alarm List</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getActiveAlarmList()
   * @generated
   * @ordered
   */
  protected AlarmList activeAlarmList;

  protected AlarmCollectorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return MyTrainPackage.Literals.ALARM_COLLECTOR;
  }

  @Override
  public EList<AlarmCategory> getCategories() {
    if (categories == null) {
      categories = new EObjectContainmentEList<AlarmCategory>(AlarmCategory.class, this, MyTrainPackage.ALARM_COLLECTOR__CATEGORIES);
    }
    return categories;
  }

  @Override
  public EList<AlarmOccurence> getOccurences() {
    if (occurences == null) {
      occurences = new EObjectResolvingEList<AlarmOccurence>(AlarmOccurence.class, this, MyTrainPackage.ALARM_COLLECTOR__OCCURENCES);
    }
    return occurences;
  }

  @Override
  public EList<AlarmEvent> getAlarmEvents() {
    if (alarmEvents == null) {
      alarmEvents = new EObjectContainmentEList<AlarmEvent>(AlarmEvent.class, this, MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS);
    }
    return alarmEvents;
  }

  @Override
  public AlarmList getRaisedAlarmList() {
    return raisedAlarmList;
  }

  public NotificationChain basicSetRaisedAlarmList(AlarmList newRaisedAlarmList, NotificationChain msgs) {
    AlarmList oldRaisedAlarmList = raisedAlarmList;
    raisedAlarmList = newRaisedAlarmList;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST, oldRaisedAlarmList, newRaisedAlarmList);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setRaisedAlarmList(AlarmList newRaisedAlarmList) {
    if (newRaisedAlarmList != raisedAlarmList) {
      NotificationChain msgs = null;
      if (raisedAlarmList != null)
        msgs = ((InternalEObject)raisedAlarmList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST, null, msgs);
      if (newRaisedAlarmList != null)
        msgs = ((InternalEObject)newRaisedAlarmList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST, null, msgs);
      msgs = basicSetRaisedAlarmList(newRaisedAlarmList, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST, newRaisedAlarmList, newRaisedAlarmList));
  }

  @Override
  public AlarmList getActiveAlarmList() {
    return activeAlarmList;
  }

  public NotificationChain basicSetActiveAlarmList(AlarmList newActiveAlarmList, NotificationChain msgs) {
    AlarmList oldActiveAlarmList = activeAlarmList;
    activeAlarmList = newActiveAlarmList;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST, oldActiveAlarmList, newActiveAlarmList);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setActiveAlarmList(AlarmList newActiveAlarmList) {
    if (newActiveAlarmList != activeAlarmList) {
      NotificationChain msgs = null;
      if (activeAlarmList != null)
        msgs = ((InternalEObject)activeAlarmList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST, null, msgs);
      if (newActiveAlarmList != null)
        msgs = ((InternalEObject)newActiveAlarmList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST, null, msgs);
      msgs = basicSetActiveAlarmList(newActiveAlarmList, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST, newActiveAlarmList, newActiveAlarmList));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case MyTrainPackage.ALARM_COLLECTOR__CATEGORIES:
        return ((InternalEList<?>)getCategories()).basicRemove(otherEnd, msgs);
      case MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS:
        return ((InternalEList<?>)getAlarmEvents()).basicRemove(otherEnd, msgs);
      case MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST:
        return basicSetRaisedAlarmList(null, msgs);
      case MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST:
        return basicSetActiveAlarmList(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case MyTrainPackage.ALARM_COLLECTOR__CATEGORIES:
        return getCategories();
      case MyTrainPackage.ALARM_COLLECTOR__OCCURENCES:
        return getOccurences();
      case MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS:
        return getAlarmEvents();
      case MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST:
        return getRaisedAlarmList();
      case MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST:
        return getActiveAlarmList();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case MyTrainPackage.ALARM_COLLECTOR__CATEGORIES:
        getCategories().clear();
        getCategories().addAll((Collection<? extends AlarmCategory>)newValue);
        return;
      case MyTrainPackage.ALARM_COLLECTOR__OCCURENCES:
        getOccurences().clear();
        getOccurences().addAll((Collection<? extends AlarmOccurence>)newValue);
        return;
      case MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS:
        getAlarmEvents().clear();
        getAlarmEvents().addAll((Collection<? extends AlarmEvent>)newValue);
        return;
      case MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST:
        setRaisedAlarmList((AlarmList)newValue);
        return;
      case MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST:
        setActiveAlarmList((AlarmList)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case MyTrainPackage.ALARM_COLLECTOR__CATEGORIES:
        getCategories().clear();
        return;
      case MyTrainPackage.ALARM_COLLECTOR__OCCURENCES:
        getOccurences().clear();
        return;
      case MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS:
        getAlarmEvents().clear();
        return;
      case MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST:
        setRaisedAlarmList((AlarmList)null);
        return;
      case MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST:
        setActiveAlarmList((AlarmList)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case MyTrainPackage.ALARM_COLLECTOR__CATEGORIES:
        return categories != null && !categories.isEmpty();
      case MyTrainPackage.ALARM_COLLECTOR__OCCURENCES:
        return occurences != null && !occurences.isEmpty();
      case MyTrainPackage.ALARM_COLLECTOR__ALARM_EVENTS:
        return alarmEvents != null && !alarmEvents.isEmpty();
      case MyTrainPackage.ALARM_COLLECTOR__RAISED_ALARM_LIST:
        return raisedAlarmList != null;
      case MyTrainPackage.ALARM_COLLECTOR__ACTIVE_ALARM_LIST:
        return activeAlarmList != null;
    }
    return super.eIsSet(featureID);
  }

} //AlarmCollectorImpl
