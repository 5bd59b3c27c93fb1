/*
 * Holds a DCC address as a type plus a number, built from factory methods, from text such as "3"
 * or "1234L", or from packet bytes, and turned back into packet bytes or text. Both constructors
 * end in check(), so MF7, MF14 and BA9 numbers outside their ranges throw IllegalArgumentException
 * from Assert.isLegal.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

import org.eclipse.core.runtime.Assert;

public class DccAddress {
	
	public static DccAddress getMF7Address(long address) {
		return new DccAddress(DccAddressType.MF7, address);
	}

	public static DccAddress getMF14Address(long address) {
		return new DccAddress(DccAddressType.MF14, address);
	}

	public static DccAddress getBA9Address(long address) {
		return new DccAddress(DccAddressType.BA9, address);
	}

	public static DccAddress fromString(String address) {
		return new DccAddress(address);
	}

	/**
	 * The type is chosen from the first byte: 0 is broadcast, 1..127 short, 128..191 BA9, 192..231
	 * the high part of a long address completed by the next byte, 255 idle, and 232..254
	 * undefined. Example: bytes 196, 210 give ((196-192)<<8)+210 = 1234; a first byte of 231 can
	 * give up to 10239, which check rejects.
	 */
	public static DccAddress decodeDccMessage(int[] bytes, int offset) {
		if ( bytes[offset] == 0 ) {
			return new DccAddress(DccAddressType.Broadcast, 0);
		} else if ( bytes[offset] <= 127 ) {
			return new DccAddress(DccAddressType.MF7, bytes[offset]);
		} else if ( bytes[offset] <= 191 ) {
			return new DccAddress(DccAddressType.BA9, bytes[offset] );
		} else if ( bytes[offset] <= 231) {
			return new DccAddress(DccAddressType.MF14, (((bytes[offset]-192)<<8)+bytes[offset+1]));
		} else {
			if ( bytes[offset] == 255 ) {
				return new DccAddress(DccAddressType.Idle, 255);
			}
		}
		return new DccAddress(DccAddressType.undefined, bytes[offset]);
	}
	
	private DccAddressType type;
	private long address;
	
	public DccAddress(DccAddressType type, long address) {
		this.type = type;
		this.address = address;
		check();
	}
	
	/**
	 * A trailing L marks a long address and anything else a short one; Integer.valueOf throws
	 * NumberFormatException for non-numeric text.
	 */
	public DccAddress(String address) {
		if ( address.endsWith("L") ) {
			type = DccAddressType.MF14;
			address = address.substring(0, address.length()-1);
		} else {
			type = DccAddressType.MF7;
		}
		this.address = Integer.valueOf(address);
		check();
	}
	
	public DccAddressType getType() {
		return type;
	}

	public long getAddress() {
		return address;
	}

	public int getByteCount() {
		return encodeDccMessage().length;
	}

	public int[] encodeDccMessage() {
		int[] dccAddressBytes;
		switch ( type ) {
		case MF14 :
			dccAddressBytes = new int[2];
			// The high six bits go under the 0xC0 marker, so 1234 (0x04D2) becomes 196 then 210.
			dccAddressBytes[0] = (int) ((address>>8) & 0xFF) | 0xC0;
			dccAddressBytes[1] = (int) (address & 0xFF);
			break;
		case EA11:
		case BA9: 
			throw new RuntimeException("Encoding of BA9 and EA11 address to be implemented");
		default :
			dccAddressBytes = new int[1];
			dccAddressBytes[0] = (int) (address & 0x7F);
		}
		return dccAddressBytes;
	}
	
	
	@Override
	public String toString() {
		switch ( type ) {
		case MF14 : return new StringBuilder().append(address).append("L").toString();
		case BA9 : return new StringBuilder().append(address).append("a").toString();
		case EA11 : return new StringBuilder().append(address).append("A").toString();
		case Broadcast : return "Broadcast";
		case Idle : return "Idle";
		}
		return new StringBuilder().append(address).toString();
	}
	
	private void check() {
		switch ( type ) {
		case MF7: Assert.isLegal(address >= 0 && address <= 127, "MF7 address range is 0..127 "+address );
		break;
		case MF14: Assert.isLegal(address >= 0 && address <= 9999, "MF14 address range is 0..9999 "+address );
		break;
		case BA9: Assert.isLegal(address >= 0 && address < (1<<9), "BA9 address range is 0..511 "+address );
		break;
		default:  Assert.isLegal(true, "Address type "+type+" not supported");
		}
	}
	
}
