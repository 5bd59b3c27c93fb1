/*
 * Plugs the block module type into the framework. It registers four CBUS message classes under
 * their opcodes and maps the block application type to the EModBlock model class. It also builds
 * an EModBlockController for each EModBlock model.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccServiceCommandResultCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccStatusCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.SignalCommandCBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.SignalInfoCBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageFactory;
import org.d2002.mytrain.cube.mysige.controller.modules.core.IEModFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;

public class EModBlockFactory  implements ICBusMessageFactory, IEModFactory<EModBlock, EModBlockController>{

	public EModBlockFactory() {}

	/**********************************************************************************************************************************
	 * Enregistrement des messages CBUS généré par le module
	 *********************************************************************************************************************************/
	@Override public void registerCbusMessage(ICBusMessageRegister register) {
		// Each message class is registered under its own opCode constant, which ties incoming
		// frames with that opcode to the class.
		register.registerCBUSMessageClass(DccServiceCommandResultCbusMessage.opCode, DccServiceCommandResultCbusMessage.class);
		register.registerCBUSMessageClass(SignalCommandCBusMessage.opCode, SignalCommandCBusMessage.class);
		register.registerCBUSMessageClass(SignalInfoCBusMessage.opCode, SignalInfoCBusMessage.class);
		register.registerCBUSMessageClass(DccStatusCbusMessage.opCode, DccStatusCbusMessage.class);
	}

	/*************************************************************************************************************************
	 * Enregistrement de la classe de modèle associée au module
	 ************************************************************************************************************************/
	@Override public void registerEModApplication(IEModRegister register) {
		// Links the application type defined in EModBlockController to the EModBlock EClass.
		register.registerEModApplication(EModBlockController.appType, MySigEPackage.eINSTANCE.getEModBlock());
	}


	/********************************************************************************************************************************
	 * Création du controleur de module
	 *******************************************************************************************************************************/
	@Override public EModBlockController createController(EModBlock model) throws Exception {
		// The controller constructor is protected, so code outside this package obtains block
		// controllers through this method.
		return new EModBlockController(model);
	}
	
	/**************************************************************************************************************************************
	 * Retourne la liste des classes de modèle supportées
	 *************************************************************************************************************************************/
	public List<Class<EModBlock>> getClassSupported() {
		// Returns a one-element list containing only EModBlock.
		return Arrays.asList(EModBlock.class);
	}

	/**
	 * Adds nothing; the block dashboard widget is built in
	 * EModBlockController.createGraphicalControl.
	 */
	@Override
	public void createGraphicalControl(UWL location, EModBlock model, UWLInceptionManager manager) {
	}
	
}
