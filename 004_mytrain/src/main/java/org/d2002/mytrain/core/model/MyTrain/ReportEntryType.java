/*
 * Gives each severity or kind of report entry an int code from 0 to 4, plus a name and a literal
 * that share the same spelling. Entries can be found by literal, by name or by code, and every
 * lookup returns null on a miss instead of throwing. Java's own valueOf works on the upper-case
 * constant names, such as "ERROR". The lookups here use the mixed-case strings, such as "Error".
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Report Entry Type'; device reports name the constants (valueOf). */
public enum ReportEntryType implements Enumerator {
	INFORMATION(0, "Information", "Information"),

	WARNING(1, "Warning", "Warning"),

	ERROR(2, "Error", "Error"),

	DEFAULT(3, "Default", "Default"),

	SUCCESS(4, "Success", "Success");

	public static final int INFORMATION_VALUE = 0;

	public static final int WARNING_VALUE = 1;

	public static final int ERROR_VALUE = 2;

	public static final int DEFAULT_VALUE = 3;

	public static final int SUCCESS_VALUE = 4;

	private static final ReportEntryType[] VALUES_ARRAY =
		new ReportEntryType[] {
			INFORMATION,
			WARNING,
			ERROR,
			DEFAULT,
			SUCCESS,
		};

	public static final List<ReportEntryType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares each entry's toString(), which returns the literal, so get("Warning") returns
	 * WARNING. A null, differently cased or unknown string returns null.
	 */
	public static ReportEntryType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReportEntryType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against getName(). Because name equals literal for every constant, this agrees with
	 * get(String).
	 */
	public static ReportEntryType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReportEntryType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on the code constants; any code outside 0 to 4 returns null, so get(5) is null.
	 */
	public static ReportEntryType get(int value) {
		switch (value) {
			case INFORMATION_VALUE: return INFORMATION;
			case WARNING_VALUE: return WARNING;
			case ERROR_VALUE: return ERROR;
			case DEFAULT_VALUE: return DEFAULT;
			case SUCCESS_VALUE: return SUCCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ReportEntryType(int value, String name, String literal) {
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
	
} //ReportEntryType
