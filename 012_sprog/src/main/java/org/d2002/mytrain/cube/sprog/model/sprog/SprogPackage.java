/*
 * Holds the metadata constants of the SPROG model: classifier ids, feature ids and typed
 * accessors. SPROG2 station features come after those inherited from CommandStation, so each of
 * their ids is offset by the parent's feature count. The Literals interface caches the metadata
 * objects from the package instance, so the first access to it initialises the package.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/** The Package for the model. */
public interface SprogPackage extends EPackage {
	String eNAME = "sprog";

	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/SPROG";

	String eNS_PREFIX = "sprog";

	SprogPackage eINSTANCE = org.d2002.mytrain.cube.sprog.model.sprog.impl.SprogPackageImpl.init();

	/**
	 * Classifier ids 0 and 1 identify the two classes of this package.
	 */
	int COMMAND_STATION_SPROG2 = 0;

	/**
	 * Inherited features keep the parent's ids, so generic code indexed by CommandStation ids also
	 * works on a SPROG2 station.
	 */
	int COMMAND_STATION_SPROG2__ID = Cube_dccPackage.COMMAND_STATION__ID;

	int COMMAND_STATION_SPROG2__STATUS = Cube_dccPackage.COMMAND_STATION__STATUS;

	int COMMAND_STATION_SPROG2__NAME = Cube_dccPackage.COMMAND_STATION__NAME;

	int COMMAND_STATION_SPROG2__DECODER_ON_PROGRAMMING_TRACK = Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK;

	/**
	 * Host is the first id past the inherited ones; port through currentPoint follow as +1 to +5,
	 * and the feature count is +6.
	 */
	int COMMAND_STATION_SPROG2__HOST = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 0;

	int COMMAND_STATION_SPROG2__PORT = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 1;

	int COMMAND_STATION_SPROG2__HARDWARE_VERSION = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 2;

	int COMMAND_STATION_SPROG2__FIRMWARE_VERSION = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 3;

	int COMMAND_STATION_SPROG2__POINT = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 4;

	int COMMAND_STATION_SPROG2__CURRENT_POINT = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 5;

	int COMMAND_STATION_SPROG2_FEATURE_COUNT = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 6;

	int POINT_SPROG = 1;

	/**
	 * PointSPROG has no supertype features here, so its ids start at 0 and its count is 3.
	 */
	int POINT_SPROG__NAME = 0;

	int POINT_SPROG__ADDRESS = 1;

	int POINT_SPROG__POSITION = 2;

	int POINT_SPROG_FEATURE_COUNT = 3;

	EClass getCommandStationSPROG2();

	EAttribute getCommandStationSPROG2_Host();

	EAttribute getCommandStationSPROG2_Port();

	EAttribute getCommandStationSPROG2_HardwareVersion();

	EAttribute getCommandStationSPROG2_FirmwareVersion();

	EReference getCommandStationSPROG2_Point();

	EReference getCommandStationSPROG2_CurrentPoint();

	EClass getPointSPROG();

	EAttribute getPointSPROG_Name();

	EAttribute getPointSPROG_Address();

	EAttribute getPointSPROG_Position();

	SprogFactory getSprogFactory();

	/**
	 * The fields are filled from eINSTANCE when the interface is first used, so they are valid
	 * only after the package has been initialised.
	 */
	interface Literals {
		EClass COMMAND_STATION_SPROG2 = eINSTANCE.getCommandStationSPROG2();

		EAttribute COMMAND_STATION_SPROG2__HOST = eINSTANCE.getCommandStationSPROG2_Host();

		EAttribute COMMAND_STATION_SPROG2__PORT = eINSTANCE.getCommandStationSPROG2_Port();

		EAttribute COMMAND_STATION_SPROG2__HARDWARE_VERSION = eINSTANCE.getCommandStationSPROG2_HardwareVersion();

		EAttribute COMMAND_STATION_SPROG2__FIRMWARE_VERSION = eINSTANCE.getCommandStationSPROG2_FirmwareVersion();

		EReference COMMAND_STATION_SPROG2__POINT = eINSTANCE.getCommandStationSPROG2_Point();

		EReference COMMAND_STATION_SPROG2__CURRENT_POINT = eINSTANCE.getCommandStationSPROG2_CurrentPoint();

		EClass POINT_SPROG = eINSTANCE.getPointSPROG();

		EAttribute POINT_SPROG__NAME = eINSTANCE.getPointSPROG_Name();

		EAttribute POINT_SPROG__ADDRESS = eINSTANCE.getPointSPROG_Address();

		EAttribute POINT_SPROG__POSITION = eINSTANCE.getPointSPROG_Position();

	}

} //SprogPackage
