/*
 * Factory for CommandStationMYSIGE models: it declares the one supported model class and builds a
 * controller for a model. It also fills an EMF object editor with six form pages that all share
 * that model.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.ICommandStationFactory;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.CBusTracesFormPage;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.CommandStationEMODFormPage;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.EModControllersFormPage;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.RosterFormPage;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.TcoFormPage;
import org.d2002.mytrain.cube.mysige.gui.emfformpages.TopologyFormPage;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;

public class CommandStationMYSIGEFactory implements ICommandStationFactory<CommandStationMYSIGE, CommandStationMYSIGEController> {

	public CommandStationMYSIGEFactory() {
	}

	public List<Class<CommandStationMYSIGE>> getClassSupported() {
		// Arrays.asList gives a fixed-size list, here holding just CommandStationMYSIGE.class.
		return Arrays.asList(CommandStationMYSIGE.class);
	}

	/**
	 * Each page follows the same steps: build it with an empty id and a French title, give its
	 * binder the model, then add it to the editor. The six blocks differ only in page class and
	 * title, and pages are added in the order general, E-Modules, TCO, E-Roster, topology, C-Bus
	 * traces.
	 */
	public void contributeToEMFObjectEditor(CommandStationMYSIGE model, EMFObjectEditor parent) throws Exception {
		final CommandStationEMODFormPage frmGeneral = new CommandStationEMODFormPage(parent, "", "Général"); //$NON-NLS-1$
		frmGeneral.getBinder().setModel(model);
		parent.addPage(frmGeneral);
		
		final EModControllersFormPage frmEModControllers = new EModControllersFormPage(parent, "", "E-Modules"); //$NON-NLS-1$
		frmEModControllers.getBinder().setModel(model);
		parent.addPage(frmEModControllers);
		
		final TcoFormPage frmTco = new TcoFormPage(parent, "", "TCO"); //$NON-NLS-1$
		frmTco.getBinder().setModel(model);
		parent.addPage(frmTco);
		
		final RosterFormPage frmRoster = new RosterFormPage(parent, "", "E-Roster"); //$NON-NLS-1$
		frmRoster.getBinder().setModel(model);
		parent.addPage(frmRoster);
		
		final TopologyFormPage frmTopology = new TopologyFormPage(parent, "", "Topologie"); //$NON-NLS-1$
		frmTopology.getBinder().setModel(model);
		parent.addPage(frmTopology);
		
		final CBusTracesFormPage frmCBusTraces = new CBusTracesFormPage(parent, "", "C-Bus Traces"); //$NON-NLS-1$
		frmCBusTraces.getBinder().setModel(model);
		parent.addPage(frmCBusTraces);
	}

	/**
	 * Each call builds a new controller; nothing is cached per model.
	 */
	public CommandStationMYSIGEController createController(CommandStationMYSIGE model) throws Exception {
		return new CommandStationMYSIGEController(model);
	}

	/**
	 * No graphical control is created for any location.
	 */
	public void createGraphicalControl(UWL location, CommandStationMYSIGE model, UWLInceptionManager manager) {
	}
}
