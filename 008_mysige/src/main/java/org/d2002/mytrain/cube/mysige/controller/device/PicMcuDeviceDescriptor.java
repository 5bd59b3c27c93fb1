/*
 * Bootloadable descriptor for a PIC MCU image that also knows the EEPROM addresses of the
 * application type, bootloader version and application version bytes in the HEX file. Its id is
 * the application type code's name. reload adds a check that the file's type byte equals the
 * expected code's value. The version getters read their byte only when the file is valid and
 * return -1 otherwise.
 */
package org.d2002.mytrain.cube.mysige.controller.device;

import java.net.URL;

import org.d2002.mytrain.core.device.hex.DeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;

public class PicMcuDeviceDescriptor extends BootloadableDeviceDescriptor {
	private int					applicationTypeAddress;
	private int					bootloaderVersionAddress;
	private int					applicationVersionAddress;
	private EModApplicationTypeCode applicationTypeCode;

	public PicMcuDeviceDescriptor(EModApplicationTypeCode applicationTypeCode, DeviceDescriptor deviceDescriptor, URL url, int bootloaderSize, int applicationTypeAddress, int bootloaderVersionAddress, int applicationVersionAddress) {
		super(applicationTypeCode.getName(), deviceDescriptor, url, bootloaderSize);
		this.applicationTypeAddress = applicationTypeAddress;
		this.bootloaderVersionAddress = bootloaderVersionAddress;
		this.applicationVersionAddress = applicationVersionAddress;
		this.applicationTypeCode = applicationTypeCode;
	}

	@Override
	public void reload() {
		super.reload();
		// The type check runs only if the file is still valid after the base parse and bootloader
		// check.
		if (getHexFile().isValid()) {
			//On verifie que l'application setup correspond bien a ce qui sera chargé
			int typeCode = getHexFile().getEepromMemory().getByte(applicationTypeAddress);
			if (typeCode != applicationTypeCode.getValue()) {
				// The message shows found and expected values, for example "type 3 au lieu de 5"
				// when the file holds 3 and the code expects 5.
				getHexFile().setException(new Exception(String.format("Fichier de mise a jour (HEX) incompatible (type %s au lieu de %s)", typeCode, applicationTypeCode.getValue())));
				return;
			}
		}
	}
	
	public int getApplicationTypeAddress() {
		return applicationTypeAddress;
	}
	
	public int getBootloaderVersionAddress() {
		return bootloaderVersionAddress;
	}
	
	public int getApplicationVersionAddress() {
		return applicationVersionAddress;
	}

	public EModApplicationTypeCode getApplicationTypeCode() {
		return applicationTypeCode;
	}

	/**
	 * Needs a prior reload, since the hex file is null until then.
	 */
	public int getBootloaderVersion() {
		if (getHexFile().isValid())
			return getHexFile().getEepromMemory().getByte(bootloaderVersionAddress);
		return -1;
	}

	/**
	 * Same rule as getBootloaderVersion: -1 when the file is not valid, and reload must have run
	 * first.
	 */
	public int getApplicationVersion() {
		if (getHexFile().isValid())
			return getHexFile().getEepromMemory().getByte(applicationVersionAddress);
		return -1;
	}
}
