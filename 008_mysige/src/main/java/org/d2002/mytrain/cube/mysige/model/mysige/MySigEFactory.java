package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.cube.mysige.model.mysige.impl.MySigEFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage
 * @generated
 */
public interface MySigEFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	MySigEFactory eINSTANCE = MySigEFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Command Station MYSIGE</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Command Station MYSIGE</em>'.
	 * @generated
	 */
	CommandStationMYSIGE createCommandStationMYSIGE();

	/**
	 * Returns a new object of class '<em>Firmware</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Firmware</em>'.
	 * @generated
	 */
	Firmware createFirmware();

	/**
	 * Returns a new object of class '<em>EMod Block</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod Block</em>'.
	 * @generated
	 */
	EModBlock createEModBlock();

	/**
	 * Returns a new object of class '<em>EMod Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod Point</em>'.
	 * @generated
	 */
	EModPoint createEModPoint();

	/**
	 * Returns a new object of class '<em>Signal</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Signal</em>'.
	 * @generated
	 */
	Signal createSignal();

	/**
	 * Returns a new object of class '<em>Interface</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Interface</em>'.
	 * @generated
	 */
	MySIGEInterface createMySIGEInterface();

	/**
	 * Returns a new object of class '<em>Interface My Net</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Interface My Net</em>'.
	 * @generated
	 */
	MySIGEInterfaceMyNet createMySIGEInterfaceMyNet();

	/**
	 * Returns a new object of class '<em>Interface URL</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Interface URL</em>'.
	 * @generated
	 */
	MySIGEInterfaceURL createMySIGEInterfaceURL();

	/**
	 * Returns a new object of class '<em>Pic Mcu Device</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pic Mcu Device</em>'.
	 * @generated
	 */
	PicMcuDevice createPicMcuDevice();

	/**
	 * Returns a new object of class '<em>EMod Pic Mcu</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod Pic Mcu</em>'.
	 * @generated
	 */
	EModPicMcu createEModPicMcu();

	/**
	 * Returns a new object of class '<em>EMod CAN</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod CAN</em>'.
	 * @generated
	 */
	EModCAN createEModCAN();

	/**
	 * Returns a new object of class '<em>Roster</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Roster</em>'.
	 * @generated
	 */
	Roster createRoster();

	/**
	 * Returns a new object of class '<em>Roster Decoder</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Roster Decoder</em>'.
	 * @generated
	 */
	RosterDecoder createRosterDecoder();

	/**
	 * Returns a new object of class '<em>EMods Manager</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMods Manager</em>'.
	 * @generated
	 */
	EModsManager createEModsManager();

	/**
	 * Returns a new object of class '<em>Link</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Link</em>'.
	 * @generated
	 */
	TopoLink createTopoLink();

	/**
	 * Returns a new object of class '<em>Topology</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Topology</em>'.
	 * @generated
	 */
	Topology createTopology();

	/**
	 * Returns a new object of class '<em>EMod My Net</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod My Net</em>'.
	 * @generated
	 */
	EModMyNet createEModMyNet();

	/**
	 * Returns a new object of class '<em>EMod My Net CAN Master</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod My Net CAN Master</em>'.
	 * @generated
	 */
	EModMyNetCANMaster createEModMyNetCANMaster();

	/**
	 * Returns a new object of class '<em>Energy Core</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Energy Core</em>'.
	 * @generated
	 */
	EnergyCore createEnergyCore();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	MySigEPackage getMySigEPackage();

	/**
	 * Returns a new object of class '<em>EMod Energy</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod Energy</em>'.
	 * @generated
	 */
	EModEnergy createEModEnergy();

	/**
	 * Returns a new object of class '<em>EMod Unknown</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod Unknown</em>'.
	 * @generated
	 */
	EModUnknown createEModUnknown();

	/**
	 * Returns a new object of class '<em>EMod Track</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>EMod Track</em>'.
	 * @generated
	 */
	EModTrack createEModTrack();

} //MySigEFactory
