/*
 * Defines the five item statuses as an EMF Enumerator with values 0 to 4, each with a name and a
 * literal. Lookups by literal, name and value return null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Item Status'. */
public enum ItemStatus implements Enumerator {
	/**
	 * Names and literals are camel-case strings such as "InService", unlike the Java constant
	 * IN_SERVICE, so get("IN_SERVICE") returns null.
	 */
	IN_SERVICE(0, "InService", "InService"),

	IN_MAINTENANCE(1, "InMaintenance", "InMaintenance"),

	DISPOSED(2, "Disposed", "Disposed"),

	PLANNED(3, "Planned", "Planned"),

	SOLD(4, "Sold", "Sold");

	public static final int IN_SERVICE_VALUE = 0;

	public static final int IN_MAINTENANCE_VALUE = 1;

	public static final int DISPOSED_VALUE = 2;

	public static final int PLANNED_VALUE = 3;

	public static final int SOLD_VALUE = 4;

	/**
	 * Kept in value order so that index and value coincide; for example, index 3 is PLANNED.
	 */
	private static final ItemStatus[] VALUES_ARRAY =
		new ItemStatus[] {
			IN_SERVICE,
			IN_MAINTENANCE,
			DISPOSED,
			PLANNED,
			SOLD,
		};

	public static final List<ItemStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans all five entries comparing toString, which is the literal; a null argument matches
	 * nothing and returns null.
	 */
	public static ItemStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ItemStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ItemStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ItemStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns null for values outside 0 to 4, such as 5.
	 */
	public static ItemStatus get(int value) {
		switch (value) {
			case IN_SERVICE_VALUE: return IN_SERVICE;
			case IN_MAINTENANCE_VALUE: return IN_MAINTENANCE;
			case DISPOSED_VALUE: return DISPOSED;
			case PLANNED_VALUE: return PLANNED;
			case SOLD_VALUE: return SOLD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ItemStatus(int value, String name, String literal) {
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
	
} //ItemStatus
