/*
 * Provides the shared behaviour of a command station controller. It builds five long-running UI
 * actions (activate, deactivate, power on, power off, decoder detection) and keeps their enabled
 * state in step with the model's CommandStationStatus. It wraps the subclass hooks activateImpl,
 * deactivateImpl and powerSwitchImpl in final methods that turn thrown exceptions into error
 * statuses. Subclasses report every status change through commandStationStatusChanged, which
 * updates the model and then refreshes the actions. The model also records the decoder found on
 * the programming track, which is cleared when the status leaves SERVICE or a new detection
 * starts.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.alarm3.SpeechHelper;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.gui.wizard.decoder.DecoderWizard;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.misc.InvisibleException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractCommandStationController<T extends CommandStation> extends AbstractController<T> implements ICommandStationController<T> {

	public static final ImageDescriptor imageAction = ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.dcc", "/resources/ocimages/CommandStation.png");

	/**
	 * Starts false; subclasses that support auto start switch it on through setSuppportAutoStart.
	 */
	private boolean suppportAutoStart = false;

	/**
	 * Action ids are built from the interface class plus a short key; addAction, getAction and
	 * subclasses such as the NMRA controller use these same strings to find or remove the actions.
	 */
	public static final String ACTION_ACTIVATE = ActionProvider.createId(ICommandStationController.class, "activate");
	public static final String ACTION_DEACTIVATE = ActionProvider.createId(ICommandStationController.class, "deactivate");
	public static final String ACTION_POWERON = ActionProvider.createId(ICommandStationController.class, "poweron");
	public static final String ACTION_POWEROFF = ActionProvider.createId(ICommandStationController.class, "poweroff");
	public static final String ACTION_DETECTDECODER = ActionProvider.createId(ICommandStationController.class, "detectDecoder");

	/**
	 * Subclass hooks, called here from the final activate, deactivate and powerSwitch wrappers,
	 * which catch any exception and return it as an ERROR status.
	 */
	protected abstract IStatus activateImpl(IProgressMonitor monitor);
	protected abstract IStatus deactivateImpl(IProgressMonitor monitor);
	protected abstract IStatus powerSwitchImpl(IProgressMonitor monitor, boolean turnOn);

	public AbstractCommandStationController(T model) {
		super(model);
		// Sets the initial enabled state of every action from the model's current status.
		updateActionsState();
	}
	
	public boolean isSuppportAutoStart() {
		return suppportAutoStart;
	}
	
	protected void setSuppportAutoStart(boolean suppportAutoStart) {
		this.suppportAutoStart = suppportAutoStart;
	}

	/**
	 * Single entry point for status changes: the model is updated first, so updateActionsState
	 * reads the new status when it runs last.
	 */
	public void commandStationStatusChanged(CommandStationStatus status) {
		getModel().setStatus(status);

		// Leaving SERVICE drops the decoder recorded on the programming track; for example,
		// SERVICE to POWER_ON clears it, while a repeated SERVICE report keeps it.
		if (!status.equals(CommandStationStatus.SERVICE)) {
			if (getModel().getDecoderOnProgrammingTrack() != null) {
				getModel().setDecoderOnProgrammingTrack(null);
			}
		}

		updateActionsState();
	}

	@Override
	protected void makeActions() {

		// Each action runs its work through LongProcessingAction with a progress monitor, and most
		// also announce themselves aloud in French with the model's display text.
		Action action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				SpeechHelper.speakFR("Activation " + EMFHelper.getText(AbstractCommandStationController.this.getModel()));
				// Activation goes through CommandStationManager rather than calling activate
				// directly, and unlike the other four actions it opens no status dialog
				// afterwards.
				IStatus res = CommandStationManager.getInstance().activateCommandStation(monitor, AbstractCommandStationController.this);
				return res;
			}
		};
		action.setText("Activation");
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(imageAction, null, ResourceManager.Overlay.OVL_PLAY, null, null));
		addAction(action, ACTION_ACTIVATE);

		action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				SpeechHelper.speakFR("Désactivation " + EMFHelper.getText(AbstractCommandStationController.this.getModel()));
				IStatus res = AbstractCommandStationController.this.deactivate(monitor);
				// Shows the returned status to the user, using the action's own label as the
				// title.
				LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
				return res;
			}
		};
		action.setText("Désactivation");
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(imageAction, null, ResourceManager.Overlay.OVL_STOP, null, null));
		addAction(action, ACTION_DEACTIVATE);

		action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				SpeechHelper.speakFR("Mise sous tension " + EMFHelper.getText(AbstractCommandStationController.this.getModel()));
				IStatus res = AbstractCommandStationController.this.powerSwitch(monitor, true);
				LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
				return res;
			}
		};
		action.setText("Mise sous tension");
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(imageAction, null, ResourceManager.Overlay.OVL_ON, null, null));
		addAction(action, ACTION_POWERON);

		action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				SpeechHelper.speakFR("Mise hors tension " + EMFHelper.getText(AbstractCommandStationController.this.getModel()));
				IStatus res = AbstractCommandStationController.this.powerSwitch(monitor, false);
				LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
				return res;
			}
		};
		action.setText("Mise hors tension");
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(imageAction, null, ResourceManager.Overlay.OVL_OFF, null, null));
		addAction(action, ACTION_POWEROFF);

		String text = "Detection du decodeur sur la voie de service";
		action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				IStatus res = AbstractCommandStationController.this.detectDecoderOnProgrammingTrack(monitor, false);
				LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
				return res;
			}
		};
		action.setText(text);
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(imageAction, null, ResourceManager.Overlay.OVL_CONF, null, null));
		addAction(action, ACTION_DETECTDECODER);
	}

	/**
	 * Maps each status to the set of usable actions; a status with no case here leaves the
	 * previous enablement unchanged.
	 */
	protected void updateActionsState() {
		switch (getModel().getStatus()) {
		case DEACTIVATED:
			getAction(ACTION_ACTIVATE).setEnabled(true);
			getAction(ACTION_DEACTIVATE).setEnabled(false);
			getAction(ACTION_POWERON).setEnabled(false);
			getAction(ACTION_POWEROFF).setEnabled(false);
			getAction(ACTION_DETECTDECODER).setEnabled(false);
			break;

		case POWER_OFF:
			getAction(ACTION_ACTIVATE).setEnabled(false);
			getAction(ACTION_DEACTIVATE).setEnabled(true);
			getAction(ACTION_POWERON).setEnabled(true);
			getAction(ACTION_POWEROFF).setEnabled(false);
			getAction(ACTION_DETECTDECODER).setEnabled(true);
			break;

		case POWER_ON:
			getAction(ACTION_ACTIVATE).setEnabled(false);
			getAction(ACTION_DEACTIVATE).setEnabled(true);
			getAction(ACTION_POWERON).setEnabled(false);
			getAction(ACTION_POWEROFF).setEnabled(true);
			getAction(ACTION_DETECTDECODER).setEnabled(true);
			break;

		// In OVERLOAD both power actions stay enabled but decoder detection is disabled, unlike
		// POWER_ON and SERVICE.
		case OVERLOAD:
			getAction(ACTION_ACTIVATE).setEnabled(false);
			getAction(ACTION_DEACTIVATE).setEnabled(true);
			getAction(ACTION_POWERON).setEnabled(true);
			getAction(ACTION_POWEROFF).setEnabled(true);
			getAction(ACTION_DETECTDECODER).setEnabled(false);
			break;

		case SERVICE:
			getAction(ACTION_ACTIVATE).setEnabled(false);
			getAction(ACTION_DEACTIVATE).setEnabled(true);
			getAction(ACTION_POWERON).setEnabled(true);
			getAction(ACTION_POWEROFF).setEnabled(true);
			getAction(ACTION_DETECTDECODER).setEnabled(true);
			break;

		// While activating, every action is disabled, including deactivate.
		case ACTIVATING:
			getAction(ACTION_ACTIVATE).setEnabled(false);
			getAction(ACTION_DEACTIVATE).setEnabled(false);
			getAction(ACTION_POWERON).setEnabled(false);
			getAction(ACTION_POWEROFF).setEnabled(false);
			getAction(ACTION_DETECTDECODER).setEnabled(false);
			break;

		}
	}

	@Override
	public final IStatus activate(IProgressMonitor monitor) {
		// Any exception from the subclass is logged and converted into an ERROR status instead of
		// propagating to the caller.
		try {
			IStatus res = activateImpl(monitor);
			return res;
		} catch (Exception e) {
			return Activator.logger.createERRORStatus(e);
		}
	}

	@Override
	public final IStatus deactivate(IProgressMonitor monitor) {
		try {
			// A station that is powered on is switched off before deactivateImpl runs; a failed
			// power-off is only logged, and deactivation still proceeds.
			if (getModel().getStatus().equals(CommandStationStatus.POWER_ON)) {
				System.out.println("Turn off command station");
				IStatus powerOffResult = powerSwitch(monitor, false);
				if (!powerOffResult.isOK()) {
					Activator.logger.log(powerOffResult);
				}
			}

			IStatus res = deactivateImpl(monitor);
			return res;
		} catch (Exception e) {
			return Activator.logger.createERRORStatus(e);
		}
	}

	@Override
	public final IStatus powerSwitch(IProgressMonitor monitor, boolean turnOn) {
		try {
			IStatus res = powerSwitchImpl(monitor, turnOn);
			
			// The alarm manager is notified only on success; a failing status is returned without
			// notification.
			if (res.isOK()) {
				AlarmManager2.getInstance().notifyActionResult(turnOn ?  "Mise sous tension" : "Mise hors tension", getModel(), res);
			}
			return res;
		} catch (Exception e) {
			return Activator.logger.createERRORStatus(e);
		}
	}

	/**
	 * Accepts a controller but stores only its model, cast to Decoder; null clears the recorded
	 * decoder.
	 */
	private void setDecoderOnProgrammingTrack(DecoderController decoder) {
		if (decoder == null) {
			getModel().setDecoderOnProgrammingTrack(null);
		} else {
			getModel().setDecoderOnProgrammingTrack((Decoder) decoder.getModel());
		}
	}

	@Override
	public IStatus detectDecoderOnProgrammingTrack(IProgressMonitor monitor, boolean silent) {

		// Detection is refused unless this model is the manager's active command station.
		if (!getModel().equals(CommandStationManager.getInstance().getActiveCommandStation())) {
			return Activator.logger.createERRORStatus("La centrale %s n'est pas la centrale active", new Object[] { getModel().getName() });
		}

		// Any previously recorded decoder is dropped before detection, so a failed detection never
		// leaves a stale decoder.
		if (getModel().getDecoderOnProgrammingTrack() != null) {
			setDecoderOnProgrammingTrack(null);
		}
		try {
			monitor.setTaskName("Detection du decodeur sur la voie de programmation de la centrale " + ModelManager.getInstance().getLabelProvider().getText(getModel()));
			LongProcessingHelper.openException(monitor, "VALIDATION", new Exception("NOT TESTED"), "non testé", new Object[0]);

			// The decoder wizard runs on the UI thread through syncExec, and its result is cast to
			// Decoder; a null result means nothing was detected.
			Decoder decoder = (Decoder) LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
				@Override
				public Object run(Shell shell) throws Exception {
					return DecoderWizard.detectDecoderOnProgrammingTrack();
				}
			});
			if (decoder == null) {
				return Activator.logger.createERRORStatus("Aucune decoder detecté par la centrale %s", new Object[] { getModel().getName() });
			}

			// Looks up the controller for the detected decoder through FactoryManager, passing
			// true, and records that controller's model on the station.
			setDecoderOnProgrammingTrack((DecoderController) FactoryManager.getInstance().getController(decoder, true));
		} catch (Exception e) {
			// On any exception the recorded decoder is cleared, and the exception is returned as
			// an ERROR status.
			getModel().setDecoderOnProgrammingTrack(null);
			return Activator.logger.createERRORStatus(e);
		}
		return Status.OK_STATUS;
	}
	
	
	/**
	 * throw a point 
	 * @param address address with range [1..2048]
	 * @param strait strait if true
	 */
	public void throwPoint(int address, boolean strait) {
		System.out.println("throwPoint " + address + " " + (strait ? "normal" : "dévié"));
		Assert.isTrue(address >= 1);
		Assert.isTrue(address <= 2048);
		try {
			// Four point addresses share one accessory address, each using two function numbers.
			// For example, address 5 gives (4>>2)+1 = 2 and function (4&3)<<1 = 0; address 2048
			// gives 512 and function 6.
			DccAddress addr = DccAddress.getBA9Address((address-1 >>2)+1);
			int function = (((address-1) & 0x3) << 1);
			// The opposite output is switched off first, then the chosen one on: straight uses
			// function+0, diverging uses function+1.
			setAccessoryFunctionState(addr, function+(strait?1:0), false);
			setAccessoryFunctionState(addr, function+(strait?0:1), true);
		} catch (Exception e) {
			throw new InvisibleException(e);
		}
	}

	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// Actions are added to the contribution only; the separator keeps decoder detection apart
		// from the activation and power entries before "edit".
		if (location.isContribution()) {

			manager.addBefore(getAction(ACTION_ACTIVATE), "edit");
			manager.addBefore(getAction(ACTION_DEACTIVATE), "edit");

			manager.addBefore(getAction(ACTION_POWERON), "edit");
			manager.addBefore(getAction(ACTION_POWEROFF), "edit");
			
			manager.addBefore(new Separator(), "edit");
			manager.addBefore(getAction(ACTION_DETECTDECODER), "edit");
		}
	}
}
