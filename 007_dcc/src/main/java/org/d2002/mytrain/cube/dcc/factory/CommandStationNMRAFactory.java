/*
 * Plugs the NMRA station into the framework: it names the model class it serves, builds a
 * CommandStationControllerNMRA for each station, adds a "Centrale" page to the object editor, and
 * offers a creation button in the new-object wizard. The button's listener creates a station,
 * names it, adds it to the shared CommandStation container, and only then opens its editor.
 */
package org.d2002.mytrain.cube.dcc.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.newwizard.NewWizardSelectorButton;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationControllerNMRA;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.dcc.gui.emfformpages.CommandStationNMRAFormPage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The simulated NMRA station (no hardware): controller, editor page and "new station" button.
 */
public class CommandStationNMRAFactory implements ICommandStationFactory<CommandStationNMRA, CommandStationControllerNMRA> {

	@Override
	public List<Class<CommandStationNMRA>> getClassSupported() {
		return Arrays.asList(CommandStationNMRA.class);
	}

	@Override
	public CommandStationControllerNMRA createController(CommandStationNMRA model) throws Exception {
		return new CommandStationControllerNMRA(model);
	}

	@Override
	public void contributeToEMFObjectEditor(CommandStationNMRA model, EMFObjectEditor parent) throws Exception {
		CommandStationNMRAFormPage page = new CommandStationNMRAFormPage(parent, "", "Centrale");
		page.getBinder().setModel(model);
		parent.addPage(page);
	}

	@Override
	public void createGraphicalControl(UWL location, CommandStationNMRA model, UWLInceptionManager manager) {
		// The button is offered only at the core new-wizard location, and only when an editor can
		// be opened, since a click ends by opening one.
		if (Activator.UWL_NEWWIZARD.equals(location) && EMFObjectEditor.canOpenEditor()) {
			Button button = new NewWizardSelectorButton((Composite) manager.getParent(), SWT.NONE, "Nouvelle centrale NMRA", org.d2002.mytrain.cube.dcc.Activator.PLUGIN_ID,
					"resources/ocimages/CommandStation.png");
			manager.addLast(button);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					CommandStationNMRA station = NmraFactory.eINSTANCE.createCommandStationNMRA();
					station.setName("Centrale NMRA");
					// Chained without null checks: the container registered under
					// COMMANDSTATION_CONTAINER must exist and have its model, or this throws
					// NullPointerException.
					ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getObjectContainerByName(CommandStationManager.COMMANDSTATION_CONTAINER).getModel()
							.getItems().add(station);
					// The station already belongs to the model when its editor opens.
					EMFObjectEditor.openEditor(station);
				}
			});
		}
	}
}
