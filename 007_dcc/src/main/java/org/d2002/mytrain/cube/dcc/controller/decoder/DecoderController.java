/*
 * Turns speed, direction, function and CV requests on a Decoder model into calls on a command
 * station controller, then copies the accepted result back into the model. Driving always goes
 * through the active station from CommandStationManager. CV access uses a station given by the
 * caller, else the decoder's programming station, else the active one. CV reads and writes never
 * throw for a single CV: each ConfigurationVariable records its own outcome in its status, decoder
 * value and error text. The controller also contributes an action that opens a ThrottleDialog for
 * the decoder.
 */
package org.d2002.mytrain.cube.dcc.controller.decoder;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.gui.widget.ThrottleDialog;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderActionType;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.swt.action.ActionProvider;
import org.d2002.util.misc.Logger;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Drives a decoder through a command station: the station holding it on its programming track,
 * else the active station (main track).
 */
public class DecoderController extends AbstractController<Decoder> {

	/**
	 * Used both to register the throttle action in makeActions and to look it up again in
	 * createGraphicalControl.
	 */
	public static final String ACTION_OPENTHROTTLE = ActionProvider.createId(DecoderController.class, "openThrottle");

	public DecoderController(Decoder model) {
		super(model);
	}

	public DccAddress getDccAddress() {
		// Parsed from the model's address string on each call, so a changed address takes effect
		// at once.
		return DccAddress.fromString(getModel().getAddress());
	}

	/**
	 * The active station, which drives the main track.
	 */
	private AbstractCommandStationController<?> getMainTrackController() {
		AbstractCommandStationController<?> controller = CommandStationManager.getInstance().getActiveCommandStationController();
		// Every driving method passes through here, so without an active station they all fail
		// with this unchecked exception before anything is sent or stored in the model.
		if (controller == null) {
			throw new IllegalStateException("Pas de centrale active");
		}
		return controller;
	}

	/**
	 * Example, with ModifiyBits taking the masked bits from its second argument: model 0b0101,
	 * state 0b0010 and mask 0b0011 send 0b0110; if the station reports applied 0b0001, only bit 0
	 * is copied, so the model becomes 0b0100 and F1 stays off.
	 */
	public void setFunctionState(int state, int mask) {
		// the stations send whole function groups from state: the other functions keep their state
		state = Misc.ModifiyBits(getModel().getFunctionState(), state, mask);
		int applied = getMainTrackController().setFunctionState(this, state, mask);
		// only the functions the station sent change in the model
		getModel().setFunctionState(Misc.ModifiyBits(getModel().getFunctionState(), state, mask & applied));
	}

	/**
	 * @param speed speed step 0..28, -1 for an emergency stop (clamped to that range)
	 * @param direction UNDEFINED keeps the current direction
	 */
	public void setDecoderSpeedAndDirection(int speed, DccDirection direction) {
		// For example, 40 becomes MAXSTEP28 and -5 becomes -1, which is the emergency stop.
		speed = Math.max(-1, Math.min(DccHelper.MAXSTEP28, speed));
		if (direction == DccDirection.UNDEFINED) {
			// A decoder with no direction yet starts in NORMAL, so the station never receives
			// UNDEFINED.
			direction = getModel().getDirection() == DccDirection.UNDEFINED ? DccDirection.NORMAL : getModel().getDirection();
		}
		getMainTrackController().setSpeedAndDirection(this, speed, direction);
		// The model changes only after the station call returns; if that call throws, speed and
		// direction in the model stay as they were.
		getModel().setDirection(direction);
		getModel().setSpeed(speed);
	}

	/**
	 * Turns off the function named after the action (e.g. "Shunting"), if the decoder describes one.
	 */
	public void turnOffAction(DecoderActionType action) {
		for (DecoderFunctionDescription dfd : getModel().getFunctionDescription()) {
			// Compares the enum literal with function names, ignoring case; every matching
			// function is switched off, and nothing happens when no name matches.
			if (action.getLiteral().equalsIgnoreCase(dfd.getName())) {
				// State 0 with a one-bit mask clears only that function, e.g. number 3 gives mask
				// 0b1000.
				setFunctionState(0, 1 << dfd.getNumber());
			}
		}
	}

	/**
	 * The station used for CV access and whether the decoder is on its programming track.
	 */
	private AbstractCommandStationController<?> getCVController(CommandStation commandStation) {
		// Order of choice: the station passed in, else the decoder's programming station, else the
		// active station, which throws when there is none.
		if (commandStation == null) {
			commandStation = getModel().getProgrammingCommandStation();
		}
		if (commandStation == null) {
			return getMainTrackController();
		}
		return FactoryManager.getInstance().getController(commandStation, true);
	}

	private DecoderController getCVDecoder(AbstractCommandStationController<?> controller) {
		// Null tells the station to use the decoder on its programming track; any other decoder is
		// passed as itself for main-track access.
		return getModel().equals(controller.getModel().getDecoderOnProgrammingTrack()) ? null : this;
	}

