/*
 * Memory regions that a HEX type-4 record can select.
 */
package org.d2002.mytrain.core.device.hex;

public enum HexMemoryType
{
	flash ,
	userID,
	eeprom,
	configbits ;
}
