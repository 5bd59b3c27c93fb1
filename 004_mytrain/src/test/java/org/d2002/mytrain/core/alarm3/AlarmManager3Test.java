/*
 * Exercises the singleton alarm manager through its collector's lists. An alarm leaves the raised
 * list when acknowledged or cleared, and leaves the active list when cleared or purged. The event
 * journal keeps it until purge. All tests share the one manager and the classes registered once in
 * static fields, so each test clears what it raised to leave the lists as it found them.
 */
package org.d2002.mytrain.core.alarm3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.junit.jupiter.api.Test;

/**
 * The manager is first used by the static fields below, as controllers do, with no model or OSGi.
 */
class AlarmManager3Test {

	/**
	 * Registration runs when the class loads, before any test, under domain TEST. Class ids read
	 * domain.code.variant, so AC_COM is TEST.COM.00 and its registered variant is TEST.COM.01.
	 */
	private static final AlarmDomain3 AD = AlarmManager3.getInstance().registerAlarmDomain("TEST");
	private static final AlarmClass3 AC_COM = AD.registerAlarmClass(AlarmLevel.CRITICAL, "COM", "Equipement %1 non connectable");
	/**
	 * %1 in a label is replaced by the first argument given to raiseAlarm: "MySIG" gives
	 * "Equipement MySIG non connectable".
	 */
	private static final AlarmClass3 AC_COM_NOTRESPONDING = AC_COM.registerVariant("L'équipement %1 ne répond pas");
	private static final AlarmClass3 AC_INFO = AD.registerAlarmClass(AlarmLevel.INFO, "INF", "Information");

	private final AlarmManager3 manager = AlarmManager3.getInstance();
	private final AlarmCollector collector = manager.getModel();

	private List<AlarmEvent> raised() {
		return collector.getRaisedAlarmList().getAlarmEvents();
	}

	private List<AlarmEvent> active() {
		return collector.getActiveAlarmList().getAlarmEvents();
	}

	@Test
	void raiseTwiceWithIfNotExistKeepsOneAlarm() {
		AlarmAction details = new AlarmAction("Détails");
		AlarmEvent alarm = manager.raiseAlarm(AC_COM, null, true, false, "MySIG", details);
		// Raising again with the third argument true returns the alarm already active instead of
		// adding one; the count of 1 below checks this.
		assertSame(alarm, manager.raiseAlarm(AC_COM, null, true, false, "MySIG"));

		assertEquals("TEST.COM.00", alarm.getClassID());
		assertEquals(AlarmLevel.CRITICAL, alarm.getLevel());
		assertEquals("Equipement MySIG non connectable", alarm.getLabel());
		assertEquals(List.of(details), alarm.getActions());
		assertSame(alarm, details.getAlarm());
		assertEquals(1, active().stream().filter(a -> a.getClassID().equals("TEST.COM.00")).count());
		assertTrue(raised().contains(alarm));
		assertTrue(collector.getAlarmEvents().contains(alarm));

		// Cleared so later tests on the shared manager do not find this alarm still active.
		manager.clearAlarm(AC_COM, null, false);
	}

	@Test
	void clearedAlarmLeavesTheActiveListAndStaysInTheJournal() {
		AlarmEvent alarm = manager.raiseAlarm(AC_COM, null, false, false, "A");
		// With false, clearing through the other variant leaves the TEST.COM.00 alarm active; with
		// true below, it is cleared.
		manager.clearAlarm(AC_COM_NOTRESPONDING, null, false);
		assertTrue(active().contains(alarm));
		assertNull(alarm.getClearDate());

		manager.clearAlarm(AC_COM_NOTRESPONDING, null, true);
		assertNotNull(alarm.getClearDate());
		assertFalse(active().contains(alarm));
		assertFalse(raised().contains(alarm));
		assertTrue(collector.getAlarmEvents().contains(alarm));
		// hasAlarm with true finds no alarm left in any variant of the class.
		assertNull(manager.hasAlarm(AC_COM, null, true));
	}

	@Test
	void raiseWithClearVariantReplacesTheOtherVariant() {
		AlarmEvent first = manager.raiseAlarm(AC_COM, null, true, true, "A");
		// Fourth argument true: raising one variant clears the active alarm of the other variant
		// and stamps its clear date.
		AlarmEvent second = manager.raiseAlarm(AC_COM_NOTRESPONDING, null, true, true, "A");

		assertEquals("TEST.COM.01", second.getClassID());
		assertEquals("L'équipement A ne répond pas", second.getLabel());
		assertNotNull(first.getClearDate());
		assertFalse(active().contains(first));
		// hasAlarm asked on the base class with true finds the alarm raised on its variant.
		assertSame(second, manager.hasAlarm(AC_COM, null, true));

		manager.clearAlarm(AC_COM, null, true);
	}

	@Test
	void ackLeavesTheRaisedListAndPurgeDropsAcknowledgedAlarms() {
		// Two alarms of the same class: with the third argument false, the second is added
		// alongside the first.
		AlarmEvent acknowledged = manager.raiseAlarm(AC_INFO, null, false, false);
		AlarmEvent pending = manager.raiseAlarm(AC_INFO, null, false, false);

		manager.ackAlarm(acknowledged);
		assertNotNull(acknowledged.getAckTime());
		assertFalse(raised().contains(acknowledged));
		assertTrue(active().contains(acknowledged));

		// Purge drops the acknowledged alarm from both the active list and the journal, although
		// it was never cleared. The pending alarm stays in every list.
		manager.purge();
		assertFalse(active().contains(acknowledged));
		assertFalse(collector.getAlarmEvents().contains(acknowledged));
		assertTrue(active().contains(pending));
		assertTrue(raised().contains(pending));
		assertTrue(collector.getAlarmEvents().contains(pending));

		manager.clearAlarm(AC_INFO, null, false);
	}
}
