/*
 * Describes the cube_dcc metamodel through its name and namespace constants, integer IDs for every
 * class, feature and enum, and accessors that return the matching EClass, EAttribute, EReference
 * and EEnum. The feature IDs of each class continue the numbering of its supertype. CommandStation
 * and FolderItem start after the features inherited from IdentifiableItem, and Decoder starts
 * after FolderItem's. This lets the impl classes switch on a single integer in eGet, eSet, eUnset
 * and eIsSet. The Literals interface caches the metadata objects from eINSTANCE for direct use, as
 * CommandStationImpl does in eStaticClass.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/** The Package for the model. */
public interface Cube_dccPackage extends EPackage {
	String eNAME = "cube_dcc";

	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/DCC";

	String eNS_PREFIX = "cube_dcc";

	/**
	 * Every Literals constant reads this instance, so all of the package's metadata comes from the
	 * object returned by Cube_dccPackageImpl.init().
	 */
	Cube_dccPackage eINSTANCE = org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.Cube_dccPackageImpl.init();

	/**
	 * Classifier IDs run 0 to 4 for the classes and 5 to 10 for the enums, in the same order as
	 * the accessors below.
	 */
	int COMMAND_STATION = 0;

	/**
	 * The inherited id keeps IdentifiableItem's feature ID, so a subclass switch that does not
	 * list it passes it on to the superclass.
	 */
	int COMMAND_STATION__ID = MyTrainPackage.IDENTIFIABLE_ITEM__ID;

	/**
	 * Own features begin at IDENTIFIABLE_ITEM_FEATURE_COUNT. If that count were 1, status would be
	 * 1, name 2, decoderOnProgrammingTrack 3, and the feature count 4.
	 */
	int COMMAND_STATION__STATUS = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int COMMAND_STATION__NAME = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	/**
	 * Any subclass of CommandStation would number its own features starting from this count.
	 */
	int COMMAND_STATION_FEATURE_COUNT = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 3;

	int FOLDER_ITEM = 1;

	int FOLDER_ITEM__ID = MyTrainPackage.IDENTIFIABLE_ITEM__ID;

	/**
	 * FolderItem numbers its features independently of CommandStation, so FOLDER_ITEM__NAME and
	 * COMMAND_STATION__STATUS hold the same integer. A feature ID means something only together
	 * with its class.
	 */
	int FOLDER_ITEM__NAME = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int FOLDER_ITEM__DESCRIPTION = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int FOLDER_ITEM_FEATURE_COUNT = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	int DECODER = 2;

	/**
	 * Decoder reuses FolderItem's IDs for the inherited id, name and description, so a supertype
	 * switch handles them unchanged.
	 */
	int DECODER__ID = FOLDER_ITEM__ID;

	int DECODER__NAME = FOLDER_ITEM__NAME;

	int DECODER__DESCRIPTION = FOLDER_ITEM__DESCRIPTION;

	/**
	 * The contributor feature from ContributedItem takes the first slot after FolderItem's
	 * features, so Decoder's own features start at FOLDER_ITEM_FEATURE_COUNT + 1. With that count
	 * at C, cv is C + 8 and lastHandlerUse is C + 25.
	 */
	int DECODER__CONTRIBUTOR = FOLDER_ITEM_FEATURE_COUNT + 0;

	int DECODER__ADDRESS = FOLDER_ITEM_FEATURE_COUNT + 1;

	int DECODER__SPEED = FOLDER_ITEM_FEATURE_COUNT + 2;

	int DECODER__DIRECTION = FOLDER_ITEM_FEATURE_COUNT + 3;

	int DECODER__FUNCTION_STATE = FOLDER_ITEM_FEATURE_COUNT + 4;

	int DECODER__FUNCTION_DESCRIPTION = FOLDER_ITEM_FEATURE_COUNT + 5;

	int DECODER__IMAGE = FOLDER_ITEM_FEATURE_COUNT + 6;

	int DECODER__PROGRAMMING_COMMAND_STATION = FOLDER_ITEM_FEATURE_COUNT + 7;

