/*
 * Holds one roster decoder entry: four plain attributes (slot, address, speed-and-direction,
 * functions), a two-way many-to-many link to EModBlock objects, and a one-way reference to a
 * Decoder that may be a lazily resolved proxy. Typed setters store the value and send an EMF SET
 * notification carrying the feature ID. The reflective eGet, eSet, eUnset and eIsSet switch on the
 * same IDs 1 to 6 and hand any other ID to ContributedItemImpl. The block list keeps EModBlock's
 * feature 31 in step through eInverseAdd and eInverseRemove, which the opposite end calls.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Collection;

import org.d2002.mytrain.core.model.MyTrain.impl.ContributedItemImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Roster Decoder</b></em>'.
 * <!-- end-user-doc -->
 */
public class RosterDecoderImpl extends ContributedItemImpl implements RosterDecoder {
    /**
     * Each default doubles as the unset marker: eIsSet reports slot as set only when it differs
     * from 0, so calling setSlot(0) leaves eIsSet(1) false.
     */
    protected static final int SLOT_EDEFAULT = 0;
    protected int slot = SLOT_EDEFAULT;

    /**
     * Null default: eIsSet(2) is true for any non-null address.
     */
    protected static final String ADDRESS_EDEFAULT = null;

    protected String address = ADDRESS_EDEFAULT;

    protected static final int SPEED_AND_DIRECTION_EDEFAULT = 0;

    protected int speedAndDirection = SPEED_AND_DIRECTION_EDEFAULT;

    protected static final int FUNCTIONS_EDEFAULT = 0;

    protected int functions = FUNCTIONS_EDEFAULT;

    /**
     * Created on the first getBlock call and null until then; eIsSet relies on that null to answer
     * without allocating the list.
     */
    protected EList<EModBlock> block;

    /**
     * May hold an unresolved proxy; getDecoder replaces it with the resolved object,
     * basicGetDecoder does not.
     */
    protected Decoder decoder;

    protected RosterDecoderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MySigEPackage.Literals.ROSTER_DECODER;
    }

    @Override
    public int getSlot() {
        return slot;
    }

    @Override
    public void setSlot(int newSlot) {
        // Every setter here follows the same pattern: keep the old value, assign, then notify only
        // when adapters are attached. The notification is sent even if the value is unchanged, and
        // its ID 1 must match the case used in eGet and eSet.
        int oldSlot = slot;
        slot = newSlot;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSlot, slot));
        }
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String newAddress) {
        String oldAddress = address;
        address = newAddress;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAddress, address));
        }
    }

    @Override
    public int getSpeedAndDirection() {
        return speedAndDirection;
    }

    @Override
    public void setSpeedAndDirection(int newSpeedAndDirection) {
        int oldSpeedAndDirection = speedAndDirection;
        speedAndDirection = newSpeedAndDirection;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSpeedAndDirection, speedAndDirection));
        }
    }

    @Override
    public int getFunctions() {
        return functions;
    }

    @Override
    public void setFunctions(int newFunctions) {
        int oldFunctions = functions;
        functions = newFunctions;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFunctions, functions));
        }
    }

    @Override
    public EList<EModBlock> getBlock() {
        // Lazily built list that maintains the inverse: adding an EModBlock here also adds this
        // decoder to that block's feature 31 list, and removing does the reverse, so both sides
        // stay consistent; proxy elements are resolved when read.
        if (block == null) {
            // feature 5 here, inverse feature 31 on EModBlock
            block = new EObjectWithInverseResolvingEList.ManyInverse<EModBlock>(EModBlock.class, this, 5, 31);
        }
        return block;
    }

    @Override
    public Decoder getDecoder() {
        // Resolves a proxy on access through eResolveProxy and caches the result in the field. If
        // resolution fails, the proxy comes back unchanged, so decoder != oldDecoder is false and
        // no RESOLVE notification is sent.
        if (decoder != null && decoder.eIsProxy()) {
            InternalEObject oldDecoder = (InternalEObject) decoder;
            decoder = (Decoder) eResolveProxy(oldDecoder);
            if (decoder != oldDecoder) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldDecoder, decoder));
            }
        }
        return decoder;
    }

    /**
     * Returns the raw field, proxy or not, without resolving; eGet uses it when called with
     * resolve false.
     */
    public Decoder basicGetDecoder() {
        return decoder;
    }

    @Override
    public void setDecoder(Decoder newDecoder) {
        // Plain one-way reference: no inverse call is made on the Decoder and no containment
        // changes.
        Decoder oldDecoder = decoder;
        decoder = newDecoder;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDecoder, decoder));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called by an EModBlock when it adds this decoder to its feature 31 list; basicAdd
        // inserts without calling back to the block, which would otherwise loop between the two
        // ends.
        switch (featureID) {
        case 5:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getBlock()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 5:
            // Mirror of eInverseAdd for removal started from the block side; basicRemove does not
            // call back either.
            return ((InternalEList<?>) getBlock()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 1:
            return getSlot();
        case 2:
            return getAddress();
        case 3:
            return getSpeedAndDirection();
        case 4:
            return getFunctions();
        case 5:
            return getBlock();
        case 6:
            // With resolve false, the caller gets the possibly unresolved proxy.
            if (resolve) {
                return getDecoder();
            }
            return basicGetDecoder();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 1:
            // Callers must pass a boxed Integer; a null value throws NullPointerException when
            // unboxed.
            setSlot((Integer) newValue);
            return;
        case 2:
            setAddress((String) newValue);
            return;
        case 3:
            setSpeedAndDirection((Integer) newValue);
            return;
        case 4:
            setFunctions((Integer) newValue);
            return;
        case 5:
            // Replaces the whole list: clearing first makes the removed blocks drop their
            // back-references, then addAll registers this decoder with each new block.
            getBlock().clear();
            getBlock().addAll((Collection<? extends EModBlock>) newValue);
            return;
        case 6:
            setDecoder((Decoder) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 1:
            setSlot(SLOT_EDEFAULT);
            return;
        case 2:
            setAddress(ADDRESS_EDEFAULT);
            return;
        case 3:
            setSpeedAndDirection(SPEED_AND_DIRECTION_EDEFAULT);
            return;
        case 4:
            setFunctions(FUNCTIONS_EDEFAULT);
            return;
        case 5:
            getBlock().clear();
            return;
        case 6:
            // Clears the reference only; the Decoder object itself is left untouched.
            setDecoder((Decoder) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 1:
            return slot != SLOT_EDEFAULT;
        case 2:
            return ADDRESS_EDEFAULT == null ? address != null : !ADDRESS_EDEFAULT.equals(address);
        case 3:
            return speedAndDirection != SPEED_AND_DIRECTION_EDEFAULT;
        case 4:
            return functions != FUNCTIONS_EDEFAULT;
        case 5:
            // Checks the field rather than calling getBlock(), so asking whether the list is set
            // never creates it.
            return block != null && !block.isEmpty();
        case 6:
            return decoder != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text and none of its attribute values.
        if (eIsProxy()) {
            return super.toString();
        }

        // With slot 3 and the other fields at their defaults, the result is the superclass text
        // followed by " (slot: 3, address: null, speedAndDirection: 0, functions: 0)"; the block
        // list and the decoder reference are not printed.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (slot: ");
        result.append(slot);
        result.append(", address: ");
        result.append(address);
        result.append(", speedAndDirection: ");
        result.append(speedAndDirection);
        result.append(", functions: ");
        result.append(functions);
        result.append(')');
        return result.toString();
    }
}
