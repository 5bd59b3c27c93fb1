/*
 * Creates EMF adapters for objects of the Cabview package by passing each target through a
 * CabviewSwitch whose cases call one create method per model type. Every create method here
 * returns null, so this factory produces no adapters until a subclass overrides the methods for
 * the types it needs. The switch falls back from a type to its supertypes and then to the EObject
 * case while results stay null. Overriding a supertype's create method therefore also covers its
 * subtypes.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.util;

import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.cabview.model.Cabview.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class CabviewAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances and filled from the package singleton on first construction.
	 * isFactoryForType compares by identity against this one package object.
	 */
	protected static CabviewPackage modelPackage;

	public CabviewAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CabviewPackage.eINSTANCE;
		}
	}

	/**
	 * Accepts the package object itself or any EObject whose class belongs to it. All other
	 * objects, including null and values that are not EObjects, are rejected.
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
	 * Each case forwards to the matching create method, and a null return lets the switch try the
	 * next supertype. For a Gauge, caseGauge returns the null from createGaugeAdapter, then
	 * caseControl tries createControlAdapter, and finally defaultCase tries createEObjectAdapter.
	 */
	protected CabviewSwitch<Adapter> modelSwitch =
		new CabviewSwitch<Adapter>() {
			@Override
			public Adapter caseCabview(Cabview object) {
				return createCabviewAdapter();
			}
			@Override
			public Adapter caseEngineDefinition(EngineDefinition object) {
				return createEngineDefinitionAdapter();
			}
			@Override
			public Adapter caseControl(Control object) {
				return createControlAdapter();
			}
			@Override
			public Adapter caseDial(Dial object) {
				return createDialAdapter();
			}
			@Override
			public Adapter caseGauge(Gauge object) {
				return createGaugeAdapter();
			}
			@Override
			public Adapter caseDigitalClock(DigitalClock object) {
				return createDigitalClockAdapter();
			}
			@Override
			public Adapter caseValue(Value object) {
				return createValueAdapter();
			}
			@Override
			public Adapter caseRectangle(Rectangle object) {
				return createRectangleAdapter();
			}
			@Override
			public Adapter caseSize(Size object) {
				return createSizeAdapter();
			}
			@Override
			public Adapter caseRange(Range object) {
				return createRangeAdapter();
			}
			@Override
			public Adapter caseFrame(Frame object) {
				return createFrameAdapter();
			}
			@Override
			public Adapter caseCabviewStimulus(CabviewStimulus object) {
				return createCabviewStimulusAdapter();
			}
			@Override
			public Adapter caseCabviewStimuliOwner(CabviewStimuliOwner object) {
				return createCabviewStimuliOwnerAdapter();
			}
			@Override
			public Adapter caseDecoderCabviewContributor(DecoderCabviewContributor object) {
				return createDecoderCabviewContributorAdapter();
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
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject; any other notifier fails the cast with
		// ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Used for Cabview objects; a null result here lets createIdentifiableItemAdapter be tried
	 * next.
	 */
	public Adapter createCabviewAdapter() {
		return null;
	}

	public Adapter createEngineDefinitionAdapter() {
		return null;
	}

	public Adapter createControlAdapter() {
		return null;
	}

	public Adapter createDialAdapter() {
		return null;
	}

	public Adapter createGaugeAdapter() {
		return null;
	}

	public Adapter createDigitalClockAdapter() {
		return null;
	}

	public Adapter createValueAdapter() {
		return null;
	}

	public Adapter createRectangleAdapter() {
		return null;
	}

	public Adapter createSizeAdapter() {
		return null;
	}

	public Adapter createRangeAdapter() {
		return null;
	}

	public Adapter createFrameAdapter() {
		return null;
	}

	public Adapter createCabviewStimulusAdapter() {
		return null;
	}

	public Adapter createCabviewStimuliOwnerAdapter() {
		return null;
	}

	public Adapter createDecoderCabviewContributorAdapter() {
		return null;
	}

	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	public Adapter createContributorItemAdapter() {
		return null;
	}

	/**
	 * Last resort for any object, reached only when every more specific create method for its type
	 * returned null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //CabviewAdapterFactory
