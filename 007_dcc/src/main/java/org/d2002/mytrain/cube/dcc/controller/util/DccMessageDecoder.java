/*
 * Turns a DCC packet, held as an int array with one byte per element, into readable text. Both
 * shorter toString overloads pass service=false to the three-argument form. In that form, with
 * service set and element 0's high nibble equal to 0x07, it decodes a configuration variable (CV)
 * access and returns only that text. Otherwise DccAddress.decodeDccMessage parses the address at
 * off, and the first instruction byte's high nibble then picks what to print. main prints two
 * sample service decodes.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

import org.d2002.util.misc.Misc;

public class DccMessageDecoder {

	/**
	 * 'x' is 0x78 and 't' is 0x74, so both samples have high nibble 7 and take the service branch;
	 * the second traces to "Service, verify CV0=0" because 0x74 & 0x0c is 0x04 and 0x74 & 0x03 is
	 * 0.
	 */
	public static void main(String... args) {
		System.out.println("TEST");
		System.out.println(toString(true, new int[] { 'x', 0x00, 0xe8, 0x90 }, 0));
		System.out.println(toString(true, new int[] { 't', 0x00, 0x00, 't' }, 0));
	}

	/**
	 * Non-service decoding from index 0, so the address is always parsed first.
	 */
	public static String toString(int[] msg) {
		return toString(false, msg, 0);
	}

	public static String toString(int[] msg, int off) {
		return toString(false, msg, off);
	}

	public static String toString(boolean service, int[] msg, int off) {
		String deco = "";

		// The test and the sub-switch read element 0 regardless of off, while the CV fields below
		// are read relative to off.
		if (service && ((msg[0] >> 4) == 0x07)) {
			deco = "Service";
			switch (msg[0] & 0x0c) {
			case 0x00:
				deco += ", Configuration Variable Access Instruction - Reserved for future use";
				break;
			case 0x04:
				// The CV number is 10 bits: the low 2 bits of the first byte, shifted up, plus the
				// next byte. For example, 0x75,0x05 gives (1<<8)+5 = 261.
				deco += ", verify CV" + (((msg[off] & 0x03) << 8) + msg[off + 1]) + "=" + msg[off + 2];
				break;
			case 0x08:
				deco += ", " + (Misc.Bit(msg[off + 2], 4) ? "write " : "verify ") + "CV"
						+ (((msg[off] & 0x03) << 8) + msg[off + 1]) + "(bit " + (msg[off + 2] & 0x07) + ")="
						+ (Misc.Bit(msg[off + 2], 3) ? "1" : "0");
				break;
			case 0x0c:
				deco += ", write CV" + (((msg[off] & 0x03) << 8) + msg[off + 1]) + "=" + msg[off + 2];
				break;
			default:
				deco += ", Configuration Variable Access Instruction - Reserved for future use";
				break;
			}
			return deco;
		}

		DccAddress addr = DccAddress.decodeDccMessage(msg, off);
		// Instruction bytes start right after the address bytes; later reads at off+1 and off+2
		// assume the array is long enough, otherwise they throw ArrayIndexOutOfBoundsException.
		off += addr.getByteCount();
		switch (addr.getType()) {
		case MF7:
		case MF14:
		case Broadcast:
		case Idle:
			// The high nibble selects the instruction family; for example, 0x3F yields 0x03.
			switch (msg[off] >> 4) {
			case 0x00:
				// Here the whole byte is compared, so only 0x00 to 0x0F reach these cases.
				switch (msg[off]) {
				case 0x00:
					// The same 0x00 byte reads as idle or reset depending only on the address
					// type.
					if (addr.getType().equals(DccAddressType.Idle))
						deco += ", Digital Decoder Idle";
					else
						deco += ", Digital Decoder Reset";
					break;
				case 0x01:
					deco += ", Hard Reset";
					break;
				case 0x04:
				case 0x05:
				case 0x08:
				case 0x09:
				case 0x0c:
				case 0x0d:
				case 0x0e:
					deco += ", Reserved for future use";
					break;
				case 0x0f:
					deco += ", Decoder Acknowledgment Request";
					break;
				case 0x02:
				case 0x03:
					deco += ", Factory Test Instruction";
					break;
				case 0x06:
				case 0x07:
					deco += ", Set Decoder Flags";
					// The sub-address is the low 3 bits of the next byte, and the flag is its high
					// nibble.
					deco += ", sub@=" + ((msg[off + 1] & 0x07));
					deco += ", flag@=" + (msg[off + 1] >> 4);
					break;
				case 0x0a:
				case 0x0b:
					deco += ", Set Advanced Addressing";
					break;
				}
				break;
			case 0x01:
				switch (msg[off] & 0x0f) {
				case 0x02:
					deco += ", Set Consist Address N" + msg[off + 1];
					break;
				case 0x03:
					deco += ", Set Consist Address R" + msg[off + 1];
					break;
				default:
					deco += ", Consist Control - Reserved for future use";
					break;
				}
				break;
			case 0x02:
			case 0x03:
				// advanced operations instruction
				switch (msg[off] & 0x1f) {
				case 0x1f:
					deco += ", step128=" + (msg[off + 1]);
					break;
				case 0x1e:
					deco += ", restricted step28=" + DccHelper.decodeStep28(msg[off + 1]);
					deco += ", " + (Misc.Bit(msg[off + 1], 7) ? "disable" : "enable");
					break;
				default:
					deco += ", Advanced Operations Instruction - Reserved for future use";
					break;
				}
				break;
			case 0x04:
			case 0x05:
			case 0x06:
			case 0x07:
				// Bytes 0x40 to 0x7F land here; bit 5 gives direction, and DccHelper.decodeStep28
				// decodes the speed from the same byte.
				deco += ", dir=" + (Misc.Bit(msg[off], 5) ? "N" : "R");
				deco += ", step28=" + DccHelper.decodeStep28(msg[off]);
				break;
			case 0x08:
			case 0x09:
				// Bytes 0x80 to 0x9F: f0 comes from bit 4 and f1 to f4 from bits 0 to 3.
				deco += ", f0=" + (Misc.Bit(msg[off], 4) ? "1" : "0");
				deco += ", f1=" + (Misc.Bit(msg[off], 0) ? "1" : "0");
				deco += ", f2=" + (Misc.Bit(msg[off], 1) ? "1" : "0");
				deco += ", f3=" + (Misc.Bit(msg[off], 2) ? "1" : "0");
				deco += ", f4=" + (Misc.Bit(msg[off], 3) ? "1" : "0");
				break;
			case 0x0a:
				deco += ", f9=" + (Misc.Bit(msg[off], 0) ? "1" : "0");
				deco += ", f10=" + (Misc.Bit(msg[off], 1) ? "1" : "0");
				deco += ", f11=" + (Misc.Bit(msg[off], 2) ? "1" : "0");
				deco += ", f12=" + (Misc.Bit(msg[off], 3) ? "1" : "0");
				break;
			case 0x0b:
				deco += ", f5=" + (Misc.Bit(msg[off], 0) ? "1" : "0");
				deco += ", f6=" + (Misc.Bit(msg[off], 1) ? "1" : "0");
				deco += ", f7=" + (Misc.Bit(msg[off], 2) ? "1" : "0");
				deco += ", f8=" + (Misc.Bit(msg[off], 3) ? "1" : "0");
				break;
			case 0x0c:
			case 0x0d:
				switch (msg[off] & 0x1f) {
				case 0x00:
					// The function number is 15 bits and the state is bit 7 of the first data
					// byte; for example, 0x81,0x02 gives (1<<8)+2 = 258, shown as "long f258="
					// followed by the state.
					deco += ", long f" + (((msg[off + 1] & 0x7f) << 8) + msg[off + 2]) + "="
							+ (Misc.Bit(msg[off + 1], 7) ? "1" : "0");
					break;
				case 0x1d:
					deco += ", short f" + (msg[off + 1] & 0x7f) + "=" + (Misc.Bit(msg[off + 1], 7) ? "1" : "0");
					break;
				case 0x1e:
					deco += ", f13=" + (Misc.Bit(msg[off + 1], 0) ? "1" : "0");
					deco += ", f14=" + (Misc.Bit(msg[off + 1], 1) ? "1" : "0");
					deco += ", f15=" + (Misc.Bit(msg[off + 1], 2) ? "1" : "0");
					deco += ", f16=" + (Misc.Bit(msg[off + 1], 3) ? "1" : "0");
					deco += ", f17=" + (Misc.Bit(msg[off + 1], 4) ? "1" : "0");
					deco += ", f18=" + (Misc.Bit(msg[off + 1], 5) ? "1" : "0");
					deco += ", f19=" + (Misc.Bit(msg[off + 1], 6) ? "1" : "0");
					deco += ", f20=" + (Misc.Bit(msg[off + 1], 7) ? "1" : "0");
					break;
				case 0x1f:
					deco += ", f21=" + (Misc.Bit(msg[off + 1], 0) ? "1" : "0");
					deco += ", f22=" + (Misc.Bit(msg[off + 1], 1) ? "1" : "0");
					deco += ", f23=" + (Misc.Bit(msg[off + 1], 2) ? "1" : "0");
					deco += ", f24=" + (Misc.Bit(msg[off + 1], 3) ? "1" : "0");
					deco += ", f25=" + (Misc.Bit(msg[off + 1], 4) ? "1" : "0");
					deco += ", f26=" + (Misc.Bit(msg[off + 1], 5) ? "1" : "0");
					deco += ", f27=" + (Misc.Bit(msg[off + 1], 6) ? "1" : "0");
					deco += ", f28=" + (Misc.Bit(msg[off + 1], 7) ? "1" : "0");
					break;
				default:
					deco += ", Feature Expansion Instruction - Reserved for future use";
					break;
				}
				break;
			case 0x0e:
				// Bytes 0xE0 to 0xEF use the same 10-bit CV layout as the service branch, but read
				// from the instruction offset.
				switch (msg[off] & 0x0c) {
				case 0x00:
					deco += ", Configuration Variable Access Instruction - Reserved for future use";
					break;
				case 0x08:
					deco += ", bit CV" + (((msg[off] & 0x03) << 8) + msg[off + 1]) + "=" + msg[off + 2];
					break;
				case 0x04:
					deco += ", verify CV" + (((msg[off] & 0x03) << 8) + msg[off + 1]) + "=" + msg[off + 2];
					break;
				case 0x0c:
					deco += ", write CV" + (((msg[off] & 0x03) << 8) + msg[off + 1]) + "=" + msg[off + 2];
					break;
				default:
					deco += ", Configuration Variable Access Instruction - Reserved for future use";
					break;
				}
				break;
			case 0x0f:
				// Bytes 0xF0 to 0xFF are told apart only by their low nibble; the next byte is
				// printed as the value.
				switch (msg[off] & 0x0f) {
				case 0x00:
					deco += ", Configuration Variable Access Instruction - Not available for use";
					break;
				case 0x02:
					deco += ", pom CV acc=" + msg[off + 1];
					break;
				case 0x03:
					deco += ", pom CV dec=" + msg[off + 1];
					break;
				case 0x09:
					deco += ", pom CV ???=" + msg[off + 1];
					break;
				default:
					deco += ", Configuration Variable Access Instruction - Reserved for future use";
					break;
				}
				break;
			default:
				break;
			}
			break;
		case BA9:
		case EA11:
			// Accessory addresses are only labelled; their instruction bytes are not decoded.
			deco += ", Accessory instruction";
			break;
		default:
			break;
		}
		// The address's string form is followed by each decoded field, each one already prefixed
		// with ", ".
		return String.format("@=%s%s", addr, deco);
	}
}
