/*
 * Creates camera objects for EMF. init returns the factory already registered for the camera
 * namespace, or a new one. create maps a classifier id to the matching constructor.
 */
package org.d2002.mytrain.cube.camera.model.Camera.impl;

import org.d2002.mytrain.cube.camera.model.Camera.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CameraFactoryImpl extends EFactoryImpl implements CameraFactory {
	public static CameraFactory init() {
		try {
			// A failed registry lookup is logged rather than thrown, so the method falls through
			// to a new factory that is not registered.
			CameraFactory theCameraFactory = (CameraFactory)EPackage.Registry.INSTANCE.getEFactory(CameraPackage.eNS_URI);
			if (theCameraFactory != null) {
				return theCameraFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CameraFactoryImpl();
	}

	public CameraFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CameraPackage.IP_CAMERA: return createIPCamera();
			case CameraPackage.SCC_CAMERA: return createSCCCamera();
			// Camera itself, id 0, is abstract in the package, so it is refused with
			// IllegalArgumentException like any unknown classifier.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IPCamera createIPCamera() {
		IPCameraImpl ipCamera = new IPCameraImpl();
		return ipCamera;
	}

	@Override
	public SCCCamera createSCCCamera() {
		SCCCameraImpl sccCamera = new SCCCameraImpl();
		return sccCamera;
	}

	@Override
	public CameraPackage getCameraPackage() {
		return (CameraPackage)getEPackage();
	}

	@Deprecated
	public static CameraPackage getPackage() {
		return CameraPackage.eINSTANCE;
	}

} //CameraFactoryImpl
