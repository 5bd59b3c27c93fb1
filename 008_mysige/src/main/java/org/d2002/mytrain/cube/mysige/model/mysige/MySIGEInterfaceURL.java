package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice;

/**
 * Interface variant that is also a firmware-carrying device and a URL-addressed device.
 */
public interface MySIGEInterfaceURL extends MySIGEInterface, PicMcuDevice,MyNetURLDevice{
} // MySIGEInterfaceURL
