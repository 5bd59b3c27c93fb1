package org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus;

import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.model.mysige.FlashWriteErrorCode;
import org.eclipse.core.runtime.Assert;

/**
 * PIC MCU bootloader FLASH operation messages.
 */
public class FlashWriteResultCbusMessage extends CBusMessage {

	//
	// Public fields
	//

	/** Op-code */
	public final static CBusMessageOpCode opCode = new CBusMessageOpCode(0xFFF4, "FLASH Write Confirmation");

	//
	// Public instance interface
	//

	/**
	 * Returns the number of written bytes
	 * @return the number of written bytes
	 */
	public int getWritenByte() {
		// Values below 0x80 are counts of written bytes; values from 0x80 upward are error codes.
		if (getData()[0] < 0x80) {
			return getData()[0];
		}
		else {
			// An error code reports zero written bytes.
			return 0;
		}
	}

	/**
	 * Returns the error code if writing fails. See {@link FlashWriteErrorCode} for details
	 * @return the error code if writing fails. See {@link FlashWriteErrorCode} for details
	 */
	public FlashWriteErrorCode getErrorCode() {
		// A nonzero count means success. A count of 0 falls through to the error lookup.
		if (getWritenByte() != 0) {
			return FlashWriteErrorCode.OK;
		}
		else {
			// Matches the raw byte against the known error values.
			for(FlashWriteErrorCode value : FlashWriteErrorCode.values()) {
				if (value.getValue() == getData()[0]) {
					return value;
				}
			}
			// An unknown code fails the legality assertion; the null return below is only reached
			// if that assertion does not throw.
			Assert.isLegal(false, "Unsupported FlashWriteErrorCode " + getData()[0]);
			return null;
		}
	}

	/**
	 * Returns the CRC written 
	 * @return the CRC written
	 */
	public int getCRC() {
		// Bytes 1 and 2 form the CRC, high byte first, so 0x12 and 0x34 give 0x1234.
		return getData()[2] + (getData()[1] << 8);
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
		// Calls getErrorCode(), so printing a message with an unknown code can throw.
		return String.format("%s, wittenBytes=%d error=%s AbstractCRC=0x%04x",
				super.toString(),
				getWritenByte(),
				getErrorCode(),
				getCRC()
				);
	}
}
