/*
 * Dispatches on the class of an Nmra model object, trying the case methods from the most specific
 * type upward until one returns non-null. Subclasses override the cases they need; all cases here
 * return null, so a switch with no overrides always ends in defaultCase.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class NmraSwitch<T> extends Switch<T> {
	protected static NmraPackage modelPackage;

	public NmraSwitch() {
		if (modelPackage == null) {
			modelPackage = NmraPackage.eINSTANCE;
		}
	}

	/**
	 * Only classes from this exact package reach the classifier-ID dispatch below.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case NmraPackage.COMMAND_STATION_NMRA: {
				CommandStationNMRA commandStationNMRA = (CommandStationNMRA)theEObject;
				T result = caseCommandStationNMRA(commandStationNMRA);
				// Fallback order for a CommandStationNMRA is CommandStation, then
				// IdentifiableItem, then defaultCase. A subclass that overrides only
				// caseCommandStation therefore gets that result for a CommandStationNMRA.
				if (result == null) result = caseCommandStation(commandStationNMRA);
				if (result == null) result = caseIdentifiableItem(commandStationNMRA);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseCommandStationNMRA(CommandStationNMRA object) {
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

} //NmraSwitch
