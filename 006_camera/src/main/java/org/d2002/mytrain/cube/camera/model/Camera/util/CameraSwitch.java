/*
 * Dispatches an object of this package to the case method for its most specific type, then to the
 * methods of its supertypes in turn, stopping at the first non-null result. The case methods all
 * return null, so a subclass overrides only the types it cares about and inherits the fallthrough
 * for the rest.
 */
package org.d2002.mytrain.cube.camera.model.Camera.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.camera.model.Camera.*;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** The Switch for the model's inheritance hierarchy. */
public class CameraSwitch<T> extends Switch<T> {
	/**
	 * The static field is shared by all instances and filled on the first construction.
	 */
	protected static CameraPackage modelPackage;

	public CameraSwitch() {
		if (modelPackage == null) {
			modelPackage = CameraPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Only EClasses of this package, compared by identity, are dispatched through the
		// classifier id switch below.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// A plain Camera tries caseCamera, then caseIdentifiableItem, then defaultCase.
			case CameraPackage.CAMERA: {
				Camera camera = (Camera)theEObject;
				T result = caseCamera(camera);
				if (result == null) result = caseIdentifiableItem(camera);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CameraPackage.IP_CAMERA: {
				IPCamera ipCamera = (IPCamera)theEObject;
				// An IPCamera tries caseIPCamera, then caseCamera, caseIdentifiableItem and
				// defaultCase, and returns the first result that is not null; SCC cameras follow
				// the same chain.
				T result = caseIPCamera(ipCamera);
				if (result == null) result = caseCamera(ipCamera);
				if (result == null) result = caseIdentifiableItem(ipCamera);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CameraPackage.SCC_CAMERA: {
				SCCCamera sccCamera = (SCCCamera)theEObject;
				T result = caseSCCCamera(sccCamera);
				if (result == null) result = caseCamera(sccCamera);
				if (result == null) result = caseIdentifiableItem(sccCamera);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An unknown classifier id goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	public T caseCamera(Camera object) {
		return null;
	}

	public T caseIPCamera(IPCamera object) {
		return null;
	}

	public T caseSCCCamera(SCCCamera object) {
		return null;
	}

	public T caseIdentifiableItem(IdentifiableItem object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //CameraSwitch
