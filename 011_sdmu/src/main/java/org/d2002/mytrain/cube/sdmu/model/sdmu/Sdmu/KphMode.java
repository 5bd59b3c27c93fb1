/*
 * EMF enumeration of how a speed table was obtained, with values 0 to 3; ScenarioExtrapolate and
 * ScenarioEvaluate return the first two. Lookup by int, name or literal returns null when nothing
 * matches.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Kph Mode'. */
public enum KphMode implements Enumerator {
	EXTRAPOLATION(0, "Extrapolation", "Extrapolation"),

	EVALUATION(1, "Evaluation", "Evaluation"),

	CALIBRATION(2, "Calibration", "Calibration"),

	MESURED(3, "Mesured", "Mesured");

	public static final int EXTRAPOLATION_VALUE = 0;

	public static final int EVALUATION_VALUE = 1;

	public static final int CALIBRATION_VALUE = 2;

	public static final int MESURED_VALUE = 3;

	/**
	 * Ordered by value, so VALUES.get(2) is CALIBRATION, the same constant get(2) returns.
	 */
	private static final KphMode[] VALUES_ARRAY =
		new KphMode[] {
			EXTRAPOLATION,
			EVALUATION,
			CALIBRATION,
			MESURED,
		};

	public static final List<KphMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal: get("Evaluation") gives EVALUATION and
	 * get("evaluation") gives null. Name and literal are the same text for every constant, so
	 * getByName behaves the same way.
	 */
	public static KphMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			KphMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static KphMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			KphMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 3 give null rather than an exception.
	 */
	public static KphMode get(int value) {
		switch (value) {
			case EXTRAPOLATION_VALUE: return EXTRAPOLATION;
			case EVALUATION_VALUE: return EVALUATION;
			case CALIBRATION_VALUE: return CALIBRATION;
			case MESURED_VALUE: return MESURED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private KphMode(int value, String name, String literal) {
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
	
} //KphMode
