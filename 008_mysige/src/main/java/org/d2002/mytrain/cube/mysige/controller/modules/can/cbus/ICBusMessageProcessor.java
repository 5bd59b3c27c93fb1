/*
 * Contract for an action that runs against a CAN module controller of type C.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANController;

/**
 * Processeur de message CBUS
 */
public interface ICBusMessageProcessor<C extends EModCANController<?>> {
    void process(C controller);
}
