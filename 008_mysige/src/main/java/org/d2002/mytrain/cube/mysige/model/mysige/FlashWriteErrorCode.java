/*
 * Enumerates outcomes of a flash write as EMF Enumerator constants, each with an integer value, a
 * name and a literal. Three static lookups map a literal, a name or an integer back to a constant
 * and return null when nothing matches. toString returns the literal, which the literal lookup
 * depends on.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FlashWriteErrorCode implements Enumerator {
	/**
	 * OK uses 256, just above the byte range, while the failure codes sit at 252 to 255 and
	 * NO_BYTE_WRITTEN at 0; each name equals its literal.
	 */
	NO_BYTE_WRITTEN(0, "noByteWritten","noByteWritten"),BLOCK_LIMIT_REACHED(255, "blockLimitReached","blockLimitReached"),PROTECTED_AREA(254, "protectedArea","protectedArea"),INVALID_MODE(253, "invalidMode","invalidMode"),ABORTED(252, "aborted","aborted"),OK(256, "ok","ok");
	public static final int NO_BYTE_WRITTEN_VALUE = 0;
	public static final int BLOCK_LIMIT_REACHED_VALUE = 255;
	public static final int PROTECTED_AREA_VALUE = 254;
	public static final int INVALID_MODE_VALUE = 253;
	public static final int ABORTED_VALUE = 252;
	public static final int OK_VALUE = 256;
	
	private static final FlashWriteErrorCode[] VALUES_ARRAY =new FlashWriteErrorCode[] { NO_BYTE_WRITTEN, BLOCK_LIMIT_REACHED,	PROTECTED_AREA,	INVALID_MODE, ABORTED, OK, };
	/**
	 * Read-only view over the constants in declaration order.
	 */
	public static final List<FlashWriteErrorCode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Compares against toString, so it matches literals; a null literal matches nothing and yields
	 * null because equals(null) is false.
	 */
	public static FlashWriteErrorCode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FlashWriteErrorCode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	public static FlashWriteErrorCode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FlashWriteErrorCode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * get(253) returns INVALID_MODE; an unlisted value such as 1 hits no case and gives null.
	 */
	public static FlashWriteErrorCode get(int value) {
		switch (value) {
			case NO_BYTE_WRITTEN_VALUE: return NO_BYTE_WRITTEN;
			case BLOCK_LIMIT_REACHED_VALUE: return BLOCK_LIMIT_REACHED;
			case PROTECTED_AREA_VALUE: return PROTECTED_AREA;
			case INVALID_MODE_VALUE: return INVALID_MODE;
			case ABORTED_VALUE: return ABORTED;
			case OK_VALUE: return OK;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	FlashWriteErrorCode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}
	
	/**
	 * Returning the literal keeps get(String) consistent with what callers see when printing a
	 * constant.
	 */
	@Override
	public String toString() {
		return literal;
	}	
} // FlashWriteErrorCode
