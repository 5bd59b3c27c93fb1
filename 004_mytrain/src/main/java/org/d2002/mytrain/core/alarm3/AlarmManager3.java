/*
 * Keeps every alarm of the application in one EMF AlarmCollector and tells listeners of each
 * raise, clear, acknowledge and processing. Raising builds an AlarmEvent from a registered class
 * and its options and adds it to three lists; clearing, acknowledging and purging take it out
 * again. Lists change only under the instance lock. Notifications, and the refresh of each
 * controller's most important alarm, happen after the lock is released, so listeners may call back
 * in. Exceptions and IStatus objects are mapped onto four built-in classes.
 */
package org.d2002.mytrain.core.alarm3;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.d2002.mytrain.core.alarm3.AlarmEEvent.AlarmEEventType;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.swt.util.ShowMenuListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * Alarm registry shared by every client. Built on first use, so static alarm domains and classes
 * can be registered before any model or OSGi service exists.
 * A raised alarm sits in the raised list until acknowledged and in the active list until cleared;
 * the collector keeps every alarm (the journal) until it is acknowledged and purged.
 */
public class AlarmManager3 {

	/**
	 * Created lazily by the synchronized getInstance, so at most one instance ever exists.
	 */
	private static AlarmManager3 instance;

	private static final Pattern LABEL_PARAMETER = Pattern.compile("%(\\d+)");

	private final Map<String, AlarmDomain3> domains = new HashMap<String, AlarmDomain3>();
	private final Map<String, AlarmClass3> classes = new HashMap<String, AlarmClass3>();
	// controller of each alarm, to notify it and keep its most important alarm up to date
	private final Map<AlarmEvent, AlarmController3> alarmControllers = new WeakHashMap<AlarmEvent, AlarmController3>();
	/**
	 * The collector's own list is the journal; its raised and active lists only ever hold alarms
	 * that are also in the journal, since purge removes from all three.
	 */
	private final AlarmCollector model;

	/**
	 * Built-in classes of the MYTRAIN domain; each label is just %1, so the first parameter is the
	 * whole alarm text.
	 */
	private final AlarmClass3 acInfo;
	private final AlarmClass3 acException;
	private final AlarmClass3 acWarning;
	private final AlarmClass3 acError;

	public static synchronized AlarmManager3 getInstance() {
		if (instance == null) {
			instance = new AlarmManager3();
		}
		return instance;
	}

	private AlarmManager3() {
		model = MyTrainFactory.eINSTANCE.createAlarmCollector();
		model.setRaisedAlarmList(MyTrainFactory.eINSTANCE.createAlarmList());
		model.setActiveAlarmList(MyTrainFactory.eINSTANCE.createAlarmList());

		AlarmDomain3 domain = registerAlarmDomain("MYTRAIN");
		acInfo = registerAlarmClass(domain, AlarmLevel.INFO, "INF", "%1");
		acWarning = registerAlarmClass(domain, AlarmLevel.MINOR, "WRN", "%1");
		acError = registerAlarmClass(domain, AlarmLevel.MAJOR, "ERR", "%1");
		acException = registerAlarmClass(domain, AlarmLevel.EXCEPTION, "EXC", "%1");
	}

	public AlarmCollector getModel() {
		return model;
	}

	/*
	 * Domains and classes
	 */

	public AlarmDomain3 registerAlarmDomain(String acronym) {
		return registerAlarmDomain(null, acronym);
	}

	/**
	 * A domain registered twice under the same full acronym is shared.
	 */
	public synchronized AlarmDomain3 registerAlarmDomain(AlarmDomain3 parent, String acronym) {
		// A candidate is always built; putIfAbsent keeps the first domain stored under the same
		// acronym, so later callers get that instance and the new one is dropped.
		AlarmDomain3 domain = new AlarmDomain3(parent, acronym);
		AlarmDomain3 existing = domains.putIfAbsent(domain.getAcronym(), domain);
		return (existing != null) ? existing : domain;
	}

	/**
	 * Registers variant 0 of the class; a class registered twice under the same id is shared.
	 */
	public synchronized AlarmClass3 registerAlarmClass(AlarmDomain3 domain, AlarmLevel level, String acronym, String label) {
		// Only variant 0 is looked up, so registering again with another level or label returns
		// the first class unchanged.
		String id = AlarmClass3.generateID(domain, acronym, 0);
		AlarmClass3 ac = classes.get(id);
		if (ac == null) {
			ac = new AlarmClass3(domain, level, acronym, label, 0);
			classes.put(id, ac);
		}
		return ac;
	}

