package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.ecore.EObject;

/**
 * Empty EMF object type that MySIGEInterfaceMyNet references as its CAN master.
 */
public interface EModMyNetCANMaster extends EObject {
} // EModMyNetCANMaster
