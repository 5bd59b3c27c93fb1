/*
 * Singleton that keeps alarm state in the model held by AlarmManager3. An activation looks up or
 * creates the category, the alarm and the per-source occurrence, marks the occurrence active and
 * adds it to the occurrence list of the collector; a deactivation reverses this. The model is
 * changed under the instance lock, and notifiers are called only after the lock is released.
 * Notifications and action results are not stored here; they are raised in AlarmManager3 through
 * four alarm classes of a NOTIF domain registered in the constructor.
 */
package org.d2002.mytrain.core.alarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.hexapixel.swt.widget.notifier.NotificationType;

/**
 * Older alarm API: alarm definitions activated on source objects (categories, alarms and
 * occurrences of the alarm collector, the active occurrences being listed by the collector), and
 * notifications, which go to the alarm bar of AlarmManager3.
 */
public class AlarmManager2 {

	private static AlarmManager2 instance;

	/**
	 * Copy-on-write, so notifiers can be added or removed while another thread iterates over them
	 * outside the lock.
	 */
	private final List<AlarmNotifier> notifiers = new CopyOnWriteArrayList<AlarmNotifier>();
	/**
	 * One controller per occurrence, created together with it in getOccurence and never removed in
	 * this class.
	 */
	private final Map<AlarmOccurence, AlarmOccurenceController> occurenceControllers = new HashMap<AlarmOccurence, AlarmOccurenceController>();
	/**
	 * Maps each notification type to its alarm class; the constructor fills four types.
	 */
	private final Map<NotificationType, AlarmClass3> notificationClasses = new EnumMap<NotificationType, AlarmClass3>(NotificationType.class);

	public static synchronized AlarmManager2 getInstance() {
		if (instance == null) {
			instance = new AlarmManager2();
		}
		return instance;
	}

	private AlarmManager2() {
		// The constructor runs only inside the synchronized getInstance, so this domain is
		// registered once.
		AlarmDomain3 domain = AlarmManager3.getInstance().registerAlarmDomain("NOTIF");
		// SUCCESS and INFO share the INFO level and differ only in their code; WARN is MINOR and
		// ERROR is MAJOR.
		notificationClasses.put(NotificationType.INFO, domain.registerAlarmClass(AlarmLevel.INFO, "INF", "%1"));
		notificationClasses.put(NotificationType.SUCCESS, domain.registerAlarmClass(AlarmLevel.INFO, "OK", "%1"));
		notificationClasses.put(NotificationType.WARN, domain.registerAlarmClass(AlarmLevel.MINOR, "WRN", "%1"));
		notificationClasses.put(NotificationType.ERROR, domain.registerAlarmClass(AlarmLevel.MAJOR, "ERR", "%1"));
	}

	public AlarmCollector getModel() {
		return AlarmManager3.getInstance().getModel();
	}

	void addNotifier(AlarmNotifier notifier) {
		notifiers.add(notifier);
	}

	void removeNotifier(AlarmNotifier notifier) {
		notifiers.remove(notifier);
	}

	/**
	 * The occurrence of the definition on the source becomes active (counted once per activation);
	 * the notifiers hear of it only when it was not active yet.
	 */
	public AlarmOccurenceController activateAlarm(AlarmDefinition definition, EObject source) {
		AlarmOccurenceController occurenceController;
		boolean activated;
		// Lookup and state change happen as one step under the lock; the notifiers are called
		// after it is released.
		synchronized (this) {
			AlarmOccurence occurence = getOccurence(definition, source, true);
			occurenceController = occurenceControllers.get(occurence);
			// Only an inactive-to-active change counts. An occurrence activated twice without a
			// deactivation in between keeps its count and notifies nobody the second time;
			// activate, deactivate, activate raises the count by two.
			activated = !occurence.isActive();
			if (activated) {
				occurence.setActive(true);
				occurence.setCount(occurence.getCount() + 1);
				occurence.setLast(new Date());
				// The collector's occurrence list holds exactly the active occurrences, which is
				// why getActiveAlarmOccurenceCount only measures its size.
				getModel().getOccurences().add(occurence);
			}
		}
		if (activated) {
			for (AlarmNotifier notifier : notifiers)
				notifier.notifyAlarmActivated(definition, occurenceController);
		}
		return occurenceController;
	}

