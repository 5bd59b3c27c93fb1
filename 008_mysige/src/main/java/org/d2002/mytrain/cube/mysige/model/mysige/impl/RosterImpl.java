/*
 * Holds a roster: a load counter, a transmission count and an owned list of RosterDecoder entries.
 * The roster contains its decoders, so adding one here makes this roster its container and removes
 * it from any previous container. Setters store the value and send an EMF SET notification tagged
 * with feature IDs 0 to 2. The reflective eGet, eSet, eUnset and eIsSet switch over those IDs and
 * pass any other ID to EObjectImpl.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Collection;

import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Roster</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.RosterImpl#getLoad <em>Load</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.RosterImpl#getDecoder <em>Decoder</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.RosterImpl#getNumberOfTransmission <em>Number Of Transmission</em>}</li>
 * </ul>
 *
 */
public class RosterImpl extends EObjectImpl implements Roster {
    /**
     * Default 0 also serves as the unset marker for eIsSet(0).
     */
    protected static final int LOAD_EDEFAULT = 0;
    protected int load = LOAD_EDEFAULT;

    /**
     * Created on the first getDecoder call; eIsSet(1) reads the field directly, so that query
     * never allocates it.
     */
    protected EList<RosterDecoder> decoder;

    /**
     * Default is 1, not 0: eIsSet(2) is false at 1 and true at 0. For example,
     * setNumberOfTransmission(0) makes it set, while eUnset restores 1.
     */
    protected static final int NUMBER_OF_TRANSMISSION_EDEFAULT = 1;

    protected int numberOfTransmission = NUMBER_OF_TRANSMISSION_EDEFAULT;

    protected RosterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MySigEPackage.Literals.ROSTER;
    }

    @Override
    public int getLoad() {
        return load;
    }

    @Override
    public void setLoad(int newLoad) {
        int oldLoad = load;
        load = newLoad;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLoad, load));
        }
    }

    @Override
    public EList<RosterDecoder> getDecoder() {
        if (decoder == null) {
            // Containment list with no opposite feature: adding a RosterDecoder detaches it from
            // its former container and records this roster as its container under feature 1;
            // removing one clears that container.
            decoder = new EObjectContainmentEList<RosterDecoder>(RosterDecoder.class, this, 1);
        }
        return decoder;
    }

    @Override
    public int getNumberOfTransmission() {
        return numberOfTransmission;
    }

    @Override
    public void setNumberOfTransmission(int newNumberOfTransmission) {
        int oldNumberOfTransmission = numberOfTransmission;
        numberOfTransmission = newNumberOfTransmission;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNumberOfTransmission, numberOfTransmission));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 1:
            // Reached when a contained decoder is moved to another container; basicRemove takes it
            // out of this list without asking the decoder to detach again.
            return ((InternalEList<?>) getDecoder()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getLoad();
        case 1:
            return getDecoder();
        case 2:
            return getNumberOfTransmission();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setLoad((Integer) newValue);
            return;
        case 1:
            // Whole-list replacement with an unchecked cast, so newValue must be a Collection of
            // RosterDecoder; clearing detaches every current decoder before the new ones are added
            // and attached.
            getDecoder().clear();
            getDecoder().addAll((Collection<? extends RosterDecoder>) newValue);
            return;
        case 2:
            setNumberOfTransmission((Integer) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            setLoad(LOAD_EDEFAULT);
            return;
        case 1:
            // Removes and detaches all contained decoders.
            getDecoder().clear();
            return;
        case 2:
            setNumberOfTransmission(NUMBER_OF_TRANSMISSION_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            return load != LOAD_EDEFAULT;
        case 1:
            return decoder != null && !decoder.isEmpty();
        case 2:
            return numberOfTransmission != NUMBER_OF_TRANSMISSION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuilder result = new StringBuilder(super.toString());
        // A fresh roster prints " (load: 0, numberOfTransmission: 1)" after the superclass text;
        // the decoder list is left out.
        result.append(" (load: ");
        result.append(load);
        result.append(", numberOfTransmission: ");
        result.append(numberOfTransmission);
        result.append(')');
        return result.toString();
    }
}