	/**
	 * Reads the CVs from the decoder. A CV modified here and read with another value is in
	 * conflict and keeps its value; a CV that cannot be read gets the error (RWException).
	 * 
	 * @param commandStation the station to use, null for the programming or the active station
	 */
	public void readCV(IProgressMonitor monitor, CommandStation commandStation, List<ConfigurationVariable> cvs) {
		// The station is chosen once for the whole list, while getCVDecoder is evaluated again for
		// each CV.
		AbstractCommandStationController<?> controller = getCVController(commandStation);
		for (ConfigurationVariable cv : cvs) {
			try {
				// A failure on one CV is caught below and does not stop the loop, so the rest of
				// the list is still read.
				int value = controller.readCV(getCVDecoder(controller), cv.getNumber(), monitor);
				cv.setDecoderValue(value);
				cv.setRead(true);
				cv.setRWException(null);
				// Example: CV 3 edited locally to 10 (MODIFIED) and read as 12 becomes CONFLICT
				// and keeps 10; read as 10, or when not MODIFIED, it takes the read value and
				// becomes SYNCHRONIZED.
				if (cv.getStatus() == ConfigurationVariableStatus.MODIFIED && cv.getValue() != value) {
					cv.setStatus(ConfigurationVariableStatus.CONFLICT);
				} else {
					cv.setValue(value);
					cv.setStatus(ConfigurationVariableStatus.SYNCHRONIZED);
				}
			} catch (Exception e) {
				cv.setStatus(ConfigurationVariableStatus.ERROR);
				cv.setRWException(Logger.getLocalizedMessage(e));
			}
		}
	}

	/**
	 * Writes the CV values into the decoder; a CV that cannot be written gets the error.
	 * 
	 * @param readback read the value back (programming track) to check it
	 */
	public void writeCV(boolean readback, IProgressMonitor monitor, List<ConfigurationVariable> cvs) {
		// Always the programming station or else the active one; unlike readCV, the caller cannot
		// choose the station.
		AbstractCommandStationController<?> controller = getCVController(null);
		for (ConfigurationVariable cv : cvs) {
			try {
				int value = controller.writeCV(getCVDecoder(controller), cv.getNumber(), cv.getValue(), readback, monitor);
				cv.setDecoderValue(value);
				cv.setRWException(null);
				// The returned value is compared with the intended one: writing 5 and getting 5
				// back gives SYNCHRONIZED, getting 4 back gives CONFLICT.
				cv.setStatus(value == cv.getValue() ? ConfigurationVariableStatus.SYNCHRONIZED : ConfigurationVariableStatus.CONFLICT);
			} catch (Exception e) {
				cv.setStatus(ConfigurationVariableStatus.ERROR);
				cv.setRWException(Logger.getLocalizedMessage(e));
			}
		}
	}

	/**
	 * Returns one entry per requested number, in the same order and including repeats; the cast to
	 * DecoderImpl is what gives access to getCV(int).
	 */
	public List<ConfigurationVariable> getCVs(int... cvNumbers) {
		List<ConfigurationVariable> list = new ArrayList<ConfigurationVariable>();
		for (int cvNumber : cvNumbers) {
			list.add(((DecoderImpl) getModel()).getCV(cvNumber));
		}
		return list;
	}

	/**
	 * Scans all CVs in model order; returns an empty list when none has that status.
	 */
	public List<ConfigurationVariable> getCVByStatus(ConfigurationVariableStatus status) {
		List<ConfigurationVariable> list = new ArrayList<ConfigurationVariable>();
		for (ConfigurationVariable cv : getModel().getCV()) {
			if (cv.getStatus() == status) {
				list.add(cv);
			}
		}
		return list;
	}

	public void setCVValue(int cvNumber, int value) {
		((DecoderImpl) getModel()).getCV(cvNumber).setValue(value);
	}

	public int getCVValue(int cvNumber) {
		return ((DecoderImpl) getModel()).getCV(cvNumber).getValue();
	}

	@Override
	protected void makeActions() {
		super.makeActions();
		// Display.getCurrent() is non-null only on the UI thread, so this action must run there;
		// the dialog is modeless and its parent is the active shell.
		Action action = new Action() {
			@Override
			public void run() {
				new ThrottleDialog(Display.getCurrent().getActiveShell(), SWT.CLOSE | SWT.MODELESS | SWT.TITLE | SWT.RESIZE).open(getModel());
			}
		};
		action.setText("Ouvrir le contrôleur");
		action.setImageDescriptor(ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.dcc", "/resources/ocimages/THROTTLE32.PNG"));
		addAction(action, ACTION_OPENTHROTTLE);
	}

	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// Only contribution locations get the throttle action, placed before the "edit" entry; it
		// is the one registered in makeActions under ACTION_OPENTHROTTLE.
		if (location.isContribution()) {
			manager.addBefore(getAction(ACTION_OPENTHROTTLE), "edit");
		}
	}
}
