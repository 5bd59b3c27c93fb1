/*
 * Defines the three file resource kinds as an EMF Enumerator with a value, a name and a literal.
 * Lookups by literal, name and value return null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'File Resource Type'. */
public enum FileResourceType implements Enumerator {
	/**
	 * UNDETECTED (0) and UNKNOWN (1) are separate constants, so a test for one never matches the
	 * other.
	 */
	UNDETECTED(0, "Undetected", "Undetected"),

	UNKNOWN(1, "Unknown", "Unknown"),

	IMAGE(2, "Image", "Image");

	public static final int UNDETECTED_VALUE = 0;

	public static final int UNKNOWN_VALUE = 1;

	public static final int IMAGE_VALUE = 2;

	/**
	 * Order matches the values 0 to 2, so VALUES.get(2) is IMAGE.
	 */
	private static final FileResourceType[] VALUES_ARRAY =
		new FileResourceType[] {
			UNDETECTED,
			UNKNOWN,
			IMAGE,
		};

	public static final List<FileResourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Literal and name are equal for every constant, so get and getByName agree. get("Image")
	 * returns IMAGE, while get("image") returns null because equals is case-sensitive.
	 */
	public static FileResourceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileResourceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FileResourceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileResourceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Anything other than 0, 1 or 2 returns null.
	 */
	public static FileResourceType get(int value) {
		switch (value) {
			case UNDETECTED_VALUE: return UNDETECTED;
			case UNKNOWN_VALUE: return UNKNOWN;
			case IMAGE_VALUE: return IMAGE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FileResourceType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
	  return value;
	}

	@Override
	public String getName() {
	  return name;
	}

	@Override
	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
	
} //FileResourceType