	public void deactivateAlarm(AlarmDefinition definition, EObject source) {
		AlarmOccurenceController occurenceController = null;
		synchronized (this) {
			// With create false, deactivating an alarm that was never activated creates no model
			// objects and does nothing.
			AlarmOccurence occurence = getOccurence(definition, source, false);
			if (occurence != null && occurence.isActive()) {
				occurence.setActive(false);
				getModel().getOccurences().remove(occurence);
				// The controller is taken only on a real active-to-inactive change, so notifiers
				// hear of nothing else.
				occurenceController = occurenceControllers.get(occurence);
			}
		}
		if (occurenceController != null) {
			for (AlarmNotifier notifier : notifiers)
				notifier.notifyAlarmDeactivated(definition, occurenceController);
		}
	}

	public synchronized int getActiveAlarmOccurenceCount() {
		return getModel().getOccurences().size();
	}

	synchronized List<AlarmOccurenceController> getActiveAlarmOccurences() {
		// A new list is returned, so callers can iterate over it after the lock is released.
		List<AlarmOccurenceController> res = new ArrayList<AlarmOccurenceController>();
		for (AlarmOccurence occurence : getModel().getOccurences())
			res.add(occurenceControllers.get(occurence));
		return res;
	}

	/**
	 * Category, alarm and occurrence are found by category label, alarm label and source.
	 */
	private AlarmOccurence getOccurence(AlarmDefinition definition, EObject source, boolean create) {
		AlarmCategory category = null;
		// There is no break, so with duplicate names the last match wins; the alarm loop below
		// behaves the same way.
		for (AlarmCategory c : getModel().getCategories()) {
			if (c.getName().equals(definition.getCategory().getLabel()))
				category = c;
		}
		if (category == null) {
			if (!create)
				return null;
			category = MyTrainFactory.eINSTANCE.createAlarmCategory();
			category.setName(definition.getCategory().getLabel());
			category.setImageURL(definition.getCategory().getImageURL());
			getModel().getCategories().add(category);
		}
		Alarm alarm = null;
		for (Alarm a : category.getAlarms()) {
			if (a.getName().equals(definition.getLabel()))
				alarm = a;
		}
		if (alarm == null) {
			if (!create)
				return null;
			alarm = MyTrainFactory.eINSTANCE.createAlarm();
			alarm.setName(definition.getLabel());
			category.getAlarms().add(alarm);
		}
		for (AlarmOccurence occurence : alarm.getOccurences()) {
			// Sources are compared by identity, not by equals.
			if (occurence.getSource() == source)
				return occurence;
		}
		if (!create)
			return null;
		AlarmOccurence occurence = MyTrainFactory.eINSTANCE.createAlarmOccurence();
		// The name is the text of the source at creation time; nothing here updates it later.
		occurence.setName(EMFHelper.getText(source));
		occurence.setSource(source);
		alarm.getOccurences().add(occurence);
		// The controller is registered together with its occurrence, so the map lookups in
		// activateAlarm and getActiveAlarmOccurences find it.
		occurenceControllers.put(occurence, new AlarmOccurenceController(definition, occurence));
		return occurence;
	}

	/**
	 * Shown in the alarm bar, with the actions as alarm actions.
	 */
	public void displayNotification(String title, String text, NotificationType type, Action... actions) {
		// Option 0 is the "title : text" string and the actions follow it; with no actions the
		// array has a single element.
		Object[] options = new Object[actions.length + 1];
		options[0] = title + " : " + text;
		System.arraycopy(actions, 0, options, 1, actions.length);
		AlarmManager3.getInstance().raiseAlarm(notificationClasses.get(type), null, false, false, options);
	}

	public void notifyActionResult(String action, IStatus status) {
		notifyActionResult(action, null, status);
	}

	/**
	 * The result is raised in the alarm bar for the controller of the source, if it has one.
	 */
	public void notifyActionResult(String action, EObject source, IStatus status) {
		// A null source skips the lookup and gives a null controller; otherwise getController is
		// called with false.
		AbstractController<?> controller = (source == null) ? null : FactoryManager.getInstance().getController(source, false);
		AlarmManager3.getInstance().raiseAlarmStatus(action, status, controller);
	}
}
