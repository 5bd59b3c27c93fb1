/*
 * Holds three direction literals, Undefined, Normal and Reverse, with values 0 to 2, as EMF
 * Enumerator constants. The string lookups search VALUES_ARRAY by literal or by name, and the
 * integer lookup switches on the *_VALUE constants. All three lookups return null when nothing
 * matches.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Dcc Direction'. */
public enum DccDirection implements Enumerator {
	UNDEFINED(0, "Undefined", "Undefined"),

	NORMAL(1, "Normal", "Normal"),

	REVERSE(2, "Reverse", "Reverse");

	public static final int UNDEFINED_VALUE = 0;

	public static final int NORMAL_VALUE = 1;

	public static final int REVERSE_VALUE = 2;

	/**
	 * Order must follow the values, so that VALUES.get(1) is NORMAL.
	 */
	private static final DccDirection[] VALUES_ARRAY =
		new DccDirection[] {
			UNDEFINED,
			NORMAL,
			REVERSE,
		};

	public static final List<DccDirection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * get("Reverse") returns REVERSE; a different case such as "reverse" returns null.
	 */
	public static DccDirection get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DccDirection result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DccDirection getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DccDirection result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(0) gives UNDEFINED rather than null, so null marks only integers outside 0 to 2.
	 */
	public static DccDirection get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case NORMAL_VALUE: return NORMAL;
			case REVERSE_VALUE: return REVERSE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DccDirection(int value, String name, String literal) {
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
		// Returns the literal, for example "Normal" for NORMAL, which get(String) matches back.
		return literal;
	}
	
} //DccDirection
