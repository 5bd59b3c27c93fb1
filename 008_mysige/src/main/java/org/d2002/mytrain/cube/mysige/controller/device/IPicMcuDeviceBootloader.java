package org.d2002.mytrain.cube.mysige.controller.device;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Bootloader d'un MCU PIC
 */
public interface IPicMcuDeviceBootloader {

	PicMcuDeviceDescriptor getPicMcuDeviceDescriptor();
	/**
	 * Resets the target device hardware
	 */
	IStatus resetHardware(String messageId, IProgressMonitor monitor);
	/**
	 * Restaure la configuration d'usine
	 */
	IStatus factoryReset(IProgressMonitor monitor);
	/**
	 * Relit la configuration du logiciel (bootloader)
	 */
	IStatus readFirmwareConfiguration(IProgressMonitor monitor);
	/**
	 * Met a jour le logiciel (application)
	 */
	IStatus updateFirmware(IProgressMonitor monitor);
	/**
	 * Met en route du logiciel (application)
	 */
	IStatus startFirmware(IProgressMonitor monitor);
	/**
	 * Lit la FLASH.
	 * @return Une table qui contient les valeurs de la mémoire FLASH
	 */
	int[] flashRead(String port, IProgressMonitor monitor, long flashAddress, int offset) throws Exception;
	/**
	 * Ecrit la FLASH
	 */
	void flashWrite(String port, IProgressMonitor monitor, long flashAddress,  boolean verify, int... data) throws Exception;
	/**
	 * Lit l'EEPROM.
	 * @return Une table qui contient les valeurs de la mémoire EEPROM
	 */
	int[] eepromRead(String port, IProgressMonitor monitor, long flashAddress, int offset) throws Exception;
	/**
	 * Ecrit l'EEPROM
	 */
	void eepromWrite(String port, IProgressMonitor monitor, long flashAddress,  boolean verify, int... data) throws Exception;
}
