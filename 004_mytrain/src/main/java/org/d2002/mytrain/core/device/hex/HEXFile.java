/*
 * Parses an Intel HEX text stream into flash, EEPROM and configuration memories shaped by a device
 * descriptor, and records an MD5 of the text. Type-4 records choose which memory the following
 * data records fill. A type-1 record ends parsing. The constructor never throws; any failure is
 * kept and reported through isValid and getException. The memories may then hold only the records
 * read before the failure.
 */
package org.d2002.mytrain.core.device.hex;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class HEXFile {

	private HEXMemory flashMemory = null;
	private HEXMemory eepromMemory = null;
	private HEXMemory configMemory = null;
	private DeviceDescriptor deviceDescriptor;
	private Exception ex;
	private String md5;

	public HEXFile(DeviceDescriptor deviceDescriptor, URL url)
	{
		this.deviceDescriptor = deviceDescriptor;
		// EEPROM is a single block spanning the whole memory, and 0xFF bytes are treated as
		// transparent. Bytes in the erased state therefore stay undefined.
		eepromMemory = new HEXMemory(deviceDescriptor.getEepromSize(),deviceDescriptor.getEepromSize(),0xFF);  // erase =  0xFF
		flashMemory = new HEXMemory(deviceDescriptor.getFlashSize(),deviceDescriptor.getFlashBlockSize());
		configMemory = new HEXMemory(deviceDescriptor.getConfigSize(),deviceDescriptor.getConfigSize());

		try {
			ex = null;
			System.out.println("Opening HEX File " + url);
			loadFile(url.openStream());
		}
		catch(Exception e)
		{
			ex = e;
		}
	}

	public DeviceDescriptor getDeviceDescriptor() {
		return deviceDescriptor;
	}
	public boolean isValid()
	{
		if (ex==null) return true;
		else return false;
	}

	public Exception getException()
	{
		return ex;
	}
	public void setException(Exception ex)
	{
		this.ex =ex;
	}

	public HEXMemory getFlashMemory() {
		return flashMemory;
	}

	public HEXMemory getEepromMemory() {
		return eepromMemory;
	}

	public HEXMemory getConfigMemory() {
		return configMemory;
	}

	public String getMD5()
	{
		return md5;
	}
	public String toString()
	{
		String msg = "";

		msg += "CONFIG " + configMemory + "\n";
		msg += "EEPROM " + eepromMemory + "\n";
		msg += "FLASH " + flashMemory + "\n";

		msg += "SIGNATURE: " + md5 + "\n";
		msg += "CONFIG   : " +configMemory.getDefinedByteCount() + " bytes\n";
		msg += "EEPROM   : " +eepromMemory.getDefinedByteCount() + " bytes\n";
		msg += "FLASH    : " +flashMemory.getDefinedByteCount()/2 + " instructions\n";  // each instruction is over 2 bytes
		return msg;
	}


	/**
	 * Undefined slots hold -1, so any value outside 0 to 0xFF means no byte.
	 */
	public static boolean isByteValid(int value)
	{
		if (value < 0 || value > 0xFF) return false;
		else return true;
	}

	public static String toString(int[] bytes)
	{
		if (bytes == null) return "null";
		String msg = "";
		for (int i=0;i<bytes.length; i++)
		{
			if (isByteValid(bytes[i])) msg+=String.format("%02x.", bytes[i]);
			else msg+=String.format("--.");
			// Breaks the dump after every 16 entries; undefined bytes print as "--.".
			if (i%16==15) msg+="\n";
		}
		return msg;
	}

	private void loadFile(InputStream in) throws Exception
	{
		Map<Long,Integer> addressMap = new HashMap<Long,Integer>();

		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String line = null;
		int lineCount = 0;
		// Data records that come before any type-4 record go to flash.
		HexMemoryType memoryType = HexMemoryType.flash;
		String signature = "";
		while ((line = reader.readLine()) != null)
		{
			// append to signature data
			signature += line + "\n";
			lineCount++;
			// If the line does not start with a colon (:)
			if (!line.startsWith(":"))
				throw new Exception(String.format("Invalid line %d format. ':' missing",lineCount));
			else
			{
				// convert the line to bytes
				int[] hexa = new int[(line.length()-1)/2];
				// Record ":0400100001020304E2" gives 9 values: length 4, address 0x0010, type 0,
				// data 01 02 03 04, and the final value E2.
				for (int i=0;i<hexa.length;i++) hexa[i] = Integer.valueOf(line.substring(1+i*2,3+i*2),16);

				// binary restructuration
				int len = hexa[0]; // lenght
				int[] memory = new int[len];
				long address =( (int)hexa[1]<<8) + hexa[2];
				// Only the data bytes are copied, so the record's last value, the checksum, never
				// reaches memory.
				System.arraycopy(hexa, 4, memory, 0, len);
				switch(hexa[3])
				{
				case 0x0 : // data
					switch (memoryType)
					{
					case flash :
						// Flash data must start at an even address.
						if ((address % 2)!=0) throw new Exception(String.format("Invalid FLASH address 0x%04x at line %d", address, lineCount));
						HEXLine hexLine = new HEXLine(lineCount, memoryType, address, memory);
						flashMemory.addLine(hexLine);
						break;
					case eeprom :
						hexLine = new HEXLine(lineCount, memoryType, address, memory);
						eepromMemory.addLine(hexLine);
						break;

					case configbits :
						hexLine = new HEXLine(lineCount, memoryType, address, memory);
						configMemory.addLine(hexLine);
						break;
					default:
						// Data in the userID region ends up here and is only logged.
						System.out.println("Informatoin about " + memoryType + " discarded");
					}
					break;
				case 0x1 : // EOF
					MessageDigest md;
					try
					{
						md = MessageDigest.getInstance("MD5");
						byte[] digest = md.digest(signature.getBytes());
						BigInteger bigInt = new BigInteger(1,digest);
						// BigInteger drops leading zeros, so the hex string can be shorter than 32
						// characters. If the stream ends without a type-1 record, md5 stays null.
						md5 = bigInt.toString(16);
					}
					catch (Exception e)
					{
						throw new Exception("Unable to compute HEX file signature",e);
					}
					return; // STOP
				case 0x4 :  // extended device, memory address handling
					/** memory types from the HEX file (upper address word)
					 * 0x0000	Flash memory
					 * 0x0020	User IDs
					 * 0x0030	Configuration bits
					 * 0x00F0	Data EEPROM
					 */
					switch ((hexa[4]<<8) + hexa[5])
					{
					case 0x0000 : memoryType = HexMemoryType.flash;break;
					case 0x0020 : memoryType = HexMemoryType.userID;break;
					case 0x0030 : memoryType = HexMemoryType.configbits;break;
					case 0x00F0 : memoryType = HexMemoryType.eeprom;break;
					default : throw new Exception(String.format("Unsupported memory type 0x%04x at line %d", (hexa[4]<<8) + hexa[5], lineCount));
					}
					break;
				default :
					throw new Exception(String.format("Unsupported line type %d at line %d", hexa[3], lineCount));
				}
			}
		}
	}
}
