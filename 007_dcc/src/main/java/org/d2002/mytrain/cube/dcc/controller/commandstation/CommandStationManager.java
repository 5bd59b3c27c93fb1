/*
 * Keeps a lazily created singleton that remembers the active command station and finds stations
 * and decoders by walking the named object containers of the loaded model. activateCommandStation
 * makes a station active only when its controller's activate returns an OK status, and the active
 * controller is fetched through FactoryManager on every call rather than cached. Every list query
 * builds a fresh list in getObjects, so callers may sort or change it without touching the model.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.manager.model.objectcontainer2.ObjectContainerManager2;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

/**
 * The command stations and decoders of the database, and the active command station: the one
 * that drives the decoders (throttle, CV programming on the main track).
 */
public class CommandStationManager {
	/** Object container of the command stations */
	public static final String				COMMANDSTATION_CONTAINER	= "CommandStation";
	/** Object container of the decoders */
	public static final String				DECODER_CONTAINER			= "Decoder";

	private static CommandStationManager	instance;

	/**
	 * Only changed through setActiveCommandStation; a failed activation leaves the previous
	 * station in place.
	 */
	private CommandStation					activeCommandStation;

	/**
	 * The lock only covers creation of the instance; activeCommandStation itself is read and
	 * written without locking.
	 */
	public static synchronized CommandStationManager getInstance() {
		if (instance == null) {
			instance = new CommandStationManager();
		}
		return instance;
	}

	/**
	 * Activates the station; once activated it becomes the active station.
	 */
	public IStatus activateCommandStation(IProgressMonitor monitor, AbstractCommandStationController<?> controller) {
		IStatus res = controller.activate(monitor);
		if (res.isOK()) {
			setActiveCommandStation(controller.getModel());
		}
		return res;
	}

	public CommandStation getActiveCommandStation() {
		return activeCommandStation;
	}

	public void setActiveCommandStation(CommandStation commandStation) {
		this.activeCommandStation = commandStation;
	}

	/**
	 * The controller of the active station, null without active station.
	 */
	public AbstractCommandStationController<?> getActiveCommandStationController() {
		return FactoryManager.getInstance().getController(activeCommandStation, true);
	}

	public List<CommandStation> getCommandStationList() {
		return getObjects(CommandStation.class, COMMANDSTATION_CONTAINER);
	}

	/**
	 * The decoders of the decoder container and the temporary ones (detected, not yet saved).
	 * 
	 * @param sortedByLastUse most recently driven first
	 */
	public List<Decoder> getDecoderList(boolean sortedByLastUse) {
		List<Decoder> list = getObjects(Decoder.class, DECODER_CONTAINER, ObjectContainerManager2.TRANSCIENT_CONTAINER);
		if (sortedByLastUse) {
			// Newest use first, with decoders never driven (null getLastHandlerUse) at the end;
			// for times t1 earlier than t2 and a null, the order is t2, t1, null.
			list.sort(Comparator.comparing(Decoder::getLastHandlerUse, Comparator.nullsLast(Comparator.<Date>reverseOrder())));
		}
		return list;
	}

	/**
	 * Returns every decoder whose address string equals address exactly, possibly several, or an
	 * empty list; address must not be null, since equals is called on it.
	 */
	public List<Decoder> getDecoderByAddress(String address) {
		List<Decoder> list = new ArrayList<Decoder>();
		for (Decoder decoder : getDecoderList(false)) {
			if (address.equals(decoder.getAddress())) {
				list.add(decoder);
			}
		}
		return list;
	}

	/**
	 * Returns the first match in container order, the decoder container before the transient one,
	 * or null; id must not be null.
	 */
	public Decoder getDecoderID(String id) {
		for (Decoder decoder : getDecoderList(false)) {
			if (id.equals(decoder.getId())) {
				return decoder;
			}
		}
		return null;
	}

	/**
	 * Collects instances of clazz from the containers in the given order; eAllContents walks the
	 * whole tree below each container model, so objects nested in sub-folders are found too, while
	 * the container model itself is not included.
	 */
	private <T> List<T> getObjects(Class<T> clazz, String... containerNames) {
		List<T> list = new ArrayList<T>();
		ObjectContainerManager2 ocm = ModelManager.getInstance().getResourceManager().getObjectContainerManager2();
		for (String name : containerNames) {
			IObjectContainerController container = ocm.getObjectContainerByName(name);
			// A container that is not registered or has no model yet contributes nothing instead
			// of failing.
			if ((container == null) || (container.getModel() == null)) {
				continue;
			}
			for (Iterator<EObject> it = container.getModel().eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (clazz.isInstance(object)) {
					list.add(clazz.cast(object));
				}
			}
		}
		return list;
	}
}
