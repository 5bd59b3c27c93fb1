/*
 * Holds the state of a command station that is also a MyNetDevice, on top of what
 * CommandStationImpl already keeps: device identity, pairing status, an update report, four URL
 * strings, and an XN address, connection flag, description and status. Each setter stores the new
 * value and, only when eNotificationRequired() is true, sends a SET notification to attached
 * adapters carrying the feature ID and the old and new values. The reflective methods eGet, eSet,
 * eUnset and eIsSet route feature IDs 4 to 15 to those accessors and hand every other ID to the
 * superclass. The update report is the only reference kept in step with its other end, through
 * eInverseAdd and eInverseRemove. The two ID-mapping methods translate between this class's
 * feature IDs and MyNetDevice's.
 */
package org.d2002.mytrain.cube.myxn.model.myxn.impl;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.CommandStationImpl;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CommandStationMyXNImpl extends CommandStationImpl implements CommandStationMyXN {
    /**
     * Null defaults for the string features serve three roles: initial value, the value eUnset
     * restores, and the reference eIsSet compares against.
     */
    protected static final String DEVICE_ID_EDEFAULT = null;
    protected String deviceID = DEVICE_ID_EDEFAULT;
    protected static final String DEVICE_NAME_EDEFAULT = null;
    protected String deviceName = DEVICE_NAME_EDEFAULT;
    /**
     * The two enum setters fall back to their default when passed null, so no setter call leaves
     * deviceStatus or xnStatus null.
     */
    protected static final MyNetDeviceStatus DEVICE_STATUS_EDEFAULT = MyNetDeviceStatus.UNPAIRED;
    protected MyNetDeviceStatus deviceStatus = DEVICE_STATUS_EDEFAULT;
    /**
     * No default constant exists for this reference, so unset means null and eIsSet(7) is a plain
     * null check.
     */
    protected Report updateReport;
    protected static final String URL1_EDEFAULT = null;
    protected String url1 = URL1_EDEFAULT;
    protected static final String URL2_EDEFAULT = null;
    protected String url2 = URL2_EDEFAULT;
    protected static final String URL3_EDEFAULT = null;
    protected String url3 = URL3_EDEFAULT;
    protected static final String URL4_EDEFAULT = null;
    protected String url4 = URL4_EDEFAULT;
    /**
     * Used as the initial address and by eUnset(12); eIsSet(12) is false whenever the address
     * equals it.
     */
    protected static final int XN_ADDRESS_EDEFAULT = 30;
    protected int xnAddress = XN_ADDRESS_EDEFAULT;
    protected static final boolean XN_CONNECTED_EDEFAULT = false;
    protected boolean xnConnected = XN_CONNECTED_EDEFAULT;
    protected static final String XN_DESCRIPTION_EDEFAULT = null;
    protected String xnDescription = XN_DESCRIPTION_EDEFAULT;
    protected static final CommandStationStatus XN_STATUS_EDEFAULT = CommandStationStatus.DEACTIVATED;
    protected CommandStationStatus xnStatus = XN_STATUS_EDEFAULT;

    /**
     * The superclass constructor runs first, then the field initializers above set every default.
     */
    protected CommandStationMyXNImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The numeric feature IDs used throughout this class (4 to 15) must agree with the
        // features of this metaclass.
        return MyXNPackage.Literals.COMMAND_STATION_MY_XN;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String newDeviceID) {
        String oldDeviceID = deviceID;
        deviceID = newDeviceID;
        // The notification object is only built when some adapter would receive it, so with no
        // listeners a set is just the assignment. ID 4 here must match case 4 in eGet, eSet,
        // eUnset and eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDeviceID, deviceID));
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String newDeviceName) {
        String oldDeviceName = deviceName;
        deviceName = newDeviceName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDeviceName, deviceName));
    }

    @Override
    public MyNetDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(MyNetDeviceStatus newDeviceStatus) {
        MyNetDeviceStatus oldDeviceStatus = deviceStatus;
        // A null argument is stored as UNPAIRED, so listeners see UNPAIRED as the new value, not
        // null.
        deviceStatus = newDeviceStatus == null ? DEVICE_STATUS_EDEFAULT : newDeviceStatus;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDeviceStatus, deviceStatus));
    }

    public Report getUpdateReport() {
        return updateReport;
    }

    /**
     * Assigns the field without touching the report's own side; callers are setUpdateReport and
     * eInverseRemove. The SET notification is appended to msgs, or becomes the chain when msgs is
     * null, and is not sent here: the caller must dispatch the returned chain.
     */
    public NotificationChain basicSetUpdateReport(Report newUpdateReport, NotificationChain msgs) {
        Report oldUpdateReport = updateReport;
        updateReport = newUpdateReport;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldUpdateReport, newUpdateReport);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setUpdateReport(Report newUpdateReport) {
        // Identity comparison, not equals: only a different Report object triggers the inverse
        // bookkeeping. Setting the same object again still sends a SET whose old and new values
        // are equal, which listeners can treat as a touch.
        if (newUpdateReport != updateReport) {
            NotificationChain msgs = null;
            // The old report is released first, then the new one attached, then the field
            // switched, so all notifications gather in one chain that is dispatched once.
            if (updateReport != null)
                msgs = ((InternalEObject)updateReport).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            if (newUpdateReport != null)
                msgs = ((InternalEObject)newUpdateReport).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            msgs = basicSetUpdateReport(newUpdateReport, msgs);
            // Dispatch comes after basicSetUpdateReport, so listeners already see updateReport
            // holding the new report.
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newUpdateReport, newUpdateReport));
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String newUrl1) {
        String oldUrl1 = url1;
        url1 = newUrl1;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUrl1, url1));
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String newUrl2) {
        String oldUrl2 = url2;
        url2 = newUrl2;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUrl2, url2));
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String newUrl3) {
        String oldUrl3 = url3;
        url3 = newUrl3;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUrl3, url3));
    }

    public String getUrl4() {
        return url4;
    }

    public void setUrl4(String newUrl4) {
        String oldUrl4 = url4;
        url4 = newUrl4;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUrl4, url4));
    }

    @Override
    public int getXnAddress() {
        return xnAddress;
    }

    @Override
    public void setXnAddress(int newXnAddress) {
        int oldXnAddress = xnAddress;
        // Any int is accepted; no range check is applied.
        xnAddress = newXnAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldXnAddress, xnAddress));
    }

    @Override
    public boolean isXnConnected() {
        return xnConnected;
    }

    @Override
    public void setXnConnected(boolean newXnConnected) {
        boolean oldXnConnected = xnConnected;
        xnConnected = newXnConnected;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldXnConnected, xnConnected));
    }

    @Override
    public String getXnDescription() {
        return xnDescription;
    }

    @Override
    public void setXnDescription(String newXnDescription) {
        String oldXnDescription = xnDescription;
        xnDescription = newXnDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldXnDescription, xnDescription));
    }

    @Override
    public CommandStationStatus getXnStatus() {
        return xnStatus;
    }

    @Override
    public void setXnStatus(CommandStationStatus newXnStatus) {
        CommandStationStatus oldXnStatus = xnStatus;
        // A null argument becomes DEACTIVATED, mirroring setDeviceStatus.
        xnStatus = newXnStatus == null ? XN_STATUS_EDEFAULT : newXnStatus;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldXnStatus, xnStatus));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called on this object from the report's side when the report is detached from it; case 7
        // clears only this side via basicSetUpdateReport(null) and leaves dispatching to whoever
        // owns the chain.
        switch (featureID) {
            case 7:
                return basicSetUpdateReport(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // resolve and coreType are ignored for IDs 4 to 15; primitive features come back boxed, so
        // ID 12 yields an Integer and ID 13 a Boolean.
        switch (featureID) {
            case 4:
                return getDeviceID();
            case 5:
                return getDeviceName();
            case 6:
                return getDeviceStatus();
            case 7:
                return getUpdateReport();
            case 8:
                return getUrl1();
            case 9:
                return getUrl2();
            case 10:
                return getUrl3();
            case 11:
                return getUrl4();
            case 12:
                return getXnAddress();
            case 13:
                return isXnConnected();
            case 14:
                return getXnDescription();
            case 15:
                return getXnStatus();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case casts newValue to the feature's type, so a value of the wrong type throws
        // ClassCastException before any field changes.
        switch (featureID) {
            case 4:
                setDeviceID((String)newValue);
                return;
            case 5:
                setDeviceName((String)newValue);
                return;
            case 6:
                setDeviceStatus((MyNetDeviceStatus)newValue);
                return;
            case 7:
                setUpdateReport((Report)newValue);
                return;
            case 8:
                setUrl1((String)newValue);
                return;
            case 9:
                setUrl2((String)newValue);
                return;
            case 10:
                setUrl3((String)newValue);
                return;
            case 11:
                setUrl4((String)newValue);
                return;
            case 12:
                // Unboxing cast: a null newValue for ID 12 or 13 throws NullPointerException
                // instead of resetting; eUnset is the way to restore the default.
                setXnAddress((Integer)newValue);
                return;
            case 13:
                setXnConnected((Boolean)newValue);
                return;
            case 14:
                setXnDescription((String)newValue);
                return;
            case 15:
                setXnStatus((CommandStationStatus)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Restores each feature through its normal setter, so listeners get the usual SET
        // notification, and for ID 7 the old report also goes through the inverse removal in
        // setUpdateReport.
        switch (featureID) {
            case 4:
                setDeviceID(DEVICE_ID_EDEFAULT);
                return;
            case 5:
                setDeviceName(DEVICE_NAME_EDEFAULT);
                return;
            case 6:
                setDeviceStatus(DEVICE_STATUS_EDEFAULT);
                return;
            case 7:
                setUpdateReport((Report)null);
                return;
            case 8:
                setUrl1(URL1_EDEFAULT);
                return;
            case 9:
                setUrl2(URL2_EDEFAULT);
                return;
            case 10:
                setUrl3(URL3_EDEFAULT);
                return;
            case 11:
                setUrl4(URL4_EDEFAULT);
                return;
            case 12:
                setXnAddress(XN_ADDRESS_EDEFAULT);
                return;
            case 13:
                setXnConnected(XN_CONNECTED_EDEFAULT);
                return;
            case 14:
                setXnDescription(XN_DESCRIPTION_EDEFAULT);
                return;
            case 15:
                setXnStatus(XN_STATUS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                // With a null default, set means non-null; the equals branch would only matter if
                // a default were non-null.
                return DEVICE_ID_EDEFAULT == null ? deviceID != null : !DEVICE_ID_EDEFAULT.equals(deviceID);
            case 5:
                return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
            case 6:
                // Enum and primitive features compare with ==, which is exact for enum constants.
                return deviceStatus != DEVICE_STATUS_EDEFAULT;
            case 7:
                return updateReport != null;
            case 8:
                return URL1_EDEFAULT == null ? url1 != null : !URL1_EDEFAULT.equals(url1);
            case 9:
                return URL2_EDEFAULT == null ? url2 != null : !URL2_EDEFAULT.equals(url2);
            case 10:
                return URL3_EDEFAULT == null ? url3 != null : !URL3_EDEFAULT.equals(url3);
            case 11:
                return URL4_EDEFAULT == null ? url4 != null : !URL4_EDEFAULT.equals(url4);
            case 12:
                // Set means different from the default, not explicitly assigned: after
                // setXnAddress(30), eIsSet(12) is false because 30 equals the default.
                return xnAddress != XN_ADDRESS_EDEFAULT;
            case 13:
                return xnConnected != XN_CONNECTED_EDEFAULT;
            case 14:
                return XN_DESCRIPTION_EDEFAULT == null ? xnDescription != null : !XN_DESCRIPTION_EDEFAULT.equals(xnDescription);
            case 15:
                return xnStatus != XN_STATUS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Only MyNetDevice gets a translation here; any other base class is resolved by the
        // superclass.
        if (baseClass == MyNetDevice.class) {
            // maps this class's feature IDs to those of MyNetDevice
            switch (derivedFeatureID) {
                // A fixed offset of 3: derived ID 8 (url1) maps to MyNetDevice ID 5, and 7
                // (updateReport) to 4. IDs 12 to 15, and any other ID, give -1, meaning the
                // feature is not part of MyNetDevice.
                case 4: return 1;
                case 5: return 2;
                case 6: return 3;
                case 7: return 4;
                case 8: return 5;
                case 9: return 6;
                case 10: return 7;
                case 11: return 8;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == MyNetDevice.class) {
            // maps MyNetDevice feature IDs to those of this class
            switch (baseFeatureID) {
                // Inverse of the table in eBaseStructuralFeatureID, so MyNetDevice ID 1 (deviceID)
                // gives 4; both switches must change together when features are added or
                // reordered.
                case 1: return 4;
                case 2: return 5;
                case 3: return 6;
                case 4: return 7;
                case 5: return 8;
                case 6: return 9;
                case 7: return 10;
                case 8: return 11;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // For a proxy only the superclass text is returned, without the attribute values.
        if (eIsProxy()) return super.toString();

        // Appends every attribute of this class in declaration order; updateReport is left out, so
        // the text never includes the report.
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
        result.append(", xnAddress: ");
        result.append(xnAddress);
        result.append(", xnConnected: ");
        result.append(xnConnected);
        result.append(", xnDescription: ");
        result.append(xnDescription);
        result.append(", xnStatus: ");
        result.append(xnStatus);
        result.append(')');
        return result.toString();
    }
}
