/*
 * EMF enumeration of the DMI states, with values 0 to 10. Each literal can be found from its int
 * value, its name or its literal text, and every lookup returns null instead of throwing when
 * nothing matches.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'DMI State'. */
public enum DMIState implements Enumerator {
	/**
	 * For every constant here, the name and the literal are the same text, so get(String) and
	 * getByName give the same answer.
	 */
	UNDEFINED(0, "undefined", "undefined"),

	NOT_ATTACHED(1, "notAttached", "notAttached"),

	NOT_CONNECTED(2, "notConnected", "notConnected"),

	CONNECTED(3, "connected", "connected"),

	SCENARIO_USER_ACK(4, "scenarioUserAck", "scenarioUserAck"),

	SCENARIO_RUNNING(5, "scenarioRunning", "scenarioRunning"),

	SCENARIO_SAMPLING_STABILIZATION(6, "scenarioSamplingStabilization", "scenarioSamplingStabilization"),

	SCENARIO_SAMPLING_ACQUISITION(7, "scenarioSamplingAcquisition", "scenarioSamplingAcquisition"),

	SCENARIO_ENGINE_STOPPED(8, "scenarioEngineStopped", "scenarioEngineStopped"),

	SCENARIO_CONNECTION_LOST(9, "scenarioConnectionLost", "scenarioConnectionLost"),

	DIALOG(10, "dialog", "dialog");

	/**
	 * These constants must equal the values in the declarations above, because get(int) switches
	 * on them.
	 */
	public static final int UNDEFINED_VALUE = 0;

	public static final int NOT_ATTACHED_VALUE = 1;

	public static final int NOT_CONNECTED_VALUE = 2;

	public static final int CONNECTED_VALUE = 3;

	public static final int SCENARIO_USER_ACK_VALUE = 4;

	public static final int SCENARIO_RUNNING_VALUE = 5;

	public static final int SCENARIO_SAMPLING_STABILIZATION_VALUE = 6;

	public static final int SCENARIO_SAMPLING_ACQUISITION_VALUE = 7;

	public static final int SCENARIO_ENGINE_STOPPED_VALUE = 8;

	public static final int SCENARIO_CONNECTION_LOST_VALUE = 9;

	public static final int DIALOG_VALUE = 10;

	/**
	 * Ordered by value, so VALUES.get(v) and get(v) return the same constant for any v from 0 to
	 * 10.
	 */
	private static final DMIState[] VALUES_ARRAY =
		new DMIState[] {
			UNDEFINED,
			NOT_ATTACHED,
			NOT_CONNECTED,
			CONNECTED,
			SCENARIO_USER_ACK,
			SCENARIO_RUNNING,
			SCENARIO_SAMPLING_STABILIZATION,
			SCENARIO_SAMPLING_ACQUISITION,
			SCENARIO_ENGINE_STOPPED,
			SCENARIO_CONNECTION_LOST,
			DIALOG,
		};

	/**
	 * Read-only view: add or set throws UnsupportedOperationException.
	 */
	public static final List<DMIState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive linear search on toString, which returns the literal: get("connected") gives
	 * CONNECTED, while get("Connected") and get(null) give null.
	 */
	public static DMIState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DMIState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The same search on the name; a null name also gives null, because equals(null) is false.
	 */
	public static DMIState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DMIState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * get(5) gives SCENARIO_RUNNING; any value outside 0 to 10, such as 11 or -1, gives null.
	 */
	public static DMIState get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case NOT_ATTACHED_VALUE: return NOT_ATTACHED;
			case NOT_CONNECTED_VALUE: return NOT_CONNECTED;
			case CONNECTED_VALUE: return CONNECTED;
			case SCENARIO_USER_ACK_VALUE: return SCENARIO_USER_ACK;
			case SCENARIO_RUNNING_VALUE: return SCENARIO_RUNNING;
			case SCENARIO_SAMPLING_STABILIZATION_VALUE: return SCENARIO_SAMPLING_STABILIZATION;
			case SCENARIO_SAMPLING_ACQUISITION_VALUE: return SCENARIO_SAMPLING_ACQUISITION;
			case SCENARIO_ENGINE_STOPPED_VALUE: return SCENARIO_ENGINE_STOPPED;
			case SCENARIO_CONNECTION_LOST_VALUE: return SCENARIO_CONNECTION_LOST;
			case DIALOG_VALUE: return DIALOG;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DMIState(int value, String name, String literal) {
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
	
} //DMIState
