package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Engine Definition'. */
public interface EngineDefinition extends EObject {
} // EngineDefinition