	/**
	 * The multi-valued reference that getCV returns as an EList of ConfigurationVariable.
	 */
	int DECODER__CV = FOLDER_ITEM_FEATURE_COUNT + 8;

	int DECODER__USER_ID = FOLDER_ITEM_FEATURE_COUNT + 9;

	int DECODER__PROGRAMMED_ADDRESS = FOLDER_ITEM_FEATURE_COUNT + 10;

	int DECODER__ACCELERATION = FOLDER_ITEM_FEATURE_COUNT + 11;

	int DECODER__DECELERATION = FOLDER_ITEM_FEATURE_COUNT + 12;

	int DECODER__VSTART = FOLDER_ITEM_FEATURE_COUNT + 13;

	int DECODER__VMID = FOLDER_ITEM_FEATURE_COUNT + 14;

	int DECODER__VHIGH = FOLDER_ITEM_FEATURE_COUNT + 15;

	int DECODER__MANUFACTURER_VERSION = FOLDER_ITEM_FEATURE_COUNT + 16;

	int DECODER__MANUFACTURER_ID = FOLDER_ITEM_FEATURE_COUNT + 17;

	int DECODER__DC_ENABLED = FOLDER_ITEM_FEATURE_COUNT + 18;

	int DECODER__INVERTED_DIRECTION = FOLDER_ITEM_FEATURE_COUNT + 19;

	int DECODER__BIDIR_ENABLED = FOLDER_ITEM_FEATURE_COUNT + 20;

	int DECODER__SPEED_TABLE_ENABLED = FOLDER_ITEM_FEATURE_COUNT + 21;

	int DECODER__KPH = FOLDER_ITEM_FEATURE_COUNT + 22;

	int DECODER__LAST_MODIFIED_CV = FOLDER_ITEM_FEATURE_COUNT + 23;

	int DECODER__TRANSCIENT = FOLDER_ITEM_FEATURE_COUNT + 24;

	int DECODER__LAST_HANDLER_USE = FOLDER_ITEM_FEATURE_COUNT + 25;

	/**
	 * Covers 26 slots beyond FolderItem's: contributor plus the 25 features declared after it.
	 */
	int DECODER_FEATURE_COUNT = FOLDER_ITEM_FEATURE_COUNT + 26;

	/**
	 * ConfigurationVariable extends only EObject, so its feature IDs start at 0 rather than at an
	 * inherited count.
	 */
	int CONFIGURATION_VARIABLE = 3;

	int CONFIGURATION_VARIABLE__NUMBER = 0;

	int CONFIGURATION_VARIABLE__VALUE = 1;

	int CONFIGURATION_VARIABLE__DECODER_VALUE = 2;

	int CONFIGURATION_VARIABLE__READ = 3;

	int CONFIGURATION_VARIABLE__STATUS = 4;

	int CONFIGURATION_VARIABLE__RW_EXCEPTION = 5;

	int CONFIGURATION_VARIABLE_FEATURE_COUNT = 6;

	/**
	 * Also based directly on EObject, so the numbering restarts at 0.
	 */
	int DECODER_FUNCTION_DESCRIPTION = 4;

	int DECODER_FUNCTION_DESCRIPTION__NUMBER = 0;

	int DECODER_FUNCTION_DESCRIPTION__NAME = 1;

	int DECODER_FUNCTION_DESCRIPTION__BEHAVIOR = 2;

	int DECODER_FUNCTION_DESCRIPTION__ACTIVATED = 3;

	int DECODER_FUNCTION_DESCRIPTION_FEATURE_COUNT = 4;

	/**
	 * Enum IDs continue the classifier numbering after the five classes.
	 */
	int COMMAND_STATION_STATUS = 5;

	int CONFIGURATION_VARIABLE_STATUS = 6;

	int DCC_DIRECTION = 7;

	int DCC_FUNCTION_BEHAVIOR = 8;

	int DCC_POINT_POSITION = 9;

	int DECODER_ACTION_TYPE = 10;

	/**
	 * Each accessor returns the metadata object for the classifier or feature whose ID is declared
	 * above; the Literals constants are filled from these.
	 */
	EClass getCommandStation();

	EAttribute getCommandStation_Status();

	EAttribute getCommandStation_Name();

