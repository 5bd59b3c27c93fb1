/*
 * Defines the five alarm severity levels as an EMF Enumerator, with integer values from 0 (INFO)
 * to 4 (EXCEPTION), a name and a literal. Lookups work by literal, by name and by value.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Alarm Level', least to most severe: callers compare levels by ordinal. */
public enum AlarmLevel implements Enumerator {
	INFO(0, "Info", "Info"),

	MINOR(1, "Minor", "Minor"),

	MAJOR(2, "Major", "Major"),

	CRITICAL(3, "Critical", "Critical"),

	EXCEPTION(4, "Exception", "Exception");

	public static final int INFO_VALUE = 0;

	public static final int MINOR_VALUE = 1;

	public static final int MAJOR_VALUE = 2;

	public static final int CRITICAL_VALUE = 3;

	public static final int EXCEPTION_VALUE = 4;

	/**
	 * Listed in the same order as the constants, so ordinal, array index and value agree; for
	 * example, MAJOR is 2 in all three.
	 */
	private static final AlarmLevel[] VALUES_ARRAY =
		new AlarmLevel[] {
			INFO,
			MINOR,
			MAJOR,
			CRITICAL,
			EXCEPTION,
		};

	public static final List<AlarmLevel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal through toString; name and literal are identical for every level
	 * here, so this method and getByName return the same constant for "Major".
	 */
	public static AlarmLevel get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlarmLevel result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AlarmLevel getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlarmLevel result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns null for any value other than 0 to 4, so a caller that uses the result unchecked
	 * fails on 5.
	 */
	public static AlarmLevel get(int value) {
		switch (value) {
			case INFO_VALUE: return INFO;
			case MINOR_VALUE: return MINOR;
			case MAJOR_VALUE: return MAJOR;
			case CRITICAL_VALUE: return CRITICAL;
			case EXCEPTION_VALUE: return EXCEPTION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlarmLevel(int value, String name, String literal) {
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
	
} //AlarmLevel
