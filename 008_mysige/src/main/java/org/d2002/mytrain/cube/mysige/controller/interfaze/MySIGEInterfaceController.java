/*
 * Abstract base for controllers of a MySIGE interface model: it finds the owning command station
 * controller, hands received CBUS frames to the CAN module helper, and counts traffic. Subclasses
 * supply the CBUS and SBUS send and receive methods, the simulated receive hook, and the steps run
 * when the interface is activated or deactivated. Traffic added by updateStats is copied into the
 * model on each timer tick and then reset, so the model shows per-interval figures. A module
 * properties action is also registered and, for contribution locations, placed in a Maintenance
 * submenu.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze;

import java.lang.ref.WeakReference;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.propertyview.QuestionCustomAreaProperties;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.IController;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.CBUSMessageEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.action.IActionProvider;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.d2002.swt.widget.ExtendedMenuManager;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

import org.d2002.util.misc.Timeable;
import org.d2002.util.misc.Timer;

public abstract class MySIGEInterfaceController<M extends MySIGEInterface> extends AbstractController<M>
		implements IController<M>, IActionProvider {

	/**
	 * Identifier under which makeActions registers the module properties action and
	 * createGraphicalControl looks it up.
	 */
	public static final String ACTION_MODULEPROPERTIES = ActionProvider.createId(MySIGEInterfaceController.class,
			"ACTION_MODULEPROPERTIES");
	
	/**
	 * Filled on the first call to getCommandStationController; being weak, it does not keep that
	 * controller alive.
	 */
	private WeakReference<CommandStationMYSIGEController> csWR;

	/**
	 * Counters for the current interval, added to by updateStats and set back to zero by
	 * updateStatsModel on each tick.
	 */
	private int txMsg;
	private int rxMsg;
	private int totalMsg;
	private long txBytes;
	private long rxBytes;
	private long totalBytes;

	/**
	 * Timer given a period of 1000 that calls updateStatsModel on each tick.
	 */
	private Timer statTimer = new Timer(new Timeable() {
		@Override
		public void tick(Timer timer) {
			updateStatsModel();
		}
	}, 1000);

	public MySIGEInterfaceController(M model) {
		super(model);
		// The timer starts with the controller, so the model is refreshed even before any traffic
		// arrives.
		statTimer.cont();
	}
	
	public CommandStationMYSIGEController getCommandStationController(){
		if(csWR==null){
			// The command station model is the container of the interface's container; any other
			// tree shape fails here with a ClassCastException.
			CommandStationMYSIGE model = (CommandStationMYSIGE)((MySIGEInterface)getModel()).eContainer().eContainer();
			CommandStationMYSIGEController ctrl = (CommandStationMYSIGEController)FactoryManager.getInstance().getController(model, true);
			csWR = new WeakReference<CommandStationMYSIGEController>(ctrl);
		}
		// Later calls reuse the cached reference without a new factory lookup.
		return csWR.get();
	}

	/**
	 * Traitement d'une trame CBUS reçue par la command station.
	 * 
	 * @param msg trame CBUS reçue
	 */
	protected void processCBUSMessage(CBUSMessageEvent msg) {
		// Decoding is done by EModCANHelper, which receives the command station controller along
		// with the frame.
		EModCANHelper.processCBUSMessage(getCommandStationController(), msg);
	}

	public abstract void sendCBUSMessage(CBUSMessageCommand msg) throws MessageException;

	public abstract void _simulateMessageRx(int[] message) throws Exception;

	public abstract void sendSBUSMessage(SBusCommand<?>... messages) throws MessageException;

	public abstract void processSBUSMessage(AbstractMessageIncoming message);

	/**
	 * Adds one batch to either the transmit or the receive counters, and always to the totals. For
	 * example updateStats(true, 2, 30) then updateStats(false, 1, 10) leave tx 2/30, rx 1/10 and
	 * total 3/40. It is synchronized with updateStatsModel so no batch is lost between the copy
	 * and the reset.
	 */
	public synchronized void updateStats(boolean tx, int msg, long bytes) {
		if (tx) {
			txMsg += msg;
			txBytes += bytes;
		} else {
			rxMsg += msg;
			rxBytes += bytes;
		}
		totalMsg += msg;
		totalBytes += bytes;
	}

	/**
	 * Copies the interval counters into the model and then resets them. The heartbeat is bumped so
	 * observers see each tick even when every count is zero. With the example above the model
	 * shows 2, 1 and 3 messages, and the next tick shows zeros unless new traffic came in.
	 */
	protected synchronized void updateStatsModel() {
		getModel().setTxMsg(txMsg);
		getModel().setRxMsg(rxMsg);
		getModel().setTotalMsg(totalMsg);
		getModel().setTxByte(txBytes);
		getModel().setRxByte(rxBytes);
		getModel().setTotalByte(totalBytes);
		getModel().setStatHeartBit(getModel().getStatHeartBit() + 1);
		txMsg = 0;
		txBytes = 0;
		rxMsg = 0;
		rxBytes = 0;
		totalMsg = 0;
		totalBytes = 0;
	}
	
	@Override
	protected void makeActions() {
		super.makeActions();
		{
			// Inside the anonymous Action, this is the action, so the controller is captured here.
			final MySIGEInterfaceController<M> me = this;
			final String text = "Propriétés module";
			Action action = new Action() {
				@Override
				public void run() {
					// The action text serves both as the dialog title and as the prefix of its
					// message, which adds the model's label; the custom area shows the model's
					// properties.
					ExtendedMessageDialog.open(2, Display.getCurrent().getActiveShell(), text,
							text + " " + EMFHelper.getText(me.getModel()), 288,
							(QuestionCustomAreaAbstract) new QuestionCustomAreaProperties(me.getModel(), 200));
				}
			};
			action.setText(text);
			addAction(action, ACTION_MODULEPROPERTIES);
		}
	}
	
	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// Only contribution locations get the Maintenance submenu, inserted after the edit entry.
		if (location.isContribution()) {
			ExtendedMenuManager subMenuMaintenance = new ExtendedMenuManager("Maintenance", null);
			subMenuMaintenance.add(getAction(ACTION_MODULEPROPERTIES));

			manager.addAfter(subMenuMaintenance, "edit");
		}
	}
	
	public abstract void loadActivationSteps(MonitoredFunctionSequencer sequencer);
	public abstract void loadDesactivationSteps(MonitoredFunctionSequencer sequencer);

}
