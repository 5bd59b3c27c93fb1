/*
 * Defines ten device states as an EMF Enumerator with values 0 to 9, each with a name and a
 * literal. Lookups by literal, name and value return null when nothing matches.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'My Net Device Status'. */
public enum MyNetDeviceStatus implements Enumerator {
	UNPAIRED(0, "Unpaired", "Unpaired"),

	PAIRED(1, "Paired", "Paired"),

	PAIRING(2, "Pairing", "Pairing"),

	/**
	 * Name and literal are "BlackList" with no underscore, so lookups must use that form rather
	 * than the Java name BLACK_LIST.
	 */
	BLACK_LIST(3, "BlackList", "BlackList"),

	UPDATING(4, "Updating", "Updating"),

	ATTACHED(5, "Attached", "Attached"),

	CONNECTED(6, "Connected", "Connected"),

	CONNECTION_LOST(7, "ConnectionLost", "ConnectionLost"),

	CONNECTION_FAILED(8, "ConnectionFailed", "ConnectionFailed"),

	REJECTED(9, "Rejected", "Rejected");

	public static final int UNPAIRED_VALUE = 0;

	public static final int PAIRED_VALUE = 1;

	public static final int PAIRING_VALUE = 2;

	public static final int BLACK_LIST_VALUE = 3;

	public static final int UPDATING_VALUE = 4;

	public static final int ATTACHED_VALUE = 5;

	public static final int CONNECTED_VALUE = 6;

	public static final int CONNECTION_LOST_VALUE = 7;

	public static final int CONNECTION_FAILED_VALUE = 8;

	public static final int REJECTED_VALUE = 9;

	/**
	 * Order matches the values 0 to 9, so VALUES.get(6) is CONNECTED. A new constant needs its own
	 * value, an entry here and a switch case below before all three lookups can find it.
	 */
	private static final MyNetDeviceStatus[] VALUES_ARRAY =
		new MyNetDeviceStatus[] {
			UNPAIRED,
			PAIRED,
			PAIRING,
			BLACK_LIST,
			UPDATING,
			ATTACHED,
			CONNECTED,
			CONNECTION_LOST,
			CONNECTION_FAILED,
			REJECTED,
		};

	public static final List<MyNetDeviceStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares each literal with equals, so "connected" in lower case returns null.
	 */
	public static MyNetDeviceStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MyNetDeviceStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Runs the same scan keyed on the name; names and literals are identical for every constant
	 * here, so both lookups agree.
	 */
	public static MyNetDeviceStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MyNetDeviceStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values below 0 or above 9 return null.
	 */
	public static MyNetDeviceStatus get(int value) {
		switch (value) {
			case UNPAIRED_VALUE: return UNPAIRED;
			case PAIRED_VALUE: return PAIRED;
			case PAIRING_VALUE: return PAIRING;
			case BLACK_LIST_VALUE: return BLACK_LIST;
			case UPDATING_VALUE: return UPDATING;
			case ATTACHED_VALUE: return ATTACHED;
			case CONNECTED_VALUE: return CONNECTED;
			case CONNECTION_LOST_VALUE: return CONNECTION_LOST;
			case CONNECTION_FAILED_VALUE: return CONNECTION_FAILED;
			case REJECTED_VALUE: return REJECTED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MyNetDeviceStatus(int value, String name, String literal) {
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

	/**
	 * Returns the literal, not the constant name, so CONNECTION_LOST prints as ConnectionLost.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //MyNetDeviceStatus
