package org.d2002.mytrain.cube.mysige.model.mysige.util;

import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.EModEnergy;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNetCANMaster;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.EModUnknown;
import org.d2002.mytrain.cube.mysige.model.mysige.EModsManager;
import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage
 * @generated
 */
public class MySigESwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MySigEPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MySigESwitch() {
		if (modelPackage == null) {
			modelPackage = MySigEPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				CommandStationMYSIGE commandStationMYSIGE = (CommandStationMYSIGE)theEObject;
				T result = caseCommandStationMYSIGE(commandStationMYSIGE);
				if (result == null) result = caseCommandStation(commandStationMYSIGE);
				if (result == null) result = caseIdentifiableItem(commandStationMYSIGE);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Firmware firmware = (Firmware)theEObject;
				T result = caseFirmware(firmware);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				EMod eMod = (EMod)theEObject;
				T result = caseEMod(eMod);
				if (result == null) result = caseIdentifiableItem(eMod);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				EModEnergy eModEnergy = (EModEnergy)theEObject;
				T result = caseEModEnergy(eModEnergy);
				if (result == null) result = caseEModPicMcu(eModEnergy);
				if (result == null) result = caseEnergyCore(eModEnergy);
				if (result == null) result = caseEModCAN(eModEnergy);
				if (result == null) result = casePicMcuDevice(eModEnergy);
				if (result == null) result = caseEMod(eModEnergy);
				if (result == null) result = caseIdentifiableItem(eModEnergy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				EModUnknown eModUnknown = (EModUnknown)theEObject;
				T result = caseEModUnknown(eModUnknown);
				if (result == null) result = caseEModPicMcu(eModUnknown);
				if (result == null) result = caseEModCAN(eModUnknown);
				if (result == null) result = casePicMcuDevice(eModUnknown);
				if (result == null) result = caseEMod(eModUnknown);
				if (result == null) result = caseIdentifiableItem(eModUnknown);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				EModCAN eModCAN = (EModCAN)theEObject;
				T result = caseEModCAN(eModCAN);
				if (result == null) result = caseEMod(eModCAN);
				if (result == null) result = caseIdentifiableItem(eModCAN);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				EModPicMcu eModPicMcu = (EModPicMcu)theEObject;
				T result = caseEModPicMcu(eModPicMcu);
				if (result == null) result = caseEModCAN(eModPicMcu);
				if (result == null) result = casePicMcuDevice(eModPicMcu);
				if (result == null) result = caseEMod(eModPicMcu);
				if (result == null) result = caseIdentifiableItem(eModPicMcu);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				EModTrack eModTrack = (EModTrack)theEObject;
				T result = caseEModTrack(eModTrack);
				if (result == null) result = caseEModPicMcu(eModTrack);
				if (result == null) result = caseEModCAN(eModTrack);
				if (result == null) result = casePicMcuDevice(eModTrack);
				if (result == null) result = caseEMod(eModTrack);
				if (result == null) result = caseIdentifiableItem(eModTrack);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				EModBlock eModBlock = (EModBlock)theEObject;
				T result = caseEModBlock(eModBlock);
				if (result == null) result = caseEModTrack(eModBlock);
				if (result == null) result = caseEModPicMcu(eModBlock);
				if (result == null) result = caseEModCAN(eModBlock);
				if (result == null) result = casePicMcuDevice(eModBlock);
				if (result == null) result = caseEMod(eModBlock);
				if (result == null) result = caseIdentifiableItem(eModBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				EModPoint eModPoint = (EModPoint)theEObject;
				T result = caseEModPoint(eModPoint);
				if (result == null) result = caseEModTrack(eModPoint);
				if (result == null) result = caseEModPicMcu(eModPoint);
				if (result == null) result = caseEModCAN(eModPoint);
				if (result == null) result = casePicMcuDevice(eModPoint);
				if (result == null) result = caseEMod(eModPoint);
				if (result == null) result = caseIdentifiableItem(eModPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				Signal signal = (Signal)theEObject;
				T result = caseSignal(signal);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				MySIGEInterface mySIGEInterface = (MySIGEInterface)theEObject;
				T result = caseMySIGEInterface(mySIGEInterface);
				if (result == null) result = caseEnergyCore(mySIGEInterface);
				if (result == null) result = caseIdentifiableItem(mySIGEInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				MySIGEInterfaceMyNet mySIGEInterfaceMyNet = (MySIGEInterfaceMyNet)theEObject;
				T result = caseMySIGEInterfaceMyNet(mySIGEInterfaceMyNet);
				if (result == null) result = caseMySIGEInterface(mySIGEInterfaceMyNet);
				if (result == null) result = caseEnergyCore(mySIGEInterfaceMyNet);
				if (result == null) result = caseIdentifiableItem(mySIGEInterfaceMyNet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				MySIGEInterfaceURL mySIGEInterfaceURL = (MySIGEInterfaceURL)theEObject;
				T result = caseMySIGEInterfaceURL(mySIGEInterfaceURL);
				if (result == null) result = caseMySIGEInterface(mySIGEInterfaceURL);
				if (result == null) result = casePicMcuDevice(mySIGEInterfaceURL);
				if (result == null) result = caseMyNetURLDevice(mySIGEInterfaceURL);
				if (result == null) result = caseEnergyCore(mySIGEInterfaceURL);
				if (result == null) result = caseIdentifiableItem(mySIGEInterfaceURL);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				PicMcuDevice picMcuDevice = (PicMcuDevice)theEObject;
				T result = casePicMcuDevice(picMcuDevice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				Roster roster = (Roster)theEObject;
				T result = caseRoster(roster);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				RosterDecoder rosterDecoder = (RosterDecoder)theEObject;
				T result = caseRosterDecoder(rosterDecoder);
				if (result == null) result = caseContributedItem(rosterDecoder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				EModsManager eModsManager = (EModsManager)theEObject;
				T result = caseEModsManager(eModsManager);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				TopoLink topoLink = (TopoLink)theEObject;
				T result = caseTopoLink(topoLink);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				Topology topology = (Topology)theEObject;
				T result = caseTopology(topology);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				EModMyNet eModMyNet = (EModMyNet)theEObject;
				T result = caseEModMyNet(eModMyNet);
				if (result == null) result = caseEMod(eModMyNet);
				if (result == null) result = caseMyNetDevice(eModMyNet);
				if (result == null) result = caseIdentifiableItem(eModMyNet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				EModMyNetCANMaster eModMyNetCANMaster = (EModMyNetCANMaster)theEObject;
				T result = caseEModMyNetCANMaster(eModMyNetCANMaster);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				EnergyCore energyCore = (EnergyCore)theEObject;
				T result = caseEnergyCore(energyCore);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Command Station MYSIGE</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Command Station MYSIGE</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCommandStationMYSIGE(CommandStationMYSIGE object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEMod(EMod object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Firmware</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Firmware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFirmware(Firmware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModBlock(EModBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod Point</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod Point</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModPoint(EModPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Signal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Signal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSignal(Signal object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MY SIGE Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MY SIGE Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMySIGEInterface(MySIGEInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MY SIGE Interface My Net</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MY SIGE Interface My Net</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMySIGEInterfaceMyNet(MySIGEInterfaceMyNet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MY SIGE Interface URL</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MY SIGE Interface URL</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMySIGEInterfaceURL(MySIGEInterfaceURL object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pic Mcu Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Pic Mcu Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePicMcuDevice(PicMcuDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod Pic Mcu</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod Pic Mcu</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModPicMcu(EModPicMcu object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod CAN</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod CAN</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModCAN(EModCAN object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Roster</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Roster</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRoster(Roster object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Roster Decoder</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Roster Decoder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRosterDecoder(RosterDecoder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMods Manager</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMods Manager</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModsManager(EModsManager object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Topo Link</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Topo Link</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTopoLink(TopoLink object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Topology</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Topology</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTopology(Topology object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod My Net</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod My Net</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModMyNet(EModMyNet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod My Net CAN Master</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod My Net CAN Master</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModMyNetCANMaster(EModMyNetCANMaster object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Energy Core</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Energy Core</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEnergyCore(EnergyCore object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod Energy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod Energy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModEnergy(EModEnergy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod Unknown</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod Unknown</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModUnknown(EModUnknown object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EMod Track</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EMod Track</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModTrack(EModTrack object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identifiable Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Identifiable Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Command Station</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Command Station</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCommandStation(CommandStation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>My Net Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>My Net Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMyNetDevice(MyNetDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>My Net URL Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>My Net URL Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMyNetURLDevice(MyNetURLDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Contributed Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Contributed Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContributedItem(ContributedItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //MySigESwitch
