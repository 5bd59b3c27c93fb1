package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;

/**
 * Speed sample event: the speed, acceleration, mileage and error code of the Sdmu model were
 * updated by a new reading.
 */
public class SdmuSSEvent extends EEvent<Sdmu, AbstractController<Sdmu>> {
}
