package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mod My Net</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getDeviceID <em>Device ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getDeviceStatus <em>Device Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getUpdateReport <em>Update Report</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getUrl1 <em>Url1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getUrl2 <em>Url2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getUrl3 <em>Url3</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModMyNetImpl#getUrl4 <em>Url4</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModMyNetImpl extends EModImpl implements EModMyNet {
	/**
	 * The default value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceID()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceID()
	 * @generated
	 * @ordered
	 */
	protected String deviceID = DEVICE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceName()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceName()
	 * @generated
	 * @ordered
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceStatus() <em>Device Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceStatus()
	 * @generated
	 * @ordered
	 */
	protected static final MyNetDeviceStatus DEVICE_STATUS_EDEFAULT = MyNetDeviceStatus.UNPAIRED;

	/**
	 * The cached value of the '{@link #getDeviceStatus() <em>Device Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceStatus()
	 * @generated
	 * @ordered
	 */
	protected MyNetDeviceStatus deviceStatus = DEVICE_STATUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUpdateReport() <em>Update Report</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateReport()
	 * @generated
	 * @ordered
	 */
	protected Report updateReport;

	/**
	 * The default value of the '{@link #getUrl1() <em>Url1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl1()
	 * @generated
	 * @ordered
	 */
	protected static final String URL1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl1() <em>Url1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl1()
	 * @generated
	 * @ordered
	 */
	protected String url1 = URL1_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl2() <em>Url2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl2()
	 * @generated
	 * @ordered
	 */
	protected static final String URL2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl2() <em>Url2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl2()
	 * @generated
	 * @ordered
	 */
	protected String url2 = URL2_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl3() <em>Url3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl3()
	 * @generated
	 * @ordered
	 */
	protected static final String URL3_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl3() <em>Url3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl3()
	 * @generated
	 * @ordered
	 */
	protected String url3 = URL3_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl4() <em>Url4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl4()
	 * @generated
	 * @ordered
	 */
	protected static final String URL4_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl4() <em>Url4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl4()
	 * @generated
	 * @ordered
	 */
	protected String url4 = URL4_EDEFAULT;

	protected EModMyNetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_MY_NET;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String newDeviceID) {
		String oldDeviceID = deviceID;
		deviceID = newDeviceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDeviceID, deviceID));
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDeviceName, deviceName));
	}

	public MyNetDeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(MyNetDeviceStatus newDeviceStatus) {
		MyNetDeviceStatus oldDeviceStatus = deviceStatus;
		deviceStatus = newDeviceStatus == null ? DEVICE_STATUS_EDEFAULT : newDeviceStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDeviceStatus, deviceStatus));
	}

	public Report getUpdateReport() {
		return updateReport;
	}

	public NotificationChain basicSetUpdateReport(Report newUpdateReport, NotificationChain msgs) {
		Report oldUpdateReport = updateReport;
		updateReport = newUpdateReport;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldUpdateReport, newUpdateReport);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setUpdateReport(Report newUpdateReport) {
		if (newUpdateReport != updateReport) {
			NotificationChain msgs = null;
			if (updateReport != null)
				msgs = ((InternalEObject)updateReport).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newUpdateReport != null)
				msgs = ((InternalEObject)newUpdateReport).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetUpdateReport(newUpdateReport, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newUpdateReport, newUpdateReport));
	}

	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String newUrl1) {
		String oldUrl1 = url1;
		url1 = newUrl1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUrl1, url1));
	}

	public String getUrl2() {
		return url2;
	}

	public void setUrl2(String newUrl2) {
		String oldUrl2 = url2;
		url2 = newUrl2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUrl2, url2));
	}

	public String getUrl3() {
		return url3;
	}

	public void setUrl3(String newUrl3) {
		String oldUrl3 = url3;
		url3 = newUrl3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUrl3, url3));
	}

	public String getUrl4() {
		return url4;
	}

	public void setUrl4(String newUrl4) {
		String oldUrl4 = url4;
		url4 = newUrl4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUrl4, url4));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetUpdateReport(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getDeviceID();
			case 3:
				return getDeviceName();
			case 4:
				return getDeviceStatus();
			case 5:
				return getUpdateReport();
			case 6:
				return getUrl1();
			case 7:
				return getUrl2();
			case 8:
				return getUrl3();
			case 9:
				return getUrl4();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setDeviceID((String)newValue);
				return;
			case 3:
				setDeviceName((String)newValue);
				return;
			case 4:
				setDeviceStatus((MyNetDeviceStatus)newValue);
				return;
			case 5:
				setUpdateReport((Report)newValue);
				return;
			case 6:
				setUrl1((String)newValue);
				return;
			case 7:
				setUrl2((String)newValue);
				return;
			case 8:
				setUrl3((String)newValue);
				return;
			case 9:
				setUrl4((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
			case 3:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case 4:
				setDeviceStatus(DEVICE_STATUS_EDEFAULT);
				return;
			case 5:
				setUpdateReport((Report)null);
				return;
			case 6:
				setUrl1(URL1_EDEFAULT);
				return;
			case 7:
				setUrl2(URL2_EDEFAULT);
				return;
			case 8:
				setUrl3(URL3_EDEFAULT);
				return;
			case 9:
				setUrl4(URL4_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return DEVICE_ID_EDEFAULT == null ? deviceID != null : !DEVICE_ID_EDEFAULT.equals(deviceID);
			case 3:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case 4:
				return deviceStatus != DEVICE_STATUS_EDEFAULT;
			case 5:
				return updateReport != null;
			case 6:
				return URL1_EDEFAULT == null ? url1 != null : !URL1_EDEFAULT.equals(url1);
			case 7:
				return URL2_EDEFAULT == null ? url2 != null : !URL2_EDEFAULT.equals(url2);
			case 8:
				return URL3_EDEFAULT == null ? url3 != null : !URL3_EDEFAULT.equals(url3);
			case 9:
				return URL4_EDEFAULT == null ? url4 != null : !URL4_EDEFAULT.equals(url4);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == MyNetDevice.class) {
			// this class's feature IDs 2..9 map to MyNetDevice's 1..8
			switch (derivedFeatureID) {
				case 2: return 1;
				case 3: return 2;
				case 4: return 3;
				case 5: return 4;
				case 6: return 5;
				case 7: return 6;
				case 8: return 7;
				case 9: return 8;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == MyNetDevice.class) {
			// MyNetDevice's feature IDs 1..8 map to this class's 2..9
			switch (baseFeatureID) {
				case 1: return 2;
				case 2: return 3;
				case 3: return 4;
				case 4: return 5;
				case 5: return 6;
				case 6: return 7;
				case 7: return 8;
				case 8: return 9;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (deviceID: ");
		result.append(deviceID);
		result.append(", deviceName: ");
		result.append(deviceName);
		result.append(", deviceStatus: ");
		result.append(deviceStatus);
		result.append(", url1: ");
		result.append(url1);
		result.append(", url2: ");
		result.append(url2);
		result.append(", url3: ");
		result.append(url3);
		result.append(", url4: ");
		result.append(url4);
		result.append(')');
		return result.toString();
	}

} // EModMyNetImpl
