/*
 * Controller for PIC modules with an unrecognised application type. It behaves like the generic
 * PIC controller, except that its graphical control drops the firmware update and start actions.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.model.mysige.EModUnknown;

public class EModPicMcuUnknownController extends EModPicMcuController<EModUnknown>{

	protected EModPicMcuUnknownController(EModUnknown argModel, EModApplicationTypeCode argAppType, PicMcuDeviceDescriptor argDeviceDescriptor) {
		super(argModel, argAppType, argDeviceDescriptor);
	}

	@Override
	public void createGraphicalControl(UWL argController, UWLInceptionManager argPluginManager) {
		super.createGraphicalControl(argController, argPluginManager);
		// These removals rely on super having added the actions, so they must stay after the super
		// call.
		argPluginManager.remove(ACTION_UPDATEFIRMWARE);
		argPluginManager.remove(ACTION_STARTFIRMWARE);
	}
}