	EReference getCommandStation_DecoderOnProgrammingTrack();

	EClass getFolderItem();

	EAttribute getFolderItem_Name();

	EAttribute getFolderItem_Description();

	EClass getDecoder();

	EAttribute getDecoder_Address();

	EAttribute getDecoder_Speed();

	EAttribute getDecoder_Direction();

	EAttribute getDecoder_FunctionState();

	EReference getDecoder_FunctionDescription();

	EReference getDecoder_Image();

	EReference getDecoder_ProgrammingCommandStation();

	EReference getDecoder_CV();

	EAttribute getDecoder_UserID();

	EAttribute getDecoder_ProgrammedAddress();

	EAttribute getDecoder_Acceleration();

	EAttribute getDecoder_Deceleration();

	EAttribute getDecoder_Vstart();

	EAttribute getDecoder_Vmid();

	EAttribute getDecoder_Vhigh();

	EAttribute getDecoder_ManufacturerVersion();

	EAttribute getDecoder_ManufacturerID();

	EAttribute getDecoder_DcEnabled();

	EAttribute getDecoder_InvertedDirection();

	EAttribute getDecoder_BidirEnabled();

	EAttribute getDecoder_SpeedTableEnabled();

	EAttribute getDecoder_Kph();

	EAttribute getDecoder_LastModifiedCV();

	EAttribute getDecoder_Transcient();

	EAttribute getDecoder_LastHandlerUse();

	EClass getConfigurationVariable();

	EAttribute getConfigurationVariable_Number();

	EAttribute getConfigurationVariable_Value();

	EAttribute getConfigurationVariable_DecoderValue();

	EAttribute getConfigurationVariable_Read();

	EAttribute getConfigurationVariable_Status();

	EAttribute getConfigurationVariable_RWException();

	EClass getDecoderFunctionDescription();

	EAttribute getDecoderFunctionDescription_Number();

	EAttribute getDecoderFunctionDescription_Name();

	EAttribute getDecoderFunctionDescription_Behavior();

	EAttribute getDecoderFunctionDescription_Activated();

	EEnum getCommandStationStatus();

	EEnum getConfigurationVariableStatus();

	EEnum getDccDirection();

	EEnum getDccFunctionBehavior();

	EEnum getDccPointPosition();

	EEnum getDecoderActionType();

	Cube_dccFactory getCube_dccFactory();

	/**
	 * Holds each metadata object as a constant read once from eINSTANCE. It has no entries for the
	 * inherited id or contributor features.
	 */
	interface Literals {
		/**
		 * Evaluated when Literals is first touched, which needs eINSTANCE to be assigned first.
		 */
		EClass COMMAND_STATION = eINSTANCE.getCommandStation();

		EAttribute COMMAND_STATION__STATUS = eINSTANCE.getCommandStation_Status();

		EAttribute COMMAND_STATION__NAME = eINSTANCE.getCommandStation_Name();

		EReference COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK = eINSTANCE.getCommandStation_DecoderOnProgrammingTrack();

		EClass FOLDER_ITEM = eINSTANCE.getFolderItem();

		EAttribute FOLDER_ITEM__NAME = eINSTANCE.getFolderItem_Name();

		EAttribute FOLDER_ITEM__DESCRIPTION = eINSTANCE.getFolderItem_Description();

		EClass DECODER = eINSTANCE.getDecoder();

		EAttribute DECODER__ADDRESS = eINSTANCE.getDecoder_Address();

		EAttribute DECODER__SPEED = eINSTANCE.getDecoder_Speed();

		EAttribute DECODER__DIRECTION = eINSTANCE.getDecoder_Direction();

		EAttribute DECODER__FUNCTION_STATE = eINSTANCE.getDecoder_FunctionState();

		EReference DECODER__FUNCTION_DESCRIPTION = eINSTANCE.getDecoder_FunctionDescription();

		EReference DECODER__IMAGE = eINSTANCE.getDecoder_Image();

		EReference DECODER__PROGRAMMING_COMMAND_STATION = eINSTANCE.getDecoder_ProgrammingCommandStation();

