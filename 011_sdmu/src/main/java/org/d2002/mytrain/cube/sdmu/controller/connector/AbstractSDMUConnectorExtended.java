/*
 * Turns bare speed readings into a running distance. Each processMessage call adds speed times the
 * time since the previous reading to the model's mileage, then hands speed, mileage, error code
 * and firmware to the controller. open and close both clear the timestamp, so no time gap is ever
 * measured across a disconnection.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector;

import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Connector of a device that gives only speeds: the distance is counted here from the speed and
 * the time between two readings.
 */
public abstract class AbstractSDMUConnectorExtended extends AbstractSDMUConnector {
	/** time (ms) of the previous reading, 0 before the first one */
	private long lastMessageTime = 0;

	public AbstractSDMUConnectorExtended(ISdmuController sdmuController) {
		super(sdmuController);
	}

	@Override
	public void open(IProgressMonitor monitor) throws Exception {
		lastMessageTime = 0;
	}

	@Override
	public void close(IProgressMonitor monitor) {
		lastMessageTime = 0;
	}

	@Override
	public void resetDistance() {
		((Sdmu) getSDMUController().getModel()).setMileage(0);
	}

	/**
	 * A reading of the device: speed in m/s at scale 1. Example: 10 m/s during 1 s adds 0.01 km.
	 */
	protected void processMessage(double speedMps, int errorCode, String firmware) {
		long now = System.currentTimeMillis();
		double mileage = ((Sdmu) getSDMUController().getModel()).getMileage();
		// The first reading after open or close has no previous time, so it adds no distance;
		// without this check the whole time since the epoch would be counted as travel.
		if (lastMessageTime != 0) {
			mileage += speedMps * (now - lastMessageTime) / 1000000d;
		}
		lastMessageTime = now;
		getSDMUController().processSample(speedMps, mileage, errorCode, firmware);
	}
}
