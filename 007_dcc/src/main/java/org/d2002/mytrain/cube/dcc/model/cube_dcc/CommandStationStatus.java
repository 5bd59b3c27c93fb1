/*
 * Holds the command station states as EMF Enumerator constants, each with an integer value, a name
 * and a literal string. Three lookups map back to a constant: by literal through toString, by name
 * through getName, and by integer through a switch on the *_VALUE constants. Each lookup returns
 * null rather than throwing when nothing matches. VALUES_ARRAY fixes the order the string lookups
 * search, and VALUES exposes that order as a read-only list.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Command Station Status'. */
public enum CommandStationStatus implements Enumerator {
	DEACTIVATED(0, "Deactivated", "Deactivated"),

	ACTIVATING(1, "Activating", "Activating"),

	POWER_OFF(2, "PowerOff", "PowerOff"),

	POWER_ON(3, "PowerOn", "PowerOn"),

	OVERLOAD(4, "Overload", "Overload"),

	SERVICE(5, "Service", "Service");

	public static final int DEACTIVATED_VALUE = 0;

	public static final int ACTIVATING_VALUE = 1;

	public static final int POWER_OFF_VALUE = 2;

	public static final int POWER_ON_VALUE = 3;

	public static final int OVERLOAD_VALUE = 4;

	public static final int SERVICE_VALUE = 5;

	/**
	 * Order matches the declared values 0 to 5, so VALUES.get(i) has value i. A new literal needs
	 * an entry here, a *_VALUE constant and a case in get(int), or one of the lookups will miss
	 * it.
	 */
	private static final CommandStationStatus[] VALUES_ARRAY =
		new CommandStationStatus[] {
			DEACTIVATED,
			ACTIVATING,
			POWER_OFF,
			POWER_ON,
			OVERLOAD,
			SERVICE,
		};

	public static final List<CommandStationStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal, so get("PowerOff") yields POWER_OFF. A
	 * null argument never matches because equals is called on the constant, so the result is null.
	 */
	public static CommandStationStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommandStationStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Name and literal hold the same text for every constant here, so this matches exactly what
	 * get(String) matches; matching is case-sensitive.
	 */
	public static CommandStationStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommandStationStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(3) returns POWER_ON; any value outside 0 to 5 falls through to null, so callers decoding
	 * integers must check the result.
	 */
	public static CommandStationStatus get(int value) {
		switch (value) {
			case DEACTIVATED_VALUE: return DEACTIVATED;
			case ACTIVATING_VALUE: return ACTIVATING;
			case POWER_OFF_VALUE: return POWER_OFF;
			case POWER_ON_VALUE: return POWER_ON;
			case OVERLOAD_VALUE: return OVERLOAD;
			case SERVICE_VALUE: return SERVICE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CommandStationStatus(int value, String name, String literal) {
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
		// Returns the literal rather than the Java constant name, so POWER_ON prints as "PowerOn";
		// get(String) relies on this.
		return literal;
	}
	
} //CommandStationStatus
