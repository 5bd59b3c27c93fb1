/*
 * Base adapter factory for the Nmra package; for each model object it picks which create method
 * builds the adapter. createAdapter runs the object through an NmraSwitch whose cases call the
 * create methods, starting with the most specific class. Every create method here returns null, so
 * subclasses supply real adapters by overriding them.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class NmraAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances and filled from NmraPackage.eINSTANCE on the first construction.
	 */
	protected static NmraPackage modelPackage;

	public NmraAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = NmraPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose class belongs to exactly this package count; a type from any other
		// package returns false.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected NmraSwitch<Adapter> modelSwitch =
		new NmraSwitch<Adapter>() {
			@Override
			public Adapter caseCommandStationNMRA(CommandStationNMRA object) {
				return createCommandStationNMRAAdapter();
			}
			@Override
			public Adapter caseIdentifiableItem(IdentifiableItem object) {
				return createIdentifiableItemAdapter();
			}
			@Override
			public Adapter caseCommandStation(CommandStation object) {
				return createCommandStationAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject; any other Notifier causes a ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createCommandStationNMRAAdapter() {
		return null;
	}

	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	public Adapter createCommandStationAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //NmraAdapterFactory
