/*
 * Builds model objects for the nmra package, reusing a factory already registered under its
 * namespace URI when one exists.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class NmraFactoryImpl extends EFactoryImpl implements NmraFactory {
	public static NmraFactory init() {
		try {
			NmraFactory theNmraFactory = (NmraFactory)EPackage.Registry.INSTANCE.getEFactory(NmraPackage.eNS_URI);
			if (theNmraFactory != null) {
				return theNmraFactory;
			}
		}
		catch (Exception exception) {
			// A lookup failure is logged, not rethrown, and the method falls back to a new factory
			// instance.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new NmraFactoryImpl();
	}

	public NmraFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only classifier ID 0, the command station class, can be created. Any other EClass raises
		// IllegalArgumentException naming that class.
		switch (eClass.getClassifierID()) {
			case NmraPackage.COMMAND_STATION_NMRA: return createCommandStationNMRA();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CommandStationNMRA createCommandStationNMRA() {
		// New objects carry only the field defaults, such as delay 500, and have no container.
		CommandStationNMRAImpl commandStationNMRA = new CommandStationNMRAImpl();
		return commandStationNMRA;
	}

	@Override
	public NmraPackage getNmraPackage() {
		return (NmraPackage)getEPackage();
	}

	@Deprecated
	public static NmraPackage getPackage() {
		return NmraPackage.eINSTANCE;
	}

} //NmraFactoryImpl