	/**
	 * Registers the next free variant of the base class, with the base level and another label.
	 */
	public synchronized AlarmClass3 registerAlarmClass(AlarmClass3 base, String label) {
		// Probes ids from variant 0 upward: with variants 0 and 1 taken, the new class gets 2.
		// Level and acronym are copied from base; only the label differs.
		int variant = 0;
		while (classes.containsKey(AlarmClass3.generateID(base.getDomain(), base.getAcronym(), variant)))
			variant++;
		AlarmClass3 ac = new AlarmClass3(base.getDomain(), base.getLevel(), base.getAcronym(), label, variant);
		classes.put(ac.getId(), ac);
		return ac;
	}

	/*
	 * Raise
	 */

	public AlarmEvent raiseAlarmInfo(String msg) {
		return raiseAlarmInfo(msg, null);
	}

	public AlarmEvent raiseAlarmInfo(String msg, AbstractController<?> controller, Object... options) {
		// prepend puts msg first, so it fills %1; further options follow as %2 onward or as
		// actions.
		return raiseAlarm(acInfo, controller, false, false, prepend(msg, options));
	}

	public AlarmEvent raiseAlarmException(Throwable e) {
		return raiseAlarmException(null, e, null);
	}

	public AlarmEvent raiseAlarmException(Throwable e, AbstractController<?> controller) {
		return raiseAlarmException(null, e, controller);
	}

	public AlarmEvent raiseAlarmException(String msg, Throwable e) {
		return raiseAlarmException(msg, e, null);
	}

	public AlarmEvent raiseAlarmException(String msg, Throwable e, AbstractController<?> controller) {
		e.printStackTrace();
		// For example, msg "Load" with an IOException gives "Load : java.io.IOException: ...";
		// without msg, only e.toString() is shown.
		String text = (msg == null) ? e.toString() : msg + " : " + e;
		IStatus status = new Status(IStatus.ERROR, "org.d2002.mytrain.core", text, e);
		return raiseAlarm(acException, controller, false, false, text, AlarmHelper3.showStatusInfo(status));
	}

	public AlarmEvent raiseAlarmStatus(IStatus status) {
		return raiseAlarmStatus(null, status, null);
	}

	public AlarmEvent raiseAlarmStatus(String title, IStatus status) {
		return raiseAlarmStatus(title, status, null);
	}

	/**
	 * The level follows the severity: error is MAJOR, warning MINOR, anything else INFO.
	 */
	public AlarmEvent raiseAlarmStatus(String title, IStatus status, AbstractController<?> controller) {
		AlarmClass3 ac;
		switch (status.getSeverity()) {
		case IStatus.ERROR:
			ac = acError;
			break;
		case IStatus.WARNING:
			ac = acWarning;
			break;
		default:
			ac = acInfo;
			break;
		}
		String text = (title == null) ? status.getMessage() : title + " : " + status.getMessage();
		return raiseAlarm(ac, controller, false, false, text, AlarmHelper3.showStatusInfo(status));
	}

	/**
	 * Options that are actions (IAction, AlarmAction, LongProcessingAlarmAction) are attached to the
	 * alarm; the other options fill %1, %2... of the class label in order.
	 * With ifNotExist an active alarm of the same class and controller is returned instead of a new
	 * one; with clearVariant the active alarms of every variant of the class are cleared first.
	 */
	public AlarmEvent raiseAlarm(AlarmClass3 ac, AbstractController<?> controller, boolean ifNotExist, boolean clearVariant,
			Object... options) {
		AlarmEvent alarm;
		List<AlarmEvent> cleared = new ArrayList<AlarmEvent>();
		synchronized (this) {
			if (ifNotExist) {
				// This lookup ignores variants: only an active alarm with exactly this class id
				// and source counts, and it is returned without any notification.
				alarm = hasAlarm(ac, controller, false);
				if (alarm != null)
					return alarm;
			}
			// Clearing runs inside the same lock as the raise, so the clear and the raise form one
			// step for other callers; the clear notifications wait until the lock is released.
			if (clearVariant)
				cleared = clear(ac, controller, true);

			alarm = MyTrainFactory.eINSTANCE.createAlarmEvent();
			alarm.setClassID(ac.getId());
			alarm.setLevel(ac.getLevel());
			alarm.setAcronym(ac.getAcronym());
			List<Object> parameters = new ArrayList<Object>();
			// setAlarm is called on AlarmAction and LongProcessingAlarmAction options. Then every
			// IAction becomes an action of the alarm, and every other option becomes a label
			// parameter, in order.
			for (Object option : options) {
				if (option instanceof AlarmAction)
					((AlarmAction) option).setAlarm(alarm);
				if (option instanceof LongProcessingAlarmAction)
					((LongProcessingAlarmAction) option).setAlarm(alarm);
				if (option instanceof IAction)
					alarm.getActions().add(option);
				else
					parameters.add(option);
			}
			alarm.setLabel(formatLabel(ac.getLabel(), parameters));
			alarm.setRaiseDate(new Date());
			// Without a controller, the alarm has no source and no AlarmController3, so no most
			// important alarm is refreshed for it.
			if (controller != null) {
				alarm.setSource(controller.getModel());
				alarmControllers.put(alarm, controller.getAlarmController());
			}
			model.getAlarmEvents().add(alarm);
			model.getRaisedAlarmList().getAlarmEvents().add(alarm);
			model.getActiveAlarmList().getAlarmEvents().add(alarm);
		}
		// Clears are announced before the raise, so listeners see the old variants go before the
		// new alarm appears.
		for (AlarmEvent clearedAlarm : cleared)
			notifyAlarm(clearedAlarm, AlarmEEventType.clear);
		notifyAlarm(alarm, AlarmEEventType.raise);
		return alarm;
	}

