/*
 * Defines the EMF enumerator for module state, which has the single literal DISCONNECTED with
 * value 0. Lookups by literal, by name or by int resolve to it, or return null when nothing
 * matches.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Module State'. */
public enum ModuleState implements Enumerator {
	DISCONNECTED(0, "Disconnected", "Disconnected");

	/**
	 * A compile-time constant, so it can serve as a case label in get(int).
	 */
	public static final int DISCONNECTED_VALUE = 0;

	private static final ModuleState[] VALUES_ARRAY =
		new ModuleState[] {
			DISCONNECTED,
		};

	public static final List<ModuleState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which returns the literal; a null or unknown literal gives null.
	 */
	public static ModuleState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModuleState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModuleState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModuleState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 maps to DISCONNECTED; any other value, such as 1, returns null.
	 */
	public static ModuleState get(int value) {
		switch (value) {
			case DISCONNECTED_VALUE: return DISCONNECTED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModuleState(int value, String name, String literal) {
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
	
} //ModuleState
