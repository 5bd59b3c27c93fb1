/*
 * Builds instances of the six model classes and converts the two enumeration data types, KphMode
 * and DMIState, to and from strings. init reuses the factory registered for the package namespace
 * URI in the global EPackage registry. It builds a new one only when none is registered or the
 * lookup throws. create, createFromString and convertToString switch on the classifier ID and
 * throw IllegalArgumentException for any ID they do not list.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIState;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MPUData;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SdmuFactoryImpl extends EFactoryImpl implements SdmuFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SdmuFactory init() {
		// A failing registry lookup is logged through EcorePlugin and not rethrown, so the caller
		// still gets a newly built factory.
		try {
			SdmuFactory theSdmuFactory = (SdmuFactory)EPackage.Registry.INSTANCE.getEFactory(SdmuPackage.eNS_URI);
			if (theSdmuFactory != null) {
				return theSdmuFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SdmuFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SdmuFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Maps the classifier ID to one of six create methods; the name of a rejected class
		// appears in the exception message.
		switch (eClass.getClassifierID()) {
			case SdmuPackage.SDMU: return createSdmu();
			case SdmuPackage.MESURED_ITEM: return createMesuredItem();
			case SdmuPackage.DECODER_MESURED_ITEM: return createDecoderMesuredItem();
			case SdmuPackage.DMI_REPORTING: return createDMIReporting();
			case SdmuPackage.SDMU2: return createSdmu2();
			case SdmuPackage.MPU_DATA: return createMPUData();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only KphMode and DMIState can be parsed; any other data type is rejected.
		switch (eDataType.getClassifierID()) {
			case SdmuPackage.KPH_MODE:
				return createKphModeFromString(eDataType, initialValue);
			case SdmuPackage.DMI_STATE:
				return createDMIStateFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case SdmuPackage.KPH_MODE:
				return convertKphModeToString(eDataType, instanceValue);
			case SdmuPackage.DMI_STATE:
				return convertDMIStateToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Sdmu createSdmu() {
		// Returns a new, unattached object on each call; the protected constructors can be reached
		// because the factory shares their package.
		SdmuImpl sdmu = new SdmuImpl();
		return sdmu;
	}

	@Override
	public MesuredItem createMesuredItem() {
		MesuredItemImpl mesuredItem = new MesuredItemImpl();
		return mesuredItem;
	}

	@Override
	public DecoderMesuredItem createDecoderMesuredItem() {
		DecoderMesuredItemImpl decoderMesuredItem = new DecoderMesuredItemImpl();
		return decoderMesuredItem;
	}

	@Override
	public DMIReporting createDMIReporting() {
		DMIReportingImpl dmiReporting = new DMIReportingImpl();
		return dmiReporting;
	}

	@Override
	public Sdmu2 createSdmu2() {
		Sdmu2Impl sdmu2 = new Sdmu2Impl();
		return sdmu2;
	}

	@Override
	public MPUData createMPUData() {
		MPUDataImpl mpuData = new MPUDataImpl();
		return mpuData;
	}

	/**
	 * Looks the string up with KphMode.get. When no enumerator matches, the error names both the
	 * rejected value and the data type.
	 */
	public KphMode createKphModeFromString(EDataType eDataType, String initialValue) {
		KphMode result = KphMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException(
				"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null; any other value is written with its toString.
	 */
	public String convertKphModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup and error as the KphMode case, for DMIState.
	 */
	public DMIState createDMIStateFromString(EDataType eDataType, String initialValue) {
		DMIState result = DMIState.get(initialValue);
		if (result == null) throw new IllegalArgumentException(
				"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDMIStateToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public SdmuPackage getSdmuPackage() {
		// Narrows the package this factory is bound to down to SdmuPackage.
		return (SdmuPackage)getEPackage();
	}

	/**
	 * Returns the static package singleton instead of asking any factory instance for its bound
	 * package.
	 */
	@Deprecated
	public static SdmuPackage getPackage() {
		return SdmuPackage.eINSTANCE;
	}

} //SdmuFactoryImpl
