/*
 * Single place where every class of the cab view model is created, including stimuli and the
 * decoder contributor; the importer and controller build all their objects through eINSTANCE.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.eclipse.emf.ecore.EFactory;

/** The Factory for the model. */
public interface CabviewFactory extends EFactory {
	/**
	 * Set once, when the interface is first used.
	 */
	CabviewFactory eINSTANCE = org.d2002.mytrain.cube.cabview.model.Cabview.impl.CabviewFactoryImpl.init();

	Cabview createCabview();

	EngineDefinition createEngineDefinition();

	Control createControl();

	Dial createDial();

	Gauge createGauge();

	DigitalClock createDigitalClock();

	Value createValue();

	Rectangle createRectangle();

	Size createSize();

	Range createRange();

	Frame createFrame();

	CabviewStimulus createCabviewStimulus();

	DecoderCabviewContributor createDecoderCabviewContributor();

	CabviewPackage getCabviewPackage();

} //CabviewFactory
