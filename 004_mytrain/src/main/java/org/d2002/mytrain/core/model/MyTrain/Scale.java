/*
 * Pairs each scale with an int value, a name and a literal, where name and literal are identical.
 * The values are not positions: VALUES runs Z, HO, N, O, but their values are 2200, 870, 1600 and
 * 435. Use get(int) to go from a value to a constant, not VALUES.get(int).
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Scale'; a value is the scale ratio times ten (HO 1:87 = 870), as the SDMU speedometer reads it. */
public enum Scale implements Enumerator {
	/**
	 * The lookups depend on these values staying distinct; two constants with the same value would
	 * make the switch in get(int) fail to compile.
	 */
	Z(2200, "Z", "Z"),

	HO(870, "HO", "HO"),

	N(1600, "N", "N"),

	O(435, "O", "O");

	public static final int Z_VALUE = 2200;

	public static final int HO_VALUE = 870;

	public static final int N_VALUE = 1600;

	public static final int O_VALUE = 435;

	private static final Scale[] VALUES_ARRAY =
		new Scale[] {
			Z,
			HO,
			N,
			O,
		};

	public static final List<Scale> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static Scale get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Scale result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Scale getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Scale result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only exact values match. get(870) returns HO, while get(87) or get(0) returns null.
	 */
	public static Scale get(int value) {
		switch (value) {
			case Z_VALUE: return Z;
			case HO_VALUE: return HO;
			case N_VALUE: return N;
			case O_VALUE: return O;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Scale(int value, String name, String literal) {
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
	
} //Scale
