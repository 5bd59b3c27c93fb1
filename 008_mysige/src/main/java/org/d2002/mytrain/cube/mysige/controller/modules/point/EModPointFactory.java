/*
 * Plugs point modules into the framework. It registers the two point CBUS message classes by
 * opcode and maps the point application type code to the EModPoint model class. It builds one
 * EModPointController per EModPoint model. The registration methods hand entries to the given
 * registers and keep nothing themselves.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point;

import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageFactory;
import org.d2002.mytrain.cube.mysige.controller.modules.core.IEModFactory;
import org.d2002.mytrain.cube.mysige.controller.modules.point.cbus.PointPositionCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.point.cbus.PointTopologyCbusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;

public class EModPointFactory
        implements ICBusMessageFactory, IEModFactory<EModPoint, EModPointController>
{
    public EModPointFactory()
    {
    }

    @Override
    public void registerCbusMessage(ICBusMessageRegister register)
    {
        register.registerCBUSMessageClass(PointTopologyCbusMessage.opCode, PointTopologyCbusMessage.class);
        register.registerCBUSMessageClass(PointPositionCbusMessage.opCode, PointPositionCbusMessage.class);
    }

    @Override
    public void registerEModApplication(IEModRegister register)
    {
        // Links the controller's application type code to the EModPoint EClass.
        register.registerEModApplication(EModPointController.appType, MySigEPackage.eINSTANCE.getEModPoint());
    }

    @Override
    public EModPointController createController(EModPoint model) throws Exception
    {
        // Each call builds a new controller; the constructor's descriptor lookup and listener
        // setup happen here.
        return new EModPointController(model);
    }

    /**
     * Adds nothing; the controller's own createGraphicalControl supplies the dashboard.
     */
    @Override
    public void createGraphicalControl(UWL location, EModPoint model, UWLInceptionManager manager)
    {
    }

    public List<Class<EModPoint>> getClassSupported()
    {
        // Returns a fixed-size list holding only EModPoint.class.
        return Arrays.asList(EModPoint.class);
    }
}
