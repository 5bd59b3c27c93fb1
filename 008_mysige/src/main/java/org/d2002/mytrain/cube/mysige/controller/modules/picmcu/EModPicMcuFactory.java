/*
 * Connects PIC-based modules to the framework. It registers each CBUS message class under its own
 * opcode, and it builds and displays controllers for modules whose application is not recognised.
 * createController turns the model's raw application code into an "unknown" application type code
 * and pairs it with a PIC18F25K80 device descriptor. createGraphicalControl does not call
 * createController itself. It asks FactoryManager for the controller, passing true, and lets that
 * controller draw.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageFactory;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.IEModFactory;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.AddressConfirmationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.AlarmCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.EepromDataCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.EepromSetAddressCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareChangeModeCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareConfigurationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashDataCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashSetAddressCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashWriteRequestCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashWriteResultCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.MonitorButtonPressedCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.ResetInformationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.TraceCbusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.EModUnknown;

public class EModPicMcuFactory implements ICBusMessageFactory, IEModFactory<EModUnknown, EModPicMcuUnknownController> {

	@Override
	public void registerCbusMessage(ICBusMessageRegister argRegister) {
		// Thirteen message classes are registered, each keyed by its own static opCode; a class
		// left out here gets no entry from this factory in the register.
		argRegister.registerCBUSMessageClass(ResetInformationCbusMessage.opCode, ResetInformationCbusMessage.class);
		argRegister.registerCBUSMessageClass(FirmwareConfigurationCbusMessage.opCode, FirmwareConfigurationCbusMessage.class);
		argRegister.registerCBUSMessageClass(AddressConfirmationCbusMessage.opCode, AddressConfirmationCbusMessage.class);
		argRegister.registerCBUSMessageClass(FirmwareChangeModeCbusMessage.opCode, FirmwareChangeModeCbusMessage.class);
		argRegister.registerCBUSMessageClass(FlashSetAddressCbusMessage.opCode, FlashSetAddressCbusMessage.class);
		argRegister.registerCBUSMessageClass(FlashDataCbusMessage.opCode, FlashDataCbusMessage.class);
		argRegister.registerCBUSMessageClass(FlashWriteRequestCbusMessage.opCode, FlashWriteRequestCbusMessage.class);
		argRegister.registerCBUSMessageClass(FlashWriteResultCbusMessage.opCode, FlashWriteResultCbusMessage.class);
		argRegister.registerCBUSMessageClass(EepromSetAddressCbusMessage.opCode, EepromSetAddressCbusMessage.class);
		argRegister.registerCBUSMessageClass(EepromDataCbusMessage.opCode, EepromDataCbusMessage.class);
		argRegister.registerCBUSMessageClass(MonitorButtonPressedCbusMessage.opCode, MonitorButtonPressedCbusMessage.class);
		argRegister.registerCBUSMessageClass(TraceCbusMessage.opCode, TraceCbusMessage.class);
		argRegister.registerCBUSMessageClass(AlarmCbusMessage.opCode, AlarmCbusMessage.class);
	}

	/**
	 * Registers nothing, so this factory contributes no application type to the register yet.
	 */
	@Override
	public void registerEModApplication(IEModRegister argRegister) {
		//TODO Ajouter les autres applications au fur et a mesure
	}

	@Override
	public EModPicMcuUnknownController createController(EModUnknown argModel) throws Exception {
		// The same unknown type code goes to both the controller and the descriptor builder, which
		// gets null as its second argument.
		EModApplicationTypeCode appType = EModApplicationTypeCode.createUnknowApplicationTypeCode(argModel.getApplicationCode());
		return new EModPicMcuUnknownController(argModel,appType,EModPicMcuUnknownController.buildDeviceDescriptorPIC18F25K80(appType,null));
	}

	public List<Class<EModUnknown>> getClassSupported() {
		// Only EModUnknown is listed, matching the model type in this factory's generic
		// parameters.
		return Arrays.asList(EModUnknown.class);
	}
	@Override
	public void createGraphicalControl(UWL argModuleState, EModUnknown argModel, UWLInceptionManager argPluginArea) {
		// For any non-null argument this holds given the parameter type; a null model skips
		// drawing, since instanceof is false for null.
		if (argModel instanceof EModUnknown) {
			// The controller comes from FactoryManager rather than createController, and the cast
			// assumes an EModPicMcuUnknownController is returned for an EModUnknown model.
			EModPicMcuUnknownController controller = (EModPicMcuUnknownController)FactoryManager.getInstance().getController(argModel,true);
			controller.createGraphicalControl(argModuleState,argPluginArea);
		}
	}
}
