/*
 * Holds the state of one signal: numeric and boolean attributes (number, up, detected, state,
 * mode, firmware version, lights, serial, mtype) plus its owning EModBlock. The block is not
 * stored in a field but derived from the EMF container, and it is kept consistent with EModBlock's
 * containment feature 30. setBlock, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature together move the signal between blocks so that both ends
 * agree. Attribute setters send an EMF SET notification tagged with feature IDs 1 to 9, which the
 * reflective eGet, eSet, eUnset and eIsSet switch over; feature 0 is the block.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Signal</b></em>'.
 * <!-- end-user-doc -->
 */
public class SignalImpl extends EObjectImpl implements Signal {
    /**
     * Each attribute default is also its unset marker: eIsSet reports a feature as set only when
     * it differs from this value, and eUnset writes the value back.
     */
    protected static final int NUMBER_EDEFAULT = 0;

    protected int number = NUMBER_EDEFAULT;

    /**
     * Booleans default to false, so setUp(true) makes eIsSet(2) true and setUp(false) makes it
     * false again.
     */
    protected static final boolean UP_EDEFAULT = false;

    protected boolean up = UP_EDEFAULT;

    protected static final boolean DETECTED_EDEFAULT = false;

    protected boolean detected = DETECTED_EDEFAULT;

    protected static final int STATE_EDEFAULT = 0;

    protected int state = STATE_EDEFAULT;

    protected static final int MODE_EDEFAULT = 0;

    protected int mode = MODE_EDEFAULT;

    protected static final int FIRMWARE_VERSION_EDEFAULT = 0;

    protected int firmwareVersion = FIRMWARE_VERSION_EDEFAULT;

    protected static final int LIGHTS_EDEFAULT = 0;

    protected int lights = LIGHTS_EDEFAULT;

    protected static final int SERIAL_EDEFAULT = 0;

    protected int serial = SERIAL_EDEFAULT;

    protected static final int MTYPE_EDEFAULT = 0;

    protected int mtype = MTYPE_EDEFAULT;

