/*
 * Maps each kind of preference property to a fixed int code, a name and a literal, for use as an
 * EMF enumeration. There are three lookups, and each returns null when nothing matches: by literal
 * string, by name string, or by int code. The name and literal strings are identical here, so both
 * string lookups give the same result. They are case-sensitive, so get("part") is null and
 * get("Part") is PART.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Preference Property Type'. */
public enum PreferencePropertyType implements Enumerator {
	UNDEFINED(0, "Undefined", "Undefined"),

	PART(1, "Part", "Part"),

	REFERENCE(2, "Reference", "Reference"),

	STRING(3, "String", "String"),

	BOOLEAN(4, "Boolean", "Boolean"),

	INT(5, "Int", "Int"),

	LONG(6, "Long", "Long"),

	FLOAT(7, "Float", "Float"),

	DOUBLE(8, "Double", "Double");

	public static final int UNDEFINED_VALUE = 0;

	public static final int PART_VALUE = 1;

	public static final int REFERENCE_VALUE = 2;

	public static final int STRING_VALUE = 3;

	public static final int BOOLEAN_VALUE = 4;

	public static final int INT_VALUE = 5;

	public static final int LONG_VALUE = 6;

	public static final int FLOAT_VALUE = 7;

	public static final int DOUBLE_VALUE = 8;

	/**
	 * Kept in declaration order, where each code equals its position. For codes 0 to 8,
	 * VALUES.get(code) therefore gives the same constant as get(code).
	 */
	private static final PreferencePropertyType[] VALUES_ARRAY =
		new PreferencePropertyType[] {
			UNDEFINED,
			PART,
			REFERENCE,
			STRING,
			BOOLEAN,
			INT,
			LONG,
			FLOAT,
			DOUBLE,
		};

	/**
	 * This is a read-only view of VALUES_ARRAY, so callers cannot add or replace entries; any
	 * attempt throws UnsupportedOperationException.
	 */
	public static final List<PreferencePropertyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans linearly and compares against toString(), which returns the literal. A null or unknown
	 * argument falls through to null, because equals(null) is false.
	 */
	public static PreferencePropertyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PreferencePropertyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches getName(), not the Java constant name. getByName("Double") finds DOUBLE, but
	 * getByName("DOUBLE") returns null.
	 */
	public static PreferencePropertyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PreferencePropertyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Unlisted codes, such as 9 or -1, reach the final return and yield null rather than throwing.
	 */
	public static PreferencePropertyType get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case PART_VALUE: return PART;
			case REFERENCE_VALUE: return REFERENCE;
			case STRING_VALUE: return STRING;
			case BOOLEAN_VALUE: return BOOLEAN;
			case INT_VALUE: return INT;
			case LONG_VALUE: return LONG;
			case FLOAT_VALUE: return FLOAT;
			case DOUBLE_VALUE: return DOUBLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PreferencePropertyType(int value, String name, String literal) {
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
	
} //PreferencePropertyType
