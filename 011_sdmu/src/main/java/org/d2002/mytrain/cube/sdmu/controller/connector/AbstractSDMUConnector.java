/*
 * Base of every SDMU connector: it keeps the controller it reports to and leaves opening, closing,
 * the open state and the two device resets to subclasses, which supply the transport. Subclasses
 * reach the controller's model and callbacks only through getSDMUController.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector;

import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Link between an SDMU controller and its device, chosen by the scheme of the SDMU address.
 */
public abstract class AbstractSDMUConnector {
	private ISdmuController sdmuController;

	public AbstractSDMUConnector(ISdmuController sdmuController) {
		this.sdmuController = sdmuController;
	}

	public ISdmuController getSDMUController() {
		return sdmuController;
	}

	public abstract void open(IProgressMonitor monitor) throws Exception;

	public abstract void close(IProgressMonitor monitor);

	public abstract boolean isOpen();

	/**
	 * Sets the distance counted by the device back to 0.
	 */
	public abstract void resetDistance();

	/**
	 * Clears the error code of the device.
	 */
	public abstract void resetError();
}
