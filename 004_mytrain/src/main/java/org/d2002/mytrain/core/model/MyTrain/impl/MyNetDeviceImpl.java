package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>My Net Device</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getDeviceID <em>Device ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getDeviceStatus <em>Device Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getUpdateReport <em>Update Report</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getUrl1 <em>Url1</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getUrl2 <em>Url2</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getUrl3 <em>Url3</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.MyNetDeviceImpl#getUrl4 <em>Url4</em>}</li>
 * </ul>
 */
public class MyNetDeviceImpl extends IdentifiableItemImpl implements MyNetDevice 
{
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

	protected MyNetDeviceImpl() 
	{
		super();
	}

	@Override
	protected EClass eStaticClass() 
	{
		return MyTrainPackage.Literals.MY_NET_DEVICE;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String newDeviceID) {
		String oldDeviceID = deviceID;
		deviceID = newDeviceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDeviceID, deviceID));
	}

	public String getDeviceName() 
	{
		return deviceName;
	}

	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDeviceName, deviceName));
	}

	public MyNetDeviceStatus getDeviceStatus() 
	{
		return deviceStatus;
	}

	public void setDeviceStatus(MyNetDeviceStatus newDeviceStatus) 
	{
		MyNetDeviceStatus oldDeviceStatus = deviceStatus;
		// Null is coerced to UNPAIRED, so deviceStatus is never null after a set.
		deviceStatus = newDeviceStatus == null ? DEVICE_STATUS_EDEFAULT : newDeviceStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDeviceStatus, deviceStatus));
	}

	public Report getUpdateReport() 
	{
		return updateReport;
	}

	/**
	 * Assigns the containment without touching the report's container pointer; callers must
	 * perform eInverseAdd or eInverseRemove themselves, as setUpdateReport does.
	 */
	public NotificationChain basicSetUpdateReport(Report newUpdateReport, NotificationChain msgs) 
	{
		Report oldUpdateReport = updateReport;
		updateReport = newUpdateReport;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldUpdateReport, newUpdateReport);
			// The notification is appended to the caller's chain rather than sent, so it is
			// dispatched together with the container-change notifications.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setUpdateReport(Report newUpdateReport) {
		// Detach the old report from this container before attaching the new one, then dispatch
		// all collected notifications at once; skipping eInverseRemove would leave the old report
		// pointing at this object.
		if (newUpdateReport != updateReport) {
			NotificationChain msgs = null;
			if (updateReport != null)
				msgs = ((InternalEObject)updateReport).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newUpdateReport != null)
				msgs = ((InternalEObject)newUpdateReport).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetUpdateReport(newUpdateReport, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newUpdateReport, newUpdateReport));
	}

	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String newUrl1) {
		String oldUrl1 = url1;
		url1 = newUrl1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUrl1, url1));
	}

	public String getUrl2() {
		return url2;
	}

	public void setUrl2(String newUrl2) {
		String oldUrl2 = url2;
		url2 = newUrl2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUrl2, url2));
	}

	public String getUrl3() {
		return url3;
	}

	public void setUrl3(String newUrl3) {
		String oldUrl3 = url3;
		url3 = newUrl3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUrl3, url3));
	}

	public String getUrl4() {
		return url4;
	}

	public void setUrl4(String newUrl4) {
		String oldUrl4 = url4;
		url4 = newUrl4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUrl4, url4));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) 
	{
		switch (featureID) 
		{
			// Called when the contained report is moved elsewhere; this only clears the field,
			// since the report's side is being handled by the caller.
			case 4:
				return basicSetUpdateReport(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) 
	{
		switch (featureID) 
		{
			case 1:
				return getDeviceID();
			case 2:
				return getDeviceName();
			case 3:
				return getDeviceStatus();
			case 4:
				return getUpdateReport();
			case 5:
				return getUrl1();
			case 6:
				return getUrl2();
			case 7:
				return getUrl3();
			case 8:
				return getUrl4();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID) 
		{
			case 1:
				setDeviceID((String)newValue);
				return;
			case 2:
				setDeviceName((String)newValue);
				return;
			case 3:
				setDeviceStatus((MyNetDeviceStatus)newValue);
				return;
			case 4:
				setUpdateReport((Report)newValue);
				return;
			case 5:
				setUrl1((String)newValue);
				return;
			case 6:
				setUrl2((String)newValue);
				return;
			case 7:
				setUrl3((String)newValue);
				return;
			case 8:
				setUrl4((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) 
	{
		switch (featureID) 
		{
			case 1:
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
			case 2:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case 3:
				setDeviceStatus(DEVICE_STATUS_EDEFAULT);
				return;
			case 4:
				setUpdateReport((Report)null);
				return;
			case 5:
				setUrl1(URL1_EDEFAULT);
				return;
			case 6:
				setUrl2(URL2_EDEFAULT);
				return;
			case 7:
				setUrl3(URL3_EDEFAULT);
				return;
			case 8:
				setUrl4(URL4_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) 
	{
		switch (featureID) 
		{
			case 1:
				return DEVICE_ID_EDEFAULT == null ? deviceID != null : !DEVICE_ID_EDEFAULT.equals(deviceID);
			case 2:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case 3:
				return deviceStatus != DEVICE_STATUS_EDEFAULT;
			case 4:
				// Containment references count as set whenever a report is present.
				return updateReport != null;
			case 5:
				return URL1_EDEFAULT == null ? url1 != null : !URL1_EDEFAULT.equals(url1);
			case 6:
				return URL2_EDEFAULT == null ? url2 != null : !URL2_EDEFAULT.equals(url2);
			case 7:
				return URL3_EDEFAULT == null ? url3 != null : !URL3_EDEFAULT.equals(url3);
			case 8:
				return URL4_EDEFAULT == null ? url4 != null : !URL4_EDEFAULT.equals(url4);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() 
	{
		if (eIsProxy()) return super.toString();

		// updateReport is deliberately absent from this text; only attribute values are appended.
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

} //MyNetDeviceImpl
