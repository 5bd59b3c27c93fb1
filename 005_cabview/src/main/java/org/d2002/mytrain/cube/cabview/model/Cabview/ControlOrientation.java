/*
 * Two-constant Enumerator giving a control's orientation, read through Control.getOrientation.
 * Each constant stores an int value plus a name and a literal of the same text, so lookup by name
 * and by literal agree; a miss in any lookup returns null, which CabviewFactoryImpl converts into
 * an IllegalArgumentException when reading text.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Control Orientation'. */
public enum ControlOrientation implements Enumerator {
	HORIZONTAL(0, "HORIZONTAL", "HORIZONTAL"),

	VERTICAL(1, "VERTICAL", "VERTICAL");

	public static final int HORIZONTAL_VALUE = 0;

	public static final int VERTICAL_VALUE = 1;

	/**
	 * Private table in value order, so HORIZONTAL sits at index 0 and VERTICAL at index 1,
	 * matching their int values.
	 */
	private static final ControlOrientation[] VALUES_ARRAY =
		new ControlOrientation[] {
			HORIZONTAL,
			VERTICAL,
		};

	public static final List<ControlOrientation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares each literal case-sensitively: "VERTICAL" returns VERTICAL, whereas "Vertical" or
	 * null returns null.
	 */
	public static ControlOrientation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlOrientation result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ControlOrientation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlOrientation result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * 0 maps to HORIZONTAL, 1 to VERTICAL, and any other int to null rather than an exception.
	 */
	public static ControlOrientation get(int value) {
		switch (value) {
			case HORIZONTAL_VALUE: return HORIZONTAL;
			case VERTICAL_VALUE: return VERTICAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ControlOrientation(int value, String name, String literal) {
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
	
} //ControlOrientation
