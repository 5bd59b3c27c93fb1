package org.d2002.mytrain.cube.sdmu.controller;

import org.eclipse.emf.ecore.EObject;

/**
 * Controller of an SDMU as seen by its connectors: they hand it the readings and the failures of
 * the device.
 */
public interface ISdmuController {

	/**
	 * The Sdmu model.
	 */
	public EObject getModel();

	/**
	 * A text line received from the device.
	 */
	public void processMessage(String line);

	/**
	 * A reading: speed in m/s at scale 1, total distance in km at scale 1, device error code and
	 * firmware.
	 */
	public void processSample(double speedMps, double mileage, int errorCode, String firmware);

	/**
	 * A failure of the connection (ConnectionLostException, ResetDistanceException...).
	 */
	public void processException(Exception e);
}
