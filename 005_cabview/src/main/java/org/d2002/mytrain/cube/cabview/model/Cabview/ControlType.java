/*
 * Enumerator listing the 33 kinds of cab control, with int values 0 to 32 running in declaration
 * order; Control and CabviewStimulus both store one of these. Each constant's name and literal are
 * the same text, so lookup by literal and by name give the same answers. Every lookup returns null
 * on a miss, and CabviewFactoryImpl converts that null into an IllegalArgumentException when
 * reading a value from text. Adding a kind means adding the constant, its _VALUE int, an entry in
 * VALUES_ARRAY and a case in get(int), or one of the lookups will miss it.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/** The literals of the enumeration 'Control Type'. */
public enum ControlType implements Enumerator {
	/**
	 * Declaration order matches the _VALUE constants, so ordinal() and getValue() agree for every
	 * constant; for example HORN has both ordinal 20 and value 20.
	 */
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),

	SPEEDOMETER(1, "SPEEDOMETER", "SPEEDOMETER"),

	AMMETER(2, "AMMETER", "AMMETER"),

	LOAD_METER(3, "LOAD_METER", "LOAD_METER"),

	ACCELEROMETER(4, "ACCELEROMETER", "ACCELEROMETER"),

	MAIN_RES(5, "MAIN_RES", "MAIN_RES"),

	EQ_RES(6, "EQ_RES", "EQ_RES"),

	BRAKE_CYL(7, "BRAKE_CYL", "BRAKE_CYL"),

	BRAKE_PIPE(8, "BRAKE_PIPE", "BRAKE_PIPE"),

	LINE_VOLTAGE(9, "LINE_VOLTAGE", "LINE_VOLTAGE"),

	THROTTLE(10, "THROTTLE", "THROTTLE"),

	THROTTLE_DISPLAY(11, "THROTTLE_DISPLAY", "THROTTLE_DISPLAY"),

	TRAIN_BRAKE(12, "TRAIN_BRAKE", "TRAIN_BRAKE"),

	ENGINE_BRAKE(13, "ENGINE_BRAKE", "ENGINE_BRAKE"),

	DYNAMIC_BRAKE(14, "DYNAMIC_BRAKE", "DYNAMIC_BRAKE"),

	DYNAMIC_BRAKE_DISPLAY(15, "DYNAMIC_BRAKE_DISPLAY", "DYNAMIC_BRAKE_DISPLAY"),

	DIRECTION(16, "DIRECTION", "DIRECTION"),

	DIRECTION_DISPLAY(17, "DIRECTION_DISPLAY", "DIRECTION_DISPLAY"),

	PANTOGRAPH(18, "PANTOGRAPH", "PANTOGRAPH"),

	PANTO_DISPLAY(19, "PANTO_DISPLAY", "PANTO_DISPLAY"),

	HORN(20, "HORN", "HORN"),

	BELL(21, "BELL", "BELL"),

	WHISTLE(22, "WHISTLE", "WHISTLE"),

	FRONT_HLIGHT(23, "FRONT_HLIGHT", "FRONT_HLIGHT"),

	SANDING(24, "SANDING", "SANDING"),

	WIPERS(25, "WIPERS", "WIPERS"),

	ALERTER_DISPLAY(26, "ALERTER_DISPLAY", "ALERTER_DISPLAY"),

	EMERGENCY_BRAKE(27, "EMERGENCY_BRAKE", "EMERGENCY_BRAKE"),

	PENALTY_APP(28, "PENALTY_APP", "PENALTY_APP"),

	WHEELSLIP(29, "WHEELSLIP", "WHEELSLIP"),

	ASPECT_DISPLAY(30, "ASPECT_DISPLAY", "ASPECT_DISPLAY"),

	SPEEDLIM_DISPLAY(31, "SPEEDLIM_DISPLAY", "SPEEDLIM_DISPLAY"),

	CLOCK(32, "CLOCK", "CLOCK");

	/**
	 * Compile-time ints used as the case labels of get(int); each must stay equal to the number
	 * passed to its constant's constructor above.
	 */
	public static final int UNKNOWN_VALUE = 0;

	public static final int SPEEDOMETER_VALUE = 1;

	public static final int AMMETER_VALUE = 2;

	public static final int LOAD_METER_VALUE = 3;

	public static final int ACCELEROMETER_VALUE = 4;

	public static final int MAIN_RES_VALUE = 5;

	public static final int EQ_RES_VALUE = 6;

	public static final int BRAKE_CYL_VALUE = 7;

	public static final int BRAKE_PIPE_VALUE = 8;

	public static final int LINE_VOLTAGE_VALUE = 9;

	public static final int THROTTLE_VALUE = 10;

	public static final int THROTTLE_DISPLAY_VALUE = 11;

	public static final int TRAIN_BRAKE_VALUE = 12;

	public static final int ENGINE_BRAKE_VALUE = 13;

	public static final int DYNAMIC_BRAKE_VALUE = 14;

	public static final int DYNAMIC_BRAKE_DISPLAY_VALUE = 15;

	public static final int DIRECTION_VALUE = 16;

	public static final int DIRECTION_DISPLAY_VALUE = 17;

	public static final int PANTOGRAPH_VALUE = 18;

	public static final int PANTO_DISPLAY_VALUE = 19;

	public static final int HORN_VALUE = 20;

	public static final int BELL_VALUE = 21;

	public static final int WHISTLE_VALUE = 22;

	public static final int FRONT_HLIGHT_VALUE = 23;

	public static final int SANDING_VALUE = 24;

	public static final int WIPERS_VALUE = 25;

	public static final int ALERTER_DISPLAY_VALUE = 26;

	public static final int EMERGENCY_BRAKE_VALUE = 27;

	public static final int PENALTY_APP_VALUE = 28;

	public static final int WHEELSLIP_VALUE = 29;

	public static final int ASPECT_DISPLAY_VALUE = 30;

	public static final int SPEEDLIM_DISPLAY_VALUE = 31;

	public static final int CLOCK_VALUE = 32;

	/**
	 * Private table the string lookups scan; because values are consecutive from 0, the constant
	 * with value v sits at index v, e.g. index 32 holds CLOCK.
	 */
	private static final ControlType[] VALUES_ARRAY =
		new ControlType[] {
			UNKNOWN,
			SPEEDOMETER,
			AMMETER,
			LOAD_METER,
			ACCELEROMETER,
			MAIN_RES,
			EQ_RES,
			BRAKE_CYL,
			BRAKE_PIPE,
			LINE_VOLTAGE,
			THROTTLE,
			THROTTLE_DISPLAY,
			TRAIN_BRAKE,
			ENGINE_BRAKE,
			DYNAMIC_BRAKE,
			DYNAMIC_BRAKE_DISPLAY,
			DIRECTION,
			DIRECTION_DISPLAY,
			PANTOGRAPH,
			PANTO_DISPLAY,
			HORN,
			BELL,
			WHISTLE,
			FRONT_HLIGHT,
			SANDING,
			WIPERS,
			ALERTER_DISPLAY,
			EMERGENCY_BRAKE,
			PENALTY_APP,
			WHEELSLIP,
			ASPECT_DISPLAY,
			SPEEDLIM_DISPLAY,
			CLOCK,
		};

	/**
	 * Read-only list view over VALUES_ARRAY for callers; any attempt to add or set through it
	 * throws UnsupportedOperationException.
	 */
	public static final List<ControlType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans up to 33 entries comparing toString(), i.e. the literal, case-sensitively: "WIPERS" is
	 * found at index 25, while "Wipers", an unlisted word or null all fall through to null.
	 */
	public static ControlType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan as get(String) but on getName(); since names equal literals here, both methods
	 * return the same constant for the same text.
	 */
	public static ControlType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switch on the stored int: 9 gives LINE_VOLTAGE, 32 gives CLOCK, and anything outside 0 to
	 * 32, such as -1 or 33, gives null rather than an exception.
	 */
	public static ControlType get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case SPEEDOMETER_VALUE: return SPEEDOMETER;
			case AMMETER_VALUE: return AMMETER;
			case LOAD_METER_VALUE: return LOAD_METER;
			case ACCELEROMETER_VALUE: return ACCELEROMETER;
			case MAIN_RES_VALUE: return MAIN_RES;
			case EQ_RES_VALUE: return EQ_RES;
			case BRAKE_CYL_VALUE: return BRAKE_CYL;
			case BRAKE_PIPE_VALUE: return BRAKE_PIPE;
			case LINE_VOLTAGE_VALUE: return LINE_VOLTAGE;
			case THROTTLE_VALUE: return THROTTLE;
			case THROTTLE_DISPLAY_VALUE: return THROTTLE_DISPLAY;
			case TRAIN_BRAKE_VALUE: return TRAIN_BRAKE;
			case ENGINE_BRAKE_VALUE: return ENGINE_BRAKE;
			case DYNAMIC_BRAKE_VALUE: return DYNAMIC_BRAKE;
			case DYNAMIC_BRAKE_DISPLAY_VALUE: return DYNAMIC_BRAKE_DISPLAY;
			case DIRECTION_VALUE: return DIRECTION;
			case DIRECTION_DISPLAY_VALUE: return DIRECTION_DISPLAY;
			case PANTOGRAPH_VALUE: return PANTOGRAPH;
			case PANTO_DISPLAY_VALUE: return PANTO_DISPLAY;
			case HORN_VALUE: return HORN;
			case BELL_VALUE: return BELL;
			case WHISTLE_VALUE: return WHISTLE;
			case FRONT_HLIGHT_VALUE: return FRONT_HLIGHT;
			case SANDING_VALUE: return SANDING;
			case WIPERS_VALUE: return WIPERS;
			case ALERTER_DISPLAY_VALUE: return ALERTER_DISPLAY;
			case EMERGENCY_BRAKE_VALUE: return EMERGENCY_BRAKE;
			case PENALTY_APP_VALUE: return PENALTY_APP;
			case WHEELSLIP_VALUE: return WHEELSLIP;
			case ASPECT_DISPLAY_VALUE: return ASPECT_DISPLAY;
			case SPEEDLIM_DISPLAY_VALUE: return SPEEDLIM_DISPLAY;
			case CLOCK_VALUE: return CLOCK;
		}
		return null;
	}

	/**
	 * The three attributes required by Enumerator; they are final, set once in the private
	 * constructor and only read afterwards.
	 */
	private final int value;

	private final String name;

	private final String literal;

	private ControlType(int value, String name, String literal) {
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
	 * Returns the literal rather than the constant name; get(String) compares against it and
	 * CabviewFactoryImpl writes it when converting to text, so text produced there parses back to
	 * the same constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //ControlType
