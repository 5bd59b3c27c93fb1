package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Collection;

import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.mytrain.cube.mysige.model.mysige.RouteType;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EMod Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#isRosterDisabled <em>Roster Disabled</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getDccFlagsCode <em>Dcc Flags Code</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getSignals <em>Signals</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getDecoderOnTrack <em>Decoder On Track</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getDecoderOnTrackAddress <em>Decoder On Track Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getSignallingSpeedStep <em>Signalling Speed Step</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getMaxSpeed <em>Max Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getDownRouteType <em>Down Route Type</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModBlockImpl#getUpRouteType <em>Up Route Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModBlockImpl extends EModTrackImpl implements EModBlock {
	/**
	 * The default value of the '{@link #isRosterDisabled() <em>Roster Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRosterDisabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ROSTER_DISABLED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isRosterDisabled() <em>Roster Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRosterDisabled()
	 * @generated
	 * @ordered
	 */
	protected boolean rosterDisabled = ROSTER_DISABLED_EDEFAULT;
	/**
	 * The default value of the '{@link #getDccFlagsCode() <em>Dcc Flags Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDccFlagsCode()
	 * @generated
	 * @ordered
	 */
	protected static final int DCC_FLAGS_CODE_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getDccFlagsCode() <em>Dcc Flags Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDccFlagsCode()
	 * @generated
	 * @ordered
	 */
	protected int dccFlagsCode = DCC_FLAGS_CODE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSignals() <em>Signals</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSignals()
	 * @generated
	 * @ordered
	 */
	protected EList<Signal> signals;
	/**
	 * The cached value of the '{@link #getDecoderOnTrack() <em>Decoder On Track</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDecoderOnTrack()
	 * @generated
	 * @ordered
	 */
	protected EList<RosterDecoder> decoderOnTrack;
	/**
	 * The default value of the '{@link #getDecoderOnTrackAddress() <em>Decoder On Track Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDecoderOnTrackAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String DECODER_ON_TRACK_ADDRESS_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDecoderOnTrackAddress() <em>Decoder On Track Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDecoderOnTrackAddress()
	 * @generated
	 * @ordered
	 */
	protected String decoderOnTrackAddress = DECODER_ON_TRACK_ADDRESS_EDEFAULT;
	/**
	 * The default value of the '{@link #getSignallingSpeedStep() <em>Signalling Speed Step</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSignallingSpeedStep()
	 * @generated
	 * @ordered
	 */
	protected static final int SIGNALLING_SPEED_STEP_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getSignallingSpeedStep() <em>Signalling Speed Step</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSignallingSpeedStep()
	 * @generated
	 * @ordered
	 */
	protected int signallingSpeedStep = SIGNALLING_SPEED_STEP_EDEFAULT;
	/**
	 * The default value of the '{@link #getMaxSpeed() <em>Max Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxSpeed()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_SPEED_EDEFAULT = 140;
	/**
	 * The cached value of the '{@link #getMaxSpeed() <em>Max Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxSpeed()
	 * @generated
	 * @ordered
	 */
	protected int maxSpeed = MAX_SPEED_EDEFAULT;
	/**
	 * The default value of the '{@link #getDownRouteType() <em>Down Route Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDownRouteType()
	 * @generated
	 * @ordered
	 */
	protected static final RouteType DOWN_ROUTE_TYPE_EDEFAULT = RouteType.NORMAL;
	/**
	 * The cached value of the '{@link #getDownRouteType() <em>Down Route Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDownRouteType()
	 * @generated
	 * @ordered
	 */
	protected RouteType downRouteType = DOWN_ROUTE_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getUpRouteType() <em>Up Route Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpRouteType()
	 * @generated
	 * @ordered
	 */
	protected static final RouteType UP_ROUTE_TYPE_EDEFAULT = RouteType.NORMAL;
	/**
	 * The cached value of the '{@link #getUpRouteType() <em>Up Route Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpRouteType()
	 * @generated
	 * @ordered
	 */
	protected RouteType upRouteType = UP_ROUTE_TYPE_EDEFAULT;

	protected EModBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_BLOCK;
	}

	@Override
	public boolean isRosterDisabled() {
		return rosterDisabled;
	}

	@Override
	public void setRosterDisabled(boolean newRosterDisabled) {
		boolean oldRosterDisabled = rosterDisabled;
		rosterDisabled = newRosterDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldRosterDisabled, rosterDisabled));
	}

	@Override
	public EList<Signal> getSignals() {
		if (signals == null) {
			signals = new EObjectContainmentWithInverseEList<Signal>(Signal.class, this, 30, 0);
		}
		return signals;
	}

	@Override
	public String getDecoderOnTrackAddress() {
		return decoderOnTrackAddress;
	}

	@Override
	public void setDecoderOnTrackAddress(String newDecoderOnTrackAddress) {
		String oldDecoderOnTrackAddress = decoderOnTrackAddress;
		decoderOnTrackAddress = newDecoderOnTrackAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldDecoderOnTrackAddress, decoderOnTrackAddress));
	}

	@Override
	public int getMaxSpeed() {
		return maxSpeed;
	}

	@Override
	public void setMaxSpeed(int newMaxSpeed) {
		int oldMaxSpeed = maxSpeed;
		maxSpeed = newMaxSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldMaxSpeed, maxSpeed));
	}

	@Override
	public RouteType getDownRouteType() {
		return downRouteType;
	}

	@Override
	public void setDownRouteType(RouteType newDownRouteType) {
		RouteType oldDownRouteType = downRouteType;
		downRouteType = newDownRouteType == null ? DOWN_ROUTE_TYPE_EDEFAULT : newDownRouteType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldDownRouteType, downRouteType));
	}

	@Override
	public RouteType getUpRouteType() {
		return upRouteType;
	}

	@Override
	public void setUpRouteType(RouteType newUpRouteType) {
		RouteType oldUpRouteType = upRouteType;
		upRouteType = newUpRouteType == null ? UP_ROUTE_TYPE_EDEFAULT : newUpRouteType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldUpRouteType, upRouteType));
	}

	@Override
	public int getSignallingSpeedStep() {
		return signallingSpeedStep;
	}

	@Override
	public void setSignallingSpeedStep(int newSignallingSpeedStep) {
		int oldSignallingSpeedStep = signallingSpeedStep;
		signallingSpeedStep = newSignallingSpeedStep;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldSignallingSpeedStep, signallingSpeedStep));
	}

	@Override
	public EList<RosterDecoder> getDecoderOnTrack() {
		if (decoderOnTrack == null) {
			decoderOnTrack = new EObjectWithInverseResolvingEList.ManyInverse<RosterDecoder>(RosterDecoder.class, this, 31, 5);
		}
		return decoderOnTrack;
	}

	@Override
	public int getDccFlagsCode() {
		return dccFlagsCode;
	}

	@Override
	public void setDccFlagsCode(int newDccFlagsCode) {
		int oldDccFlagsCode = dccFlagsCode;
		dccFlagsCode = newDccFlagsCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldDccFlagsCode, dccFlagsCode));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 30:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSignals()).basicAdd(otherEnd, msgs);
			case 31:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDecoderOnTrack()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 30:
				return ((InternalEList<?>)getSignals()).basicRemove(otherEnd, msgs);
			case 31:
				return ((InternalEList<?>)getDecoderOnTrack()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 28:
				return isRosterDisabled();
			case 29:
				return getDccFlagsCode();
			case 30:
				return getSignals();
			case 31:
				return getDecoderOnTrack();
			case 32:
				return getDecoderOnTrackAddress();
			case 33:
				return getSignallingSpeedStep();
			case 34:
				return getMaxSpeed();
			case 35:
				return getDownRouteType();
			case 36:
				return getUpRouteType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 28:
				setRosterDisabled((Boolean)newValue);
				return;
			case 29:
				setDccFlagsCode((Integer)newValue);
				return;
			case 30:
				getSignals().clear();
				getSignals().addAll((Collection<? extends Signal>)newValue);
				return;
			case 31:
				getDecoderOnTrack().clear();
				getDecoderOnTrack().addAll((Collection<? extends RosterDecoder>)newValue);
				return;
			case 32:
				setDecoderOnTrackAddress((String)newValue);
				return;
			case 33:
				setSignallingSpeedStep((Integer)newValue);
				return;
			case 34:
				setMaxSpeed((Integer)newValue);
				return;
			case 35:
				setDownRouteType((RouteType)newValue);
				return;
			case 36:
				setUpRouteType((RouteType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 28:
				setRosterDisabled(ROSTER_DISABLED_EDEFAULT);
				return;
			case 29:
				setDccFlagsCode(DCC_FLAGS_CODE_EDEFAULT);
				return;
			case 30:
				getSignals().clear();
				return;
			case 31:
				getDecoderOnTrack().clear();
				return;
			case 32:
				setDecoderOnTrackAddress(DECODER_ON_TRACK_ADDRESS_EDEFAULT);
				return;
			case 33:
				setSignallingSpeedStep(SIGNALLING_SPEED_STEP_EDEFAULT);
				return;
			case 34:
				setMaxSpeed(MAX_SPEED_EDEFAULT);
				return;
			case 35:
				setDownRouteType(DOWN_ROUTE_TYPE_EDEFAULT);
				return;
			case 36:
				setUpRouteType(UP_ROUTE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 28:
				return rosterDisabled != ROSTER_DISABLED_EDEFAULT;
			case 29:
				return dccFlagsCode != DCC_FLAGS_CODE_EDEFAULT;
			case 30:
				return signals != null && !signals.isEmpty();
			case 31:
				return decoderOnTrack != null && !decoderOnTrack.isEmpty();
			case 32:
				return DECODER_ON_TRACK_ADDRESS_EDEFAULT == null ? decoderOnTrackAddress != null : !DECODER_ON_TRACK_ADDRESS_EDEFAULT.equals(decoderOnTrackAddress);
			case 33:
				return signallingSpeedStep != SIGNALLING_SPEED_STEP_EDEFAULT;
			case 34:
				return maxSpeed != MAX_SPEED_EDEFAULT;
			case 35:
				return downRouteType != DOWN_ROUTE_TYPE_EDEFAULT;
			case 36:
				return upRouteType != UP_ROUTE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (rosterDisabled: ");
		result.append(rosterDisabled);
		result.append(", dccFlagsCode: ");
		result.append(dccFlagsCode);
		result.append(", decoderOnTrackAddress: ");
		result.append(decoderOnTrackAddress);
		result.append(", signallingSpeedStep: ");
		result.append(signallingSpeedStep);
		result.append(", maxSpeed: ");
		result.append(maxSpeed);
		result.append(", downRouteType: ");
		result.append(downRouteType);
		result.append(", upRouteType: ");
		result.append(upRouteType);
		result.append(')');
		return result.toString();
	}
} //EModBlockImpl
