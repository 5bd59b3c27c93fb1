package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.CommandStationImpl;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EModsManager;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Command Station Mysige</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#getDashBoardIDs <em>Dash Board IDs</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#getRoster <em>Roster</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#getEModsManager <em>EMods Manager</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#getTopology <em>Topology</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#getValidationStatus <em>Validation Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#isUpdateDisabled <em>Update Disabled</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.CommandStationMYSIGEImpl#isUpdateForced <em>Update Forced</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CommandStationMYSIGEImpl extends CommandStationImpl implements CommandStationMYSIGE {
	/**
	 * The default value of the '{@link #getDashBoardIDs() <em>Dash Board IDs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDashBoardIDs()
	 * @generated
	 * @ordered
	 */
	protected static final String DASH_BOARD_IDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDashBoardIDs() <em>Dash Board IDs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDashBoardIDs()
	 * @generated
	 * @ordered
	 */
	protected String dashBoardIDs = DASH_BOARD_IDS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRoster() <em>Roster</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRoster()
	 * @generated
	 * @ordered
	 */
	protected Roster roster;

	/**
	 * The cached value of the '{@link #getEModsManager() <em>EMods Manager</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEModsManager()
	 * @generated
	 * @ordered
	 */
	protected EModsManager eModsManager;

	/**
	 * The cached value of the '{@link #getTopology() <em>Topology</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTopology()
	 * @generated
	 * @ordered
	 */
	protected Topology topology;

	/**
	 * The default value of the '{@link #getValidationStatus() <em>Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected static final IStatus VALIDATION_STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValidationStatus() <em>Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected IStatus validationStatus = VALIDATION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpdateDisabled() <em>Update Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUpdateDisabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean UPDATE_DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUpdateDisabled() <em>Update Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUpdateDisabled()
	 * @generated
	 * @ordered
	 */
	protected boolean updateDisabled = UPDATE_DISABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpdateForced() <em>Update Forced</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUpdateForced()
	 * @generated
	 * @ordered
	 */
	protected static final boolean UPDATE_FORCED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUpdateForced() <em>Update Forced</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUpdateForced()
	 * @generated
	 * @ordered
	 */
	protected boolean updateForced = UPDATE_FORCED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CommandStationMYSIGEImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.COMMAND_STATION_MYSIGE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDashBoardIDs() {
		return dashBoardIDs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDashBoardIDs(String newDashBoardIDs) {
		String oldDashBoardIDs = dashBoardIDs;
		dashBoardIDs = newDashBoardIDs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDashBoardIDs, dashBoardIDs));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Roster getRoster() {
		if (roster == null) {
			setRoster(MySigEFactory.eINSTANCE.createRoster());
		}
		return roster;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRoster(Roster newRoster, NotificationChain msgs) {
		Roster oldRoster = roster;
		roster = newRoster;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldRoster, newRoster);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRoster(Roster newRoster) {
		if (newRoster != roster) {
			NotificationChain msgs = null;
			if (roster != null)
				msgs = ((InternalEObject)roster).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newRoster != null)
				msgs = ((InternalEObject)newRoster).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetRoster(newRoster, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newRoster, newRoster));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EModsManager getEModsManager() {
		if (eModsManager == null) {
			setEModsManager(MySigEFactory.eINSTANCE.createEModsManager());
		}
		return eModsManager;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEModsManager(EModsManager newEModsManager, NotificationChain msgs) {
		EModsManager oldEModsManager = eModsManager;
		eModsManager = newEModsManager;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldEModsManager, newEModsManager);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEModsManager(EModsManager newEModsManager) {
		if (newEModsManager != eModsManager) {
			NotificationChain msgs = null;
			if (eModsManager != null)
				msgs = ((InternalEObject)eModsManager).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newEModsManager != null)
				msgs = ((InternalEObject)newEModsManager).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetEModsManager(newEModsManager, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newEModsManager, newEModsManager));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Topology getTopology() {
		if (topology == null) {
			setTopology(MySigEFactory.eINSTANCE.createTopology());
		}
		return topology;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTopology(Topology newTopology, NotificationChain msgs) {
		Topology oldTopology = topology;
		topology = newTopology;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldTopology, newTopology);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTopology(Topology newTopology) {
		if (newTopology != topology) {
			NotificationChain msgs = null;
			if (topology != null)
				msgs = ((InternalEObject)topology).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newTopology != null)
				msgs = ((InternalEObject)newTopology).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetTopology(newTopology, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newTopology, newTopology));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IStatus getValidationStatus() {
		return validationStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidationStatus(IStatus newValidationStatus) {
		IStatus oldValidationStatus = validationStatus;
		validationStatus = newValidationStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldValidationStatus, validationStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isUpdateDisabled() {
		return updateDisabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUpdateDisabled(boolean newUpdateDisabled) {
		boolean oldUpdateDisabled = updateDisabled;
		updateDisabled = newUpdateDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUpdateDisabled, updateDisabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isUpdateForced() {
		return updateForced;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUpdateForced(boolean newUpdateForced) {
		boolean oldUpdateForced = updateForced;
		updateForced = newUpdateForced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUpdateForced, updateForced));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetRoster(null, msgs);
			case 6:
				return basicSetEModsManager(null, msgs);
			case 7:
				return basicSetTopology(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getDashBoardIDs();
			case 5:
				return getRoster();
			case 6:
				return getEModsManager();
			case 7:
				return getTopology();
			case 8:
				return getValidationStatus();
			case 9:
				return isUpdateDisabled();
			case 10:
				return isUpdateForced();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setDashBoardIDs((String)newValue);
				return;
			case 5:
				setRoster((Roster)newValue);
				return;
			case 6:
				setEModsManager((EModsManager)newValue);
				return;
			case 7:
				setTopology((Topology)newValue);
				return;
			case 8:
				setValidationStatus((IStatus)newValue);
				return;
			case 9:
				setUpdateDisabled((Boolean)newValue);
				return;
			case 10:
				setUpdateForced((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setDashBoardIDs(DASH_BOARD_IDS_EDEFAULT);
				return;
			case 5:
				setRoster((Roster)null);
				return;
			case 6:
				setEModsManager((EModsManager)null);
				return;
			case 7:
				setTopology((Topology)null);
				return;
			case 8:
				setValidationStatus(VALIDATION_STATUS_EDEFAULT);
				return;
			case 9:
				setUpdateDisabled(UPDATE_DISABLED_EDEFAULT);
				return;
			case 10:
				setUpdateForced(UPDATE_FORCED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return DASH_BOARD_IDS_EDEFAULT == null ? dashBoardIDs != null : !DASH_BOARD_IDS_EDEFAULT.equals(dashBoardIDs);
			case 5:
				return roster != null;
			case 6:
				return eModsManager != null;
			case 7:
				return topology != null;
			case 8:
				return VALIDATION_STATUS_EDEFAULT == null ? validationStatus != null : !VALIDATION_STATUS_EDEFAULT.equals(validationStatus);
			case 9:
				return updateDisabled != UPDATE_DISABLED_EDEFAULT;
			case 10:
				return updateForced != UPDATE_FORCED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (dashBoardIDs: ");
		result.append(dashBoardIDs);
		result.append(", validationStatus: ");
		result.append(validationStatus);
		result.append(", updateDisabled: ");
		result.append(updateDisabled);
		result.append(", updateForced: ");
		result.append(updateForced);
		result.append(')');
		return result.toString();
	}

} //CommandStationMYSIGEImpl
