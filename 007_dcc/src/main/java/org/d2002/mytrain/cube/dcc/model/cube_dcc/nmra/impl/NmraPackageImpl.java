/*
 * Builds and registers the nmra metamodel once per process, wiring its CommandStationNMRA class to
 * the CommandStation class of the cube_dcc package. init fixes the order: create both packages'
 * classes, then initialize both, then freeze and register this one. Initializing needs the other
 * package's classes to exist already. Later calls return the registered instance.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.Cube_dccPackageImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class NmraPackageImpl extends EPackageImpl implements NmraPackage {
	private EClass commandStationNMRAEClass = null;

	private NmraPackageImpl() {
		// Passing NmraFactory.eINSTANCE here means constructing the package also initializes the
		// factory.
		super(eNS_URI, NmraFactory.eINSTANCE);
	}
	private static boolean isInited = false;

	public static NmraPackage init() {
		// After the first run the package comes from the registry, so every caller shares one
		// instance.
		if (isInited) return (NmraPackage)EPackage.Registry.INSTANCE.getEPackage(NmraPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredNmraPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		NmraPackageImpl theNmraPackage = registeredNmraPackage instanceof NmraPackageImpl ? (NmraPackageImpl)registeredNmraPackage : new NmraPackageImpl();

		// The flag is raised before other packages are touched, so a re-entrant call during their
		// initialization returns early instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage(Cube_dccPackage.eNS_URI);
		Cube_dccPackageImpl theCube_dccPackage = (Cube_dccPackageImpl)(registeredPackage instanceof Cube_dccPackageImpl ? registeredPackage : Cube_dccPackage.eINSTANCE);

		// Create package meta-data objects
		theNmraPackage.createPackageContents();
		// All contents are created before any initialization, because initializing this package
		// adds CommandStation from cube_dcc as a supertype and that EClass must already exist.
		theCube_dccPackage.createPackageContents();

		// Initialize created meta-data
		theNmraPackage.initializePackageContents();
		theCube_dccPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNmraPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(NmraPackage.eNS_URI, theNmraPackage);
		return theNmraPackage;
	}

	@Override
	public EClass getCommandStationNMRA() {
		return commandStationNMRAEClass;
	}

	@Override
	public EAttribute getCommandStationNMRA_Delay() {
		// Index 0 holds because delay is the only feature createPackageContents adds to the class.
		return (EAttribute)commandStationNMRAEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public NmraFactory getNmraFactory() {
		return (NmraFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// These guards make creation and initialization run only once, even though init may reach
		// them more than once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		commandStationNMRAEClass = createEClass(COMMAND_STATION_NMRA);
		createEAttribute(commandStationNMRAEClass, COMMAND_STATION_NMRA__DELAY);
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
		commandStationNMRAEClass.getESuperTypes().add(theCube_dccPackage.getCommandStation());

		// Initialize classes and features; add operations and parameters
		initEClass(commandStationNMRAEClass, CommandStationNMRA.class, "CommandStationNMRA", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The literal default 500 mirrors DELAY_EDEFAULT in CommandStationNMRAImpl. The attribute
		// is a single optional int that can be changed but not unset.
		initEAttribute(getCommandStationNMRA_Delay(), ecorePackage.getEInt(), "delay", "500", 0, 1, CommandStationNMRA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

} //NmraPackageImpl
