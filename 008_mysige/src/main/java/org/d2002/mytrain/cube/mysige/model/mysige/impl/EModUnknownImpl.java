package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModUnknown;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EMod Unknown</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModUnknownImpl#getApplicationCode
 * <em>Application Code</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModUnknownImpl extends EModPicMcuImpl implements EModUnknown {
  /**
   * The default value of the '{@link #getApplicationCode() <em>Application Code</em>}' attribute.
   * 
   * @see #getApplicationCode()
   * @generated
   * @ordered
   */
  protected static final int APPLICATION_CODE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getApplicationCode() <em>Application Code</em>}' attribute.
   * 
   * @see #getApplicationCode()
   * @generated
   * @ordered
   */
  protected int applicationCode = APPLICATION_CODE_EDEFAULT;

  protected EModUnknownImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return MySigEPackage.Literals.EMOD_UNKNOWN;
  }

  @Override
  public int getApplicationCode() {
    return applicationCode;
  }

  @Override
  public void setApplicationCode(int newApplicationCode) {
    int oldApplicationCode = applicationCode;
    applicationCode = newApplicationCode;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          14, oldApplicationCode, applicationCode));
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 14:
        return getApplicationCode();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 14:
        setApplicationCode((Integer) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 14:
        setApplicationCode(APPLICATION_CODE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 14:
        return applicationCode != APPLICATION_CODE_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (applicationCode: ");
    result.append(applicationCode);
    result.append(')');
    return result.toString();
  }

} // EModUnknownImpl
