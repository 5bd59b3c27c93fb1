/*
 * Enumerates states of a PIC-based device as EMF Enumerator constants carrying an integer value, a
 * name and a literal. Lookups by literal, name or integer return the matching constant or null on
 * no match, and toString gives the literal. EModPicMcu and PicMcuDevice store their states with
 * this type.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum PicMcuDeviceState implements Enumerator {
	/**
	 * Declaration order is not value order: values run 0 to 4, then 16, 17, 129, 130 and -1, so
	 * ordinal() and getValue() differ; STARTED has ordinal 9 but value 4.
	 */
	DISCONNECTED(0, "disconnected","disconnected"),ADDRESS_UNCONFIRMED(1, "addressUnconfirmed","addressUnconfirmed"),OUT_OF_OPERATION(2, "outOfOperation","outOfOperation"),PROGRAMMING(3, "programming","programming"),IN_OPERATION(129, "inOperation","inOperation"),IN_ALARM(130, "inAlarm","inAlarm"),OUT_OF_DATE(17, "outOfDate","outOfDate"),ADDRESS_CHANGING(16, "addressChanging","addressChanging"),RESTARTING(-1, "restarting","restarting"),STARTED(4, "started","started");

	public static final int DISCONNECTED_VALUE = 0;	
	public static final int ADDRESS_UNCONFIRMED_VALUE = 1;	
	public static final int OUT_OF_OPERATION_VALUE = 2;
	public static final int PROGRAMMING_VALUE = 3;
	public static final int IN_OPERATION_VALUE = 129;
	public static final int IN_ALARM_VALUE = 130;
	public static final int OUT_OF_DATE_VALUE = 17;
	public static final int ADDRESS_CHANGING_VALUE = 16;
	/**
	 * The only negative value among the states; all the others are 0 or above.
	 */
	public static final int RESTARTING_VALUE = -1;
	public static final int STARTED_VALUE = 4;

	/**
	 * Holds the constants in declaration order for the literal and name scans; since all literals
	 * and names differ, that order does not change which constant is found.
	 */
	private static final PicMcuDeviceState[] VALUES_ARRAY =new PicMcuDeviceState[] { DISCONNECTED, ADDRESS_UNCONFIRMED, OUT_OF_OPERATION,	PROGRAMMING, IN_OPERATION, IN_ALARM, OUT_OF_DATE, ADDRESS_CHANGING, RESTARTING, STARTED};
	public static final List<PicMcuDeviceState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * A null or unknown literal finds no match and returns null.
	 */
	public static PicMcuDeviceState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PicMcuDeviceState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}

		return null;
	}

	public static PicMcuDeviceState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PicMcuDeviceState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(129) returns IN_OPERATION; values in the gaps, such as 5 or 100, hit no case and give
	 * null.
	 */
	public static PicMcuDeviceState get(int value) {
		switch (value) {
			case DISCONNECTED_VALUE: return DISCONNECTED;
			case ADDRESS_UNCONFIRMED_VALUE: return ADDRESS_UNCONFIRMED;
			case OUT_OF_OPERATION_VALUE: return OUT_OF_OPERATION;
			case PROGRAMMING_VALUE: return PROGRAMMING;
			case IN_OPERATION_VALUE: return IN_OPERATION;
			case IN_ALARM_VALUE: return IN_ALARM;
			case OUT_OF_DATE_VALUE: return OUT_OF_DATE;
			case ADDRESS_CHANGING_VALUE: return ADDRESS_CHANGING;
			case RESTARTING_VALUE: return RESTARTING;
			case STARTED_VALUE: return STARTED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;
	
	// constructor
	PicMcuDeviceState(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	// methods
	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal, which is what get(String) compares against.
	 */
	@Override
	public String toString() {
		return literal;
	}	
} // PicMcuDeviceState