	/*
	 * Clear, lookup, ack, process, purge
	 */

	/**
	 * Clears the active alarms of the class (of all its variants with includeVariant) raised for the
	 * controller: they leave the raised and active lists and stay in the journal.
	 */
	public void clearAlarm(AlarmClass3 ac, AbstractController<?> controller, boolean includeVariant) {
		List<AlarmEvent> cleared;
		synchronized (this) {
			cleared = clear(ac, controller, includeVariant);
		}
		for (AlarmEvent alarm : cleared)
			notifyAlarm(alarm, AlarmEEventType.clear);
	}

	/**
	 * The caller must hold the instance lock. Matches are collected first and removed afterwards,
	 * so the active list is not changed while it is iterated. Each match gets its clear date and
	 * leaves the active and raised lists.
	 */
	private List<AlarmEvent> clear(AlarmClass3 ac, AbstractController<?> controller, boolean includeVariant) {
		List<AlarmEvent> cleared = new ArrayList<AlarmEvent>();
		for (AlarmEvent alarm : model.getActiveAlarmList().getAlarmEvents()) {
			if (matches(alarm, ac, controller, includeVariant))
				cleared.add(alarm);
		}
		for (AlarmEvent alarm : cleared) {
			alarm.setClearDate(new Date());
			model.getActiveAlarmList().getAlarmEvents().remove(alarm);
			model.getRaisedAlarmList().getAlarmEvents().remove(alarm);
		}
		return cleared;
	}

	/**
	 * Returns the active alarm of the class raised for the controller, or null.
	 */
	public synchronized AlarmEvent hasAlarm(AlarmClass3 ac, AbstractController<?> controller, boolean includeVariant) {
		// Returns the first match in active-list order, which is raise order since raiseAlarm
		// appends.
		for (AlarmEvent alarm : model.getActiveAlarmList().getAlarmEvents()) {
			if (matches(alarm, ac, controller, includeVariant))
				return alarm;
		}
		return null;
	}

	private boolean matches(AlarmEvent alarm, AlarmClass3 ac, AbstractController<?> controller, boolean includeVariant) {
		// Sources are compared by identity, so a null controller matches only alarms raised
		// without one; compareID decides whether variants of the class count.
		EObject source = (controller == null) ? null : controller.getModel();
		return (alarm.getSource() == source) && AlarmClass3.compareID(alarm.getClassID(), ac.getId(), includeVariant);
	}

	/**
	 * The alarm leaves the raised list; it stays active until cleared or purged.
	 */
	public void ackAlarm(AlarmEvent alarm) {
		if (alarm == null)
			return;
		synchronized (this) {
			// A second acknowledgement keeps the first ack time, yet every call still sends an ack
			// notification.
			if (alarm.getAckTime() == null)
				alarm.setAckTime(new Date());
			model.getRaisedAlarmList().getAlarmEvents().remove(alarm);
		}
		notifyAlarm(alarm, AlarmEEventType.ack);
	}

	/**
	 * Runs the single action of the alarm, or offers its actions in a menu under the widget of the
	 * event when there are several.
	 */
	public void processAlarm(AlarmEvent alarm, SelectionEvent e) {
		// The processing time and notification come first, even when the alarm has no action to
		// run.
		alarm.setProcessingTime(new Date());
		notifyAlarm(alarm, AlarmEEventType.process);
		List<IAction> actions = new ArrayList<IAction>();
		for (Object action : alarm.getActions()) {
			if (action instanceof IAction)
				actions.add((IAction) action);
		}
		if (actions.isEmpty())
			return;
		// A menu needs a Control to hang on; with a single action, no event or a non-Control
		// widget, the first action runs directly.
		if (actions.size() > 1 && e != null && e.widget instanceof Control) {
			Control control = (Control) e.widget;
			MenuManager menuManager = new MenuManager();
			for (IAction action : actions)
				menuManager.add(action);
			Menu menu = menuManager.createContextMenu(control);
			// Once closed (and the chosen action run), the menu is disposed: its items would otherwise
			// follow the actions, which devices enable from their own threads.
			ShowMenuListener.disposeWhenHidden(menuManager, control);
			// Opens just below the control, at its bottom-left corner converted to display
			// coordinates.
			menu.setLocation(control.toDisplay(0, control.getSize().y));
			menu.setVisible(true);
		} else {
			actions.get(0).run();
		}
	}

