package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.util.rap.Activator;

/**
 * PIC MCU generic Module operation messages.
 */
public class FirmwareChangeModeCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFFC, "Firmware Change Mode");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link FirmwareChangeModeCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageChangeToProgrammingMode(int toAddress) {
		// One data byte: the numeric value of the requested mode.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, PicMcuDeviceState.PROGRAMMING.getValue()) {
			public String toDataString() { return String.format("Mode=%s",PicMcuDeviceState.PROGRAMMING); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link FirmwareChangeModeCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageChangeToOutOfOperationMode(int toAddress) {
		// Same layout as the programming request, with the out-of-operation value.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, PicMcuDeviceState.OUT_OF_OPERATION.getValue()) {
			public String toDataString() { return String.format("Mode=%s",PicMcuDeviceState.OUT_OF_OPERATION); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link FirmwareChangeModeCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageChangeToInOperationMode(int toAddress) {
		// Same layout, with the in-operation value.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, PicMcuDeviceState.IN_OPERATION.getValue()) {
			public String toDataString() { return String.format("Mode=%s",PicMcuDeviceState.IN_OPERATION ); }; // override, if all data know add additional information here
		};
	}

	/**
	 * Builds a CBUSMessageCommand for {@link FirmwareChangeModeCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @param mode the mode to change to
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageChangeToSpecificMode(int toAddress, final PicMcuDeviceState mode) {
		// The generic form of the three builders above; mode must not be null, since getValue() is
		// called on it.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode, mode.getValue()) {
			public String toDataString() { return String.format("Mode=%s",mode); }; // override, if all data know add additional information here
		};
	}

	//
	// Public instance interface
	//

	/**
	 * Returns the new Mode of the PIC MCU module
	 * @return the new Mode of the PIC MCU module, DISCONNECTED if not supported
	 */
	public PicMcuDeviceState getMode() {
		// The mode value is the first data byte of this message.
		PicMcuDeviceState mode = PicMcuDeviceState.get(getData()[0]);
		// An unknown value is logged and mapped to DISCONNECTED instead of returning null, so
		// callers always get a state.
		if (mode == null) {
			Activator.logger.error("Unsupported firmware mode numeric value %d sent by module address 0x%02X",getData()[0],getAddress());
			mode = PicMcuDeviceState.DISCONNECTED;
		}
		return mode;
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
		// Calls getMode(), so printing a message with an unknown mode also writes an error log
		// entry.
		return String.format("%s, Mode=%s", super.toString(), getMode());
	}
}
