/*
 * EMF metadata for the camera model: the namespace, classifier ids 0 to 2, and the feature ids of
 * each class, with getters for the matching EClass and EAttribute objects. A subclass repeats the
 * feature ids it inherits and numbers its own from its parent's feature count.
 */
package org.d2002.mytrain.cube.camera.model.Camera;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/** The Package for the model. */
public interface CameraPackage extends EPackage {
	String eNAME = "Camera";

	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/CAMERA";

	String eNS_PREFIX = "camera";

	CameraPackage eINSTANCE = org.d2002.mytrain.cube.camera.model.Camera.impl.CameraPackageImpl.init();

	int CAMERA = 0;

	int CAMERA__ID = MyTrainPackage.IDENTIFIABLE_ITEM__ID;

	/**
	 * Let n be the feature count of IdentifiableItem. Then name is n and Camera has n + 1
	 * features. IP cameras number url n + 1 and connectionString n + 2, for a count of n + 3. SCC
	 * cameras number host to onScreenDisplay n + 1 to n + 4, for a count of n + 5.
	 */
	int CAMERA__NAME = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int CAMERA_FEATURE_COUNT = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int IP_CAMERA = 1;

	int IP_CAMERA__ID = CAMERA__ID;

	int IP_CAMERA__NAME = CAMERA__NAME;

	int IP_CAMERA__URL = CAMERA_FEATURE_COUNT + 0;

	int IP_CAMERA__CONNECTION_STRING = CAMERA_FEATURE_COUNT + 1;

	int IP_CAMERA_FEATURE_COUNT = CAMERA_FEATURE_COUNT + 2;

	int SCC_CAMERA = 2;

	int SCC_CAMERA__ID = CAMERA__ID;

	int SCC_CAMERA__NAME = CAMERA__NAME;

	int SCC_CAMERA__HOST = CAMERA_FEATURE_COUNT + 0;

	int SCC_CAMERA__TIMEOUT = CAMERA_FEATURE_COUNT + 1;

	int SCC_CAMERA__LAST_IP = CAMERA_FEATURE_COUNT + 2;

	int SCC_CAMERA__ON_SCREEN_DISPLAY = CAMERA_FEATURE_COUNT + 3;

	int SCC_CAMERA_FEATURE_COUNT = CAMERA_FEATURE_COUNT + 4;

	EClass getCamera();

	EAttribute getCamera_Name();

	EClass getIPCamera();

	EAttribute getIPCamera_Url();

	EAttribute getIPCamera_ConnectionString();

	EClass getSCCCamera();

	EAttribute getSCCCamera_Host();

	EAttribute getSCCCamera_Timeout();

	EAttribute getSCCCamera_LastIP();

	EAttribute getSCCCamera_OnScreenDisplay();

	CameraFactory getCameraFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first used, and that first use
	 * initializes the package.
	 */
	interface Literals {
		EClass CAMERA = eINSTANCE.getCamera();

		EAttribute CAMERA__NAME = eINSTANCE.getCamera_Name();

		EClass IP_CAMERA = eINSTANCE.getIPCamera();

		EAttribute IP_CAMERA__URL = eINSTANCE.getIPCamera_Url();

		EAttribute IP_CAMERA__CONNECTION_STRING = eINSTANCE.getIPCamera_ConnectionString();

		EClass SCC_CAMERA = eINSTANCE.getSCCCamera();

		EAttribute SCC_CAMERA__HOST = eINSTANCE.getSCCCamera_Host();

		EAttribute SCC_CAMERA__TIMEOUT = eINSTANCE.getSCCCamera_Timeout();

		EAttribute SCC_CAMERA__LAST_IP = eINSTANCE.getSCCCamera_LastIP();

		EAttribute SCC_CAMERA__ON_SCREEN_DISPLAY = eINSTANCE.getSCCCamera_OnScreenDisplay();

	}

} //CameraPackage
