/*
 * Creates instances of the six classes described by SdmuPackage; eINSTANCE is the factory returned
 * by SdmuFactoryImpl.init() when this interface is initialized.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

public interface SdmuFactory extends EFactory {
	SdmuFactory eINSTANCE = SdmuFactoryImpl.init();

	Sdmu createSdmu();
	MesuredItem createMesuredItem();
	DecoderMesuredItem createDecoderMesuredItem();
	DMIReporting createDMIReporting();
	Sdmu2 createSdmu2();
	MPUData createMPUData();

	SdmuPackage getSdmuPackage();

}
