/*
 * Creates the two foldered object containers that CommandStationManager later looks up by name:
 * one for command stations and one for decoders. Each anonymous subclass accepts only items of its
 * own model type, so a station cannot be put into the decoder container, or the reverse. Only the
 * decoder container allows sub-folders, and CommandStationManager still finds decoders there
 * because it walks all contents.
 */
package org.d2002.mytrain.cube.dcc.factory;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.model.objectcontainer2.FolderedObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerFactory;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The containers of the command stations ("CommandStation", used by every kind of station) and of
 * the decoders ("Decoder").
 */
public class DccObjectContainerFactory implements IObjectContainerFactory {

	@Override
	public List<IObjectContainerController> createObjectContainers() {
		FolderedObjectContainerController stations = new FolderedObjectContainerController("cube/CommandStations", CommandStationManager.COMMANDSTATION_CONTAINER, "Centrales",
				ResourceManager.getPluginImageDescriptor(Activator.PLUGIN_ID, "resources/ocimages/CommandStation.png")) {
			@Override
			public boolean acceptItem(ObjectFolder folder, EObject item) {
				// The folder argument is ignored; acceptance depends only on the item's type.
				return item instanceof CommandStation;
			}
		};
		FolderedObjectContainerController decoders = new FolderedObjectContainerController("cube/Decoders", CommandStationManager.DECODER_CONTAINER, "Décodeurs",
				ResourceManager.getPluginImageDescriptor(Activator.PLUGIN_ID, "resources/ocimages/THROTTLE32.PNG")) {
			@Override
			public boolean acceptItem(ObjectFolder folder, EObject item) {
				return item instanceof Decoder;
			}
		};
		decoders.setAcceptSubFolder(true);
		return Arrays.asList(new IObjectContainerController[] { stations, decoders });
	}
}
