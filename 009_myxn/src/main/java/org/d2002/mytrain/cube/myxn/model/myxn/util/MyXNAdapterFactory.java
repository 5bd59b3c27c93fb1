/*
 * Builds EMF adapters for objects of the MyXN package by passing each target through a MyXNSwitch
 * whose cases each call one factory method per type. createAdapter runs the switch from the most
 * specific type up. A CommandStationMyXN tries its own adapter first, then CommandStation,
 * MyNetDevice and IdentifiableItem, and finally the EObject fallback. Every factory method here
 * returns null, so the first non-null adapter that a subclass supplies wins. The package is looked
 * up once into a static field that all instances share.
 */
package org.d2002.mytrain.cube.myxn.model.myxn.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.myxn.model.myxn.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class MyXNAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Set by the first constructor call and kept for all later instances; isFactoryForType
	 * compares against it by identity.
	 */
	protected static MyXNPackage modelPackage;

	public MyXNAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MyXNPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		// Any other EObject qualifies only when its EClass belongs to this same package instance.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected MyXNSwitch<Adapter> modelSwitch =
		new MyXNSwitch<Adapter>() {
			@Override
			public Adapter caseCommandStationMyXN(CommandStationMyXN object) {
				return createCommandStationMyXNAdapter();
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
			public Adapter caseMyNetDevice(MyNetDevice object) {
				return createMyNetDeviceAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject for this cast to succeed.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Returning null lets the switch go on to the supertype cases; a subclass overrides only the
	 * methods it needs.
	 */
	public Adapter createCommandStationMyXNAdapter() {
		return null;
	}

	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	public Adapter createCommandStationAdapter() {
		return null;
	}

	public Adapter createMyNetDeviceAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //MyXNAdapterFactory
