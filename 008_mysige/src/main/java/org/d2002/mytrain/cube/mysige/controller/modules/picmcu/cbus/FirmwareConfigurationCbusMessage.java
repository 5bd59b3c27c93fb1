package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModFactoryManager;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.util.misc.Misc;
import org.d2002.util.rap.Activator;

/**
 * PIC MCU generic Module to PC messages.
 */
public class FirmwareConfigurationCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFFE, "Firmware Configuration");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link FirmwareConfigurationCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageRTR(int toAddress) {
		// RTR request with no data, asking the module to report its configuration.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode);
	}

	//
	// Public instance interface
	//

	/**
	 * Returns the application type
	 * @return the application type
	 */
	public EModApplicationTypeCode getApplicationType() {
		// Byte 0 is looked up through the factory manager to get the application type.
		return EModFactoryManager.getInstance().getApplicationTypeCode(getData()[0]);
	}

	/**
	 * Returns the BootLoader version
	 * @return the BootLoader version
	 */
	public int getBootloaderVersion() {
		// Byte 1 holds the bootloader version.
		return getData()[1];
	}

	/**
	 * Returns the application version
	 * @return the application version
	 */
	public int getApplicationVersion() {
		// Byte 2 holds the application version.
		return getData()[2];
	}

	/**
	 * Returns true if input buffer 0 is in Error
	 * @return true if input buffer 0 is in Error
	 */
	public boolean isBuffer0InError() {
		// Byte 5 is shared: bits 4 to 6 are the error flags of buffers 0 to 2, and its low nibble
		// is the buffer 0 count.
		return Misc.Bit(getData()[5],4);
	}

	/**
	 * Returns true if input buffer 1 is in Error
	 * @return true if input buffer 1 is in Error
	 */
	public boolean isBuffer1InError() {
		return Misc.Bit(getData()[5],5);
	}

	/**
	 * Returns true if input buffer 2 is in Error
	 * @return true if input buffer 2 is in Error
	 */
	public boolean isBuffer2InError() {
		return Misc.Bit(getData()[5],6);
	}

	/**
	 * Returns the number of messages in input buffer 0
	 * @return the number of messages in input buffer 0
	 */
	public int getBuffer0MsgCount() {
		// Low nibble of byte 5, so the count ranges from 0 to 15.
		return getData()[5] & 0x0F;
	}

	/**
	 * Returns the number of messages in input buffer 1
	 * @return the number of messages in input buffer 1
	 */
	public int getBuffer1MsgCount() {
		// Low nibble of byte 7.
		return getData()[7] & 0x0F;
	}
	/**
	 * Returns the number of messages in input buffer 2
	 * @return the number of messages in input buffer 2
	 */
	public int getBuffer2MsgCount() {
		// High nibble of byte 7; this relies on the byte value being 0 to 255, since no mask is
		// applied.
		return getData()[7] >> 4;
	}

	/**
	 * Returns the Mode of the PIC MCU module
	 * @return the Mode of the PIC MCU module, DISCONNECTED if not supported
	 */
	public PicMcuDeviceState getMode() {
		// Unlike FirmwareChangeModeCbusMessage, the mode sits at byte 6 here.
		PicMcuDeviceState mode = PicMcuDeviceState.get(getData()[6]);
		// An unknown value is logged and mapped to DISCONNECTED.
		if (mode == null) {
			Activator.logger.error("Unsupported firmware mode numeric value %d sent by module address 0x%02X",getData()[6],getAddress());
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
		// Each buffer is shown as its two-digit count, with a "!" prefix when its error bit is
		// set, for example "!03".
		return String.format("%s, AppType=%s, BLVer=0x%02x, AppVer=0x%02x, B0=%s, B1=%s, B2=%s, Mode=%s",
				super.toString(),
				getApplicationType(),
				getBootloaderVersion(),
				getApplicationVersion(),
				String.format("%s%02d" ,isBuffer0InError() ? "!" : "", getBuffer0MsgCount()),
				String.format("%s%02d" ,isBuffer1InError() ? "!" : "", getBuffer1MsgCount()),
				String.format("%s%02d" ,isBuffer2InError() ? "!" : "", getBuffer2MsgCount()),
				getMode()
				);
	}
}
