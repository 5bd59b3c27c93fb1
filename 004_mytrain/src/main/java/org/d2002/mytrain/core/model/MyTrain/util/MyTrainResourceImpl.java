/*
 * The package's XMI resource leaves loading and saving as inherited; its only change is making ID
 * lookup public, and the lookup still simply delegates to XMIResourceImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/** The XMI resource of the MyTrain package. */
public class MyTrainResourceImpl extends XMIResourceImpl {
	public MyTrainResourceImpl(URI uri) {
		super(uri);
	}

	// Public for ResourceManager, which looks objects up by their id attribute from another package.
	@Override
	public EObject getEObjectByID(String id) {
		return super.getEObjectByID(id);
	}

} //MyTrainResourceImpl
