/*
 * Maps each SPROG object to an adapter by running it through a SprogSwitch. Every create method
 * returns null here, so this class creates no adapters itself until a subclass overrides those
 * methods. isFactoryForType accepts the SPROG package object or any object whose class belongs to
 * that package.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.sprog.model.sprog.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class SprogAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and shared by every instance; the first constructor call sets it to the package
	 * singleton.
	 */
	protected static SprogPackage modelPackage;

	public SprogAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SprogPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// An object from another package is rejected even when it is an EObject.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch tries the most specific case first, so an override of
	 * createCommandStationSPROG2Adapter takes precedence over createCommandStationAdapter for a
	 * SPROG station.
	 */
	protected SprogSwitch<Adapter> modelSwitch =
		new SprogSwitch<Adapter>() {
			@Override
			public Adapter caseCommandStationSPROG2(CommandStationSPROG2 object) {
				return createCommandStationSPROG2Adapter();
			}
			@Override
			public Adapter casePointSPROG(PointSPROG object) {
				return createPointSPROGAdapter();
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
		// target must be an EObject; a null result from the switch means no adapter is created.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createCommandStationSPROG2Adapter() {
		return null;
	}

	public Adapter createPointSPROGAdapter() {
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

} //SprogAdapterFactory
