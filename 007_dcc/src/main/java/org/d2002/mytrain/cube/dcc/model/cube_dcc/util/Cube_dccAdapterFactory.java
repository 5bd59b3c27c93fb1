/*
 * Creates adapters for objects of the cube_dcc model by passing each target through a
 * Cube_dccSwitch to the create method for its most specific type. Every create method here returns
 * null, so any target falls through to the default case and gets no adapter until a subclass
 * overrides the methods it needs. The model package is held in a static field, set on the first
 * construction and shared by all instances.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.util;

import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class Cube_dccAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so one value serves every instance; the constructor sets it lazily from the package
	 * singleton.
	 */
	protected static Cube_dccPackage modelPackage;

	public Cube_dccAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = Cube_dccPackage.eINSTANCE;
		}
	}

	/**
	 * Accepts the package itself or any EObject whose class belongs to this package. An object
	 * whose class lives in the core MyTrain package is refused, even though the switch has cases
	 * for those supertypes.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Maps each model type to its create method. When a method returns null the switch tries the
	 * next supertype, so a subclass that overrides only createIdentifiableItemAdapter still gets
	 * adapters for decoders and command stations.
	 */
	protected Cube_dccSwitch<Adapter> modelSwitch =
		new Cube_dccSwitch<Adapter>() {
			@Override
			public Adapter caseCommandStation(CommandStation object) {
				return createCommandStationAdapter();
			}
			@Override
			public Adapter caseFolderItem(FolderItem object) {
				return createFolderItemAdapter();
			}
			@Override
			public Adapter caseDecoder(Decoder object) {
				return createDecoderAdapter();
			}
			@Override
			public Adapter caseConfigurationVariable(ConfigurationVariable object) {
				return createConfigurationVariableAdapter();
			}
			@Override
			public Adapter caseDecoderFunctionDescription(DecoderFunctionDescription object) {
				return createDecoderFunctionDescriptionAdapter();
			}
			@Override
			public Adapter caseIdentifiableItem(IdentifiableItem object) {
				return createIdentifiableItemAdapter();
			}
			@Override
			public Adapter caseContributedItem(ContributedItem object) {
				return createContributedItemAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// Casts the target to EObject and returns whatever adapter the switch chooses, which may
		// be null.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createCommandStationAdapter() {
		return null;
	}

	public Adapter createFolderItemAdapter() {
		return null;
	}

	public Adapter createDecoderAdapter() {
		return null;
	}

	public Adapter createConfigurationVariableAdapter() {
		return null;
	}

	public Adapter createDecoderFunctionDescriptionAdapter() {
		return null;
	}

	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	public Adapter createContributedItemAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //Cube_dccAdapterFactory
