/*
 * Dispatches an EObject of the MyXN package to typed case methods. For CommandStationMyXN it walks
 * the type hierarchy from most specific to most general until a case returns non-null. Every case
 * here returns null, so a subclass overrides only the cases it needs and gets the result of
 * defaultCase otherwise.
 */
package org.d2002.mytrain.cube.myxn.model.myxn.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.myxn.model.myxn.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class MyXNSwitch<T> extends Switch<T> {
	protected static MyXNPackage modelPackage;

	public MyXNSwitch() {
		if (modelPackage == null) {
			modelPackage = MyXNPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// This is an identity check against the package instance cached in the constructor. The
		// inherited doSwitch uses it to decide whether it can switch here on the object's
		// classifier ID.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// The order matters: an override of caseCommandStation is reached only when
			// caseCommandStationMyXN returned null.
			case MyXNPackage.COMMAND_STATION_MY_XN: {
				CommandStationMyXN commandStationMyXN = (CommandStationMyXN)theEObject;
				T result = caseCommandStationMyXN(commandStationMyXN);
				if (result == null) result = caseCommandStation(commandStationMyXN);
				if (result == null) result = caseMyNetDevice(commandStationMyXN);
				if (result == null) result = caseIdentifiableItem(commandStationMyXN);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier ID of the package goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	public T caseCommandStationMyXN(CommandStationMyXN object) {
		return null;
	}

	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	public T caseCommandStation(CommandStation object) {
		return null;
	}

	public T caseMyNetDevice(MyNetDevice object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //MyXNSwitch
