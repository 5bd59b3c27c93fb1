package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.AlarmClass;
import org.d2002.mytrain.core.model.MyTrain.AlarmInstance;
import org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor;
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

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Alarm Class</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#getSupervisor <em>Supervisor</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#isClearable <em>Clearable</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#getAlarmInstance <em>Alarm Instance</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.AlarmClassImpl#isAutoDeleted <em>Auto Deleted</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AlarmClassImpl extends EObjectImpl implements AlarmClass {
  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected static final String DESCRIPTION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected String description = DESCRIPTION_EDEFAULT;

  /**
   * The default value of the '{@link #isClearable() <em>Clearable</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isClearable()
   * @generated
   * @ordered
   */
  protected static final boolean CLEARABLE_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isClearable() <em>Clearable</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isClearable()
   * @generated
   * @ordered
   */
  protected boolean clearable = CLEARABLE_EDEFAULT;

  /**
   * The cached value of the '{@link #getAlarmInstance() <em>Alarm Instance</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getAlarmInstance()
   * @generated
   * @ordered
   */
  protected EList<AlarmInstance> alarmInstance;

  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getId()
   * @generated
   * @ordered
   */
  protected static final String ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getId()
   * @generated
   * @ordered
   */
  protected String id = ID_EDEFAULT;

  /**
   * The default value of the '{@link #isAutoDeleted() <em>Auto Deleted</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isAutoDeleted()
   * @generated
   * @ordered
   */
  protected static final boolean AUTO_DELETED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAutoDeleted() <em>Auto Deleted</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isAutoDeleted()
   * @generated
   * @ordered
   */
  protected boolean autoDeleted = AUTO_DELETED_EDEFAULT;

  protected AlarmClassImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return MyTrainPackage.Literals.ALARM_CLASS;
  }

  @Override
  public AlarmSupervisor getSupervisor() {
    if (eContainerFeatureID() != MyTrainPackage.ALARM_CLASS__SUPERVISOR) return null;
    return (AlarmSupervisor)eInternalContainer();
  }

  public NotificationChain basicSetSupervisor(AlarmSupervisor newSupervisor, NotificationChain msgs) {
    msgs = eBasicSetContainer((InternalEObject)newSupervisor, MyTrainPackage.ALARM_CLASS__SUPERVISOR, msgs);
    return msgs;
  }

  @Override
  public void setSupervisor(AlarmSupervisor newSupervisor) {
    if (newSupervisor != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.ALARM_CLASS__SUPERVISOR && newSupervisor != null)) {
      if (EcoreUtil.isAncestor(this, newSupervisor))
        throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      NotificationChain msgs = null;
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      // 0 is the opposite feature ID on the supervisor side
      if (newSupervisor != null)
        msgs = ((InternalEObject)newSupervisor).eInverseAdd(this, 0, AlarmSupervisor.class, msgs);
      msgs = basicSetSupervisor(newSupervisor, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CLASS__SUPERVISOR, newSupervisor, newSupervisor));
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
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CLASS__NAME, oldName, name));
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public void setDescription(String newDescription) {
    String oldDescription = description;
    description = newDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CLASS__DESCRIPTION, oldDescription, description));
  }

  @Override
  public boolean isClearable() {
    return clearable;
  }

  @Override
  public void setClearable(boolean newClearable) {
    boolean oldClearable = clearable;
    clearable = newClearable;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CLASS__CLEARABLE, oldClearable, clearable));
  }

  @Override
  public EList<AlarmInstance> getAlarmInstance() {
    if (alarmInstance == null) {
      // 0 is the opposite feature ID on the alarm instance side
      alarmInstance = new EObjectContainmentWithInverseEList<AlarmInstance>(AlarmInstance.class, this, MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE, 0);
    }
    return alarmInstance;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public void setId(String newId) {
    String oldId = id;
    id = newId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CLASS__ID, oldId, id));
  }

  @Override
  public boolean isAutoDeleted() {
    return autoDeleted;
  }

  @Override
  public void setAutoDeleted(boolean newAutoDeleted) {
    boolean oldAutoDeleted = autoDeleted;
    autoDeleted = newAutoDeleted;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ALARM_CLASS__AUTO_DELETED, oldAutoDeleted, autoDeleted));
  }

  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        if (eInternalContainer() != null)
          msgs = eBasicRemoveFromContainer(msgs);
        return basicSetSupervisor((AlarmSupervisor)otherEnd, msgs);
      case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
        return ((InternalEList<InternalEObject>)(InternalEList<?>)getAlarmInstance()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        return basicSetSupervisor(null, msgs);
      case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
        return ((InternalEList<?>)getAlarmInstance()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
    switch (eContainerFeatureID()) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        return eInternalContainer().eInverseRemove(this, 0, AlarmSupervisor.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        return getSupervisor();
      case MyTrainPackage.ALARM_CLASS__NAME:
        return getName();
      case MyTrainPackage.ALARM_CLASS__DESCRIPTION:
        return getDescription();
      case MyTrainPackage.ALARM_CLASS__CLEARABLE:
        return isClearable();
      case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
        return getAlarmInstance();
      case MyTrainPackage.ALARM_CLASS__ID:
        return getId();
      case MyTrainPackage.ALARM_CLASS__AUTO_DELETED:
        return isAutoDeleted();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        setSupervisor((AlarmSupervisor)newValue);
        return;
      case MyTrainPackage.ALARM_CLASS__NAME:
        setName((String)newValue);
        return;
      case MyTrainPackage.ALARM_CLASS__DESCRIPTION:
        setDescription((String)newValue);
        return;
      case MyTrainPackage.ALARM_CLASS__CLEARABLE:
        setClearable((Boolean)newValue);
        return;
      case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
        getAlarmInstance().clear();
        getAlarmInstance().addAll((Collection<? extends AlarmInstance>)newValue);
        return;
      case MyTrainPackage.ALARM_CLASS__ID:
        setId((String)newValue);
        return;
      case MyTrainPackage.ALARM_CLASS__AUTO_DELETED:
        setAutoDeleted((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        setSupervisor((AlarmSupervisor)null);
        return;
      case MyTrainPackage.ALARM_CLASS__NAME:
        setName(NAME_EDEFAULT);
        return;
      case MyTrainPackage.ALARM_CLASS__DESCRIPTION:
        setDescription(DESCRIPTION_EDEFAULT);
        return;
      case MyTrainPackage.ALARM_CLASS__CLEARABLE:
        setClearable(CLEARABLE_EDEFAULT);
        return;
      case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
        getAlarmInstance().clear();
        return;
      case MyTrainPackage.ALARM_CLASS__ID:
        setId(ID_EDEFAULT);
        return;
      case MyTrainPackage.ALARM_CLASS__AUTO_DELETED:
        setAutoDeleted(AUTO_DELETED_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case MyTrainPackage.ALARM_CLASS__SUPERVISOR:
        return getSupervisor() != null;
      case MyTrainPackage.ALARM_CLASS__NAME:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case MyTrainPackage.ALARM_CLASS__DESCRIPTION:
        return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
      case MyTrainPackage.ALARM_CLASS__CLEARABLE:
        return clearable != CLEARABLE_EDEFAULT;
      case MyTrainPackage.ALARM_CLASS__ALARM_INSTANCE:
        return alarmInstance != null && !alarmInstance.isEmpty();
      case MyTrainPackage.ALARM_CLASS__ID:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case MyTrainPackage.ALARM_CLASS__AUTO_DELETED:
        return autoDeleted != AUTO_DELETED_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (name: ");
    result.append(name);
    result.append(", description: ");
    result.append(description);
    result.append(", clearable: ");
    result.append(clearable);
    result.append(", id: ");
    result.append(id);
    result.append(", autoDeleted: ");
    result.append(autoDeleted);
    result.append(')');
    return result.toString();
  }

} //AlarmClassImpl
