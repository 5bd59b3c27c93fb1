/*
 * Holds the state of one interface object in an EMF model: an identifier, message and byte
 * counters, a status number, two flags and a contained device reference. Each setter stores its
 * value and, when listeners are attached, sends a SET notification with the old and new value
 * under a fixed feature id from 8 to 18. The reflective methods eGet, eSet, eUnset and eIsSet
 * switch on those same ids and pass every other id to EnergyCoreImpl. The ids in the setters and
 * in the switches must therefore stay in step.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Feature ids 8 to 18 are handled here. Any id not matched by a switch falls through to
 * EnergyCoreImpl, and subclasses add their own ids on top.
 */
public class MySIGEInterfaceImpl extends EnergyCoreImpl implements
		MySIGEInterface {

	/**
	 * Left empty; every field starts from the default given in its own initialiser.
	 */
	protected MySIGEInterfaceImpl() {

	}

	/**
	 * EMF uses the returned metaclass to look up features by id, so it must describe the same ids
	 * as the switches below.
	 */
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.MY_SIGE_INTERFACE;
	}

	/**
	 * With a null default, eIsSet(8) is true for any non-null id.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	public String getId() {

		return id;

	}

	/**
	 * The setter does not compare the old and new value, so setting the same id again still sends
	 * a SET notification.
	 */
	public void setId(String newId) {

		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			// The 8 must match case 8 in eGet, eSet, eUnset and eIsSet and the IdentifiableItem
			// mapping in eBaseStructuralFeatureID.
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldId, id));
		}
	}

	protected static final int TX_MSG_EDEFAULT = 0;

	protected int txMsg = TX_MSG_EDEFAULT;

	public int getTxMsg() {

		return txMsg;

	}

	public void setTxMsg(int newTxMsg) {

		int oldTxMsg = txMsg;
		txMsg = newTxMsg;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTxMsg, txMsg));
		}
	}

	protected static final int RX_MSG_EDEFAULT = 0;

	protected int rxMsg = RX_MSG_EDEFAULT;

	public int getRxMsg() {

		return rxMsg;

	}

	public void setRxMsg(int newRxMsg) {

		int oldRxMsg = rxMsg;
		rxMsg = newRxMsg;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRxMsg, rxMsg));
		}
	}

	protected static final int TOTAL_MSG_EDEFAULT = 0;

	/**
	 * The three message counters are set one by one; nothing here derives totalMsg from txMsg and
	 * rxMsg.
	 */
	protected int totalMsg = TOTAL_MSG_EDEFAULT;

	public int getTotalMsg() {

		return totalMsg;

	}

	public void setTotalMsg(int newTotalMsg) {

		int oldTotalMsg = totalMsg;
		totalMsg = newTotalMsg;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTotalMsg, totalMsg));
		}
	}

	/**
	 * The byte counters are long, so eGet boxes them as Long and eSet expects a Long, not an
	 * Integer.
	 */
	protected static final long TX_BYTE_EDEFAULT = 0;

	protected long txByte = TX_BYTE_EDEFAULT;

	public long getTxByte() {

		return txByte;

	}

	public void setTxByte(long newTxByte) {

		long oldTxByte = txByte;
		txByte = newTxByte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTxByte, txByte));
		}
	}

	protected static final long RX_BYTE_EDEFAULT = 0;

	protected long rxByte = RX_BYTE_EDEFAULT;

	public long getRxByte() {

		return rxByte;

	}

	public void setRxByte(long newRxByte) {

		long oldRxByte = rxByte;
		rxByte = newRxByte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRxByte, rxByte));
		}
	}

	protected static final long TOTAL_BYTE_EDEFAULT = 0;

	protected long totalByte = TOTAL_BYTE_EDEFAULT;

	public long getTotalByte() {

		return totalByte;

	}

	public void setTotalByte(long newTotalByte) {

		long oldTotalByte = totalByte;
		totalByte = newTotalByte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTotalByte, totalByte));
		}
	}

	protected static final int STAT_HEART_BIT_EDEFAULT = 0;

	protected int statHeartBit = STAT_HEART_BIT_EDEFAULT;

	public int getStatHeartBit() {

		return statHeartBit;

	}

	public void setStatHeartBit(int newStatHeartBit) {

		int oldStatHeartBit = statHeartBit;
		statHeartBit = newStatHeartBit;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldStatHeartBit, statHeartBit));
		}
	}

	protected static final boolean DCC_SIGNAL_EDEFAULT = false;

	protected boolean dccSignal = DCC_SIGNAL_EDEFAULT;

	public boolean isDccSignal() {

		return dccSignal;

	}

	public void setDccSignal(boolean newDccSignal) {

		boolean oldDccSignal = dccSignal;
		dccSignal = newDccSignal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDccSignal, dccSignal));
		}
	}

	protected static final boolean EMERGENCY_LOOP_CLOSED_EDEFAULT = false;

	protected boolean emergencyLoopClosed = EMERGENCY_LOOP_CLOSED_EDEFAULT;

	public boolean isEmergencyLoopClosed() {

		return emergencyLoopClosed;

	}

	public void setEmergencyLoopClosed(boolean newEmergencyLoopClosed) {

		boolean oldEmergencyLoopClosed = emergencyLoopClosed;
		emergencyLoopClosed = newEmergencyLoopClosed;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldEmergencyLoopClosed, emergencyLoopClosed));
		}
	}

	/**
	 * A containment reference: the device is owned by this object. It has no default constant, so
	 * null means unset.
	 */
	protected MyNetBasicDevice myNetModule;

	public MyNetBasicDevice getMyNetModule() {

		return myNetModule;

	}

	/**
	 * Changes only the field and does not touch the device's container link. The notification is
	 * added to the chain, or becomes the chain when msgs is null, and the caller dispatches it.
	 */
	public NotificationChain basicSetMyNetModule(MyNetBasicDevice newMyNetModule, NotificationChain msgs) {

		MyNetBasicDevice oldMyNetModule = myNetModule;
		myNetModule = newMyNetModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldMyNetModule, newMyNetModule);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;

	}

	/**
	 * For a new value, the old device is detached, the new one is attached and the field is set,
	 * and then all queued notifications go out in one dispatch. Passing the current value sends a
	 * SET notification whose old and new values are the same.
	 */
	public void setMyNetModule(MyNetBasicDevice newMyNetModule) {

		if (newMyNetModule != myNetModule) {
			NotificationChain msgs = null;
			if (myNetModule != null)
				msgs = ((InternalEObject) myNetModule).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			if (newMyNetModule != null)
				msgs = ((InternalEObject) newMyNetModule).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			msgs = basicSetMyNetModule(newMyNetModule, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newMyNetModule, newMyNetModule));

	}

	/**
	 * Called when the device leaves this container from its own side. It only clears the field
	 * through basicSetMyNetModule, so it does not call back into the device.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {

		switch (featureID) {
			case 18:
				return basicSetMyNetModule(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);

	}

	/**
	 * Primitive values come back boxed, for example txMsg 5 as Integer 5. The resolve flag has no
	 * effect on feature 18.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {

		switch (featureID) {
			case 8:
				return getId();
			case 9:
				return getTxMsg();
			case 10:
				return getRxMsg();
			case 11:
				return getTotalMsg();
			case 12:
				return getTxByte();
			case 13:
				return getRxByte();
			case 14:
				return getTotalByte();
			case 15:
				return getStatHeartBit();
			case 16:
				return isDccSignal() ? Boolean.TRUE : Boolean.FALSE;
			case 17:
				return isEmergencyLoopClosed() ? Boolean.TRUE : Boolean.FALSE;
			case 18:
				return getMyNetModule();
		}
		return super.eGet(featureID, resolve, coreType);

	}

	/**
	 * The casts need the exact wrapper type. A null newValue for an int, long or boolean feature
	 * throws NullPointerException, and an Integer given for a byte counter throws
	 * ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {

		switch (featureID) {
			case 8:
				setId((String)newValue);
				return;
			case 9:
				setTxMsg(((Integer)newValue).intValue());
				return;
			case 10:
				setRxMsg(((Integer)newValue).intValue());
				return;
			case 11:
				setTotalMsg(((Integer)newValue).intValue());
				return;
			case 12:
				setTxByte(((Long)newValue).longValue());
				return;
			case 13:
				setRxByte(((Long)newValue).longValue());
				return;
			case 14:
				setTotalByte(((Long)newValue).longValue());
				return;
			case 15:
				setStatHeartBit(((Integer)newValue).intValue());
				return;
			case 16:
				setDccSignal(((Boolean)newValue).booleanValue());
				return;
			case 17:
				setEmergencyLoopClosed(((Boolean)newValue).booleanValue());
				return;
			case 18:
				setMyNetModule((MyNetBasicDevice)newValue);
				return;
		}
		super.eSet(featureID, newValue);

	}

	/**
	 * Resets each feature to its default constant through the normal setter, so listeners are
	 * notified. Feature 18 is set to null, which detaches the device.
	 */
	public void eUnset(int featureID) {

		switch (featureID) {
			case 8:
				setId(ID_EDEFAULT);
				return;
			case 9:
				setTxMsg(TX_MSG_EDEFAULT);
				return;
			case 10:
				setRxMsg(RX_MSG_EDEFAULT);
				return;
			case 11:
				setTotalMsg(TOTAL_MSG_EDEFAULT);
				return;
			case 12:
				setTxByte(TX_BYTE_EDEFAULT);
				return;
			case 13:
				setRxByte(RX_BYTE_EDEFAULT);
				return;
			case 14:
				setTotalByte(TOTAL_BYTE_EDEFAULT);
				return;
			case 15:
				setStatHeartBit(STAT_HEART_BIT_EDEFAULT);
				return;
			case 16:
				setDccSignal(DCC_SIGNAL_EDEFAULT);
				return;
			case 17:
				setEmergencyLoopClosed(EMERGENCY_LOOP_CLOSED_EDEFAULT);
				return;
			case 18:
				setMyNetModule((MyNetBasicDevice)null);
				return;
		}
		super.eUnset(featureID);

	}

	/**
	 * Set means different from the default, so a txMsg explicitly set to 0 reads as unset. With
	 * txMsg 3, case 9 returns true.
	 */
	public boolean eIsSet(int featureID) {

		switch (featureID) {
			case 8:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 9:
				return txMsg != TX_MSG_EDEFAULT;
			case 10:
				return rxMsg != RX_MSG_EDEFAULT;
			case 11:
				return totalMsg != TOTAL_MSG_EDEFAULT;
			case 12:
				return txByte != TX_BYTE_EDEFAULT;
			case 13:
				return rxByte != RX_BYTE_EDEFAULT;
			case 14:
				return totalByte != TOTAL_BYTE_EDEFAULT;
			case 15:
				return statHeartBit != STAT_HEART_BIT_EDEFAULT;
			case 16:
				return dccSignal != DCC_SIGNAL_EDEFAULT;
			case 17:
				return emergencyLoopClosed != EMERGENCY_LOOP_CLOSED_EDEFAULT;
			case 18:
				return myNetModule != null;
		}
		return super.eIsSet(featureID);

	}

	/**
	 * Maps local id 8 to id 0 of IdentifiableItem, so id serves as that interface's first feature.
	 * Any other local id gives -1 for that interface.
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {

		if (baseClass == IdentifiableItem.class) {
			switch (derivedFeatureID) {
				case 8 : return 0;
				default : return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);

	}

	/**
	 * The reverse of eBaseStructuralFeatureID: IdentifiableItem's feature 0 becomes local id 8.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {

		if (baseClass == IdentifiableItem.class) {
			switch (baseFeatureID) {
				case 0: return 8;
				default : return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);

	}

	/**
	 * A proxy prints only the superclass text. Otherwise the attributes are appended, and
	 * myNetModule is not, giving for example "... (id: null, txMsg: 0, ..., emergencyLoopClosed:
	 * false)".
	 */
	public String toString() {

		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", txMsg: ");
		result.append(txMsg);
		result.append(", rxMsg: ");
		result.append(rxMsg);
		result.append(", totalMsg: ");
		result.append(totalMsg);
		result.append(", txByte: ");
		result.append(txByte);
		result.append(", rxByte: ");
		result.append(rxByte);
		result.append(", totalByte: ");
		result.append(totalByte);
		result.append(", statHeartBit: ");
		result.append(statHeartBit);
		result.append(", dccSignal: ");
		result.append(dccSignal);
		result.append(", emergencyLoopClosed: ");
		result.append(emergencyLoopClosed);
		result.append(')');
		return result.toString();

	}

}
