package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Collection;

import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModsManager;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EMods Manager</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModsManagerImpl#getModule
 * <em>Module</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModsManagerImpl#getInterface <em>
 * Interface</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModsManagerImpl extends EObjectImpl implements EModsManager {
  /**
   * The cached value of the '{@link #getModule() <em>Module</em>}' containment reference list.
   * 
   * @see #getModule()
   * @generated
   * @ordered
   */
  protected EList<EMod> module;

  /**
   * The cached value of the '{@link #getInterface() <em>Interface</em>}' containment reference.
   * 
   * @see #getInterface()
   * @generated
   * @ordered
   */
  protected MySIGEInterface interface_;

  protected EModsManagerImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return MySigEPackage.Literals.EMODS_MANAGER;
  }

  @Override
  public EList<EMod> getModule() {
    if (module == null) {
      module = new EObjectContainmentEList<>(EMod.class, this,
          1);
    }
    return module;
  }

  @Override
  public MySIGEInterface getInterface() {
    return interface_;
  }

  public NotificationChain basicSetInterface(MySIGEInterface newInterface,
      NotificationChain msgs) {
    MySIGEInterface oldInterface = interface_;
    interface_ = newInterface;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
          0, oldInterface, newInterface);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setInterface(MySIGEInterface newInterface) {
    if (newInterface != interface_) {
      NotificationChain msgs = null;
      if (interface_ != null) {
        msgs = ((InternalEObject) interface_).eInverseRemove(this,
            InternalEObject.EOPPOSITE_FEATURE_BASE, null,
            msgs);
      }
      if (newInterface != null) {
        msgs = ((InternalEObject) newInterface).eInverseAdd(this,
            InternalEObject.EOPPOSITE_FEATURE_BASE, null,
            msgs);
      }
      msgs = basicSetInterface(newInterface, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          0, newInterface, newInterface));
    }
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return basicSetInterface(null, msgs);
      case 1:
        return ((InternalEList<?>) getModule()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getInterface();
      case 1:
        return getModule();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        setInterface((MySIGEInterface) newValue);
        return;
      case 1:
        getModule().clear();
        getModule().addAll((Collection<? extends EMod>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        setInterface((MySIGEInterface) null);
        return;
      case 1:
        getModule().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return interface_ != null;
      case 1:
        return module != null && !module.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} // EModsManagerImpl
