/*
 * Maps each model object of this package to an adapter by dispatching on its class through
 * SdmuSwitch, which tries the most specific case first and moves on to supertypes, including the
 * core MyTrain types, whenever a case returns null. Every create method here returns null, so this
 * class yields no adapters by itself; a subclass overrides the create methods it needs, and the
 * rest keep falling through to defaultCase.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.util;

import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class SdmuAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances and filled on first construction, so isFactoryForType can compare
	 * against the package singleton by identity.
	 */
	protected static SdmuPackage modelPackage;

	public SdmuAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SdmuPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Accepts any EObject whose class belongs to this package; objects from other packages
			// and non-EObject values get false.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected SdmuSwitch<Adapter> modelSwitch =
		new SdmuSwitch<Adapter>() {
			@Override
			public Adapter caseSdmu(Sdmu object) {
				return createSdmuAdapter();
			}
			@Override
			public Adapter caseMesuredItem(MesuredItem object) {
				return createMesuredItemAdapter();
			}
			@Override
			public Adapter caseDecoderMesuredItem(DecoderMesuredItem object) {
				return createDecoderMesuredItemAdapter();
			}
			@Override
			public Adapter caseDMIReporting(DMIReporting object) {
				return createDMIReportingAdapter();
			}
			@Override
			public Adapter caseSdmu2(Sdmu2 object) {
				return createSdmu2Adapter();
			}
			@Override
			public Adapter caseMPUData(MPUData object) {
				return createMPUDataAdapter();
			}
			@Override
			public Adapter caseIdentifiableItem(IdentifiableItem object) {
				return createIdentifiableItemAdapter();
			}
			@Override
			public Adapter caseContributorItem(ContributorItem object) {
				return createContributorItemAdapter();
			}
			@Override
			public Adapter caseMyNetDevice(MyNetDevice object) {
				return createMyNetDeviceAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				// Reached once every matching case has returned null, which with this class's own
				// create methods is every time, so createAdapter returns null.
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast means a Notifier that is not an EObject throws ClassCastException here instead
		// of getting a null adapter.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createSdmuAdapter() {
		return null;
	}

	public Adapter createMesuredItemAdapter() {
		return null;
	}

	public Adapter createDecoderMesuredItemAdapter() {
		return null;
	}

	public Adapter createDMIReportingAdapter() {
		return null;
	}

	public Adapter createSdmu2Adapter() {
		return null;
	}

	public Adapter createMPUDataAdapter() {
		return null;
	}

	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	public Adapter createContributorItemAdapter() {
		return null;
	}

	public Adapter createMyNetDeviceAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //SdmuAdapterFactory
