/*
 * Holds a payload as one int per byte and reads or writes fields addressed by bit position and bit
 * length. Numeric fields are packed bit by bit, optionally byte-swapped; int arrays and strings
 * must start and end on byte boundaries. A payload must be set with setPayload or setEmptyPayload
 * before any decode or encode call.
 */
package org.d2002.messagemanager.messages;

import org.d2002.util.misc.Misc;

public class MessageCoder {
	private int[] payload;
	
	public void setPayload(int[] payload, int offset, int len) { 
		if (payload.length<offset+len) throw new RuntimeException("Payload too small");
		// Copies the slice, so later changes to the caller's array do not reach this coder.
		this.payload=new int[len];
		System.arraycopy(payload, offset, this.payload, 0, len);
	}
	public void setEmptyPayload(int len) { payload=new int[len];}
	public int[] getPayload() { return payload;}
	/**
	 * Hands back the current array and leaves the coder without a payload until one is set again.
	 */
	public int[] unsetPayload() { int[] tmp = payload; payload=null;return tmp;}
	
	// decode API
	public long decodeNumeric(int pos, int len, boolean litteEndian) {
		if (pos+len>payload.length*8) throw new RuntimeException("Payload of "+payload.length+" bytes too small for pos="+pos+" len="+len);
		long value = 0;
		// Bit i of the result comes from bit pos%8 of byte pos/8; with pos=4, len=8 it reads bits
		// 4 to 7 of byte 0, then bits 0 to 3 of byte 1.
		for (int i = 0; i < len; i++) {
			int b=payload[pos/8];
		    if (Misc.Bit(b,pos%8)) value|=1L<<i;
		    pos++;
		}
		
		if (litteEndian) {
			// for lengths greater than 8 bits, swap the bytes.
			if ((len>8) && (len<=16)) value=(long)Short.reverseBytes((short)value) &0xffff;
			if ((len>16) && (len<=32)) value=(long)Integer.reverseBytes((int)value) &0xffffffffL;
		}
	    return value;		
		
	}
	public void encodeNumeric(long value, int pos, int len, boolean litteEndian) {
		if (pos+len>payload.length*8) throw new RuntimeException("Payload of "+payload.length+" bytes too small for pos="+pos+" len="+len);
		if (litteEndian) {
			// for lengths greater than 8 bits, swap the bytes.
			if ((len>8) && (len<=16)) value=(long)Short.reverseBytes((short)value);
			if ((len>16) && (len<=32)) value=(long)Integer.reverseBytes((int)value);
		}
		// Only the low len bits of value are written, so sign bits left by the swap are ignored.
		// Bits are only ORed in, so a bit already set in the field stays set.
		for (int i = 0; i < len; i++) {
			int b=payload[pos/8];
		    if (Misc.Bit(value,i)) b|=1<<pos%8;
		    payload[pos/8]=b;
		    pos++;
		}
	}
	
	public int[] decodeIntArray(int pos, int len) {
		// With a 10-byte payload and pos=16, len becomes 64 and eight entries from index 2 are
		// returned.
		if (len<=0) len=payload.length*8-pos; // default length to end of the array - byte aligned
		if (pos+len>payload.length*8) throw new RuntimeException("Payload of "+payload.length+" bytes too small for pos="+pos+" len="+len);
		if ((pos%8)!=0)  throw new RuntimeException("int[] shall be byte aligned");
		if ((len>0) && ((len%8)!=0)) throw new RuntimeException("int[] shall be byte aligned");
		
		int[] res= new int[len/8];
		System.arraycopy(payload, pos/8, res, 0, len/8);
		return res;
	}

	public void encodeIntArray(int[] value, int pos, int len) {
		if (len<=0) len=value.length*8; // default length is value length - byte aligned
		if (pos+len>payload.length*8) throw new RuntimeException("Payload of "+payload.length+" bytes too small for pos="+pos+" len="+len);
		if ((pos%8)!=0)  throw new RuntimeException("int[] shall be byte aligned");
		if ((len>0) && ((len%8)!=0)) throw new RuntimeException("int[] shall be byte aligned");
		
		System.arraycopy(value, 0, payload, pos/8, len/8);
	}
	
	public String decodeString(int pos, int len) {
		if (len<=0) len=payload.length*8-pos; // default length to end of the array  - byte aligned
		if (pos+len>payload.length*8) throw new RuntimeException("Payload of "+payload.length+" bytes too small for pos="+pos+" len="+len);
		if ((pos%8)!=0)  throw new RuntimeException("String shall be byte aligned");
		if ((len>0) && ((len%8)!=0)) throw new RuntimeException("String shall be byte aligned");
		
		// Bytes are turned into text with the platform default charset.
		return new String(Misc.int2Byte(payload),pos/8,len/8); 
	}
	
	public void encodeString(String value, int pos, int len) {
		if (len<=0) len=value.getBytes().length*8; // default length is value length  - byte aligned
		if (pos+len>payload.length*8) throw new RuntimeException("Payload of "+payload.length+" bytes too small for pos="+pos+" len="+len);
		if ((pos%8)!=0)  throw new RuntimeException("String shall be byte aligned");
		if ((len>0) && ((len%8)!=0)) throw new RuntimeException("String shall be byte aligned");
		
		int[] bytes=Misc.byte2Int(value.getBytes());
		// A string longer than len/8 bytes is cut; a shorter one leaves the remaining field bytes
		// unchanged.
		System.arraycopy(bytes, 0, payload, pos/8, Math.min(bytes.length, len/8));
	}
	

	@SuppressWarnings("unchecked")
	public <T extends Enum> T decodeEnum(Class<T> clazz, int pos, int len, boolean litteEndian) {
		if (!clazz.isEnum()) throw new RuntimeException("Not an enum "+clazz);
		
		long value = decodeNumeric(pos,len,litteEndian);
		// Matches the decoded number against constant ordinals and returns null when none matches.
		for (T v: clazz.getEnumConstants())  if (v.ordinal()==value) return v;	
		return null; // if we may reach this line --> this means our Enum is not exhaustive
	}

}
