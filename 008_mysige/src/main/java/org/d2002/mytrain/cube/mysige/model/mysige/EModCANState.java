/*
 * Declares an EMF enumerator type that has no literals, so VALUES is empty and all three lookups
 * return null for any input. Its constructor and accessors follow the same pattern as the other
 * enumerators in this package.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'EMod CAN State'. */
public enum EModCANState implements Enumerator {
	;

	/**
	 * Empty, so both string lookups scan nothing and return null, including for a null argument.
	 */
	private static final EModCANState[] VALUES_ARRAY =
		new EModCANState[] {
		};

	public static final List<EModCANState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static EModCANState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EModCANState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EModCANState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EModCANState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The switch has no cases, so every value falls through to null.
	 */
	public static EModCANState get(int value) {
		switch (value) {
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EModCANState(int value, String name, String literal) {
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
	
} //EModCANState
