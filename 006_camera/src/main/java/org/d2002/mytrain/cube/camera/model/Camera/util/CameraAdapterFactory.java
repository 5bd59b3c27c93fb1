/*
 * Turns model objects of this package into adapters by running them through a CameraSwitch whose
 * cases call one create method per type. The create methods all return null here, so this class
 * produces no adapters itself; subclasses override the ones they need, and a null from a specific
 * method lets the switch try the next more general type.
 */
package org.d2002.mytrain.cube.camera.model.Camera.util;

import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.cube.camera.model.Camera.*;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/** The Adapter Factory for the model. */
public class CameraAdapterFactory extends AdapterFactoryImpl {
	protected static CameraPackage modelPackage;

	public CameraAdapterFactory() {
		// The static field is shared by all instances and filled on the first construction.
		if (modelPackage == null) {
			modelPackage = CameraPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// True for the package object itself or for an EObject whose EClass belongs to this
		// package; anything else is false.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * For an IPCamera, caseIPCamera calls createIPCameraAdapter; if that yields null, the switch
	 * tries caseCamera, then caseIdentifiableItem, then defaultCase.
	 */
	protected CameraSwitch<Adapter> modelSwitch =
		new CameraSwitch<Adapter>() {
			@Override
			public Adapter caseCamera(Camera object) {
				return createCameraAdapter();
			}
			@Override
			public Adapter caseIPCamera(IPCamera object) {
				return createIPCameraAdapter();
			}
			@Override
			public Adapter caseSCCCamera(SCCCamera object) {
				return createSCCCameraAdapter();
			}
			@Override
			public Adapter caseIdentifiableItem(IdentifiableItem object) {
				return createIdentifiableItemAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// target must be an EObject or the cast throws.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createCameraAdapter() {
		return null;
	}

	public Adapter createIPCameraAdapter() {
		return null;
	}

	public Adapter createSCCCameraAdapter() {
		return null;
	}

	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //CameraAdapterFactory
