/*
 * Drives one Signal model. A listener watches only the signal's state feature. On each change it
 * rebuilds a SignalState from the model's type and state value, traces it, and sends a command
 * message through the controller of the signal's block. The last commanded state is cached for
 * getState. getLights decodes the lights the model reports. toString summarises address, side,
 * number, lights, mode and firmware.
 */
package org.d2002.mytrain.cube.mysige.controller.signal;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.SignalCommandCBusMessage;
import org.d2002.mytrain.cube.mysige.controller.signal.type.ISignalTypeDescriptor;
import org.d2002.mytrain.cube.mysige.controller.signal.type.SignalTypeHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

public class SignalController extends AbstractController<Signal> {
	private EModBlockController blockController;
	/**
	 * The last commanded state; it stays null until the first state notification arrives.
	 */
	private SignalState state = null;

	public SignalController(Signal model) {
		super(model);
		addNotificationListener((Notification notification) -> {
			try {
				// Built from the signal type and the raw state value, so the trace and the message
				// carry the same decoded value.
				this.state = new SignalState( getModel().getMtype(), getModel().getState() );
				getBlockController().trace(CommandStationMYSIGEController.TRACE_MONITOR, "Commande du signal %s à %s", EMFHelper.getText(getModel()), state);
				// The message is addressed by the block address, the up/down side and the signal
				// number.
				getBlockController().sendCBUSMessage(
						SignalCommandCBusMessage.buildMessage(getModel().getBlock().getAddress(), getModel().isUp(), getModel().getNumber(), state));
			} catch (Throwable e) {
				// Any failure is logged and not rethrown, so one bad signal does not break
				// notification delivery.
				Activator.logger.error("SignalController.SIGNAL__STATE", e);
			}
		}, new EStructuralFeature[] { MySigEPackage.Literals.SIGNAL__STATE });
	}
	
	@Override
	public String toString() {
		// A signal without a block prints address 0. For example, block 12, up, number 3, firmware
		// 10 gives "S0012-UP03: ... firmware:0A".
		return String.format("S%04d-%s%02d: lights:[%s] mode:[%s] firmware:%02X", 
				getModel().getBlock()== null ? 0: getModel().getBlock().getAddress(), 
				getModel().isUp() ? "UP" :"DN", 
				getModel().getNumber(),
				new SignalState(getModel().getMtype(), getModel().getLights()),
				new SignalMode(getModel().getMode()),
				getModel().getFirmwareVersion()
		);		
	}

	/**
	 * While the field is null, the controller of the model's block is fetched from FactoryManager
	 * on every call and cast to EModBlockController.
	 */
	public EModBlockController getBlockController() {
		if (blockController == null)
			return (EModBlockController) FactoryManager.getInstance().getController(getModel().getBlock(), false);
		else
			return blockController;
	}

	public SignalState getState() {
		return state;
	}

	/**
	 * Decodes the lights the model reports, unlike getState, which returns the last state
	 * commanded by this controller.
	 */
	public SignalState getLights() {
		return new SignalState( getModel().getMtype(), getModel().getLights() );
	}

	public ISignalTypeDescriptor getSignalTypeDescriptor() {
		return SignalTypeHelper.getSignalTypeDescriptor(getModel().getMtype());
	}
	
	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// The properties action is added after "edit" only when the location is a contribution.
		if (location.isContribution())
			manager.addAfter(getAction(ACTION_PROPERTIES), "edit");
	}
}
