/*
 * Builds SPROG model instances from their metaclass. init returns the factory that is registered
 * under the package namespace URI when one exists. If the lookup finds nothing, or throws, it
 * falls back to a new SprogFactoryImpl, and a thrown exception is logged through EcorePlugin
 * rather than passed to the caller.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import org.d2002.mytrain.cube.sprog.model.sprog.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class SprogFactoryImpl extends EFactoryImpl implements SprogFactory {
	public static SprogFactory init() {
		try {
			SprogFactory theSprogFactory = (SprogFactory)EPackage.Registry.INSTANCE.getEFactory(SprogPackage.eNS_URI);
			if (theSprogFactory != null) {
				return theSprogFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SprogFactoryImpl();
	}

	public SprogFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on the classifier ID. Any EClass other than the two SPROG classes makes the
		// method throw IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case SprogPackage.COMMAND_STATION_SPROG2: return createCommandStationSPROG2();
			case SprogPackage.POINT_SPROG: return createPointSPROG();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CommandStationSPROG2 createCommandStationSPROG2() {
		CommandStationSPROG2Impl commandStationSPROG2 = new CommandStationSPROG2Impl();
		return commandStationSPROG2;
	}

	@Override
	public PointSPROG createPointSPROG() {
		PointSPROGImpl pointSPROG = new PointSPROGImpl();
		return pointSPROG;
	}

	@Override
	public SprogPackage getSprogPackage() {
		return (SprogPackage)getEPackage();
	}

	/**
	 * A static shortcut to the package singleton, kept only for older callers.
	 */
	@Deprecated
	public static SprogPackage getPackage() {
		return SprogPackage.eINSTANCE;
	}

} //SprogFactoryImpl
