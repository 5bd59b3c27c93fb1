/*
 * Two-constant Enumerator for a control's direction, read through Control.getDirection. Each
 * constant keeps an int value, a name and a literal, the last two being the same text, so both
 * string lookups agree; every lookup returns null instead of throwing, and CabviewFactoryImpl
 * turns that null into an IllegalArgumentException when parsing strings.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Control Direction'. */
public enum ControlDirection implements Enumerator {
	INCREASING(0, "INCREASING", "INCREASING"),

	DECREASING(1, "DECREASING", "DECREASING");

	public static final int INCREASING_VALUE = 0;

	public static final int DECREASING_VALUE = 1;

	/**
	 * Private scan table whose indexes match the int values: INCREASING at 0, DECREASING at 1.
	 */
	private static final ControlDirection[] VALUES_ARRAY =
		new ControlDirection[] {
			INCREASING,
			DECREASING,
		};

	public static final List<ControlDirection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear, case-sensitive scan over literals; "DECREASING" returns DECREASING, while
	 * "decreasing", an unlisted word or null returns null.
	 */
	public static ControlDirection get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlDirection result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ControlDirection getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlDirection result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps the stored int back to a constant: 0 gives INCREASING, 1 gives DECREASING, any other
	 * value gives null.
	 */
	public static ControlDirection get(int value) {
		switch (value) {
			case INCREASING_VALUE: return INCREASING;
			case DECREASING_VALUE: return DECREASING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ControlDirection(int value, String name, String literal) {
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
	
} //ControlDirection
