/*
 * Abstract descriptor base that adds no features of its own: instances inherit the random id from
 * IdentifiableItemImpl and only report their own EClass, so reflective access and serialization
 * resolve against this metaclass.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EClass;

/** An implementation of the model object 'External Resource Descriptor'. */
public abstract class ExternalResourceDescriptorImpl extends IdentifiableItemImpl implements ExternalResourceDescriptor {
	protected ExternalResourceDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXTERNAL_RESOURCE_DESCRIPTOR;
	}

} //ExternalResourceDescriptorImpl
