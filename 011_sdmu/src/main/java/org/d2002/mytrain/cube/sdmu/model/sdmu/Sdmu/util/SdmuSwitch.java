/*
 * Routes a model object of the Sdmu package to typed case methods, walking from its own class up
 * through its supertypes until one returns non-null. Every case method here returns null, so a
 * subclass overrides only the cases it cares about and gets the nearest match for free. A null
 * result means "not handled" and hands control to the next, more general case, ending at
 * defaultCase. The package reference is static and shared by every instance, and it is filled on
 * the first construction.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.util;

import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class SdmuSwitch<T> extends Switch<T> {
	/**
	 * Shared by all switches of this type; isSwitchFor compares against it, so it must be set
	 * before any dispatch.
	 */
	protected static SdmuPackage modelPackage;

	public SdmuSwitch() {
		if (modelPackage == null) {
			modelPackage = SdmuPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison: only the singleton package instance matches, never a copy of it.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Inside each branch the fallback order is fixed: own class first, then supertypes in the
		// listed order, then defaultCase; reordering the lines changes which override wins.
		switch (classifierID) {
			case SdmuPackage.SDMU: {
				Sdmu sdmu = (Sdmu)theEObject;
				T result = caseSdmu(sdmu);
				if (result == null) result = caseIdentifiableItem(sdmu);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SdmuPackage.MESURED_ITEM: {
				MesuredItem mesuredItem = (MesuredItem)theEObject;
				T result = caseMesuredItem(mesuredItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SdmuPackage.DECODER_MESURED_ITEM: {
				DecoderMesuredItem decoderMesuredItem = (DecoderMesuredItem)theEObject;
				T result = caseDecoderMesuredItem(decoderMesuredItem);
				// A DecoderMesuredItem tries ContributorItem before MesuredItem, so a subclass
				// overriding both gets the ContributorItem result.
				if (result == null) result = caseContributorItem(decoderMesuredItem);
				if (result == null) result = caseMesuredItem(decoderMesuredItem);
				if (result == null) result = caseIdentifiableItem(decoderMesuredItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SdmuPackage.DMI_REPORTING: {
				DMIReporting dmiReporting = (DMIReporting)theEObject;
				T result = caseDMIReporting(dmiReporting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Sdmu2 falls back to caseSdmu before caseMyNetDevice, e.g. a switch overriding only
			// caseSdmu also answers for every Sdmu2.
			case SdmuPackage.SDMU2: {
				Sdmu2 sdmu2 = (Sdmu2)theEObject;
				T result = caseSdmu2(sdmu2);
				if (result == null) result = caseSdmu(sdmu2);
				if (result == null) result = caseMyNetDevice(sdmu2);
				if (result == null) result = caseIdentifiableItem(sdmu2);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SdmuPackage.MPU_DATA: {
				MPUData mpuData = (MPUData)theEObject;
				T result = caseMPUData(mpuData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Classifier ids not listed here, such as those of other packages' types, go straight
			// to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	public T caseSdmu(Sdmu object) {
		return null;
	}

	public T caseMesuredItem(MesuredItem object) {
		return null;
	}

	public T caseDecoderMesuredItem(DecoderMesuredItem object) {
		return null;
	}

	public T caseDMIReporting(DMIReporting object) {
		return null;
	}

	public T caseSdmu2(Sdmu2 object) {
		return null;
	}

	public T caseMPUData(MPUData object) {
		return null;
	}

	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	public T caseContributorItem(ContributorItem object) {
		return null;
	}

	public T caseMyNetDevice(MyNetDevice object) {
		return null;
	}

	/**
	 * Returning null here makes doSwitch return null for any object whose cases are all left
	 * unimplemented.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //SdmuSwitch