    protected SignalImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MySigEPackage.Literals.SIGNAL;
    }

    /**
     * Derived from the container: it returns the container only when this signal sits in it
     * through feature 0. If the signal is held through any other feature, or is not contained at
     * all, the result is null.
     */
    @Override
    public EModBlock getBlock() {
        if (eContainerFeatureID() != 0)
            return null;
        return (EModBlock) eInternalContainer();
    }

    /**
     * Low-level step that only rewrites the container pointer and queues its notification in msgs;
     * it does not touch the block's list, so callers must update that side themselves.
     */
    public NotificationChain basicSetBlock(EModBlock newBlock, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newBlock, 0, msgs);
        return msgs;
    }

    @Override
    public void setBlock(EModBlock newBlock) {
        // Does real work when the target differs from the current container, or when the container
        // is the same object but reached through another feature. Otherwise it only sends a touch
        // notification with old and new both equal to newBlock.
        if (newBlock != eInternalContainer() || (eContainerFeatureID() != 0 && newBlock != null)) {
            // Throws rather than place the signal under a block that is itself inside this signal,
            // which would form a containment cycle.
            if (EcoreUtil.isAncestor(this, newBlock))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            // Order matters: first remove the signal from the old container's list, then have the
            // new block add it to its feature 30 list, then set the container pointer. All
            // notifications collected in msgs are dispatched once at the end, so listeners never
            // see a half-finished move.
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            // 30 is the signal containment feature on EModBlock
            if (newBlock != null)
                msgs = ((InternalEObject) newBlock).eInverseAdd(this, 30, EModBlock.class, msgs);
            // With a null newBlock this clears the container, leaving the signal detached.
            msgs = basicSetBlock(newBlock, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newBlock, newBlock));
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public void setNumber(int newNumber) {
        // Same pattern for all attribute setters: keep the old value, assign, notify if adapters
        // are attached; a notification is sent even when the value is unchanged.
        int oldNumber = number;
        number = newNumber;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNumber, number));
        }
    }

    @Override
    public boolean isUp() {
        return up;
    }

    @Override
    public void setUp(boolean newUp) {
        boolean oldUp = up;
        up = newUp;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUp, up));
        }
    }

    @Override
    public boolean isDetected() {
        return detected;
    }

    @Override
    public void setDetected(boolean newDetected) {
        boolean oldDetected = detected;
        detected = newDetected;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDetected, detected));
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int newState) {
        int oldState = state;
        state = newState;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldState, state));
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public void setMode(int newMode) {
        int oldMode = mode;
        mode = newMode;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldMode, mode));
        }
    }

    @Override
    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public void setFirmwareVersion(int newFirmwareVersion) {
        int oldFirmwareVersion = firmwareVersion;
        firmwareVersion = newFirmwareVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFirmwareVersion, firmwareVersion));
        }
    }

    @Override
    public int getLights() {
        return lights;
    }

    @Override
    public void setLights(int newLights) {
        int oldLights = lights;
        lights = newLights;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLights, lights));
        }
    }

    @Override
    public int getSerial() {
        return serial;
    }

    @Override
    public void setSerial(int newSerial) {
        int oldSerial = serial;
        serial = newSerial;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSerial, serial));
        }
    }

    @Override
    public int getMtype() {
        return mtype;
    }

    @Override
    public void setMtype(int newMtype) {
        int oldMtype = mtype;
        mtype = newMtype;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMtype, mtype));
        }
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 0:
            // Called by an EModBlock adding this signal to its feature 30 list. The signal first
            // leaves any current container, then records the block as its container without
            // calling back into it.
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return basicSetBlock((EModBlock) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 0:
            // Called when the block removes this signal from its list; only the container pointer
            // is cleared here.
            return basicSetBlock(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case 0:
            // Used when the signal leaves its container, for example when it moves to another
            // block: asks the current EModBlock to drop it from its feature 30 list.
            return eInternalContainer().eInverseRemove(this, 30, EModBlock.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getBlock();
        case 1:
            return getNumber();
        case 2:
            return isUp();
        case 3:
            return isDetected();
        case 4:
            return getState();
        case 5:
            return getMode();
        case 6:
            return getFirmwareVersion();
        case 7:
            return getLights();
        case 8:
            return getSerial();
        case 9:
            return getMtype();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            // A reflective set of feature 0 goes through setBlock, so it moves the signal with
            // full inverse handling.
            setBlock((EModBlock) newValue);
            return;
        case 1:
            // Values must be boxed Integer or Boolean to match the feature; null throws
            // NullPointerException on unboxing.
            setNumber((Integer) newValue);
            return;
        case 2:
            setUp((Boolean) newValue);
            return;
        case 3:
            setDetected((Boolean) newValue);
            return;
        case 4:
            setState((Integer) newValue);
            return;
        case 5:
            setMode((Integer) newValue);
            return;
        case 6:
            setFirmwareVersion((Integer) newValue);
            return;
        case 7:
            setLights((Integer) newValue);
            return;
        case 8:
            setSerial((Integer) newValue);
            return;
        case 9:
            setMtype((Integer) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            // Unsetting the block detaches the signal from it.
            setBlock((EModBlock) null);
            return;
        case 1:
            setNumber(NUMBER_EDEFAULT);
            return;
        case 2:
            setUp(UP_EDEFAULT);
            return;
        case 3:
            setDetected(DETECTED_EDEFAULT);
            return;
        case 4:
            setState(STATE_EDEFAULT);
            return;
        case 5:
            setMode(MODE_EDEFAULT);
            return;
        case 6:
            setFirmwareVersion(FIRMWARE_VERSION_EDEFAULT);
            return;
        case 7:
            setLights(LIGHTS_EDEFAULT);
            return;
        case 8:
            setSerial(SERIAL_EDEFAULT);
            return;
        case 9:
            setMtype(MTYPE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // Uses getBlock(), so a signal held through some other container feature reports the
            // block as unset.
            return getBlock() != null;
        case 1:
            return number != NUMBER_EDEFAULT;
        case 2:
            return up != UP_EDEFAULT;
        case 3:
            return detected != DETECTED_EDEFAULT;
        case 4:
            return state != STATE_EDEFAULT;
        case 5:
            return mode != MODE_EDEFAULT;
        case 6:
            return firmwareVersion != FIRMWARE_VERSION_EDEFAULT;
        case 7:
            return lights != LIGHTS_EDEFAULT;
        case 8:
            return serial != SERIAL_EDEFAULT;
        case 9:
            return mtype != MTYPE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text.
        if (eIsProxy()) {
            return super.toString();
        }

        // Prints every attribute; a fresh signal gives " (number: 0, up: false, detected: false,
        // state: 0, mode: 0, firmwareVersion: 0, lights: 0, serial: 0, mtype: 0)". The owning
        // block is not printed.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (number: ");
        result.append(number);
        result.append(", up: ");
        result.append(up);
        result.append(", detected: ");
        result.append(detected);
        result.append(", state: ");
        result.append(state);
        result.append(", mode: ");
        result.append(mode);
        result.append(", firmwareVersion: ");
        result.append(firmwareVersion);
        result.append(", lights: ");
        result.append(lights);
        result.append(", serial: ");
        result.append(serial);
        result.append(", mtype: ");
        result.append(mtype);
        result.append(')');
        return result.toString();
    }
}
