/*
 * Defines the four alarm-instance states as an EMF Enumerator, each with an integer value, a name
 * and a literal. Three lookups map a literal, a name or a value back to its constant and return
 * null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Alarm Instance State'. */
public enum AlarmInstanceState implements Enumerator {
	UNDEFINED(0, "Undefined", "Undefined"),

	RAISED(1, "Raised", "Raised"),

	ACK(2, "Ack", "Ack"),

	CLEARED(3, "Cleared", "Cleared");

	public static final int UNDEFINED_VALUE = 0;

	public static final int RAISED_VALUE = 1;

	public static final int ACK_VALUE = 2;

	public static final int CLEARED_VALUE = 3;

	/**
	 * Kept in value order, so index i holds the constant whose value is i; both string lookups
	 * scan it from the start.
	 */
	private static final AlarmInstanceState[] VALUES_ARRAY =
		new AlarmInstanceState[] {
			UNDEFINED,
			RAISED,
			ACK,
			CLEARED,
		};

	public static final List<AlarmInstanceState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal, so get("Ack") gives ACK; a null or
	 * unknown argument matches nothing and yields null rather than an exception.
	 */
	public static AlarmInstanceState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlarmInstanceState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AlarmInstanceState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlarmInstanceState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 3, such as -1 or 4, fall through the switch and return null.
	 */
	public static AlarmInstanceState get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case RAISED_VALUE: return RAISED;
			case ACK_VALUE: return ACK;
			case CLEARED_VALUE: return CLEARED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlarmInstanceState(int value, String name, String literal) {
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
	
} //AlarmInstanceState
