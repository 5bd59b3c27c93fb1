/*
 * Describes a firmware target: an id, a device descriptor, the URL of a HEX file and the
 * bootloader size. reload must run before getHexFile returns non-null; it parses the file and
 * records an exception on it when code is found in the bootloader range. The validate methods
 * delegate range checks to the device descriptor and can also reject flash addresses inside the
 * bootloader.
 */
package org.d2002.mytrain.cube.mysige.controller.device;

import java.net.URL;

import org.d2002.mytrain.core.device.hex.DeviceDescriptor;
import org.d2002.mytrain.core.device.hex.HEXFile;

public class BootloadableDeviceDescriptor {

	private String id;
	private URL url;
	private HEXFile hexFile;
	private DeviceDescriptor deviceDescriptor;
	private int bootloaderSize;
	
	public BootloadableDeviceDescriptor(String id, DeviceDescriptor deviceDescriptor, URL url, int bootloaderSize) {
		this.id = id;
		this.deviceDescriptor = deviceDescriptor;
		this.url = url;
		this.bootloaderSize = bootloaderSize;
	}

	public void reload() {
		this.hexFile = new HEXFile(deviceDescriptor, url);
		if (hexFile.isValid()) {
			// Any defined flash content in the range from address 0 spanning bootloaderSize makes
			// reload record an exception on the file.
			if (!hexFile.getFlashMemory().isRangeUndefined(0L, bootloaderSize)) {
				hexFile.setException(new Exception(String.format("Code found in the bootloader areas 0x%04x:0x%04x", 0, bootloaderSize)));
			}
		}
	}

	public String getId() {
		return id;
	}

	public HEXFile getHexFile() {
		return hexFile;
	}
	
	public int getBootloaderSize() {
		return bootloaderSize;
	}

	public void validateFlashAddress(long flashAddress, int len, boolean excludeBootloader) {
		deviceDescriptor.validateFlashAddress(flashAddress, len);
		// Only the start address is tested against the bootloader: with bootloaderSize 0x800,
		// address 0x7F0 is rejected and 0x800 passes, whatever len is.
		if (excludeBootloader && flashAddress < bootloaderSize)
			throw new RuntimeException(String.format("FLASH address is located in BOOTLOADER area [0x0000-0x%04X]", bootloaderSize));
	}

	public void validateEepromAddress(long flashAddress, int len) {
		deviceDescriptor.validateEepromAddress(flashAddress, len);
	}
}
