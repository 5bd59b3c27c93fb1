/*
 * Supplies everything for the Decoder model class: a DecoderController per decoder, a "Décodeur"
 * page in the object editor, a decoder selection panel and a function panel at the throttle's
 * decoder panel location, and a creation button in the new-object wizard. addNewDecoder is the
 * common setup for a fresh decoder; the button uses it, and other code can call it as a static
 * method.
 */
package org.d2002.mytrain.cube.dcc.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.newwizard.NewWizardSelectorButton;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.DecoderFormPage;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.DecoderPanelDecoderSelection;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.DecoderPanelFunction;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Decoders: controller, editor page, panels of the throttle and "new decoder" button.
 */
public class DecoderFactory implements IControllerFactory<Decoder, DecoderController>, IEMFObjectEditorViewFactory<Decoder>, ISWTControlFactory<Decoder> {

	@Override
	public List<Class<Decoder>> getClassSupported() {
		return Arrays.asList(Decoder.class);
	}

	@Override
	public DecoderController createController(Decoder model) throws Exception {
		return new DecoderController(model);
	}

	@Override
	public void contributeToEMFObjectEditor(Decoder model, EMFObjectEditor parent) throws Exception {
		DecoderFormPage page = new DecoderFormPage(parent, "", "Décodeur");
		page.getBinder().setModel(model);
		parent.addPage(page);
	}

	/**
	 * Names a new decoder, gives it the functions F0..F28 and puts it in the decoder container.
	 */
	public static void addNewDecoder(Decoder decoder, String name) {
		decoder.setName(name);
		// Creates 29 function descriptions, numbered 0 to 28 inclusive, each named F plus its
		// number, set to toggle and activated; called on a decoder that already has functions, it
		// adds another full set.
		for (int number = 0; number <= 28; number++) {
			DecoderFunctionDescription dfd = Cube_dccFactory.eINSTANCE.createDecoderFunctionDescription();
			dfd.setNumber(number);
			dfd.setName("F" + number);
			dfd.setBehavior(DccFunctionBehavior.TOGGLE);
			dfd.setActivated(true);
			decoder.getFunctionDescription().add(dfd);
		}
		// Throws NullPointerException when the decoder container is not registered or has no
		// model; the decoder is added to the items of the container model.
		ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getObjectContainerByName(CommandStationManager.DECODER_CONTAINER).getModel().getItems()
				.add(decoder);
	}

	@Override
	public void createGraphicalControl(UWL location, Decoder model, UWLInceptionManager manager) {
		// The panels are added in order, so the selection panel comes before the function panel.
		if (org.d2002.mytrain.cube.dcc.Activator.UWL_DECODERPANEL.equals(location)) {
			manager.addLast(new DecoderPanelDecoderSelection((Composite) manager.getParent(), SWT.NONE));
			manager.addLast(new DecoderPanelFunction((Composite) manager.getParent(), SWT.NONE));
		}
		// Offered only when an editor can be opened, since the button ends by opening the new
		// decoder's editor.
		if (Activator.UWL_NEWWIZARD.equals(location) && EMFObjectEditor.canOpenEditor()) {
			Button button = new NewWizardSelectorButton((Composite) manager.getParent(), SWT.NONE, "Nouveau décodeur", org.d2002.mytrain.cube.dcc.Activator.PLUGIN_ID,
					"resources/ocimages/THROTTLE32.PNG");
			manager.addLast(button);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					Decoder decoder = Cube_dccFactory.eINSTANCE.createDecoder();
					// addNewDecoder puts the decoder into the model before the editor opens on it.
					addNewDecoder(decoder, "Nouveau décodeur");
					EMFObjectEditor.openEditor(decoder);
				}
			});
		}
	}
}
