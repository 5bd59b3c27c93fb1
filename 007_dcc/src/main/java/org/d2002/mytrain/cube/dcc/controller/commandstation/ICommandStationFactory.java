package org.d2002.mytrain.cube.dcc.controller.commandstation;

import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.core.manager.factory.IControllerFactory;
import org.d2002.mytrain.core.manager.factory.ISWTControlFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;

/**
 * Factory of a kind of command station: its controller, its editor pages and its controls.
 */
public interface ICommandStationFactory<M extends CommandStation, C extends AbstractCommandStationController<M>>
		extends IControllerFactory<M, C>, IEMFObjectEditorViewFactory<M>, ISWTControlFactory<M> {
}
