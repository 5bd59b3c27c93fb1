/*
 * EMF enumerator for route types with four literals, NORMAL, SERVICE, NONE and IPCS, valued 0 to 3
 * in declaration order. Each literal and its name are the same string, so get(String) and
 * getByName find the same constant, and get(int) maps through the *_VALUE constants.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Route Type'. */
public enum RouteType implements Enumerator {
	NORMAL(0, "Normal", "Normal"),

	SERVICE(1, "Service", "Service"),

	NONE(2, "None", "None"),

	IPCS(3, "Ipcs", "Ipcs");

	public static final int NORMAL_VALUE = 0;

	public static final int SERVICE_VALUE = 1;

	public static final int NONE_VALUE = 2;

	public static final int IPCS_VALUE = 3;

	/**
	 * Kept in value order, so VALUES.get(i) is the literal whose value is i.
	 */
	private static final RouteType[] VALUES_ARRAY =
		new RouteType[] {
			NORMAL,
			SERVICE,
			NONE,
			IPCS,
		};

	public static final List<RouteType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The match is case-sensitive: "Normal" finds NORMAL but "NORMAL" returns null.
	 */
	public static RouteType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RouteType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RouteType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RouteType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0..3, such as 4 or -1, return null.
	 */
	public static RouteType get(int value) {
		switch (value) {
			case NORMAL_VALUE: return NORMAL;
			case SERVICE_VALUE: return SERVICE;
			case NONE_VALUE: return NONE;
			case IPCS_VALUE: return IPCS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RouteType(int value, String name, String literal) {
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
	
} //RouteType
