/*
 * Sends a cube_dcc object to a type-specific case method, trying its own type first and then each
 * supertype until one returns a non-null result. Subclasses override only the cases they care
 * about; every case here returns null, so a switch with no overrides yields null. The inherited
 * Switch.doSwitch calls the protected doSwitch below with the classifier ID only when isSwitchFor
 * accepts the object's package.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.util;

import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class Cube_dccSwitch<T> extends Switch<T> {
	/**
	 * Static and shared by every switch instance; it is set lazily from the package singleton on
	 * the first construction.
	 */
	protected static Cube_dccPackage modelPackage;

	public Cube_dccSwitch() {
		if (modelPackage == null) {
			modelPackage = Cube_dccPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Each branch casts to its classifier's type, so the ID must match the object's actual
		// class.
		switch (classifierID) {
			case Cube_dccPackage.COMMAND_STATION: {
				CommandStation commandStation = (CommandStation)theEObject;
				T result = caseCommandStation(commandStation);
				if (result == null) result = caseIdentifiableItem(commandStation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Cube_dccPackage.FOLDER_ITEM: {
				FolderItem folderItem = (FolderItem)theEObject;
				T result = caseFolderItem(folderItem);
				if (result == null) result = caseIdentifiableItem(folderItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Decoder has the longest chain: Decoder, FolderItem, ContributedItem,
			// IdentifiableItem, then the default case. If only caseContributedItem returns
			// non-null, a Decoder gets that result once the first two cases have returned null.
			case Cube_dccPackage.DECODER: {
				Decoder decoder = (Decoder)theEObject;
				T result = caseDecoder(decoder);
				if (result == null) result = caseFolderItem(decoder);
				if (result == null) result = caseContributedItem(decoder);
				if (result == null) result = caseIdentifiableItem(decoder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Configuration variables and function descriptions have no supertype cases, so a null
			// result goes straight to the default case.
			case Cube_dccPackage.CONFIGURATION_VARIABLE: {
				ConfigurationVariable configurationVariable = (ConfigurationVariable)theEObject;
				T result = caseConfigurationVariable(configurationVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION: {
				DecoderFunctionDescription decoderFunctionDescription = (DecoderFunctionDescription)theEObject;
				T result = caseDecoderFunctionDescription(decoderFunctionDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Classifier IDs without a branch of their own go to the default case.
			default: return defaultCase(theEObject);
		}
	}

	public T caseCommandStation(CommandStation object) {
		return null;
	}

	public T caseFolderItem(FolderItem object) {
		return null;
	}

	public T caseDecoder(Decoder object) {
		return null;
	}

	public T caseConfigurationVariable(ConfigurationVariable object) {
		return null;
	}

	public T caseDecoderFunctionDescription(DecoderFunctionDescription object) {
		return null;
	}

	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	public T caseContributedItem(ContributedItem object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //Cube_dccSwitch
