/*
 * Describes the nmra metamodel: its namespace, its one class and that class's feature IDs, plus
 * typed access to its meta-objects.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/** The Package for the model. */
public interface NmraPackage extends EPackage {
	String eNAME = "nmra";

	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/DCC/NMRA";

	String eNS_PREFIX = "nmra";

	NmraPackage eINSTANCE = org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl.NmraPackageImpl.init();

	int COMMAND_STATION_NMRA = 0;

	/**
	 * The inherited features keep the CommandStation IDs, so reflective code written for
	 * CommandStation also works on this subclass.
	 */
	int COMMAND_STATION_NMRA__ID = Cube_dccPackage.COMMAND_STATION__ID;

	int COMMAND_STATION_NMRA__STATUS = Cube_dccPackage.COMMAND_STATION__STATUS;

	int COMMAND_STATION_NMRA__NAME = Cube_dccPackage.COMMAND_STATION__NAME;

	int COMMAND_STATION_NMRA__DECODER_ON_PROGRAMMING_TRACK = Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK;

	/**
	 * Delay is appended after the base features. If the base count were 4, delay would take ID 4
	 * and the feature count would be 5.
	 */
	int COMMAND_STATION_NMRA__DELAY = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 0;

	int COMMAND_STATION_NMRA_FEATURE_COUNT = Cube_dccPackage.COMMAND_STATION_FEATURE_COUNT + 1;

	EClass getCommandStationNMRA();

	EAttribute getCommandStationNMRA_Delay();

	NmraFactory getNmraFactory();

	interface Literals {
		/**
		 * These constants are read from eINSTANCE, so they exist only once the package has been
		 * initialized.
		 */
		EClass COMMAND_STATION_NMRA = eINSTANCE.getCommandStationNMRA();

		EAttribute COMMAND_STATION_NMRA__DELAY = eINSTANCE.getCommandStationNMRA_Delay();

	}

} //NmraPackage
