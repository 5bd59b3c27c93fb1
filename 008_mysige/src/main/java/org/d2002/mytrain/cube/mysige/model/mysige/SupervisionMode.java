package org.d2002.mytrain.cube.mysige.model.mysige;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Supervision Mode</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getSupervisionMode()
 * @model
 * @generated
 */
public enum SupervisionMode implements Enumerator {
	/**
	 * The '<em><b>Disconnected</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISCONNECTED_VALUE
	 * @generated
	 * @ordered
	 */
	DISCONNECTED(0, "disconnected", "disconnected"),

	/**
	 * The '<em><b>Address Unconfirmed</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ADDRESS_UNCONFIRMED_VALUE
	 * @generated
	 * @ordered
	 */
	ADDRESS_UNCONFIRMED(1, "addressUnconfirmed", "addressUnconfirmed"),

	/**
	 * The '<em><b>Out Of Operation</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OUT_OF_OPERATION_VALUE
	 * @generated
	 * @ordered
	 */
	OUT_OF_OPERATION(2, "outOfOperation", "outOfOperation"),

	/**
	 * The '<em><b>Programming</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROGRAMMING_VALUE
	 * @generated
	 * @ordered
	 */
	PROGRAMMING(3, "programming", "programming"),

	/**
	 * The '<em><b>In Operation</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IN_OPERATION_VALUE
	 * @generated
	 * @ordered
	 */
	IN_OPERATION(129, "inOperation", "inOperation"),

	/**
	 * The '<em><b>In Alarm</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IN_ALARM_VALUE
	 * @generated
	 * @ordered
	 */
	IN_ALARM(130, "inAlarm", "inAlarm"),

	/**
	 * The '<em><b>Out Of Date</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OUT_OF_DATE_VALUE
	 * @generated
	 * @ordered
	 */
	OUT_OF_DATE(17, "outOfDate", "outOfDate"),

	/**
	 * The '<em><b>Address Changing</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ADDRESS_CHANGING_VALUE
	 * @generated
	 * @ordered
	 */
	ADDRESS_CHANGING(16, "addressChanging", "addressChanging");

	/**
	 * The '<em><b>Disconnected</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Disconnected</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DISCONNECTED
	 * @model name="disconnected"
	 * @generated
	 * @ordered
	 */
	public static final int DISCONNECTED_VALUE = 0;

	/**
	 * The '<em><b>Address Unconfirmed</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Address Unconfirmed</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ADDRESS_UNCONFIRMED
	 * @model name="addressUnconfirmed"
	 * @generated
	 * @ordered
	 */
	public static final int ADDRESS_UNCONFIRMED_VALUE = 1;

	/**
	 * The '<em><b>Out Of Operation</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Out Of Operation</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #OUT_OF_OPERATION
	 * @model name="outOfOperation"
	 * @generated
	 * @ordered
	 */
	public static final int OUT_OF_OPERATION_VALUE = 2;

	/**
	 * The '<em><b>Programming</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Programming</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROGRAMMING
	 * @model name="programming"
	 * @generated
	 * @ordered
	 */
	public static final int PROGRAMMING_VALUE = 3;

	/**
	 * The '<em><b>In Operation</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>In Operation</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #IN_OPERATION
	 * @model name="inOperation"
	 * @generated
	 * @ordered
	 */
	public static final int IN_OPERATION_VALUE = 129;

	/**
	 * The '<em><b>In Alarm</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>In Alarm</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #IN_ALARM
	 * @model name="inAlarm"
	 * @generated
	 * @ordered
	 */
	public static final int IN_ALARM_VALUE = 130;

	/**
	 * The '<em><b>Out Of Date</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Out Of Date</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #OUT_OF_DATE
	 * @model name="outOfDate"
	 * @generated
	 * @ordered
	 */
	public static final int OUT_OF_DATE_VALUE = 17;

	/**
	 * The '<em><b>Address Changing</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Address Changing</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ADDRESS_CHANGING
	 * @model name="addressChanging"
	 * @generated
	 * @ordered
	 */
	public static final int ADDRESS_CHANGING_VALUE = 16;

	/**
	 * An array of all the '<em><b>Supervision Mode</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final SupervisionMode[] VALUES_ARRAY =
		new SupervisionMode[] {
			DISCONNECTED,
			ADDRESS_UNCONFIRMED,
			OUT_OF_OPERATION,
			PROGRAMMING,
			IN_OPERATION,
			IN_ALARM,
			OUT_OF_DATE,
			ADDRESS_CHANGING,
		};

	/**
	 * A public read-only list of all the '<em><b>Supervision Mode</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<SupervisionMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Supervision Mode</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SupervisionMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SupervisionMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Supervision Mode</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SupervisionMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SupervisionMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Supervision Mode</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SupervisionMode get(int value) {
		switch (value) {
			case DISCONNECTED_VALUE: return DISCONNECTED;
			case ADDRESS_UNCONFIRMED_VALUE: return ADDRESS_UNCONFIRMED;
			case OUT_OF_OPERATION_VALUE: return OUT_OF_OPERATION;
			case PROGRAMMING_VALUE: return PROGRAMMING;
			case IN_OPERATION_VALUE: return IN_OPERATION;
			case IN_ALARM_VALUE: return IN_ALARM;
			case OUT_OF_DATE_VALUE: return OUT_OF_DATE;
			case ADDRESS_CHANGING_VALUE: return ADDRESS_CHANGING;
		}
		return null;
	}

	/**
	 * The integer value of the '<em><b>Supervision Mode</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Supervision Mode</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Supervision Mode</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #toString()
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private SupervisionMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Supervision Mode</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Supervision Mode</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Supervision Mode</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
}
