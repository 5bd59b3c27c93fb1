/*
 * Builds the Ecore metadata for the MyXN package and registers it: one class, CommandStationMyXN,
 * with four attributes and two supertypes from other packages. init runs only once. It reuses or
 * creates the instance, makes sure the dependent packages exist, creates and then initializes the
 * contents, freezes them, and puts the package in the registry under its namespace URI. The
 * feature getters read features by list position, so the order of createEAttribute calls fixes
 * what each getter returns.
 */
package org.d2002.mytrain.cube.myxn.model.myxn.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNFactory;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class MyXNPackageImpl extends EPackageImpl implements MyXNPackage {
	/**
	 * Stays null until createPackageContents runs, and the feature getters depend on it.
	 */
	private EClass commandStationMyXNEClass = null;

	/**
	 * Private, so instances only come from init.
	 */
	private MyXNPackageImpl() {
		super(eNS_URI, MyXNFactory.eINSTANCE);
	}
	private static boolean isInited = false;

	public static MyXNPackage init() {
		// Later calls return whatever the registry holds for the namespace URI.
		if (isInited) return (MyXNPackage)EPackage.Registry.INSTANCE.getEPackage(MyXNPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredMyXNPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// If the registry already holds an instance of this class, it is reused. Otherwise a new
		// package is built.
		MyXNPackageImpl theMyXNPackage = registeredMyXNPackage instanceof MyXNPackageImpl ? (MyXNPackageImpl)registeredMyXNPackage : new MyXNPackageImpl();

		// Set before the dependent packages are touched, so a nested init call returns early
		// instead of starting over.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();
		// Reading eINSTANCE forces both packages to initialize. initializePackageContents then
		// finds them in the registry to resolve supertypes and the status type.
		Cube_dccPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theMyXNPackage.createPackageContents();

		// Initialize created meta-data
		theMyXNPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMyXNPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(MyXNPackage.eNS_URI, theMyXNPackage);
		return theMyXNPackage;
	}

	@Override
	public EClass getCommandStationMyXN() {
		return commandStationMyXNEClass;
	}

	@Override
	public EAttribute getCommandStationMyXN_XnAddress() {
		// Index 0 is address, 1 connected, 2 description and 3 status, matching the creation order
		// below.
		return (EAttribute)commandStationMyXNEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCommandStationMyXN_XnConnected() {
		return (EAttribute)commandStationMyXNEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCommandStationMyXN_XnDescription() {
		return (EAttribute)commandStationMyXNEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCommandStationMyXN_XnStatus() {
		return (EAttribute)commandStationMyXNEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public MyXNFactory getMyXNFactory() {
		return (MyXNFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The guard keeps a second call from creating duplicate classes and features.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		commandStationMyXNEClass = createEClass(COMMAND_STATION_MY_XN);
		// The order here sets the feature indices that the getters above rely on.
		createEAttribute(commandStationMyXNEClass, COMMAND_STATION_MY_XN__XN_ADDRESS);
		createEAttribute(commandStationMyXNEClass, COMMAND_STATION_MY_XN__XN_CONNECTED);
		createEAttribute(commandStationMyXNEClass, COMMAND_STATION_MY_XN__XN_DESCRIPTION);
		createEAttribute(commandStationMyXNEClass, COMMAND_STATION_MY_XN__XN_STATUS);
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
		MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(MyTrainPackage.eNS_URI);

		// Create type parameters

		// Set bounds for type parameters

		// Add supertypes to classes
		commandStationMyXNEClass.getESuperTypes().add(theCube_dccPackage.getCommandStation());
		// CommandStationMyXN inherits the features of both CommandStation and MyNetDevice.
		commandStationMyXNEClass.getESuperTypes().add(theMyTrainPackage.getMyNetDevice());

		// Initialize classes and features; add operations and parameters
		initEClass(commandStationMyXNEClass, CommandStationMyXN.class, "CommandStationMyXN", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// xnAddress is a single-valued int that is saved, with default literal 30. xnDescription
		// below is a saved string.
		initEAttribute(getCommandStationMyXN_XnAddress(), ecorePackage.getEInt(), "xnAddress", "30", 0, 1, CommandStationMyXN.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// xnConnected and xnStatus are transient, so their values are never written to a resource.
		// xnStatus is typed by the status type from the Cube_dcc package.
		initEAttribute(getCommandStationMyXN_XnConnected(), ecorePackage.getEBoolean(), "xnConnected", null, 0, 1, CommandStationMyXN.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStationMyXN_XnDescription(), ecorePackage.getEString(), "xnDescription", null, 0, 1, CommandStationMyXN.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStationMyXN_XnStatus(), theCube_dccPackage.getCommandStationStatus(), "xnStatus", null, 0, 1, CommandStationMyXN.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //MyXNPackageImpl
