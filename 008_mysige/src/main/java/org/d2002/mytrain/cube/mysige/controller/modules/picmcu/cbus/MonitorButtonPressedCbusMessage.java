package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;

/**
 * Transmit this message when one of the monitoring buttons is pressed.
 */
public class MonitorButtonPressedCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFFD, "Monitor Button Pressed");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link MonitorButtonPressedCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param clickCount the number of click on the button
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand _buildMessage(int toAddress, final int clickCount) {
		// The click count is doubled on the wire, so 3 clicks are sent as 6.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, clickCount * 2) {
			public String toDataString() { return String.format("Clicks=[%d]",clickCount); }; // override, if all data know add additional information here
		};
	}

	//
	// Public instance interface
	//

	/**
	 * Returns the click count
	 * @return the click count
	 */
	public int getClickCount() {
		// Halves the received value, the inverse of the builder; an odd value loses its low bit.
		return getData()[0] / 2;
	}

	//
	// Override java.lang.Object interface
	//

	/*
	 * (non-Javadoc)
	 * @see org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage#toString()
	 */
	@Override
	public String toString() {
		return String.format("%s, Clicks=[%d]",
				super.toString(),
				getClickCount()
				);
	}
}
