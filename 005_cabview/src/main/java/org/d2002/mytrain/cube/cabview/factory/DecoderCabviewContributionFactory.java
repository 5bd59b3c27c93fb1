/*
 * Attaches cabview data to DCC decoders as a contributor. For a Decoder it creates a
 * DecoderCabviewContributor and that contributor's controller. It also adds a "Vue Cabine" page to
 * the decoder's editor, bound to the contributor rather than to the decoder. It adds no graphical
 * controls.
 */
package org.d2002.mytrain.cube.cabview.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.contributor.ContributionHelper;
import org.d2002.mytrain.core.manager.model.contributor.IContributionFactory;
import org.d2002.mytrain.cube.cabview.controller.DecoderCabviewContributorController;
import org.d2002.mytrain.cube.cabview.gui.contribution.DecoderCabviewContributorFormPage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;

public class DecoderCabviewContributionFactory implements IContributionFactory<Decoder, DecoderController, DecoderCabviewContributor, DecoderCabviewContributorController>, ISWTControlFactory<Decoder>, IEMFObjectEditorViewFactory<Decoder> {
	@Override
	public List<Class<Decoder>> getClassSupported() {
		return Arrays.asList(Decoder.class);
	}

	@Override
	public DecoderCabviewContributor createContributor(Decoder cem) {
		// The decoder argument is not used, so each call returns a new contributor with the
		// factory's default values.
		return CabviewFactory.eINSTANCE.createDecoderCabviewContributor();
	}

	@Override
	public DecoderCabviewContributorController createContributorController(DecoderCabviewContributor model) throws Exception {
		return new DecoderCabviewContributorController(model);
	}

	@Override
	public void contributeToEMFObjectEditor(Decoder model, EMFObjectEditor parent) throws Exception {
		DecoderCabviewContributorFormPage frm1 = new DecoderCabviewContributorFormPage(parent, "", "Vue Cabine");
		// Looks up the contributor already attached to the decoder by its class and binds that to
		// the page, so the page edits the contributor's fields and not the decoder's.
		frm1.getBinder().setModel(ContributionHelper.getContributorByClass(model, DecoderCabviewContributor.class));
		parent.addPage(frm1);
	}

	@Override
	public void createGraphicalControl(UWL location, Decoder model, UWLInceptionManager manager) {
	}

}
