/*
 * Dispatches an EObject to type-specific case methods, walking from the object's own class through
 * its supertypes until one returns non-null and ending at defaultCase. Subclasses override only
 * the cases they need. Every case here returns null, so a switch with no overrides returns null
 * for everything. isSwitchFor limits the classifier-ID dispatch to the Cabview package. The fixed
 * fallback order in doSwitch decides which supertype wins when several cases are overridden.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.util;

import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.cabview.model.Cabview.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class CabviewSwitch<T> extends Switch<T> {
	/**
	 * Static, set once from the package singleton by the first constructor call, and then shared
	 * by every switch instance, including the one inside CabviewAdapterFactory.
	 */
	protected static CabviewPackage modelPackage;

	public CabviewSwitch() {
		if (modelPackage == null) {
			modelPackage = CabviewPackage.eINSTANCE;
		}
	}

	/**
	 * Identity comparison: only the exact Cabview package instance enables the classifier-ID
	 * dispatch below.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * classifierID identifies the object's own class within this package, and an unknown ID goes
	 * straight to defaultCase. Each branch casts the object, tries its own case and then its
	 * supertypes' cases in a fixed order, stopping at the first non-null result.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case CabviewPackage.CABVIEW: {
				Cabview cabview = (Cabview)theEObject;
				T result = caseCabview(cabview);
				// Cabview falls back to IdentifiableItem before the default case.
				if (result == null) result = caseIdentifiableItem(cabview);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.ENGINE_DEFINITION: {
				EngineDefinition engineDefinition = (EngineDefinition)theEObject;
				T result = caseEngineDefinition(engineDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.CONTROL: {
				Control control = (Control)theEObject;
				T result = caseControl(control);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.DIAL: {
				Dial dial = (Dial)theEObject;
				T result = caseDial(dial);
				// In this switch Dial, Gauge and DigitalClock all fall back to Control. A
				// caseControl override therefore covers all three whenever their own cases return
				// null.
				if (result == null) result = caseControl(dial);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.GAUGE: {
				Gauge gauge = (Gauge)theEObject;
				T result = caseGauge(gauge);
				if (result == null) result = caseControl(gauge);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.DIGITAL_CLOCK: {
				DigitalClock digitalClock = (DigitalClock)theEObject;
				T result = caseDigitalClock(digitalClock);
				if (result == null) result = caseControl(digitalClock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.VALUE: {
				Value value = (Value)theEObject;
				T result = caseValue(value);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.RECTANGLE: {
				Rectangle rectangle = (Rectangle)theEObject;
				T result = caseRectangle(rectangle);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.SIZE: {
				Size size = (Size)theEObject;
				T result = caseSize(size);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.RANGE: {
				Range range = (Range)theEObject;
				T result = caseRange(range);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.FRAME: {
				Frame frame = (Frame)theEObject;
				T result = caseFrame(frame);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.CABVIEW_STIMULUS: {
				CabviewStimulus cabviewStimulus = (CabviewStimulus)theEObject;
				T result = caseCabviewStimulus(cabviewStimulus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.CABVIEW_STIMULI_OWNER: {
				CabviewStimuliOwner cabviewStimuliOwner = (CabviewStimuliOwner)theEObject;
				T result = caseCabviewStimuliOwner(cabviewStimuliOwner);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR: {
				DecoderCabviewContributor decoderCabviewContributor = (DecoderCabviewContributor)theEObject;
				T result = caseDecoderCabviewContributor(decoderCabviewContributor);
				// The fallback order is ContributorItem, then CabviewStimuliOwner, then
				// IdentifiableItem. If a subclass overrides both caseContributorItem and
				// caseIdentifiableItem, a DecoderCabviewContributor gets the ContributorItem
				// result.
				if (result == null) result = caseContributorItem(decoderCabviewContributor);
				if (result == null) result = caseCabviewStimuliOwner(decoderCabviewContributor);
				if (result == null) result = caseIdentifiableItem(decoderCabviewContributor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns null so the chain moves on to the IdentifiableItem case; the other case methods
	 * below behave the same way for their own supertypes.
	 */
	public T caseCabview(Cabview object) {
		return null;
	}

	public T caseEngineDefinition(EngineDefinition object) {
		return null;
	}

	public T caseControl(Control object) {
		return null;
	}

	public T caseDial(Dial object) {
		return null;
	}

	public T caseGauge(Gauge object) {
		return null;
	}

	public T caseDigitalClock(DigitalClock object) {
		return null;
	}

	public T caseValue(Value object) {
		return null;
	}

	public T caseRectangle(Rectangle object) {
		return null;
	}

	public T caseSize(Size object) {
		return null;
	}

	public T caseRange(Range object) {
		return null;
	}

	public T caseFrame(Frame object) {
		return null;
	}

	public T caseCabviewStimulus(CabviewStimulus object) {
		return null;
	}

	public T caseCabviewStimuliOwner(CabviewStimuliOwner object) {
		return null;
	}

	public T caseDecoderCabviewContributor(DecoderCabviewContributor object) {
		return null;
	}

	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	public T caseContributorItem(ContributorItem object) {
		return null;
	}

	/**
	 * Final fallback for every branch; returning null here makes doSwitch return null when no case
	 * produced a result.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //CabviewSwitch
