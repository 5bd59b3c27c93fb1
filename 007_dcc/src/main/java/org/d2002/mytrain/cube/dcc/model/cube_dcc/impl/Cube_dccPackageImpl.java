/*
 * Builds and registers the Ecore metadata of the cube_dcc model: five classes with their
 * attributes and references, and six enumerations. init creates the package once, makes sure
 * MyTrainPackage is loaded, and obtains the Nmra subpackage. It then runs createPackageContents
 * and initializePackageContents on both packages before freezing this one and putting it in the
 * global registry. createPackageContents only allocates the class and enumeration objects and
 * their empty features in a fixed order. initializePackageContents then names them, links
 * supertypes and the subpackage, and sets every feature's type, bounds and flags. The feature
 * getters read features by position, so they depend on that creation order.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccPointPosition;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderActionType;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.FolderItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl.NmraPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class Cube_dccPackageImpl extends EPackageImpl implements Cube_dccPackage {
	/**
	 * Every metadata field stays null until createPackageContents runs, so the getters below
	 * return null or throw NullPointerException before then.
	 */
	private EClass commandStationEClass = null;

	private EClass folderItemEClass = null;

	private EClass decoderEClass = null;

	private EClass configurationVariableEClass = null;

	private EClass decoderFunctionDescriptionEClass = null;

	/**
	 * Enumeration objects are filled with literals only in initializePackageContents.
	 */
	private EEnum commandStationStatusEEnum = null;

	private EEnum configurationVariableStatusEEnum = null;

	private EEnum dccDirectionEEnum = null;

	private EEnum dccFunctionBehaviorEEnum = null;

	private EEnum dccPointPositionEEnum = null;

	private EEnum decoderActionTypeEEnum = null;

	/**
	 * Only init calls this constructor; it hands the namespace URI and the factory singleton to
	 * EPackageImpl, which ties the factory to this package.
	 */
	private Cube_dccPackageImpl() {
		super(eNS_URI, Cube_dccFactory.eINSTANCE);
	}
	/**
	 * Static guard shared by every caller of init, so the package is built at most once per loaded
	 * class.
	 */
	private static boolean isInited = false;

	public static Cube_dccPackage init() {
		// Later calls return whatever the registry holds for the namespace URI instead of building
		// again.
		if (isInited) return (Cube_dccPackage)EPackage.Registry.INSTANCE.getEPackage(Cube_dccPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredCube_dccPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// A registered entry that is already this implementation is reused; anything else is
		// replaced by a new instance.
		Cube_dccPackageImpl theCube_dccPackage = registeredCube_dccPackage instanceof Cube_dccPackageImpl ? (Cube_dccPackageImpl)registeredCube_dccPackage : new Cube_dccPackageImpl();

		// Set before any dependency is touched, so a nested init call triggered while loading them
		// takes the early return rather than building a second package.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage(NmraPackage.eNS_URI);
		// Uses the registered Nmra package implementation when there is one, otherwise the Nmra
		// singleton.
		NmraPackageImpl theNmraPackage = (NmraPackageImpl)(registeredPackage instanceof NmraPackageImpl ? registeredPackage : NmraPackage.eINSTANCE);

		// Create package meta-data objects
		theCube_dccPackage.createPackageContents();
		// Both packages create their contents before either initializes, because initialization
		// links classes and subpackages across them and needs every class object to exist first.
		theNmraPackage.createPackageContents();

		// Initialize created meta-data
		theCube_dccPackage.initializePackageContents();
		// The Nmra package is initialized here but not frozen by this method.
		theNmraPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCube_dccPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(Cube_dccPackage.eNS_URI, theCube_dccPackage);
		// From here on, registry lookups of the namespace URI return this fully built, frozen
		// package.
		return theCube_dccPackage;
	}

	@Override
	public EClass getCommandStation() {
		// Null until createPackageContents has run.
		return commandStationEClass;
	}

	@Override
	public EAttribute getCommandStation_Status() {
		// Features are read by position in the class's own feature list, which follows the order
		// of the createEAttribute and createEReference calls; status is the first feature created
		// for the command station class.
		return (EAttribute)commandStationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCommandStation_Name() {
		return (EAttribute)commandStationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getCommandStation_DecoderOnProgrammingTrack() {
		// The cast matches the kind of feature created at this position, so reordering the create
		// calls would make it throw ClassCastException or return the wrong feature.
		return (EReference)commandStationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getFolderItem() {
		return folderItemEClass;
	}

	@Override
	public EAttribute getFolderItem_Name() {
		// FolderItem's name and description sit at positions 0 and 1 of its own list; subclasses
		// keep separate lists that do not start with them.
		return (EAttribute)folderItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFolderItem_Description() {
		return (EAttribute)folderItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDecoder() {
		return decoderEClass;
	}

	@Override
	public EAttribute getDecoder_Address() {
		// Address is at position 0 of the decoder's own features even though Decoder inherits name
		// and description from FolderItem, because inherited features are not in this list.
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDecoder_Speed() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDecoder_Direction() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDecoder_FunctionState() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDecoder_FunctionDescription() {
		// Position 4 holds the first reference created for the decoder, after the four attributes
		// address, speed, direction and functionState.
		return (EReference)decoderEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDecoder_Image() {
		return (EReference)decoderEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDecoder_ProgrammingCommandStation() {
		return (EReference)decoderEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDecoder_CV() {
		// Example: CV is the eighth feature created for the decoder (address, speed, direction,
		// functionState, functionDescription, image, programmingCommandStation, CV), so it is read
		// at position 7.
		return (EReference)decoderEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDecoder_UserID() {
		// After the four references the attributes resume, so userID is at position 8.
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getDecoder_ProgrammedAddress() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getDecoder_Acceleration() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getDecoder_Deceleration() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDecoder_Vstart() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getDecoder_Vmid() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getDecoder_Vhigh() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getDecoder_ManufacturerVersion() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getDecoder_ManufacturerID() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getDecoder_DcEnabled() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getDecoder_InvertedDirection() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getDecoder_BidirEnabled() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getDecoder_SpeedTableEnabled() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getDecoder_Kph() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getDecoder_LastModifiedCV() {
		// lastModifiedCV is the twenty-third decoder feature created, at position 22.
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getDecoder_Transcient() {
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getDecoder_LastHandlerUse() {
		// lastHandlerUse is the twenty-fifth and last decoder feature, at position 24.
		return (EAttribute)decoderEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EClass getConfigurationVariable() {
		return configurationVariableEClass;
	}

	@Override
	public EAttribute getConfigurationVariable_Number() {
		// ConfigurationVariable's six attributes sit at positions 0 to 5, in the same order as the
		// fields and eGet cases in ConfigurationVariableImpl.
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConfigurationVariable_Value() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConfigurationVariable_DecoderValue() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConfigurationVariable_Read() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConfigurationVariable_Status() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getConfigurationVariable_RWException() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getDecoderFunctionDescription() {
		return decoderFunctionDescriptionEClass;
	}

	@Override
	public EAttribute getDecoderFunctionDescription_Number() {
		// DecoderFunctionDescription's four attributes sit at positions 0 to 3 in creation order.
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDecoderFunctionDescription_Name() {
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDecoderFunctionDescription_Behavior() {
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDecoderFunctionDescription_Activated() {
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EEnum getCommandStationStatus() {
		// Enumeration getters return their stored objects directly, with no positional lookup.
		return commandStationStatusEEnum;
	}

	@Override
	public EEnum getConfigurationVariableStatus() {
		return configurationVariableStatusEEnum;
	}

	@Override
	public EEnum getDccDirection() {
		return dccDirectionEEnum;
	}

	@Override
	public EEnum getDccFunctionBehavior() {
		return dccFunctionBehaviorEEnum;
	}

	@Override
	public EEnum getDccPointPosition() {
		return dccPointPositionEEnum;
	}

	@Override
	public EEnum getDecoderActionType() {
		return decoderActionTypeEEnum;
	}

	@Override
	public Cube_dccFactory getCube_dccFactory() {
		// Returns the factory passed to the constructor, cast to the model's factory interface.
		return (Cube_dccFactory)getEFactoryInstance();
	}

	/**
	 * Guard so that a second call does nothing and cannot replace the class objects already handed
	 * out.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		commandStationEClass = createEClass(COMMAND_STATION);
		// Each create call appends an empty feature with the given ID; its name, type and flags
		// are set later in initializePackageContents.
		createEAttribute(commandStationEClass, COMMAND_STATION__STATUS);
		createEAttribute(commandStationEClass, COMMAND_STATION__NAME);
		createEReference(commandStationEClass, COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK);

		folderItemEClass = createEClass(FOLDER_ITEM);
		createEAttribute(folderItemEClass, FOLDER_ITEM__NAME);
		createEAttribute(folderItemEClass, FOLDER_ITEM__DESCRIPTION);

		// The order of these decoder calls fixes the positions, 0 to 24, that getDecoder_Address
		// through getDecoder_LastHandlerUse read.
		decoderEClass = createEClass(DECODER);
		createEAttribute(decoderEClass, DECODER__ADDRESS);
		createEAttribute(decoderEClass, DECODER__SPEED);
		createEAttribute(decoderEClass, DECODER__DIRECTION);
		createEAttribute(decoderEClass, DECODER__FUNCTION_STATE);
		createEReference(decoderEClass, DECODER__FUNCTION_DESCRIPTION);
		createEReference(decoderEClass, DECODER__IMAGE);
		createEReference(decoderEClass, DECODER__PROGRAMMING_COMMAND_STATION);
		createEReference(decoderEClass, DECODER__CV);
		createEAttribute(decoderEClass, DECODER__USER_ID);
		createEAttribute(decoderEClass, DECODER__PROGRAMMED_ADDRESS);
		createEAttribute(decoderEClass, DECODER__ACCELERATION);
		createEAttribute(decoderEClass, DECODER__DECELERATION);
		createEAttribute(decoderEClass, DECODER__VSTART);
		createEAttribute(decoderEClass, DECODER__VMID);
		createEAttribute(decoderEClass, DECODER__VHIGH);
		createEAttribute(decoderEClass, DECODER__MANUFACTURER_VERSION);
		createEAttribute(decoderEClass, DECODER__MANUFACTURER_ID);
		createEAttribute(decoderEClass, DECODER__DC_ENABLED);
		createEAttribute(decoderEClass, DECODER__INVERTED_DIRECTION);
		createEAttribute(decoderEClass, DECODER__BIDIR_ENABLED);
		createEAttribute(decoderEClass, DECODER__SPEED_TABLE_ENABLED);
		createEAttribute(decoderEClass, DECODER__KPH);
		createEAttribute(decoderEClass, DECODER__LAST_MODIFIED_CV);
		createEAttribute(decoderEClass, DECODER__TRANSCIENT);
		createEAttribute(decoderEClass, DECODER__LAST_HANDLER_USE);

		// Creation order here gives number, value, decoderValue, read, status and RWException
		// positions 0 to 5.
		configurationVariableEClass = createEClass(CONFIGURATION_VARIABLE);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__NUMBER);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__VALUE);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__DECODER_VALUE);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__READ);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__STATUS);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__RW_EXCEPTION);

		decoderFunctionDescriptionEClass = createEClass(DECODER_FUNCTION_DESCRIPTION);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__NUMBER);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__NAME);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__BEHAVIOR);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__ACTIVATED);

		// Create enums
		commandStationStatusEEnum = createEEnum(COMMAND_STATION_STATUS);
		// Only empty enumeration objects are made here; their literals are added in
		// initializePackageContents.
		configurationVariableStatusEEnum = createEEnum(CONFIGURATION_VARIABLE_STATUS);
		dccDirectionEEnum = createEEnum(DCC_DIRECTION);
		dccFunctionBehaviorEEnum = createEEnum(DCC_FUNCTION_BEHAVIOR);
		dccPointPositionEEnum = createEEnum(DCC_POINT_POSITION);
		decoderActionTypeEEnum = createEEnum(DECODER_ACTION_TYPE);
	}

	/**
	 * Guard so the metadata is named and linked only once, even if this is called again after
	 * init.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		// Name, prefix and namespace URI are set from the interface constants, so they match the
		// key init registers the package under.
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		NmraPackage theNmraPackage = (NmraPackage)EPackage.Registry.INSTANCE.getEPackage(NmraPackage.eNS_URI);
		// Both lookups rely on init having loaded these packages first; MyTrainPackage is forced
		// by the eClass() call in init.
		MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(MyTrainPackage.eNS_URI);

		// Add subpackages
		getESubpackages().add(theNmraPackage);

		// Create type parameters

		// Set bounds for type parameters

		// Add supertypes to classes
		commandStationEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
		// CommandStation and FolderItem both extend IdentifiableItem from MyTrainPackage.
		folderItemEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
		// Decoder has two supertypes: FolderItem from this package, which gives it name and
		// description, and ContributedItem from MyTrainPackage.
		decoderEClass.getESuperTypes().add(this.getFolderItem());
		decoderEClass.getESuperTypes().add(theMyTrainPackage.getContributedItem());

		// Initialize classes and features; add operations and parameters
		initEClass(commandStationEClass, CommandStation.class, "CommandStation", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The command station status is transient, so it is not written when a resource is saved.
		initEAttribute(getCommandStation_Status(), this.getCommandStationStatus(), "status", null, 0, 1, CommandStation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStation_Name(), ecorePackage.getEString(), "name", null, 0, 1, CommandStation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// decoderOnProgrammingTrack and programmingCommandStation name each other as opposites, so
		// setting either end updates the other; both are transient, so the pairing is not saved.
		initEReference(getCommandStation_DecoderOnProgrammingTrack(), this.getDecoder(), this.getDecoder_ProgrammingCommandStation(), "decoderOnProgrammingTrack", null, 0, 1, CommandStation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// FolderItem is abstract, which is why the factory has no case for it.
		initEClass(folderItemEClass, FolderItem.class, "FolderItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFolderItem_Name(), ecorePackage.getEString(), "name", null, 0, 1, FolderItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFolderItem_Description(), ecorePackage.getEString(), "description", null, 0, 1, FolderItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Decoder is concrete, matching its case in Cube_dccFactoryImpl.create.
		initEClass(decoderEClass, Decoder.class, "Decoder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Address is transient, volatile and derived: it has no stored value in the metadata, so
		// its implementation supplies it on each access, and it is never saved.
		initEAttribute(getDecoder_Address(), ecorePackage.getEString(), "address", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Speed(), ecorePackage.getEInt(), "speed", null, 0, 1, Decoder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Direction(), this.getDccDirection(), "direction", null, 0, 1, Decoder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_FunctionState(), ecorePackage.getEInt(), "functionState", null, 0, 1, Decoder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// functionDescription and CV are containment lists with no upper bound (-1); contained
		// objects are saved with the decoder and report it as their container, which
		// ConfigurationVariableImpl.setValue checks through eContainer.
		initEReference(getDecoder_FunctionDescription(), this.getDecoderFunctionDescription(), null, "functionDescription", null, 0, -1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The image is a non-containment reference that resolves proxies, so it points to an
		// external resource descriptor held elsewhere.
		initEReference(getDecoder_Image(), theMyTrainPackage.getExternalResourceDescriptor(), null, "image", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDecoder_ProgrammingCommandStation(), this.getCommandStation(), this.getCommandStation_DecoderOnProgrammingTrack(), "programmingCommandStation", null, 0, 1, Decoder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDecoder_CV(), this.getConfigurationVariable(), null, "CV", null, 0, -1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_UserID(), ecorePackage.getEInt(), "userID", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// programmedAddress is not changeable, so it is read-only through the metadata and
		// reflective eSet is not allowed.
		initEAttribute(getDecoder_ProgrammedAddress(), ecorePackage.getEString(), "programmedAddress", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Acceleration through vhigh are changeable but derived, volatile and transient, so writes
		// go to the implementation and none of them is saved as its own attribute.
		initEAttribute(getDecoder_Acceleration(), ecorePackage.getEInt(), "acceleration", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Deceleration(), ecorePackage.getEInt(), "deceleration", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Vstart(), ecorePackage.getEInt(), "vstart", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Vmid(), ecorePackage.getEInt(), "vmid", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Vhigh(), ecorePackage.getEInt(), "vhigh", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Manufacturer version and ID are read-only derived values.
		initEAttribute(getDecoder_ManufacturerVersion(), ecorePackage.getEInt(), "manufacturerVersion", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_ManufacturerID(), ecorePackage.getEInt(), "manufacturerID", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_DcEnabled(), ecorePackage.getEBoolean(), "dcEnabled", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_InvertedDirection(), ecorePackage.getEBoolean(), "invertedDirection", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_BidirEnabled(), ecorePackage.getEBoolean(), "bidirEnabled", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_SpeedTableEnabled(), ecorePackage.getEBoolean(), "speedTableEnabled", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// kph starts from the default literal "- - -" until something else is set, and as a
		// transient attribute it is not saved.
		initEAttribute(getDecoder_Kph(), ecorePackage.getEString(), "kph", "- - -", 0, 1, Decoder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// lastModifiedCV is not changeable, so it cannot be set reflectively;
		// ConfigurationVariableImpl.setValue updates it by calling DecoderImpl.setLastModifiedCV
		// directly.
		initEAttribute(getDecoder_LastModifiedCV(), ecorePackage.getEInt(), "lastModifiedCV", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// transcient and lastHandlerUse are the only decoder attributes declared here that are
		// saved with the resource.
		initEAttribute(getDecoder_Transcient(), ecorePackage.getEBoolean(), "transcient", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_LastHandlerUse(), ecorePackage.getEDate(), "lastHandlerUse", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationVariableEClass, ConfigurationVariable.class, "ConfigurationVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigurationVariable_Number(), ecorePackage.getEInt(), "number", null, 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigurationVariable_Value(), ecorePackage.getEInt(), "value", null, 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "-1" must agree with DECODER_VALUE_EDEFAULT in
		// ConfigurationVariableImpl, or eIsSet and the metadata would disagree about which value
		// counts as unset.
		initEAttribute(getConfigurationVariable_DecoderValue(), ecorePackage.getEInt(), "decoderValue", "-1", 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigurationVariable_Read(), ecorePackage.getEBoolean(), "read", null, 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigurationVariable_Status(), this.getConfigurationVariableStatus(), "status", null, 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// RWException is the one transient configuration variable attribute, so a reloaded
		// variable starts with no error text while number, value, decoderValue, read and status
		// are restored.
		initEAttribute(getConfigurationVariable_RWException(), ecorePackage.getEString(), "RWException", null, 0, 1, ConfigurationVariable.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(decoderFunctionDescriptionEClass, DecoderFunctionDescription.class, "DecoderFunctionDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All four function description attributes are saved with the containing decoder.
		initEAttribute(getDecoderFunctionDescription_Number(), ecorePackage.getEInt(), "number", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Name(), ecorePackage.getEString(), "name", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Behavior(), this.getDccFunctionBehavior(), "behavior", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Activated(), ecorePackage.getEBoolean(), "activated", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(commandStationStatusEEnum, CommandStationStatus.class, "CommandStationStatus");
		// Literal order here defines each enumeration's literal list; an enumeration attribute
		// with no default literal starts as the first literal.
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.DEACTIVATED);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.ACTIVATING);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.POWER_OFF);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.POWER_ON);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.OVERLOAD);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.SERVICE);

		initEEnum(configurationVariableStatusEEnum, ConfigurationVariableStatus.class, "ConfigurationVariableStatus");
		// NOT_READ comes first, matching STATUS_EDEFAULT in ConfigurationVariableImpl.
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.NOT_READ);
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.SYNCHRONIZED);
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.MODIFIED);
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.CONFLICT);
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.ERROR);

		initEEnum(dccDirectionEEnum, DccDirection.class, "DccDirection");
		// UNDEFINED comes first, so it is the starting value of the decoder direction attribute.
		addEEnumLiteral(dccDirectionEEnum, DccDirection.UNDEFINED);
		addEEnumLiteral(dccDirectionEEnum, DccDirection.NORMAL);
		addEEnumLiteral(dccDirectionEEnum, DccDirection.REVERSE);

		initEEnum(dccFunctionBehaviorEEnum, DccFunctionBehavior.class, "DccFunctionBehavior");
		// TOGGLE comes first, so it is the starting behavior of a new function description.
		addEEnumLiteral(dccFunctionBehaviorEEnum, DccFunctionBehavior.TOGGLE);
		addEEnumLiteral(dccFunctionBehaviorEEnum, DccFunctionBehavior.PUSH);

		initEEnum(dccPointPositionEEnum, DccPointPosition.class, "DccPointPosition");
		// UNKNOWN comes first among the point positions.
		addEEnumLiteral(dccPointPositionEEnum, DccPointPosition.UNKNOWN);
		addEEnumLiteral(dccPointPositionEEnum, DccPointPosition.MOVING);
		addEEnumLiteral(dccPointPositionEEnum, DccPointPosition.STRAIT);
		addEEnumLiteral(dccPointPositionEEnum, DccPointPosition.TURNED);

		initEEnum(decoderActionTypeEEnum, DecoderActionType.class, "DecoderActionType");
		// DecoderActionType has a single literal, SHUNTING.
		addEEnumLiteral(decoderActionTypeEEnum, DecoderActionType.SHUNTING);

		// Create resource
		createResource(eNS_URI);
	}

} //Cube_dccPackageImpl
