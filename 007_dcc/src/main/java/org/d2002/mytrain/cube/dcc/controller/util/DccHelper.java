/*
 * Static DCC helpers: CV number lists and range checks, conversion between addresses and CVs 1,
 * 17, 18 and 29, 28-step speed and direction bits, function-group bit packing and manufacturer
 * names. computeAddress and computeAddressCV are inverses over CV29 bit 5, and encodeStep28 and
 * decodeStep28 are inverses for steps 0..28.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

import java.security.InvalidParameterException;
import java.util.Comparator;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;

public class DccHelper {
	
	public final static int[] addressRelatedCVList = {29, 1, 17, 18, 19 };
	public final static int[] userIDRelatedCVList = {105, 106 };
	public final static int[] decoderConfigCVList = { 7,8 };
	public final static int[] decoderGamma = { 2,3,4,5,6 };
	public final static int[] speedTableCVList = Misc.generateArray(67, 94);
	/**
	 * Built once at class load from the five lists above, which are initialised first because they
	 * appear earlier in the class.
	 */
	public final static int[] fullCVList = Misc.mergeArrays(new int[][] { addressRelatedCVList, userIDRelatedCVList, decoderConfigCVList, decoderGamma, speedTableCVList });
	public final static int MINSTEP28 = 1;
	public final static int MAXSTEP28 = 28;
	public final static int STEPSPEED = 5;
	
	
	public final static Comparator<ConfigurationVariable> cvComparator = new Comparator<ConfigurationVariable>() {

		@Override
		public int compare(ConfigurationVariable o1,	ConfigurationVariable o2) {
			// Sorts by ascending CV number; the subtraction cannot overflow for numbers in
			// 1..1024.
			return o1.getNumber() - o2.getNumber();
		}
	};

	
	public static void assertCVValue(int cvValue) {
		Assert.isLegal(cvValue >= 0, "CV value out of range [0..255] "+ cvValue);
		Assert.isLegal(cvValue <= 255, "CV value out of range [0..255] "+ cvValue);
	}

	public static void assertCVNumber(int cvNumber) {
		Assert.isLegal(cvNumber > 0, "CV number out of range [1..1024] "+ cvNumber);
		Assert.isLegal(cvNumber <= 1024, "CV number out of range [1..1024] "+ cvNumber);
	}
	
	public static DccAddress computeAddress(int[] bytes, int offset) {
		int value = bytes[offset];

		return null;
	}

	public static DccAddress computeAddress(int cv1, int cv17, int cv18, int cv29) {
		if ( cv29 < 0)
			throw new InvalidParameterException("CV29 value [0..255]");
		// Bit 5 of CV29 selects a long address. CV17 must carry 0b11 in its top two bits:
		// subtracting 0xC000 leaves 1234 from CV17=196 and CV18=210, but without those bits the
		// result goes negative and check rejects it.
		if ( Misc.Bit(cv29,5) ) {
			if ( cv17 >= 0 && cv18 >= 0)
				return DccAddress.getMF14Address(((cv17 & 0xFF)<<8)+(cv18 & 0xFF) - 0xC000);	
			else
				throw new InvalidParameterException("CV17/CV18 value [0..255]");				
		} 
			if (cv1<0)
				throw new InvalidParameterException("CV1 value [0..127]");
				if (cv1>127)
					throw new InvalidParameterException("CV1 value [0..127]");
					return DccAddress.getMF7Address(cv1 & 0b01111111); 
	}	
	
	public static void computeAddressCV(String addressStr, DecoderImpl decoder) {
		DccAddress address = new DccAddress(addressStr);
		ConfigurationVariable cv29 = decoder.getCV(29);	
		switch ( address.getType() ) {
		// CV29 is written first in both cases. The short path clears bit 5 and the long path sets
		// it, matching computeAddress. Example: "1234L" writes CV17=192+4=196 and CV18=210.
		case MF7: cv29.setValue(cv29.getValue() & 0b1101_1111);
		decoder.getCV(1).setValue((int) (address.getAddress() & 0b111_1111));
		break;
		case MF14: cv29.setValue(cv29.getValue() | 0b0010_0000);
		decoder.getCV(17).setValue(0b1100_0000 + (int)((address.getAddress()>>8) & 0b0011_1111));
		decoder.getCV(18).setValue((int)(address.getAddress() & 0b1111_1111));
		break;
	default:
		Assert.isLegal(false,"Adddress type not supported");
	}
	
	
}
	
	/**
	 * Unknown IDs fall back to a generic label followed by the number.
	 */
	public static String getManufacturerName(int id) {
		switch (id) {
		case 99: return "Lenz Elektronik GmbH";
		case 129: return  "Digitrax";
		case 77: return  "LS Models Sprl";
		case 48: return "Hornby Hobbies Ltd";
		case 131: return  "Trix Modelleisenbahn";
		case 132: return "ZTC";
		case 145: return  "Zimo Elektronik";
		case 151: return "ESU (Electronic Solutions Ulm GmbH)";
	} 
	return "Soci\u00e9t\u00e9 "+id;
}
	
	/**
	 * Steps 1..28 map to a 5-bit code in which bit 4 flags even steps: 1 gives 0b00010, 2 gives
	 * 0b10010, and 28 gives 2+13+16=31.
	 */
	public static int encodeStep28(int step28) {
		int codedStep28 = 0;
		if (step28 == 0) 
			codedStep28 = 0b00000;
		else if (step28 < MINSTEP28 || step28 > MAXSTEP28 ) 
			codedStep28 = 0b00001; // emergency stop
		else 
			codedStep28 = 0b00010 + ((step28-1)>>1)+((step28 % 2 == 0)?0b10000:0);
		return codedStep28;
	}

	public static int encodeStep28(DccDirection dir) {
		return dir.equals(DccDirection.NORMAL)?0b100000:0b000000;
	}

	/**
	 * Data 18 gives (2<<1)+1=5, which is step 2. The result is -1 for emergency stop, 0 for stop,
	 * and otherwise 1..28.
	 */
	public static int decodeStep28(int data) {
		data = ((data & 0b01111) << 1) + ((data & 0b10000) >> 4); // remove the direction bit
		if (data<=1) // stop cases
			return 0;
		else if ( data <= 3) // emergency stop cases
			return -1;
		else
			return data-3;
	}
	
	/**
	 * State bit 0 moves to output bit 4 and state bits 1..4 to output bits 0..3, so state 0b00011
	 * gives 1+16=17.
	 */
	public static int encodeFunctionGroup1(int state)  {
		return ((state>>1) & 0b01111) + ((state & 0x01) > 0?0b10000:0); 
	}
	
	/**
	 * Groups 2A, 2B, 3A and 3B take state bits 5..8, 9..12, 13..20 and 21..28.
	 */
	public static int encodeFunctionGroup2A(int state)  {
		return (state>>5) & 0b01111; 
	}

	public static int encodeFunctionGroup2B(int state)  {
		return (state>>9) & 0b01111; 
	}
	
	public static int encodeFunctionGroup3A(int state)  {
		return (state>>13) & 0b11111111; 
	}
	
	public int encodeFunctionGroup3B(int state)  {
		return (state>>21) & 0b11111111; 
	}

	
	public static String toStep28String(int data) {
		// A set bit 5 appends N and a clear one R, so data 50 (0b110010) gives "2N".
		return Integer.toString(decodeStep28(data))+(Misc.Bit(data, 5)?"N":"R");
	}

}
