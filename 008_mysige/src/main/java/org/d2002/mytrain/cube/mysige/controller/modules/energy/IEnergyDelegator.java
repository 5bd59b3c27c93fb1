/*
 * Contract a module controller fulfils to host an EnergyControllerDelegate. It exposes the EEPROM
 * decoder list the delegate appends to, message sending, and listener registration by message
 * class. It also exposes the controller, whose model must be an EnergyCore.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.energy;

import java.util.List;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;

public interface IEnergyDelegator {

	List<EModPicMcuHelper.EEPROMDefinition<?>> getEepromDefinitionList();

	void sendMessage(AbstractMessageOutgoing<?> message) throws MessageException;
	
	<MSG extends AbstractMessageIncoming> AbstractController.IChangeListener<MSG> addMessageListener(AbstractController.IChangeListener<MSG> listener, Class<MSG> messageType);

	AbstractController<? extends EnergyCore> getController();
}
