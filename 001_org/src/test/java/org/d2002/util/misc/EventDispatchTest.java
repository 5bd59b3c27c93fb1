package org.d2002.util.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventDispatchTest {

	interface StateListener {
		void onStateChange(String state, boolean urgent);
	}

	static class Notifier extends PersistentEventNotifier<StateListener> {
		void fire(String state, boolean urgent) {
			notifyEvent("onStateChange", state, urgent);
		}
	}

	@Test
	void eventsReachListenersByMethodNameAndAFailingOneDoesNotStopTheOthers() {
		Notifier notifier = new Notifier();
		List<String> received = new ArrayList<>();
		StateListener failing = (state, urgent) -> {
			throw new IllegalStateException("listener failure");
		};
		StateListener recording = (state, urgent) -> received.add(state + urgent);
		notifier.addListener(failing);
		notifier.addListener(recording);
		notifier.fire("OPEN", true);
		notifier.removeListener(recording);
		notifier.fire("CLOSED", false);
		assertEquals(List.of("OPENtrue"), received);
	}

	@Test
	void mapListGroupsItemsByKeyAndDropsEmptyKeys() {
		MapList<String, String> map = new MapList<>();
		map.putItem(null, "all");
		map.putItem("a", "x");
		map.putItem("a", "y");
		map.putItem("b", "x");
		assertEquals(List.of("x", "y"), map.get("a"));
		assertEquals(List.of("all"), map.get(null));
		map.removeItem("x");
		assertEquals(List.of("y"), map.get("a"));
		assertFalse(map.containsKey("b"));
		assertNull(map.get("c"));
	}
}
