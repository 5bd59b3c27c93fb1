/*
 * Creates instances of the cube_dcc model classes and converts its enumeration types to and from
 * strings. init returns the factory registered under the package namespace URI and falls back to a
 * new instance when none is registered or the lookup throws. create dispatches on the classifier
 * ID of the requested EClass, while createFromString and convertToString dispatch on the
 * classifier ID of an EDataType to one method per enumeration. Each enumeration parser looks the
 * text up with the enum's get and throws IllegalArgumentException when nothing matches; each
 * converter returns null for null and the object's toString otherwise.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class Cube_dccFactoryImpl extends EFactoryImpl implements Cube_dccFactory {
	/**
	 * A lookup failure is logged rather than thrown, so a caller always receives a factory.
	 */
	public static Cube_dccFactory init() {
		try {
			Cube_dccFactory theCube_dccFactory = (Cube_dccFactory)EPackage.Registry.INSTANCE.getEFactory(Cube_dccPackage.eNS_URI);
			if (theCube_dccFactory != null) {
				return theCube_dccFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; the new instance is not put in
		// the registry here.
		return new Cube_dccFactoryImpl();
	}

	public Cube_dccFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only Decoder, ConfigurationVariable and DecoderFunctionDescription can be created;
		// CommandStation and FolderItem are abstract in the package metadata, so
		// create(getCommandStation()) fails with "The class 'CommandStation' is not a valid
		// classifier".
		switch (eClass.getClassifierID()) {
			case Cube_dccPackage.DECODER: return createDecoder();
			case Cube_dccPackage.CONFIGURATION_VARIABLE: return createConfigurationVariable();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION: return createDecoderFunctionDescription();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Dispatches on the data type's classifier ID to the matching enumeration parser; an ID
		// with no case throws IllegalArgumentException.
		switch (eDataType.getClassifierID()) {
			case Cube_dccPackage.COMMAND_STATION_STATUS:
				return createCommandStationStatusFromString(eDataType, initialValue);
			case Cube_dccPackage.CONFIGURATION_VARIABLE_STATUS:
				return createConfigurationVariableStatusFromString(eDataType, initialValue);
			case Cube_dccPackage.DCC_DIRECTION:
				return createDccDirectionFromString(eDataType, initialValue);
			case Cube_dccPackage.DCC_FUNCTION_BEHAVIOR:
				return createDccFunctionBehaviorFromString(eDataType, initialValue);
			case Cube_dccPackage.DCC_POINT_POSITION:
				return createDccPointPositionFromString(eDataType, initialValue);
			case Cube_dccPackage.DECODER_ACTION_TYPE:
				return createDecoderActionTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString case for case, so a value written by one of these converters is
		// read back by the parser for the same data type.
		switch (eDataType.getClassifierID()) {
			case Cube_dccPackage.COMMAND_STATION_STATUS:
				return convertCommandStationStatusToString(eDataType, instanceValue);
			case Cube_dccPackage.CONFIGURATION_VARIABLE_STATUS:
				return convertConfigurationVariableStatusToString(eDataType, instanceValue);
			case Cube_dccPackage.DCC_DIRECTION:
				return convertDccDirectionToString(eDataType, instanceValue);
			case Cube_dccPackage.DCC_FUNCTION_BEHAVIOR:
				return convertDccFunctionBehaviorToString(eDataType, instanceValue);
			case Cube_dccPackage.DCC_POINT_POSITION:
				return convertDccPointPositionToString(eDataType, instanceValue);
			case Cube_dccPackage.DECODER_ACTION_TYPE:
				return convertDecoderActionTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Decoder createDecoder() {
		// The new decoder belongs to no resource or container until a caller adds it.
		DecoderImpl decoder = new DecoderImpl();
		return decoder;
	}

	@Override
	public ConfigurationVariable createConfigurationVariable() {
		// The variable starts with status NOT_READ, decoder value -1 and no container, so setValue
		// on it changes its status but records no last modified CV until it is added to a decoder.
		ConfigurationVariableImpl configurationVariable = new ConfigurationVariableImpl();
		return configurationVariable;
	}

	@Override
	public DecoderFunctionDescription createDecoderFunctionDescription() {
		DecoderFunctionDescriptionImpl decoderFunctionDescription = new DecoderFunctionDescriptionImpl();
		return decoderFunctionDescription;
	}

	public CommandStationStatus createCommandStationStatusFromString(EDataType eDataType, String initialValue) {
		// get looks the text up among the enumerator literals; unknown, empty or null text yields
		// null here and so an exception, for example "The value 'X' is not a valid enumerator of
		// 'CommandStationStatus'".
		CommandStationStatus result = CommandStationStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCommandStationStatusToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; any other object is written with toString, so an enumerator is written
		// as its literal.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConfigurationVariableStatus createConfigurationVariableStatusFromString(EDataType eDataType, String initialValue) {
		ConfigurationVariableStatus result = ConfigurationVariableStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConfigurationVariableStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DccDirection createDccDirectionFromString(EDataType eDataType, String initialValue) {
		DccDirection result = DccDirection.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDccDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DccFunctionBehavior createDccFunctionBehaviorFromString(EDataType eDataType, String initialValue) {
		DccFunctionBehavior result = DccFunctionBehavior.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDccFunctionBehaviorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DccPointPosition createDccPointPositionFromString(EDataType eDataType, String initialValue) {
		DccPointPosition result = DccPointPosition.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDccPointPositionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DecoderActionType createDecoderActionTypeFromString(EDataType eDataType, String initialValue) {
		DecoderActionType result = DecoderActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDecoderActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public Cube_dccPackage getCube_dccPackage() {
		// Returns the package this factory was built for, cast to the model's package interface.
		return (Cube_dccPackage)getEPackage();
	}

	@Deprecated
	public static Cube_dccPackage getPackage() {
		// Returns the shared package singleton rather than this factory's own package; instance
		// code uses getCube_dccPackage instead.
		return Cube_dccPackage.eINSTANCE;
	}

} //Cube_dccFactoryImpl
