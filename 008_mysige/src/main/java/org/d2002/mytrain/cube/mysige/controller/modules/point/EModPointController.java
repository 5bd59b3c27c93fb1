/*
 * Drives a point (turnout) module with application type 18, which controls two points through CBUS
 * messages and keeps its EModPoint model in step. Two model listeners are set up in the
 * constructor. One refreshes the cached topology descriptor when the model's type changes. The
 * other turns position changes on point 1 or 2 into position commands. When the module enters
 * IN_OPERATION, its topology is requested over CBUS and written back into the model. A changed
 * topology invalidates the command station's topology, route and TCO validations. The dashboard
 * composite is added only for the dashboard location.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point;

import cn.selvifen.promise.Promise;

import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.point.cbus.PointPositionCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.point.cbus.PointTopologyCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.point.gui.EModPointDashBoardComposite;
import org.d2002.mytrain.cube.mysige.controller.modules.point.type.IPointTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.point.type.PointTypeHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class EModPointController extends EModTrackController<EModPoint>
{
    public static final EModApplicationTypeCode appType = EModApplicationTypeCode
            .createApplicationTypeCode(18, "AdV");
    /**
     * The firmware hex is resolved as an absolute classpath resource; getResource yields null if
     * it is absent.
     */
    public static final PicMcuDeviceDescriptor DEVICE_DESCRIPTOR = buildDeviceDescriptorPIC18F25K80(
            appType, EModBlockController.class
                    .getResource("/hex2/POINT.hex"));

    /**
     * Descripteur de topologie (cache)
     */
    private IPointTopologyDescriptor descriptor = IPointTopologyDescriptor.UNKNOWN;

    /**
     * The descriptor is looked up right away, so the UNKNOWN initial value is replaced before the
     * controller is used.
     */
    public EModPointController(EModPoint model)
    {
        super(model, appType, DEVICE_DESCRIPTOR);
        descriptor = PointTypeHelper.getPointTypeDescriptor(getModel()
                .getType());
        // met à jour le topoly descriptor quand il est changé sur le modèle
        addFilteredNotificationListener(false, true,
                (n) ->
                {
                    // Triggered also by setType in onDeviceStateChanged, so a detected topology
                    // reaches getTopologyDescriptor through this listener.
                    descriptor = PointTypeHelper
                            .getPointTypeDescriptor(getModel().getType());
                    trace(CommandStationMYSIGEController.TRACE_MONITOR,
                            "Changement de topologie du module "
                                    + this.toString() + " en "
                                    + descriptor.getName());
                },
                MySigEPackage.Literals.EMOD_POINT__TYPE);

        // a position set on the model (dashboard, command knobs) moves the point on the module
        addFilteredNotificationListener(true, true, (n) ->
                {
                    DccDirection position = (DccDirection) n.getNewValue();
                    // Any feature other than POSITION_POINT1 (only POSITION_POINT2 is registered)
                    // maps to point index 1.
                    int point = MySigEPackage.Literals.EMOD_POINT__POSITION_POINT1.equals(n.getFeature()) ? 0 : 1;
                    // UNDEFINED is never sent to the module.
                    if (DccDirection.UNDEFINED.equals(position)) return;
                    try
                    {
                        // The direction serves both as the numeric position and as the frog
                        // polarity, and each point uses its own servo speed.
                        setPointPosition(point, position.getValue(), position,
                                point == 0 ? getModel().getPoint1ServoSpeed() : getModel().getPoint2ServoSpeed());
                    } catch (Throwable e)
                    {
                        // Send failures are traced only, so a model position change never throws
                        // back into the notifier.
                        trace(CommandStationMYSIGEController.TRACE_ERROR, "Commande de l'aiguille " + (point + 1) + " de " + this + " : " + e.getMessage());
                    }
                }, MySigEPackage.Literals.EMOD_POINT__POSITION_POINT1, MySigEPackage.Literals.EMOD_POINT__POSITION_POINT2);

        // définit une durée de 5s pour l'état IN_OPERATION
        setDeviceStateChangeDuration(PicMcuDeviceState.IN_OPERATION, 5000);
    }

    /**
     * Le module a changé d'état
     */
    @Override
    protected void onDeviceStateChanged(PicMcuDeviceState state)
    {
        switch (state)
        {
            case IN_OPERATION :
                // Only IN_OPERATION triggers topology detection; other states go straight to the
                // superclass handler.
                trace(CommandStationMYSIGEController.TRACE_MONITOR,
                        "Détection de la topologie du module " + this.toString());
                // The promise is obtained before the request is sent, so the wait covers the reply
                // to this request. It fails after 5000 ms.
                Promise<PointTopologyCbusMessage> promise = promiseForCBusMessage(PointTopologyCbusMessage.class);
                promise.timeout(5000);
                try
                {
                    sendCBUSMessage(PointTopologyCbusMessage
                            .buildMessageRTR(getAddress()));
                    // Blocks until the topology reply arrives or the timeout fires; a timeout
                    // lands in the catch below.
                    int ptype = promise.get().getPointType();
                    trace(CommandStationMYSIGEController.TRACE_MONITOR,
                            "Topologie détectée du module " + this.toString()
                                    + " " + ptype);
                    // The model is written only when the detected type differs. This avoids
                    // needless notifications and needless invalidation.
                    if (getModel().getType() != ptype)
                    {
                        // Each of the three validations is downgraded to an error status only if
                        // it is currently OK. Statuses that are already failing keep their own
                        // message.
                        getModel().setType(ptype);
                        // la topologie change, les validations sont à refaire
                        if (getCommandStationController().getModel()
                                .getTopology().getTopoValidationStatus()
                                .isOK())
                            getCommandStationController()
                                    .getModel()
                                    .getTopology()
                                    .setTopoValidationStatus(Activator.logger
                                            .createERRORStatus(
                                                    "Validation requise (changement AdV)"));
                        if (getCommandStationController().getModel()
                                .getTopology().getRouteValidationStatus()
                                .isOK())
                            getCommandStationController()
                                    .getModel()
                                    .getTopology()
                                    .setRouteValidationStatus(Activator.logger
                                            .createERRORStatus(
                                                    "Validation requise (changement AdV)"));
                        if (getCommandStationController().getModel()
                                .getTopology().getTcoValidationStatus()
                                .isOK())
                            getCommandStationController()
                                    .getModel()
                                    .getTopology()
                                    .setTcoValidationStatus(Activator.logger
                                            .createERRORStatus(
                                                    "Validation requise (changement AdV)"));
                    }
                } catch (Throwable e)
                {
                    // Any failure (send, timeout or model update) raises an alarm naming the
                    // module instead of propagating.
                    AlarmManager3.getInstance()
                            .raiseAlarmException(
                                    new Exception("Impossible de détecter le type de "
                                            + EMFHelper.getText(getModel()),
                                            e));
                }
                break;
        }
        // Called for every state, after the point-specific handling.
        super.onDeviceStateChanged(state);
    }

    /**
     * point is 0 or 1, as chosen by the model listener. The message is built from this module's
     * address, and any send error is thrown to the caller.
     */
    public void setPointPosition(int point, int position,
                                 DccDirection hearthPolarity, int stepDuration)
            throws Exception
    {
        sendCBUSMessage(PointPositionCbusMessage
                .buildPointPositionNEW(getAddress(), point, position,
                        hearthPolarity, stepDuration));
    }

    @Override
    public void createGraphicalControl(UWL location,
                                       UWLInceptionManager manager)
    {
        super.createGraphicalControl(location, manager);
        // Superclass controls are always created first; the point dashboard is added last and only
        // at the dashboard location.
        if (location.equals(Activator.UWL_DASHBOARD))
        {
            EModPointDashBoardComposite dashBoard = new EModPointDashBoardComposite(
                    (Composite) manager.getParent(), SWT.NONE);
            // Binds the dashboard to this controller's own model.
            dashBoard.getBinder().setModel(getModel());
            manager.addLast(dashBoard);
        }
    }

    @Override
    public IPointTopologyDescriptor getTopologyDescriptor()
    {
        // Returns the cached descriptor, kept current by the type listener set up in the
        // constructor.
        return descriptor;
    }
}
