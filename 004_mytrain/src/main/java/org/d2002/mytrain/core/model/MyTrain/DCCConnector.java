/*
 * Defines the four DCCConnector constants as an EMF Enumerator with a value, a name and a literal.
 * Lookups by literal, name and value return null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'DCC Connector'. */
public enum DCCConnector implements Enumerator {
	NEM651(0, "NEM651", "NEM651"),

	NEM652(1, "NEM652", "NEM652"),

	/**
	 * The name keeps a leading underscore, since a Java identifier cannot start with a digit, but
	 * the literal drops it. So get("21MTC") finds _21MTC, get("_21MTC") returns null, and
	 * getByName needs "_21MTC".
	 */
	_21MTC(2, "_21MTC", "21MTC"),

	UNFFITED(3, "Unffited", "Unffited");

	public static final int NEM651_VALUE = 0;

	public static final int NEM652_VALUE = 1;

	public static final int _21MTC_VALUE = 2;

	public static final int UNFFITED_VALUE = 3;

	/**
	 * Held in value order, so position 2 holds _21MTC, matching _21MTC_VALUE.
	 */
	private static final DCCConnector[] VALUES_ARRAY =
		new DCCConnector[] {
			NEM651,
			NEM652,
			_21MTC,
			UNFFITED,
		};

	public static final List<DCCConnector> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DCCConnector get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DCCConnector result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DCCConnector getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DCCConnector result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 3 returns null.
	 */
	public static DCCConnector get(int value) {
		switch (value) {
			case NEM651_VALUE: return NEM651;
			case NEM652_VALUE: return NEM652;
			case _21MTC_VALUE: return _21MTC;
			case UNFFITED_VALUE: return UNFFITED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DCCConnector(int value, String name, String literal) {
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
	
} //DCCConnector
