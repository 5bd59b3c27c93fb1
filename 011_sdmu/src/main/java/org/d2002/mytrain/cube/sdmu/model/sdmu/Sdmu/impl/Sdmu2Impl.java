/*
 * Extends SdmuImpl with device attributes (ID, name, status, four URL strings and a battery
 * voltage) and two containment references, an update report and MPU data. Plain attribute setters
 * store the value and send a SET notification. The containment setters detach the old child and
 * attach the new one before storing it, and batch all notifications on one chain. The inherited
 * name is routed through the device name, which falls back to the device ID when no name is
 * stored. Two mapping methods translate eight feature IDs to and from MyNetDevice's, so reflective
 * code written against that type reaches these fields.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MPUData;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Sdmu2</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getDeviceID <em>Device ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getDeviceStatus <em>Device Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getUpdateReport <em>Update Report</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getUrl1 <em>Url1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getUrl2 <em>Url2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getUrl3 <em>Url3</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getUrl4 <em>Url4</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getBatteryVoltage <em>Battery Voltage</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.Sdmu2Impl#getMpuData <em>Mpu Data</em>}</li>
 * </ul>
 */
public class Sdmu2Impl extends SdmuImpl implements Sdmu2 {
	/**
	 * The default value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * @see #getDeviceID()
	 */
	protected static final String DEVICE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * @see #getDeviceID()
	 */
	protected String deviceID = DEVICE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * @see #getDeviceName()
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * @see #getDeviceName()
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceStatus() <em>Device Status</em>}' attribute.
	 * @see #getDeviceStatus()
	 */
	protected static final MyNetDeviceStatus DEVICE_STATUS_EDEFAULT = MyNetDeviceStatus.UNPAIRED;

	/**
	 * The cached value of the '{@link #getDeviceStatus() <em>Device Status</em>}' attribute.
	 * @see #getDeviceStatus()
	 */
	protected MyNetDeviceStatus deviceStatus = DEVICE_STATUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUpdateReport() <em>Update Report</em>}' containment reference.
	 * @see #getUpdateReport()
	 */
	protected Report updateReport;

	/**
	 * The default value of the '{@link #getUrl1() <em>Url1</em>}' attribute.
	 * @see #getUrl1()
	 */
	protected static final String URL1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl1() <em>Url1</em>}' attribute.
	 * @see #getUrl1()
	 */
	protected String url1 = URL1_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl2() <em>Url2</em>}' attribute.
	 * @see #getUrl2()
	 */
	protected static final String URL2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl2() <em>Url2</em>}' attribute.
	 * @see #getUrl2()
	 */
	protected String url2 = URL2_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl3() <em>Url3</em>}' attribute.
	 * @see #getUrl3()
	 */
	protected static final String URL3_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl3() <em>Url3</em>}' attribute.
	 * @see #getUrl3()
	 */
	protected String url3 = URL3_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl4() <em>Url4</em>}' attribute.
	 * @see #getUrl4()
	 */
	protected static final String URL4_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl4() <em>Url4</em>}' attribute.
	 * @see #getUrl4()
	 */
	protected String url4 = URL4_EDEFAULT;

	/**
	 * The default value of the '{@link #getBatteryVoltage() <em>Battery Voltage</em>}' attribute.
	 * @see #getBatteryVoltage()
	 */
	protected static final double BATTERY_VOLTAGE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getBatteryVoltage() <em>Battery Voltage</em>}' attribute.
	 * @see #getBatteryVoltage()
	 */
	protected double batteryVoltage = BATTERY_VOLTAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMpuData() <em>Mpu Data</em>}' containment reference.
	 * @see #getMpuData()
	 */
	protected MPUData mpuData;

	/**
	 * Protected, so code outside this package gets instances from SdmuFactoryImpl.createSdmu2.
	 * Every attribute starts at its default and both containments start null.
	 */
	protected Sdmu2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Gives the reflective machinery the SDMU2 metaclass, whose feature IDs drive every switch
		// below.
		return SdmuPackage.Literals.SDMU2;
	}

	@Override
	public String getDeviceID() {
		return deviceID;
	}

	@Override
	public void setDeviceID(String newDeviceID) {
		// Stores any value, null included, and notifies even when the value is unchanged. While
		// deviceName is null this also changes what getDeviceName returns, yet only a DEVICE_ID
		// notification is sent.
		String oldDeviceID = deviceID;
		deviceID = newDeviceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__DEVICE_ID, oldDeviceID, deviceID));
	}

	@Override
	public String getDeviceName() {
		// The fallback is computed on every call and never stored. With deviceID "a.b.c" and no
		// name, this returns "a_b_c", while the field, eIsSet and toString still see null.
		if ((deviceName == null)  && (deviceID != null)){
			return deviceID.replace(".", "_");  // on revient à un nom enregistrable
		}
		return deviceName;
	}

	@Override
	public void setDeviceName(String newDeviceName) {
		// Passing null brings back the device-ID fallback in getDeviceName.
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__DEVICE_NAME, oldDeviceName, deviceName));
	}

	@Override
	public MyNetDeviceStatus getDeviceStatus() {
		// Never null, because the setter replaces null with UNPAIRED.
		return deviceStatus;
	}

	@Override
	public void setDeviceStatus(MyNetDeviceStatus newDeviceStatus) {
		// Null maps to the UNPAIRED default, so setDeviceStatus(null) and eUnset end in the same
		// state and eIsSet can compare by identity.
		MyNetDeviceStatus oldDeviceStatus = deviceStatus;
		deviceStatus = newDeviceStatus == null ? DEVICE_STATUS_EDEFAULT : newDeviceStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__DEVICE_STATUS, oldDeviceStatus, deviceStatus));
	}

	@Override
	public Report getUpdateReport() {
		// Returns the contained child directly, with no proxy resolution.
		return updateReport;
	}

	/**
	 * Swaps the field and queues a SET notification without touching the child's container link;
	 * setUpdateReport and eInverseRemove take care of that side.
	 */
	public NotificationChain basicSetUpdateReport(Report newUpdateReport, NotificationChain msgs) {
		Report oldUpdateReport = updateReport;
		updateReport = newUpdateReport;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__UPDATE_REPORT, oldUpdateReport, newUpdateReport);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUpdateReport(Report newUpdateReport) {
		// A containment with no declared opposite is addressed as EOPPOSITE_FEATURE_BASE minus the
		// feature ID. The old report is detached from this container first, and then the new one
		// is attached, which also takes it out of any earlier container. The field changes last,
		// and all the notifications go out in one dispatch.
		if (newUpdateReport != updateReport) {
			NotificationChain msgs = null;
			if (updateReport != null)
				msgs = ((InternalEObject)updateReport).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SdmuPackage.SDMU2__UPDATE_REPORT, null, msgs);
			if (newUpdateReport != null)
				msgs = ((InternalEObject)newUpdateReport).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SdmuPackage.SDMU2__UPDATE_REPORT, null, msgs);
			msgs = basicSetUpdateReport(newUpdateReport, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__UPDATE_REPORT, newUpdateReport, newUpdateReport));
	}

	@Override
	public String getUrl1() {
		return url1;
	}

	@Override
	public void setUrl1(String newUrl1) {
		// Like the other three URL setters, stores any string or null without checks and notifies
		// even when the value is unchanged.
		String oldUrl1 = url1;
		url1 = newUrl1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__URL1, oldUrl1, url1));
	}

	@Override
	public String getUrl2() {
		return url2;
	}

	@Override
	public void setUrl2(String newUrl2) {
		String oldUrl2 = url2;
		url2 = newUrl2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__URL2, oldUrl2, url2));
	}

	@Override
	public String getUrl3() {
		return url3;
	}

	@Override
	public void setUrl3(String newUrl3) {
		String oldUrl3 = url3;
		url3 = newUrl3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__URL3, oldUrl3, url3));
	}

	@Override
	public String getUrl4() {
		return url4;
	}

	@Override
	public void setUrl4(String newUrl4) {
		String oldUrl4 = url4;
		url4 = newUrl4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__URL4, oldUrl4, url4));
	}

	@Override
	public double getBatteryVoltage() {
		// Holds 0.0 until a voltage is set.
		return batteryVoltage;
	}

	@Override
	public void setBatteryVoltage(double newBatteryVoltage) {
		// Notifies with primitive old and new values. Assigning exactly 0.0 makes eIsSet report
		// the feature as unset.
		double oldBatteryVoltage = batteryVoltage;
		batteryVoltage = newBatteryVoltage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__BATTERY_VOLTAGE, oldBatteryVoltage, batteryVoltage));
	}

	@Override
	public MPUData getMpuData() {
		// Returns the contained MPU data as stored, which is null until set.
		return mpuData;
	}

	/**
	 * Plays the same role as basicSetUpdateReport, for the MPU data containment.
	 */
	public NotificationChain basicSetMpuData(MPUData newMpuData, NotificationChain msgs) {
		MPUData oldMpuData = mpuData;
		mpuData = newMpuData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__MPU_DATA, oldMpuData, newMpuData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMpuData(MPUData newMpuData) {
		// Follows the same order as setUpdateReport: detach, attach, store, then dispatch once.
		if (newMpuData != mpuData) {
			NotificationChain msgs = null;
			if (mpuData != null)
				msgs = ((InternalEObject)mpuData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SdmuPackage.SDMU2__MPU_DATA, null, msgs);
			if (newMpuData != null)
				msgs = ((InternalEObject)newMpuData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SdmuPackage.SDMU2__MPU_DATA, null, msgs);
			msgs = basicSetMpuData(newMpuData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SdmuPackage.SDMU2__MPU_DATA, newMpuData, newMpuData));
	}

	/**
	 * Reached when a contained report or MPU data is detached from the child's side, for example
	 * when it moves under another container. Only the field is cleared and a notification queued;
	 * any other ID goes to SdmuImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SdmuPackage.SDMU2__UPDATE_REPORT:
				return basicSetUpdateReport(null, msgs);
			case SdmuPackage.SDMU2__MPU_DATA:
				return basicSetMpuData(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Because the device name falls back to the ID, the name does too: with deviceID "x.y" and no
	 * name stored, this returns "x_y".
	 */
	@Override
	public String getName() {
		// rediriger vers deviceName
		return getDeviceName();
	}

	/**
	 * The device name is updated and notified before the inherited name, so listeners see two SET
	 * notifications in that order. Reads through this class always come from deviceName, not from
	 * the inherited field.
	 */
	@Override
	public void setName(String newName) {
		// rediriger vers deviceName
		setDeviceName(newName);
		super.setName(newName);
	}


	/**
	 * Ignores resolve, since none of these features resolves proxies. The device-name case returns
	 * the ID-based fallback, and battery voltage comes back boxed as a Double.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SdmuPackage.SDMU2__DEVICE_ID:
				return getDeviceID();
			case SdmuPackage.SDMU2__DEVICE_NAME:
				return getDeviceName();
			case SdmuPackage.SDMU2__DEVICE_STATUS:
				return getDeviceStatus();
			case SdmuPackage.SDMU2__UPDATE_REPORT:
				return getUpdateReport();
			case SdmuPackage.SDMU2__URL1:
				return getUrl1();
			case SdmuPackage.SDMU2__URL2:
				return getUrl2();
			case SdmuPackage.SDMU2__URL3:
				return getUrl3();
			case SdmuPackage.SDMU2__URL4:
				return getUrl4();
			case SdmuPackage.SDMU2__BATTERY_VOLTAGE:
				return getBatteryVoltage();
			case SdmuPackage.SDMU2__MPU_DATA:
				return getMpuData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each value is cast to its feature's type. Battery voltage expects a Double, and a null value
	 * fails when it is unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SdmuPackage.SDMU2__DEVICE_ID:
				setDeviceID((String)newValue);
				return;
			case SdmuPackage.SDMU2__DEVICE_NAME:
				setDeviceName((String)newValue);
				return;
			case SdmuPackage.SDMU2__DEVICE_STATUS:
				setDeviceStatus((MyNetDeviceStatus)newValue);
				return;
			case SdmuPackage.SDMU2__UPDATE_REPORT:
				setUpdateReport((Report)newValue);
				return;
			case SdmuPackage.SDMU2__URL1:
				setUrl1((String)newValue);
				return;
			case SdmuPackage.SDMU2__URL2:
				setUrl2((String)newValue);
				return;
			case SdmuPackage.SDMU2__URL3:
				setUrl3((String)newValue);
				return;
			case SdmuPackage.SDMU2__URL4:
				setUrl4((String)newValue);
				return;
			case SdmuPackage.SDMU2__BATTERY_VOLTAGE:
				setBatteryVoltage((Double)newValue);
				return;
			case SdmuPackage.SDMU2__MPU_DATA:
				setMpuData((MPUData)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each default: null strings, UNPAIRED status and 0.0 voltage. Clearing a containment
	 * through its setter also detaches the child.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SdmuPackage.SDMU2__DEVICE_ID:
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__DEVICE_NAME:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__DEVICE_STATUS:
				setDeviceStatus(DEVICE_STATUS_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__UPDATE_REPORT:
				setUpdateReport((Report)null);
				return;
			case SdmuPackage.SDMU2__URL1:
				setUrl1(URL1_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__URL2:
				setUrl2(URL2_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__URL3:
				setUrl3(URL3_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__URL4:
				setUrl4(URL4_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__BATTERY_VOLTAGE:
				setBatteryVoltage(BATTERY_VOLTAGE_EDEFAULT);
				return;
			case SdmuPackage.SDMU2__MPU_DATA:
				setMpuData((MPUData)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when it differs from its default. All the string defaults are null,
	 * so those cases reduce to a non-null test. A name that exists only through the ID fallback
	 * counts as unset, and so does a voltage of exactly 0.0.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SdmuPackage.SDMU2__DEVICE_ID:
				return DEVICE_ID_EDEFAULT == null ? deviceID != null : !DEVICE_ID_EDEFAULT.equals(deviceID);
			case SdmuPackage.SDMU2__DEVICE_NAME:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case SdmuPackage.SDMU2__DEVICE_STATUS:
				return deviceStatus != DEVICE_STATUS_EDEFAULT;
			case SdmuPackage.SDMU2__UPDATE_REPORT:
				return updateReport != null;
			case SdmuPackage.SDMU2__URL1:
				return URL1_EDEFAULT == null ? url1 != null : !URL1_EDEFAULT.equals(url1);
			case SdmuPackage.SDMU2__URL2:
				return URL2_EDEFAULT == null ? url2 != null : !URL2_EDEFAULT.equals(url2);
			case SdmuPackage.SDMU2__URL3:
				return URL3_EDEFAULT == null ? url3 != null : !URL3_EDEFAULT.equals(url3);
			case SdmuPackage.SDMU2__URL4:
				return URL4_EDEFAULT == null ? url4 != null : !URL4_EDEFAULT.equals(url4);
			case SdmuPackage.SDMU2__BATTERY_VOLTAGE:
				return batteryVoltage != BATTERY_VOLTAGE_EDEFAULT;
			case SdmuPackage.SDMU2__MPU_DATA:
				return mpuData != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's IDs to MyNetDevice's for the eight features the two share. For
	 * MyNetDevice, battery voltage, MPU data and any other ID give -1; other base classes go to
	 * SdmuImpl.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == MyNetDevice.class) {
			switch (derivedFeatureID) {
				case SdmuPackage.SDMU2__DEVICE_ID: return MyTrainPackage.MY_NET_DEVICE__DEVICE_ID;
				case SdmuPackage.SDMU2__DEVICE_NAME: return MyTrainPackage.MY_NET_DEVICE__DEVICE_NAME;
				case SdmuPackage.SDMU2__DEVICE_STATUS: return MyTrainPackage.MY_NET_DEVICE__DEVICE_STATUS;
				case SdmuPackage.SDMU2__UPDATE_REPORT: return MyTrainPackage.MY_NET_DEVICE__UPDATE_REPORT;
				case SdmuPackage.SDMU2__URL1: return MyTrainPackage.MY_NET_DEVICE__URL1;
				case SdmuPackage.SDMU2__URL2: return MyTrainPackage.MY_NET_DEVICE__URL2;
				case SdmuPackage.SDMU2__URL3: return MyTrainPackage.MY_NET_DEVICE__URL3;
				case SdmuPackage.SDMU2__URL4: return MyTrainPackage.MY_NET_DEVICE__URL4;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * The inverse of eBaseStructuralFeatureID: it turns a MyNetDevice feature ID into this class's
	 * ID, and gives -1 for an ID it does not list.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == MyNetDevice.class) {
			switch (baseFeatureID) {
				case MyTrainPackage.MY_NET_DEVICE__DEVICE_ID: return SdmuPackage.SDMU2__DEVICE_ID;
				case MyTrainPackage.MY_NET_DEVICE__DEVICE_NAME: return SdmuPackage.SDMU2__DEVICE_NAME;
				case MyTrainPackage.MY_NET_DEVICE__DEVICE_STATUS: return SdmuPackage.SDMU2__DEVICE_STATUS;
				case MyTrainPackage.MY_NET_DEVICE__UPDATE_REPORT: return SdmuPackage.SDMU2__UPDATE_REPORT;
				case MyTrainPackage.MY_NET_DEVICE__URL1: return SdmuPackage.SDMU2__URL1;
				case MyTrainPackage.MY_NET_DEVICE__URL2: return SdmuPackage.SDMU2__URL2;
				case MyTrainPackage.MY_NET_DEVICE__URL3: return SdmuPackage.SDMU2__URL3;
				case MyTrainPackage.MY_NET_DEVICE__URL4: return SdmuPackage.SDMU2__URL4;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Prints the raw fields, so deviceName shows null even when getDeviceName falls back to the
	 * ID. The two containments are not printed, and a proxy prints only the base form.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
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
		result.append(", batteryVoltage: ");
		result.append(batteryVoltage);
		result.append(')');
		return result.toString();
	}

} //Sdmu2Impl
