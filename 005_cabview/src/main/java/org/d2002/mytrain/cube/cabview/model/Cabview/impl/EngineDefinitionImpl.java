/*
 * Engine Definition model object with no features of its own; eStaticClass ties instances to the
 * ENGINE_DEFINITION EClass.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.EngineDefinition;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Engine Definition'. */
public class EngineDefinitionImpl extends EObjectImpl implements EngineDefinition {
	protected EngineDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.ENGINE_DEFINITION;
	}

} //EngineDefinitionImpl
