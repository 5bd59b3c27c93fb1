/*
 * Implements the command station's status, name and decoderOnProgrammingTrack features on top of
 * IdentifiableItemImpl. Each change sends an EMF notification when listeners need one. The decoder
 * reference is paired with the decoder's programmingCommandStation feature.
 * setDecoderOnProgrammingTrack detaches the old decoder and attaches the new one through their
 * eInverseRemove and eInverseAdd. This class's own eInverseAdd and eInverseRemove accept the same
 * link from the decoder's end, and every path ends in basicSetDecoderOnProgrammingTrack. The
 * reflective eGet, eSet, eUnset and eIsSet map Cube_dccPackage feature IDs onto these accessors
 * and pass any other ID to the superclass.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.core.model.MyTrain.impl.IdentifiableItemImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Command Station'. */
public abstract class CommandStationImpl extends IdentifiableItemImpl implements CommandStation {
	/**
	 * The default status, used for new objects, for a null argument to setStatus, for eUnset, and
	 * as the baseline in eIsSet.
	 */
	protected static final CommandStationStatus STATUS_EDEFAULT = CommandStationStatus.DEACTIVATED;

	protected CommandStationStatus status = STATUS_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * May hold an unresolved proxy; getDecoderOnProgrammingTrack replaces it with the resolved
	 * decoder on first access.
	 */
	protected Decoder decoderOnProgrammingTrack;

	protected CommandStationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.COMMAND_STATION;
	}

	@Override
	public CommandStationStatus getStatus() {
		return status;
	}

	@Override
	public void setStatus(CommandStationStatus newStatus) {
		CommandStationStatus oldStatus = status;
		// A null status is stored as DEACTIVATED, so getStatus never returns null and eIsSet then
		// reports the status as unset.
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		// The notification is built after the field is written, so a listener that reads getStatus
		// sees the new state.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__STATUS, oldStatus, status));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__NAME, oldName, name));
	}

	@Override
	public Decoder getDecoderOnProgrammingTrack() {
		// Resolves a proxy lazily and stores the result, so later calls skip resolution. A RESOLVE
		// notification goes out only when resolution produced a different object.
		if (decoderOnProgrammingTrack != null && decoderOnProgrammingTrack.eIsProxy()) {
			InternalEObject oldDecoderOnProgrammingTrack = (InternalEObject)decoderOnProgrammingTrack;
			decoderOnProgrammingTrack = (Decoder)eResolveProxy(oldDecoderOnProgrammingTrack);
			if (decoderOnProgrammingTrack != oldDecoderOnProgrammingTrack) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, oldDecoderOnProgrammingTrack, decoderOnProgrammingTrack));
			}
		}
		return decoderOnProgrammingTrack;
	}

	/**
	 * Returns the stored reference as it is, possibly an unresolved proxy; eGet uses this when
	 * resolve is false.
	 */
	public Decoder basicGetDecoderOnProgrammingTrack() {
		return decoderOnProgrammingTrack;
	}

	/**
	 * Only writes the field and queues a SET notification in msgs, creating the chain when msgs is
	 * null. It does not touch the decoder's opposite feature, so callers handle that end and must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetDecoderOnProgrammingTrack(Decoder newDecoderOnProgrammingTrack, NotificationChain msgs) {
		Decoder oldDecoderOnProgrammingTrack = decoderOnProgrammingTrack;
		decoderOnProgrammingTrack = newDecoderOnProgrammingTrack;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, oldDecoderOnProgrammingTrack, newDecoderOnProgrammingTrack);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDecoderOnProgrammingTrack(Decoder newDecoderOnProgrammingTrack) {
		// Assigning the same decoder again skips the inverse calls and emits only a notification
		// whose old and new values are equal.
		if (newDecoderOnProgrammingTrack != decoderOnProgrammingTrack) {
			NotificationChain msgs = null;
			// The old decoder must drop its link back to this station before the new one is
			// attached, or it would keep referencing this station.
			if (decoderOnProgrammingTrack != null)
				msgs = ((InternalEObject)decoderOnProgrammingTrack).eInverseRemove(this, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, Decoder.class, msgs);
			if (newDecoderOnProgrammingTrack != null)
				msgs = ((InternalEObject)newDecoderOnProgrammingTrack).eInverseAdd(this, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, Decoder.class, msgs);
			// The field is written last, and the notifications from all three steps go out
			// together in one dispatch.
			msgs = basicSetDecoderOnProgrammingTrack(newDecoderOnProgrammingTrack, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, newDecoderOnProgrammingTrack, newDecoderOnProgrammingTrack));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// When a decoder links itself here, any decoder already attached is first released
				// from its programmingCommandStation, so each station holds at most one decoder.
				if (decoderOnProgrammingTrack != null)
					msgs = ((InternalEObject)decoderOnProgrammingTrack).eInverseRemove(this, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, Decoder.class, msgs);
				return basicSetDecoderOnProgrammingTrack((Decoder)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// Clears only this side; the other end is left to the caller.
				return basicSetDecoderOnProgrammingTrack(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				return getStatus();
			case Cube_dccPackage.COMMAND_STATION__NAME:
				return getName();
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// resolve chooses whether a proxy is resolved; coreType makes no difference for
				// these three features.
				if (resolve) return getDecoderOnProgrammingTrack();
				return basicGetDecoderOnProgrammingTrack();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				setStatus((CommandStationStatus)newValue);
				return;
			case Cube_dccPackage.COMMAND_STATION__NAME:
				setName((String)newValue);
				return;
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				setDecoderOnProgrammingTrack((Decoder)newValue);
				return;
		}
		// IDs not handled here, such as the inherited id, go to IdentifiableItemImpl.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case Cube_dccPackage.COMMAND_STATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				// Goes through the setter, so the decoder's opposite end is cleared as well.
				setDecoderOnProgrammingTrack((Decoder)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.COMMAND_STATION__STATUS:
				// Identity comparison is enough because enum constants are singletons; DEACTIVATED
				// counts as unset.
				return status != STATUS_EDEFAULT;
			case Cube_dccPackage.COMMAND_STATION__NAME:
				// With a null default, "set" means non-null, so an empty name still counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK:
				return decoderOnProgrammingTrack != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without reading any feature values.
		if (eIsProxy()) return super.toString();

		// Appends a suffix such as " (status: PowerOff, name: null)", since status prints as its
		// literal.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //CommandStationImpl
