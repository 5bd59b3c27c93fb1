/*
 * Adds calibration support to decoder objects from another module without changing the decoder
 * model. The class can build an empty measured item for a decoder and a controller for that item,
 * and it adds a calibration page to the decoder's editor. The editor page is bound to whichever
 * measured item has been attached to the decoder, so it relies on the contribution having been
 * created and attached beforehand.
 */
package org.d2002.mytrain.cube.sdmu.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.contributor.ContributionHelper;
import org.d2002.mytrain.core.manager.model.contributor.IContributionFactory;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.sdmu.controller.DecoderMesuredItemController;
import org.d2002.mytrain.cube.sdmu.gui.emfformpages.CalibrationFormPage;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;

public class DecoderContributionFactory
		implements
		IContributionFactory<Decoder, DecoderController, DecoderMesuredItem, DecoderMesuredItemController>,
		IEMFObjectEditorViewFactory<Decoder>,
		ISWTControlFactory<Decoder> {

	@Override
	public List<Class<Decoder>> getClassSupported() {
		// Decoder is the only class listed, so these contributions are offered for decoders alone.
		return Arrays.asList(Decoder.class);
	}

	@Override
	public DecoderMesuredItem createContributor(Decoder cem) {
		// The decoder argument is ignored, so every call returns a new, empty item with nothing
		// copied from the decoder.
		return SdmuFactory.eINSTANCE.createDecoderMesuredItem();
	}

	@Override
	public DecoderMesuredItemController createContributorController(DecoderMesuredItem model)
			throws Exception {
		return new DecoderMesuredItemController(model);
	}

	@Override
	public void contributeToEMFObjectEditor(Decoder model, EMFObjectEditor parent) throws Exception {
		CalibrationFormPage frm2 = new CalibrationFormPage(parent, "", "Calibration");
		// The page edits the measured item attached to the decoder, looked up by its class, rather
		// than the decoder itself.
		frm2.getBinder().setModel(
				ContributionHelper.getContributorByClass(model, DecoderMesuredItem.class));
		parent.addPage(frm2);
	}

	@Override
	public void createGraphicalControl(UWL location, Decoder model, UWLInceptionManager manager) {

	}

}
