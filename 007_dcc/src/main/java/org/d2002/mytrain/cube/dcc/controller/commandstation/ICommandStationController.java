/*
 * Declares what every DCC command station controller must offer: activation, power,
 * programming-track detection, driving decoders, CV access and accessory control. Lifecycle and
 * detection methods report failure in the returned IStatus, while CV and accessory methods signal
 * an unsupported CV or operation, a missing decoder on the programming track or a message failure
 * through the declared exceptions.
 */
package org.d2002.mytrain.cube.dcc.controller.commandstation;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.manager.factory.IController;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.exception.CVNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.OperationNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * What a DCC command station does. A null decoder in readCV/writeCV means the decoder on the
 * programming track.
 */
public interface ICommandStationController<T extends CommandStation> extends IController<T> {

	/**
	 * CommandStationManager.activateCommandStation makes the station active only when this status
	 * is OK.
	 */
	public IStatus activate(IProgressMonitor monitor);

	public IStatus deactivate(IProgressMonitor monitor);

	public IStatus powerSwitch(IProgressMonitor monitor, boolean turnOn);

	public IStatus detectDecoderOnProgrammingTrack(IProgressMonitor monitor, boolean silent);

	/**
	 * Sets the functions of mask to their bit in state.
	 * 
	 * @return the mask of the functions the station actually sent
	 */
	public int setFunctionState(DecoderController decoder, int state, int mask);

	/**
	 * @param speed 0..28, -1 for an emergency stop
	 */
	public void setSpeedAndDirection(DecoderController decoder, int speed, DccDirection direction);

	/**
	 * DecoderController passes null here when its own decoder is the one the station reports on
	 * its programming track, and itself otherwise.
	 */
	public int readCV(DecoderController decoder, int cv, IProgressMonitor monitor) throws CVNotSupportedDCCException, NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException, MessageException;

	/**
	 * @return the value read back (readback) or written
	 */
	public int writeCV(DecoderController decoder, int cv, int value, boolean readback, IProgressMonitor monitor) throws CVNotSupportedDCCException, NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException, MessageException;

	public void setAccessoryFunctionState(DccAddress address, int function, boolean state) throws OperationNotSupportedDCCException;
}