		EReference DECODER__CV = eINSTANCE.getDecoder_CV();

		EAttribute DECODER__USER_ID = eINSTANCE.getDecoder_UserID();

		EAttribute DECODER__PROGRAMMED_ADDRESS = eINSTANCE.getDecoder_ProgrammedAddress();

		EAttribute DECODER__ACCELERATION = eINSTANCE.getDecoder_Acceleration();

		EAttribute DECODER__DECELERATION = eINSTANCE.getDecoder_Deceleration();

		EAttribute DECODER__VSTART = eINSTANCE.getDecoder_Vstart();

		EAttribute DECODER__VMID = eINSTANCE.getDecoder_Vmid();

		EAttribute DECODER__VHIGH = eINSTANCE.getDecoder_Vhigh();

		EAttribute DECODER__MANUFACTURER_VERSION = eINSTANCE.getDecoder_ManufacturerVersion();

		EAttribute DECODER__MANUFACTURER_ID = eINSTANCE.getDecoder_ManufacturerID();

		EAttribute DECODER__DC_ENABLED = eINSTANCE.getDecoder_DcEnabled();

		EAttribute DECODER__INVERTED_DIRECTION = eINSTANCE.getDecoder_InvertedDirection();

		EAttribute DECODER__BIDIR_ENABLED = eINSTANCE.getDecoder_BidirEnabled();

		EAttribute DECODER__SPEED_TABLE_ENABLED = eINSTANCE.getDecoder_SpeedTableEnabled();

		EAttribute DECODER__KPH = eINSTANCE.getDecoder_Kph();

		EAttribute DECODER__LAST_MODIFIED_CV = eINSTANCE.getDecoder_LastModifiedCV();

		EAttribute DECODER__TRANSCIENT = eINSTANCE.getDecoder_Transcient();

		EAttribute DECODER__LAST_HANDLER_USE = eINSTANCE.getDecoder_LastHandlerUse();

		EClass CONFIGURATION_VARIABLE = eINSTANCE.getConfigurationVariable();

		EAttribute CONFIGURATION_VARIABLE__NUMBER = eINSTANCE.getConfigurationVariable_Number();

		EAttribute CONFIGURATION_VARIABLE__VALUE = eINSTANCE.getConfigurationVariable_Value();

		EAttribute CONFIGURATION_VARIABLE__DECODER_VALUE = eINSTANCE.getConfigurationVariable_DecoderValue();

		EAttribute CONFIGURATION_VARIABLE__READ = eINSTANCE.getConfigurationVariable_Read();

		EAttribute CONFIGURATION_VARIABLE__STATUS = eINSTANCE.getConfigurationVariable_Status();

		EAttribute CONFIGURATION_VARIABLE__RW_EXCEPTION = eINSTANCE.getConfigurationVariable_RWException();

		EClass DECODER_FUNCTION_DESCRIPTION = eINSTANCE.getDecoderFunctionDescription();

		EAttribute DECODER_FUNCTION_DESCRIPTION__NUMBER = eINSTANCE.getDecoderFunctionDescription_Number();

		EAttribute DECODER_FUNCTION_DESCRIPTION__NAME = eINSTANCE.getDecoderFunctionDescription_Name();

		EAttribute DECODER_FUNCTION_DESCRIPTION__BEHAVIOR = eINSTANCE.getDecoderFunctionDescription_Behavior();

		EAttribute DECODER_FUNCTION_DESCRIPTION__ACTIVATED = eINSTANCE.getDecoderFunctionDescription_Activated();

		EEnum COMMAND_STATION_STATUS = eINSTANCE.getCommandStationStatus();

		EEnum CONFIGURATION_VARIABLE_STATUS = eINSTANCE.getConfigurationVariableStatus();

		EEnum DCC_DIRECTION = eINSTANCE.getDccDirection();

		EEnum DCC_FUNCTION_BEHAVIOR = eINSTANCE.getDccFunctionBehavior();

		EEnum DCC_POINT_POSITION = eINSTANCE.getDccPointPosition();

		EEnum DECODER_ACTION_TYPE = eINSTANCE.getDecoderActionType();

	}

} //Cube_dccPackage
