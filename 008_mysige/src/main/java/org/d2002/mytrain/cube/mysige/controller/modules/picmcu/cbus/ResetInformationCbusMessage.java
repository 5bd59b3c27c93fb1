package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.device.EResetCondition;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModFactoryManager;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * PIC MCU generic Module to PC messages.
 */
public class ResetInformationCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFFF, "Reset Information");

	//
	// Public static interface
	//

	/**
	 * Builds a CBUSMessageCommand for {@link ResetInformationCbusMessage} to be sent to the remote side
	 * @param toAddress the destination module address
	 * @return the {@link CBUSMessageCommand} build
	 */
	public static CBUSMessageCommand buildMessageRTR(int toAddress) {
		// RTR request with no data, asking the module for its reset information.
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, toAddress, opCode);
	}

	//
	// Public instance interface
	//

	/**
	 * Returns the RCON register
	 * @return the RCON register
	 */
	public int getResetRegister() {
		// Byte 0 holds the reset register value.
		return getData()[0];
	}

	/**
	 * Returns the StackPointer register
	 * @return the StackPointer register
	 */
	public int getStackRegister() {
		// Byte 1 holds the stack pointer value.
		return getData()[1];
	}

	/**
	 * Returns the Reset Condition code evaluated from the RCON and StackPointer registers
	 * @return the Reset Condition code  {@link EResetCondition}
	 */
	public EResetCondition getCondition() {
		// Combines both registers to derive the reset condition.
		return EResetCondition.fromRegisters(getResetRegister(),getStackRegister());
	}

	/**
	 * Returns the application type
	 * @return the application type
	 */
	public EModApplicationTypeCode getApplicationType() {
		// Byte 2 is the application type code.
		return EModFactoryManager.getInstance().getApplicationTypeCode(getData()[2]);
	}

	/**
	 * Returns the application version
	 * @return the application version
	 */
	public int getApplicationVersion() {
		return getData()[3];
	}

	/**
	 * Returns the ResetError Code
	 * @return the ResetError Code
	 */
	public int getResetErrorCode() {
		// Byte 4 is the reset error code.
		return getData()[4];
	}

	/**
	 * Returns the ResetError Code as String
	 * @return the ResetError Code as String
	 */
	public String getResetErrorCodeAsString() {
		return SBusCode.resetErrorCodeToString(getResetErrorCode());
	}

	/**
	 * Returns the reset parameters
	 * @return the reset parameters
	 */
	public int[] getResetParameters() {
		// Bytes 5 to 7 are returned in a new array on each call, so the data must hold at least 8
		// bytes or the copy throws.
		int[] err = new int[3];
		System.arraycopy(getData(), 5, err, 0, err.length);
		return err;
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
		return String.format("%s, RCON=[0x%02x], STKPTR=[0x%02x], CONDITION=%s, AppType=%s, AppVer=0x%02x, RERR=%s, RParams=%s", 
				super.toString(),
				getResetRegister(),
				getStackRegister(),
				getCondition(),
				getApplicationType(),
				getApplicationVersion(),
				SBusCode.resetErrorCodeToString(getResetErrorCode()),
				Misc.byteArrayToString(getResetParameters())
				);
	}
}
