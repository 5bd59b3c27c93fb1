/*
 * Tests for TechnicalCode, using a small OpCode subclass. The tests check lookup by value and name
 * within a subclass, the text form, and that equality, hashing and ordering depend on the numeric
 * value alone.
 */
package org.d2002.util.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class TechnicalCodeTest {

	/**
	 * A subclass with two ordinary codes and one at Integer.MIN_VALUE, so ordering can be checked
	 * at the bottom of the int range.
	 */
	static class OpCode extends TechnicalCode {
		static final OpCode START = new OpCode(0x1a, "START");
		static final OpCode STOP = new OpCode(0x1b, "STOP");
		static final OpCode LOWEST = new OpCode(Integer.MIN_VALUE, "LOWEST");

		OpCode(int value, String name) {
			super(value, name);
		}
	}

	@Test
	void codesAreFoundByValueAndNameAmongTheirClass() {
		assertSame(OpCode.STOP, TechnicalCode.getCodeByValue(OpCode.class, 0x1b));
		assertSame(OpCode.START, TechnicalCode.getCodeByName(OpCode.class, "START"));
		// A value that no OpCode constant declares is expected to give null rather than an
		// exception.
		assertNull(TechnicalCode.getCodeByValue(OpCode.class, 0x99));
		assertTrue(TechnicalCode.getDeclaredCodes(OpCode.class).containsAll(Set.of(OpCode.START, OpCode.STOP)));
		// The expected text is the name followed by the value as four hex digits, so 0x1a gives
		// START(0x001a).
		assertEquals("START(0x001a)", OpCode.START.toString());
	}

	@Test
	void equalValuesAreEqualCodesAlsoInHashSets() {
		// Same value as START under another name, to show that the name takes no part in equality.
		OpCode copy = new OpCode(0x1a, "START again");
		Set<TechnicalCode> set = new HashSet<>();
		set.add(OpCode.START);
		set.add(copy);
		assertEquals(OpCode.START, copy);
		// The set keeps one element, so the hash codes of equal codes must match as well.
		assertEquals(1, set.size());
		// The order follows the signed value: MIN_VALUE sorts before 0x1a.
		assertTrue(OpCode.LOWEST.compareTo(OpCode.START) < 0);
	}
}
