/*
 * Factory for the Cabview package: it builds each model class from its EClass and converts the
 * four enumerations to and from text. create dispatches on the classifier ID to one createX
 * method, each of which simply instantiates the matching Impl class; createFromString and
 * convertToString dispatch the same way to per-enum helpers that rely on the enums' get(String)
 * and toString(). init is the entry point for obtaining the shared factory: it prefers whatever
 * the global package registry holds for CabviewPackage.eNS_URI and builds a fresh instance only as
 * a fallback.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CabviewFactoryImpl extends EFactoryImpl implements CabviewFactory {
	/**
	 * A registry lookup that throws, for example because the registered object cannot be cast to
	 * CabviewFactory, is logged through EcorePlugin rather than propagated; control then falls
	 * through to creating a new factory, as it also does when the lookup returns null.
	 */
	public static CabviewFactory init() {
		try {
			CabviewFactory theCabviewFactory = (CabviewFactory)EPackage.Registry.INSTANCE.getEFactory(CabviewPackage.eNS_URI);
			if (theCabviewFactory != null) {
				return theCabviewFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CabviewFactoryImpl();
	}

	/**
	 * Public no-argument constructor that init calls when no registered factory is available.
	 */
	public CabviewFactoryImpl() {
		super();
	}

	/**
	 * The switch uses only the numeric classifier ID, so it maps IDs rather than checking EClass
	 * identity; an ID with no case here ends in an IllegalArgumentException naming the class.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CabviewPackage.CABVIEW: return createCabview();
			case CabviewPackage.ENGINE_DEFINITION: return createEngineDefinition();
			case CabviewPackage.CONTROL: return createControl();
			case CabviewPackage.DIAL: return createDial();
			case CabviewPackage.GAUGE: return createGauge();
			case CabviewPackage.DIGITAL_CLOCK: return createDigitalClock();
			case CabviewPackage.VALUE: return createValue();
			case CabviewPackage.RECTANGLE: return createRectangle();
			case CabviewPackage.SIZE: return createSize();
			case CabviewPackage.RANGE: return createRange();
			case CabviewPackage.FRAME: return createFrame();
			case CabviewPackage.CABVIEW_STIMULUS: return createCabviewStimulus();
			case CabviewPackage.DECODER_CABVIEW_CONTRIBUTOR: return createDecoderCabviewContributor();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Parses text for one of the four enum data types; for example CONTROL_TYPE with "HORN" yields
	 * ControlType.HORN, while "horn" reaches the null check in createControlTypeFromString and
	 * throws. Any other data type ID throws in the default branch.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CabviewPackage.CABVIEW_TYPE:
				return createCabviewTypeFromString(eDataType, initialValue);
			case CabviewPackage.CONTROL_TYPE:
				return createControlTypeFromString(eDataType, initialValue);
			case CabviewPackage.CONTROL_DIRECTION:
				return createControlDirectionFromString(eDataType, initialValue);
			case CabviewPackage.CONTROL_ORIENTATION:
				return createControlOrientationFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Inverse of createFromString: each branch returns the enum's literal, so converting then
	 * parsing gives back the same constant.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CabviewPackage.CABVIEW_TYPE:
				return convertCabviewTypeToString(eDataType, instanceValue);
			case CabviewPackage.CONTROL_TYPE:
				return convertControlTypeToString(eDataType, instanceValue);
			case CabviewPackage.CONTROL_DIRECTION:
				return convertControlDirectionToString(eDataType, instanceValue);
			case CabviewPackage.CONTROL_ORIENTATION:
				return convertControlOrientationToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * CabviewImpl's constructor is protected, so code outside this package gets instances through
	 * this method or through create with the CABVIEW classifier ID.
	 */
	@Override
	public Cabview createCabview() {
		CabviewImpl cabview = new CabviewImpl();
		return cabview;
	}

	@Override
	public EngineDefinition createEngineDefinition() {
		EngineDefinitionImpl engineDefinition = new EngineDefinitionImpl();
		return engineDefinition;
	}

	@Override
	public Control createControl() {
		ControlImpl control = new ControlImpl();
		return control;
	}

	@Override
	public Dial createDial() {
		DialImpl dial = new DialImpl();
		return dial;
	}

	@Override
	public Gauge createGauge() {
		GaugeImpl gauge = new GaugeImpl();
		return gauge;
	}

	@Override
	public DigitalClock createDigitalClock() {
		DigitalClockImpl digitalClock = new DigitalClockImpl();
		return digitalClock;
	}

	@Override
	public Value createValue() {
		ValueImpl value = new ValueImpl();
		return value;
	}

	@Override
	public Rectangle createRectangle() {
		RectangleImpl rectangle = new RectangleImpl();
		return rectangle;
	}

	@Override
	public Size createSize() {
		SizeImpl size = new SizeImpl();
		return size;
	}

	@Override
	public Range createRange() {
		RangeImpl range = new RangeImpl();
		return range;
	}

	@Override
	public Frame createFrame() {
		FrameImpl frame = new FrameImpl();
		return frame;
	}

	@Override
	public CabviewStimulus createCabviewStimulus() {
		CabviewStimulusImpl cabviewStimulus = new CabviewStimulusImpl();
		return cabviewStimulus;
	}

	@Override
	public DecoderCabviewContributor createDecoderCabviewContributor() {
		DecoderCabviewContributorImpl decoderCabviewContributor = new DecoderCabviewContributorImpl();
		return decoderCabviewContributor;
	}

	/**
	 * CabviewType.get returns null both for unknown text and for a null string, so either case
	 * surfaces here as an IllegalArgumentException quoting the bad value and the data type name.
	 */
	public CabviewType createCabviewTypeFromString(EDataType eDataType, String initialValue) {
		CabviewType result = CabviewType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null instance stays null instead of becoming the text "null"; otherwise the result is the
	 * literal from toString().
	 */
	public String convertCabviewTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same check for control types: "CLOCK" returns CLOCK, "CLOCKS" throws.
	 */
	public ControlType createControlTypeFromString(EDataType eDataType, String initialValue) {
		ControlType result = ControlType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertControlTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ControlDirection createControlDirectionFromString(EDataType eDataType, String initialValue) {
		ControlDirection result = ControlDirection.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertControlDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ControlOrientation createControlOrientationFromString(EDataType eDataType, String initialValue) {
		ControlOrientation result = ControlOrientation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertControlOrientationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Narrows the inherited getEPackage() result to CabviewPackage; a null package passes through
	 * the cast unchanged.
	 */
	@Override
	public CabviewPackage getCabviewPackage() {
		return (CabviewPackage)getEPackage();
	}

	/**
	 * Static shortcut to CabviewPackage.eINSTANCE, marked deprecated; getCabviewPackage is the
	 * instance-based route.
	 */
	@Deprecated
	public static CabviewPackage getPackage() {
		return CabviewPackage.eINSTANCE;
	}

} //CabviewFactoryImpl
