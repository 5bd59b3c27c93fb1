/*
 * Creates NMRA command station objects; eINSTANCE is the shared factory, taken from the EMF
 * registry or newly built.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra;

import org.eclipse.emf.ecore.EFactory;

/** The Factory for the model. */
public interface NmraFactory extends EFactory {
	NmraFactory eINSTANCE = org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl.NmraFactoryImpl.init();

	CommandStationNMRA createCommandStationNMRA();

	NmraPackage getNmraPackage();

} //NmraFactory
