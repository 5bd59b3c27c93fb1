/*
 * Enumerator for the four cabview kinds, each carrying an int value, a name and a literal that
 * here equal the constant name. All three lookups return null on a miss rather than throwing;
 * CabviewFactoryImpl turns that null into an error when parsing text, and CabviewImpl uses
 * UNDEFINED as its default type.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Type'. */
public enum CabviewType implements Enumerator {
	UNDEFINED(0, "UNDEFINED", "UNDEFINED"),

	DIESEL(1, "DIESEL", "DIESEL"),

	ELECTRIC(2, "ELECTRIC", "ELECTRIC"),

	STEAM(3, "STEAM", "STEAM");

	public static final int UNDEFINED_VALUE = 0;

	public static final int DIESEL_VALUE = 1;

	public static final int ELECTRIC_VALUE = 2;

	public static final int STEAM_VALUE = 3;

	/**
	 * Private table in value order that the string lookups scan, so a new constant must be listed
	 * here as well as in get(int).
	 */
	private static final CabviewType[] VALUES_ARRAY =
		new CabviewType[] {
			UNDEFINED,
			DIESEL,
			ELECTRIC,
			STEAM,
		};

	public static final List<CabviewType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on toString(), which returns the literal: "STEAM" gives STEAM, while
	 * "steam" or null gives null.
	 */
	public static CabviewType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CabviewType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CabviewType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CabviewType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * 0 to 3 map to their constants; any other int, such as 4 or -1, gives null.
	 */
	public static CabviewType get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case DIESEL_VALUE: return DIESEL;
			case ELECTRIC_VALUE: return ELECTRIC;
			case STEAM_VALUE: return STEAM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CabviewType(int value, String name, String literal) {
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
	
} //CabviewType
