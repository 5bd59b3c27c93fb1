/*
 * EMF factory for the two concrete camera kinds, IP and SCC. Its shared instance is found or
 * created by CameraFactoryImpl.init.
 */
package org.d2002.mytrain.cube.camera.model.Camera;

import org.eclipse.emf.ecore.EFactory;

/** The Factory for the model. */
public interface CameraFactory extends EFactory {
	CameraFactory eINSTANCE = org.d2002.mytrain.cube.camera.model.Camera.impl.CameraFactoryImpl.init();

	IPCamera createIPCamera();

	SCCCamera createSCCCamera();

	CameraPackage getCameraPackage();

} //CameraFactory
