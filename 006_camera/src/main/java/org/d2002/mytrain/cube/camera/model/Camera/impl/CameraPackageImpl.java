/*
 * Builds and registers the camera metamodel once. init creates or reuses the package object and
 * loads the MyTrain package it extends. It then creates the three classes with their attributes,
 * fills in names, supertypes and types, freezes the result and puts it in the global EPackage
 * registry. The private EClass fields are set by createPackageContents and read by every getter,
 * so these steps must run in that order.
 */
package org.d2002.mytrain.cube.camera.model.Camera.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.camera.model.Camera.Camera;
import org.d2002.mytrain.cube.camera.model.Camera.CameraFactory;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.IPCamera;
import org.d2002.mytrain.cube.camera.model.Camera.SCCCamera;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class CameraPackageImpl extends EPackageImpl implements CameraPackage {
	private EClass cameraEClass = null;

	private EClass ipCameraEClass = null;

	private EClass sccCameraEClass = null;

	private CameraPackageImpl() {
		// Passing the factory singleton makes CameraFactory initialize while this package is being
		// constructed.
		super(eNS_URI, CameraFactory.eINSTANCE);
	}
	/**
	 * The flag is static, so only the first call in the JVM builds the package; later calls return
	 * what the registry holds for the namespace.
	 */
	private static boolean isInited = false;

	public static CameraPackage init() {
		if (isInited) return (CameraPackage)EPackage.Registry.INSTANCE.getEPackage(CameraPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredCameraPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// A package already registered under the namespace is reused if it is of this class;
		// otherwise a new one is built.
		CameraPackageImpl theCameraPackage = registeredCameraPackage instanceof CameraPackageImpl ? (CameraPackageImpl)registeredCameraPackage : new CameraPackageImpl();

		// The flag is raised before the contents exist, so a call to init made while they are
		// being built already takes the early registry branch.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCameraPackage.createPackageContents();

		// Initialize created meta-data
		theCameraPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCameraPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(CameraPackage.eNS_URI, theCameraPackage);
		return theCameraPackage;
	}

	@Override
	public EClass getCamera() {
		return cameraEClass;
	}

	@Override
	public EAttribute getCamera_Name() {
		// The index follows the creation order in createPackageContents, where name is Camera's
		// first and only attribute. The indexes in the getters below follow the same rule.
		return (EAttribute)cameraEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIPCamera() {
		return ipCameraEClass;
	}

	@Override
	public EAttribute getIPCamera_Url() {
		return (EAttribute)ipCameraEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIPCamera_ConnectionString() {
		return (EAttribute)ipCameraEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSCCCamera() {
		return sccCameraEClass;
	}

	@Override
	public EAttribute getSCCCamera_Host() {
		return (EAttribute)sccCameraEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSCCCamera_Timeout() {
		return (EAttribute)sccCameraEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSCCCamera_LastIP() {
		return (EAttribute)sccCameraEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSCCCamera_OnScreenDisplay() {
		return (EAttribute)sccCameraEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public CameraFactory getCameraFactory() {
		return (CameraFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// Together with the guard in initializePackageContents, this runs each step at most once
		// per package object.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		cameraEClass = createEClass(CAMERA);
		// The ids passed here are the CameraPackage feature ids. The order of these calls fixes
		// each attribute's index in its class. Reordering them would shift what getIPCamera_Url
		// and the other attribute getters return.
		createEAttribute(cameraEClass, CAMERA__NAME);

		ipCameraEClass = createEClass(IP_CAMERA);
		createEAttribute(ipCameraEClass, IP_CAMERA__URL);
		createEAttribute(ipCameraEClass, IP_CAMERA__CONNECTION_STRING);

		sccCameraEClass = createEClass(SCC_CAMERA);
		createEAttribute(sccCameraEClass, SCC_CAMERA__HOST);
		createEAttribute(sccCameraEClass, SCC_CAMERA__TIMEOUT);
		createEAttribute(sccCameraEClass, SCC_CAMERA__LAST_IP);
		createEAttribute(sccCameraEClass, SCC_CAMERA__ON_SCREEN_DISPLAY);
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
		MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(MyTrainPackage.eNS_URI);

		// Create type parameters

		// Set bounds for type parameters

		// Add supertypes to classes
		cameraEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
		// Supertypes are added only after all classes exist. IPCamera and SCCCamera need
		// getCamera, and Camera needs IdentifiableItem from the registered MyTrain package.
		ipCameraEClass.getESuperTypes().add(this.getCamera());
		sccCameraEClass.getESuperTypes().add(this.getCamera());

		// Initialize classes and features; add operations and parameters
		initEClass(cameraEClass, Camera.class, "Camera", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCamera_Name(), ecorePackage.getEString(), "name", null, 0, 1, Camera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ipCameraEClass, IPCamera.class, "IPCamera", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIPCamera_Url(), ecorePackage.getEString(), "url", null, 0, 1, IPCamera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIPCamera_ConnectionString(), ecorePackage.getEString(), "connectionString", null, 0, 1, IPCamera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sccCameraEClass, SCCCamera.class, "SCCCamera", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSCCCamera_Host(), ecorePackage.getEString(), "host", null, 0, 1, SCCCamera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// timeout is an int and onScreenDisplay a boolean; the other attributes are strings.
		initEAttribute(getSCCCamera_Timeout(), ecorePackage.getEInt(), "timeout", null, 0, 1, SCCCamera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSCCCamera_LastIP(), ecorePackage.getEString(), "lastIP", null, 0, 1, SCCCamera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSCCCamera_OnScreenDisplay(), ecorePackage.getEBoolean(), "onScreenDisplay", null, 0, 1, SCCCamera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //CameraPackageImpl
