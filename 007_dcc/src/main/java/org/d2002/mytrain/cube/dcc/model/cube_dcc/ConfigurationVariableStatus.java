/*
 * Holds the states of a configuration variable as EMF Enumerator constants, each with an integer
 * value, and a name and literal that share the same text. Lookups by literal, by name and by
 * integer all return the matching constant, or null when nothing matches. VALUES_ARRAY keeps the
 * declared order 0 to 4, and VALUES wraps it as an unmodifiable list.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Configuration Variable Status'. */
public enum ConfigurationVariableStatus implements Enumerator {
	NOT_READ(0, "NotRead", "NotRead"),

	SYNCHRONIZED(1, "Synchronized", "Synchronized"),

	MODIFIED(2, "Modified", "Modified"),

	CONFLICT(3, "Conflict", "Conflict"),

	ERROR(4, "Error", "Error");

	public static final int NOT_READ_VALUE = 0;

	public static final int SYNCHRONIZED_VALUE = 1;

	public static final int MODIFIED_VALUE = 2;

	public static final int CONFLICT_VALUE = 3;

	public static final int ERROR_VALUE = 4;

	/**
	 * Index equals value in this array. A new literal must be added here, as a *_VALUE constant
	 * and in the int switch, or one of the lookups will miss it.
	 */
	private static final ConfigurationVariableStatus[] VALUES_ARRAY =
		new ConfigurationVariableStatus[] {
			NOT_READ,
			SYNCHRONIZED,
			MODIFIED,
			CONFLICT,
			ERROR,
		};

	public static final List<ConfigurationVariableStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Searches the five constants linearly, comparing toString, which is the literal.
	 * get("Conflict") returns CONFLICT, while "conflict" or null returns null.
	 */
	public static ConfigurationVariableStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConfigurationVariableStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ConfigurationVariableStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConfigurationVariableStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any integer outside 0 to 4 yields null; for example, get(7) returns null.
	 */
	public static ConfigurationVariableStatus get(int value) {
		switch (value) {
			case NOT_READ_VALUE: return NOT_READ;
			case SYNCHRONIZED_VALUE: return SYNCHRONIZED;
			case MODIFIED_VALUE: return MODIFIED;
			case CONFLICT_VALUE: return CONFLICT;
			case ERROR_VALUE: return ERROR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConfigurationVariableStatus(int value, String name, String literal) {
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
		// Returning the literal keeps toString and get(String) inverse to each other.
		return literal;
	}
	
} //ConfigurationVariableStatus
