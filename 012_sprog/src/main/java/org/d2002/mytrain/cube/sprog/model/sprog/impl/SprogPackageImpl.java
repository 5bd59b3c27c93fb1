/*
 * Builds the Ecore metadata for the SPROG model and registers it: the CommandStationSPROG2 class
 * with four attributes and two references, and the PointSPROG class with three attributes. init
 * runs only once. It first makes sure the MyTrain and Cube_dcc packages exist, then calls
 * createPackageContents to make the bare classes and features, then initializePackageContents to
 * give them names, types, bounds and supertypes, then freezes the package and stores it in the
 * global registry. The feature getters read features by list position, so those positions depend
 * on the order of the create calls.
 */
package org.d2002.mytrain.cube.sprog.model.sprog.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class SprogPackageImpl extends EPackageImpl implements SprogPackage {
	/**
	 * Stays null until createPackageContents runs, so the getters must not be called before init.
	 */
	private EClass commandStationSPROG2EClass = null;

	private EClass pointSPROGEClass = null;

	private SprogPackageImpl() {
		super(eNS_URI, SprogFactory.eINSTANCE);
	}
	private static boolean isInited = false;

	public static SprogPackage init() {
		// On every call after the first, the method returns whatever package the registry holds
		// for the namespace URI.
		if (isInited) return (SprogPackage)EPackage.Registry.INSTANCE.getEPackage(SprogPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredSprogPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An instance already stored in the registry under this URI is reused rather than
		// replaced.
		SprogPackageImpl theSprogPackage = registeredSprogPackage instanceof SprogPackageImpl ? (SprogPackageImpl)registeredSprogPackage : new SprogPackageImpl();

		// The flag is set before the other packages are touched, so a nested init call returns at
		// the first line instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();
		// Cube_dcc must be initialized here because initializePackageContents later fetches it
		// from the registry for the CommandStation supertype and the DccPointPosition type.
		Cube_dccPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theSprogPackage.createPackageContents();

		// Initialize created meta-data
		theSprogPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSprogPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(SprogPackage.eNS_URI, theSprogPackage);
		return theSprogPackage;
	}

	@Override
	public EClass getCommandStationSPROG2() {
		return commandStationSPROG2EClass;
	}

	@Override
	public EAttribute getCommandStationSPROG2_Host() {
		// Index 0 is the host attribute, because it was the first feature created for this class;
		// reordering the create calls changes what every getter here returns.
		return (EAttribute)commandStationSPROG2EClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCommandStationSPROG2_Port() {
		return (EAttribute)commandStationSPROG2EClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCommandStationSPROG2_HardwareVersion() {
		return (EAttribute)commandStationSPROG2EClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCommandStationSPROG2_FirmwareVersion() {
		return (EAttribute)commandStationSPROG2EClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getCommandStationSPROG2_Point() {
		// Index 4 is the point reference, which comes after the four attributes.
		return (EReference)commandStationSPROG2EClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getCommandStationSPROG2_CurrentPoint() {
		return (EReference)commandStationSPROG2EClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getPointSPROG() {
		return pointSPROGEClass;
	}

	@Override
	public EAttribute getPointSPROG_Name() {
		return (EAttribute)pointSPROGEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPointSPROG_Address() {
		return (EAttribute)pointSPROGEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPointSPROG_Position() {
		return (EAttribute)pointSPROGEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public SprogFactory getSprogFactory() {
		return (SprogFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The isCreated and isInitialized flags make each phase run at most once, even if it is
		// called again.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		commandStationSPROG2EClass = createEClass(COMMAND_STATION_SPROG2);
		// The creation order fixes the indices the getters use: host 0, port 1, hardwareVersion 2,
		// firmwareVersion 3, point 4, currentPoint 5, and for PointSPROG name 0, address 1,
		// position 2.
		createEAttribute(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__HOST);
		createEAttribute(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__PORT);
		createEAttribute(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__HARDWARE_VERSION);
		createEAttribute(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__FIRMWARE_VERSION);
		createEReference(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__POINT);
		createEReference(commandStationSPROG2EClass, COMMAND_STATION_SPROG2__CURRENT_POINT);

		pointSPROGEClass = createEClass(POINT_SPROG);
		createEAttribute(pointSPROGEClass, POINT_SPROG__NAME);
		createEAttribute(pointSPROGEClass, POINT_SPROG__ADDRESS);
		createEAttribute(pointSPROGEClass, POINT_SPROG__POSITION);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		Cube_dccPackage theCube_dccPackage = (Cube_dccPackage)EPackage.Registry.INSTANCE.getEPackage(Cube_dccPackage.eNS_URI);

		// Create type parameters

		// Set bounds for type parameters

		// Add supertypes to classes
		commandStationSPROG2EClass.getESuperTypes().add(theCube_dccPackage.getCommandStation());

		// Initialize classes and features; add operations and parameters
		initEClass(commandStationSPROG2EClass, CommandStationSPROG2.class, "CommandStationSPROG2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCommandStationSPROG2_Host(), ecorePackage.getEString(), "host", null, 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The port default is given as the literal "2002", which Ecore converts to an int.
		initEAttribute(getCommandStationSPROG2_Port(), ecorePackage.getEInt(), "port", "2002", 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStationSPROG2_HardwareVersion(), ecorePackage.getEString(), "hardwareVersion", null, 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStationSPROG2_FirmwareVersion(), ecorePackage.getEString(), "firmwareVersion", null, 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// point is a containment list with upper bound -1, meaning unbounded, so the station owns
		// its points and does not resolve them as proxies.
		initEReference(getCommandStationSPROG2_Point(), this.getPointSPROG(), null, "point", null, 0, -1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// currentPoint is a single non-containment reference that resolves proxies, so it points
		// at a point held in some containment, such as the point list.
		initEReference(getCommandStationSPROG2_CurrentPoint(), this.getPointSPROG(), null, "currentPoint", null, 0, 1, CommandStationSPROG2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pointSPROGEClass, PointSPROG.class, "PointSPROG", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPointSPROG_Name(), ecorePackage.getEString(), "name", null, 0, 1, PointSPROG.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPointSPROG_Address(), ecorePackage.getEInt(), "address", null, 0, 1, PointSPROG.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// position is transient, so it is not saved with the resource; after loading, it holds the
		// default UNKNOWN.
		initEAttribute(getPointSPROG_Position(), theCube_dccPackage.getDccPointPosition(), "position", null, 0, 1, PointSPROG.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //SprogPackageImpl
