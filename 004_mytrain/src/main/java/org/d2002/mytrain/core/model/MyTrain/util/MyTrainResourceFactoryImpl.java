/*
 * A resource factory that gives every URI a new MyTrainResourceImpl, so any model loaded or saved
 * through this factory uses the package's XMI resource.
 */
package org.d2002.mytrain.core.model.MyTrain.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/** The Resource Factory associated with the package. */
public class MyTrainResourceFactoryImpl extends ResourceFactoryImpl {
	public MyTrainResourceFactoryImpl() {
		super();
	}

	@Override
	public Resource createResource(URI uri) {
		Resource result = new MyTrainResourceImpl(uri);
		return result;
	}

} //MyTrainResourceFactoryImpl
