/*
 * Keeps actions in a map keyed by id, filled by the subclass hook makeActions on the first
 * getAction. It also builds ids qualified by a class name.
 */
package org.d2002.swt.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.action.Action;

/**
 * Holds actions by id. The actions are made by makeActions() on the first request, so subclasses
 * build them once their own state is set.
 */
public class ActionProvider implements IActionProvider {

	private final Map<String, Action> actions = new LinkedHashMap<String, Action>();
	private boolean actionsMade = false;

	/**
	 * Id unique to the class, e.g. "a.b.MyController.ACTION_START".
	 */
	public static String createId(Class<?> clazz, String name) {
		return clazz.getCanonicalName() + "." + name;
	}

	/**
	 * Builds the actions with addAction; the default builds none.
	 */
	protected void makeActions() {
	}

	private void ensureActions() {
		// Not the provider's own lock: controllers synchronize on themselves while notifying
		// listeners that read their actions.
		synchronized (actions) {
			if (!actionsMade) {
				// The flag is set before makeActions runs, so a getAction made from inside
				// makeActions does not start it again; the monitor is reentrant on the same
				// thread.
				actionsMade = true;
				makeActions();
			}
		}
	}

	/**
	 * Registers the action under the id, which also becomes the action's id (so contribution
	 * managers find it by that id).
	 */
	public void addAction(Action action, String id) {
		action.setId(id);
		// A second action under the same id replaces the first. addAction takes no lock of its
		// own; when called from makeActions it runs under the map's lock.
		actions.put(id, action);
	}

	@Override
	public Action getAction(String id) {
		ensureActions();
		return actions.get(id);
	}
}
