/*
 * Holds four point positions with values 0 to 3 as EMF Enumerator constants whose name and literal
 * share the same text. Lookups by literal, by name and by integer return the constant, or null
 * when nothing matches. VALUES_ARRAY fixes the order of the string searches, and VALUES exposes it
 * read-only.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Dcc Point Position'. */
public enum DccPointPosition implements Enumerator {
	UNKNOWN(0, "Unknown", "Unknown"),

	MOVING(1, "Moving", "Moving"),

	STRAIT(2, "Strait", "Strait"),

	TURNED(3, "Turned", "Turned");

	public static final int UNKNOWN_VALUE = 0;

	public static final int MOVING_VALUE = 1;

	public static final int STRAIT_VALUE = 2;

	public static final int TURNED_VALUE = 3;

	/**
	 * Index equals value, so VALUES.get(2) is STRAIT.
	 */
	private static final DccPointPosition[] VALUES_ARRAY =
		new DccPointPosition[] {
			UNKNOWN,
			MOVING,
			STRAIT,
			TURNED,
		};

	public static final List<DccPointPosition> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal exactly as spelled, so get("Strait") returns STRAIT and any other
	 * spelling returns null.
	 */
	public static DccPointPosition get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DccPointPosition result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DccPointPosition getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DccPointPosition result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(1) returns MOVING; values outside 0 to 3 return null.
	 */
	public static DccPointPosition get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case MOVING_VALUE: return MOVING;
			case STRAIT_VALUE: return STRAIT;
			case TURNED_VALUE: return TURNED;
		}
		return null;
	}

	/**
	 * Set from the first constructor argument, and equal to the matching *_VALUE constant for each
	 * literal.
	 */
	private final int value;

	private final String name;

	private final String literal;

	private DccPointPosition(int value, String name, String literal) {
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
	
} //DccPointPosition
