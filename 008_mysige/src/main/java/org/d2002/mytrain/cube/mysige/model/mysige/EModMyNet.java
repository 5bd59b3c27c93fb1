package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;

/**
 * Module that is also a MyNetDevice, adding no members of its own.
 */
public interface EModMyNet extends EMod, MyNetDevice {
} // EModMyNet
