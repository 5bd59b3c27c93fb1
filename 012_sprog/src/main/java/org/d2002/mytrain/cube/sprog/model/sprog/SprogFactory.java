/*
 * Factory for SPROG model objects, with a shared instance created when the interface is first
 * used.
 */
package org.d2002.mytrain.cube.sprog.model.sprog;

import org.eclipse.emf.ecore.EFactory;

/** The Factory for the model. */
public interface SprogFactory extends EFactory {
	/**
	 * Accessing eINSTANCE triggers the factory's init.
	 */
	SprogFactory eINSTANCE = org.d2002.mytrain.cube.sprog.model.sprog.impl.SprogFactoryImpl.init();

	CommandStationSPROG2 createCommandStationSPROG2();

	PointSPROG createPointSPROG();

	SprogPackage getSprogPackage();

} //SprogFactory
