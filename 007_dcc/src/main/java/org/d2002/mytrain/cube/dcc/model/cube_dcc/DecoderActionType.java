/*
 * Holds decoder action types as EMF Enumerator constants; Shunting, with value 0, is the only
 * literal. Lookups by literal, by name or by integer return SHUNTING or null.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Decoder Action Type'. */
public enum DecoderActionType implements Enumerator {
	SHUNTING(0, "Shunting", "Shunting");

	public static final int SHUNTING_VALUE = 0;

	/**
	 * Single-element array; a new literal needs an entry here, a *_VALUE constant and a case in
	 * get(int).
	 */
	private static final DecoderActionType[] VALUES_ARRAY =
		new DecoderActionType[] {
			SHUNTING,
		};

	public static final List<DecoderActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * get("Shunting") returns SHUNTING; null or any other string returns null.
	 */
	public static DecoderActionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DecoderActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DecoderActionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DecoderActionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 maps to SHUNTING; every other integer returns null.
	 */
	public static DecoderActionType get(int value) {
		switch (value) {
			case SHUNTING_VALUE: return SHUNTING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DecoderActionType(int value, String name, String literal) {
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
	
} //DecoderActionType
