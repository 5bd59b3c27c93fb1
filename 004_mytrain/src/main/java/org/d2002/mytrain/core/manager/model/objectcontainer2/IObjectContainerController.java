/*
 * Contract for a container controller. It exposes a root ObjectFolder with path lookup, naming and
 * display data, and a lifecycle of load, save, unload and sweep reported through IStatus. It also
 * checks whether a value may be placed in a folder.
 */
package org.d2002.mytrain.core.manager.model.objectcontainer2;

import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.graphics.Image;

/**
 * Controleur de containeurs d'objet.
 */
public interface IObjectContainerController {
	ObjectFolder getModel();
	ObjectFolder getFolder(String folder, boolean createIfNotExist);

	String getName();
	String getPath();

	String getDisplayName();
	Image getImage();
	boolean isVisible();
	
	IStatus save(IProgressMonitor monitor, boolean forced);

	IStatus load();
	IStatus unload();
	int requireSweep();
	IStatus sweep(IProgressMonitor monitor);
	boolean isValidValue(ObjectFolder folder, EObject value, EStructuralFeature feature);
}