	/**
	 * Every acknowledged alarm leaves the active list and the journal.
	 */
	public void purge() {
		// Controllers of the purged alarms are gathered under the lock and refreshed after it.
		Set<AlarmController3> controllers = new HashSet<AlarmController3>();
		synchronized (this) {
			List<AlarmEvent> purged = new ArrayList<AlarmEvent>();
			for (AlarmEvent alarm : model.getAlarmEvents()) {
				// An acknowledged alarm is purged even if it is still active; it gets no clear
				// notification, only the single event at the end.
				if (alarm.getAckTime() != null) {
					purged.add(alarm);
					// The controller entry goes with the alarm, so the controller is kept aside to
					// recompute its most important alarm without the purged ones.
					AlarmController3 alarmController = alarmControllers.remove(alarm);
					if (alarmController != null)
						controllers.add(alarmController);
				}
			}
			model.getActiveAlarmList().getAlarmEvents().removeAll(purged);
			model.getRaisedAlarmList().getAlarmEvents().removeAll(purged);
			model.getAlarmEvents().removeAll(purged);
		}
		for (AlarmController3 alarmController : controllers)
			updateMostImportantAlarm(alarmController);
		// One ack event with no alarm and no controller follows the whole purge, in place of one
		// event per alarm.
		new AlarmEEvent(null, AlarmEEventType.ack).notifyEEvent(model, null);
	}

	/*
	 * Notification
	 */

	/**
	 * Outside the lock, so that listeners may call the manager from any thread.
	 */
	private void notifyAlarm(AlarmEvent alarm, AlarmEEventType type) {
		AlarmController3 alarmController;
		synchronized (this) {
			// The weak map is read under the lock; once the alarm is purged its entry is gone, and
			// no controller is passed on.
			alarmController = alarmControllers.get(alarm);
		}
		AbstractController<?> controller = (alarmController == null) ? null : alarmController.getController();
		// The most important alarm is refreshed before the event goes out, so listeners that read
		// it see the new state.
		if (controller != null)
			updateMostImportantAlarm(alarmController);
		new AlarmEEvent(alarm, type).notifyEEvent(model, controller);
	}

	/**
	 * The most important alarm of a controller is its active alarm of highest level, the latest on
	 * equal levels.
	 */
	private void updateMostImportantAlarm(AlarmController3 alarmController) {
		AbstractController<?> controller = alarmController.getController();
		if (controller == null)
			return;
		AlarmEvent mostImportant = null;
		synchronized (this) {
			for (AlarmEvent alarm : model.getActiveAlarmList().getAlarmEvents()) {
				// Sources are compared by identity with the controller's model. Levels compare by
				// enum ordinal, and >= lets a later alarm of equal level win: active MINOR a,
				// MAJOR b, MAJOR c gives c. No match gives null.
				if (alarm.getSource() == controller.getModel()
						&& (mostImportant == null || alarm.getLevel().ordinal() >= mostImportant.getLevel().ordinal()))
					mostImportant = alarm;
			}
		}
		alarmController.setMostImportantAlarm(mostImportant);
	}

	private static Object[] prepend(Object first, Object[] others) {
		Object[] res = new Object[others.length + 1];
		res[0] = first;
		System.arraycopy(others, 0, res, 1, others.length);
		return res;
	}

	/**
	 * "%n" takes the n-th parameter (from 1); a missing parameter leaves "%n" as is.
	 */
	static String formatLabel(String label, List<Object> parameters) {
		Matcher matcher = LABEL_PARAMETER.matcher(label);
		StringBuffer res = new StringBuffer();
		while (matcher.find()) {
			// Parameters count from 1, so %1 takes index 0. %0 gives -1 and, like %3 with only two
			// parameters, is left as is: "%1 at %2" with [door] gives "door at %2".
			int index = Integer.parseInt(matcher.group(1)) - 1;
			String value = (index >= 0 && index < parameters.size()) ? String.valueOf(parameters.get(index)) : matcher.group();
			// quoteReplacement keeps $ and \ in a value literal, so they are not read as group
			// references.
			matcher.appendReplacement(res, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(res);
		return res.toString();
	}
}
