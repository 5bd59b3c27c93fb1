/*
 * Declares the factory that creates Decoder, ConfigurationVariable and DecoderFunctionDescription
 * objects, with a shared eINSTANCE from Cube_dccFactoryImpl.init(); CommandStation and FolderItem
 * have no create method here.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import org.eclipse.emf.ecore.EFactory;

/** The Factory for the model. */
public interface Cube_dccFactory extends EFactory {
	Cube_dccFactory eINSTANCE = org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.Cube_dccFactoryImpl.init();

	Decoder createDecoder();

	ConfigurationVariable createConfigurationVariable();

	DecoderFunctionDescription createDecoderFunctionDescription();

	Cube_dccPackage getCube_dccPackage();

} //Cube_dccFactory
