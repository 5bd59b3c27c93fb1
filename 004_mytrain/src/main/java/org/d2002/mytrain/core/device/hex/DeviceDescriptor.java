/*
 * Holds the flash, EEPROM and configuration sizes of a target chip and checks that a write range
 * fits them. Flash writes must cover exactly one aligned block, while EEPROM writes only need to
 * stay inside the memory.
 */
package org.d2002.mytrain.core.device.hex;

public class DeviceDescriptor
{
	/**
	 * Predefined chip with 0x8000 bytes of flash, 0x400 bytes of EEPROM, 64 configuration bytes
	 * and 64-byte flash blocks; the constructor takes the block size last.
	 */
	public static DeviceDescriptor PIC18F25K80 = new DeviceDescriptor (0x8000,0x400,64,64);
	private int eepromSize;
	private int flashSize;
	private int flashBlockSize;
	private int configSize;

	public DeviceDescriptor(int flashSize, int eepromSize,  int configSize, int flashBlockSize)
	{
		this.flashSize = flashSize;
		this.eepromSize = eepromSize;
		this.configSize = configSize;
		this.flashBlockSize = flashBlockSize;
	}

	public int getFlashSize() {
		return flashSize;
	}
	public int getEepromSize() {
		return eepromSize;
	}
	public int getConfigSize() {
		return configSize;
	}
	public int getFlashBlockSize() {
		return flashBlockSize;
	}

	public void validateFlashAddress(long flashAddress, int len)
	{
		// With 64-byte blocks, 0x40 passes and 0x41 fails. A negative multiple of the block size
		// gets past this check and is rejected two lines below.
		if (flashAddress % getFlashBlockSize() != 0) throw new RuntimeException(String.format("FLASH Address 0x%04x shall be the start of a memory block [modulus %d ]",flashAddress,getFlashBlockSize()));
		if (len != getFlashBlockSize()) throw new RuntimeException(String.format("FLASH bytes array size [%d] shall be equals to the memory block size [%d]",len,getFlashBlockSize()));
		if (flashAddress < 0 ) throw new RuntimeException("FLASH address shall be a positive value");
		// The end is exclusive: 0x7FC0 plus 64 gives exactly 0x8000 and passes, while 0x8000
		// itself fails.
		if ((flashAddress + len) > getFlashSize()) throw new RuntimeException(String.format("Address out of FLASH memory [size=0x%04x]", getFlashSize()));
	}

	public void validateEepromAddress(long eepromAddress, int len)
	{
		if (eepromAddress < 0 ) throw new RuntimeException("EEPROM address shall be a positive value");
		if ((eepromAddress + len) > getEepromSize()) throw new RuntimeException(String.format("Address out of EEPROM memory [size=0x%04x]", getEepromSize()));
	}

}
