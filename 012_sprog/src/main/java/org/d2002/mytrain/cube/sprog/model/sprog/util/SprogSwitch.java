/*
 * Dispatches an EObject to a typed case method chosen by its classifier ID. It starts with the
 * most specific case and moves up through the supertypes until one returns non-null, ending at
 * defaultCase. Every case method returns null here, so subclasses override only the cases they
 * need. isSwitchFor limits direct dispatch to objects of the SPROG package.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.sprog.model.sprog.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class SprogSwitch<T> extends Switch<T> {
	/**
	 * Shared static reference to the package singleton, set by the first constructor call.
	 */
	protected static SprogPackage modelPackage;

	public SprogSwitch() {
		if (modelPackage == null) {
			modelPackage = SprogPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SprogPackage.COMMAND_STATION_SPROG2: {
				CommandStationSPROG2 commandStationSPROG2 = (CommandStationSPROG2)theEObject;
				T result = caseCommandStationSPROG2(commandStationSPROG2);
				// For a command station the order is CommandStationSPROG2, then CommandStation,
				// then IdentifiableItem, then defaultCase, so one non-null result stops the chain.
				if (result == null) result = caseCommandStation(commandStationSPROG2);
				if (result == null) result = caseIdentifiableItem(commandStationSPROG2);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SprogPackage.POINT_SPROG: {
				PointSPROG pointSPROG = (PointSPROG)theEObject;
				T result = casePointSPROG(pointSPROG);
				// PointSPROG has no modelled supertype, so only defaultCase follows it.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier ID goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	public T caseCommandStationSPROG2(CommandStationSPROG2 object) {
		return null;
	}

	public T casePointSPROG(PointSPROG object) {
		return null;
	}

	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	public T caseCommandStation(CommandStation object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //SprogSwitch
