/*
 * Holds two function behaviours, Toggle with value 0 and Push with value 1, as EMF Enumerator
 * constants. Lookups by literal, by name and by integer return the constant, or null when nothing
 * matches. The string searches walk VALUES_ARRAY, which VALUES exposes as a read-only list.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Dcc Function Behavior'. */
public enum DccFunctionBehavior implements Enumerator {
	TOGGLE(0, "Toggle", "Toggle"),

	PUSH(1, "Push", "Push");

	public static final int TOGGLE_VALUE = 0;

	public static final int PUSH_VALUE = 1;

	private static final DccFunctionBehavior[] VALUES_ARRAY =
		new DccFunctionBehavior[] {
			TOGGLE,
			PUSH,
		};

	public static final List<DccFunctionBehavior> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal case-sensitively: get("Push") returns PUSH, while get("push") returns
	 * null.
	 */
	public static DccFunctionBehavior get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DccFunctionBehavior result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DccFunctionBehavior getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DccFunctionBehavior result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Every integer except 0 and 1 returns null, so a caller must handle null before using the
	 * result.
	 */
	public static DccFunctionBehavior get(int value) {
		switch (value) {
			case TOGGLE_VALUE: return TOGGLE;
			case PUSH_VALUE: return PUSH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DccFunctionBehavior(int value, String name, String literal) {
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
		// Yields "Toggle" or "Push", the same strings get(String) accepts.
		return literal;
	}
	
} //DccFunctionBehavior
