/*
 * Gives an EMF model object a controller that sends its change notifications and custom events to
 * registered listeners, and wraps one-shot waits for them in promises. Listeners are stored per
 * feature (the null key means all features) or per event class, and each can have an optional
 * acceptor that filters what it receives. The first registration attaches one shared adapter to
 * the model, and removal detaches it once both maps are empty. Each promise registers its own
 * listener when created and unregisters it in its finally step. The controller also adds a
 * properties action and an export menu entry, and holds the model only weakly.
 */
package org.d2002.mytrain.core.manager.factory;

import cn.selvifen.promise.Promise;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmController3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.propertyview.QuestionCustomAreaProperties;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.util.misc.FinalReference;
import org.d2002.util.misc.MapList;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class AbstractController<M extends EObject> extends ActionProvider implements IController<M>,
		ISWTControlProvider {
	public static final String ACTION_PROPERTIES = ActionProvider.createId(AbstractController.class,
			"ACTION_PROPERTIES");
	/**
	 * The controller does not keep the model alive, so getModel returns null once the model has
	 * been collected.
	 */
	private WeakReference<M> modelWR;
	/**
	 * One adapter serves every listener; it is null until the first listener is added and becomes
	 * null again after the last one is removed.
	 */
	private AdapterImpl modelAdapter = null;
	/**
	 * The key null holds listeners for every feature, and one listener may be stored under several
	 * keys.
	 */
	private MapList<EStructuralFeature, INotificationListener> featureListenerMap;
	private MapList<Class<? extends EEvent>, INotificationListener> eventListenerMap;
	/**
	 * A listener has at most one acceptor: a later registration with a non-null acceptor replaces
	 * the earlier one, and a null acceptor leaves any existing one in place.
	 */
	private Map<INotificationListener, INotificationAcceptor> acceptorMap;
	private AlarmController3 alarmController;

	public AbstractController(M model) {
		this.modelWR = new WeakReference<M>(model);
		featureListenerMap = new MapList<>();
		eventListenerMap = new MapList<>();
		acceptorMap = new HashMap<>();
		alarmController = new AlarmController3(this);
	}

	@Override
	public M getModel() {
		return modelWR.get();
	}

	public AlarmController3 getAlarmController() {
		return alarmController;
	}

	protected void dispose() {

	}

	/**
	 * Registers one action under ACTION_PROPERTIES whose label is also the dialog title.
	 */
	protected void makeActions() {
		final String text = "Propriétés";
		Action  action = new Action() {
			@Override
			public void run() {
				// Runs only on the SWT UI thread, since Display.getCurrent() is null elsewhere.
				ExtendedMessageDialog.open(
						MessageDialog.INFORMATION, 
						Display.getCurrent().getActiveShell(),  
						text, 
						text+" "+EMFHelper.getText(getModel()), 
						SWT.OK | SWT.CANCEL, 
						new QuestionCustomAreaProperties(getModel(), 200));

			}
		};
		action.setText(text);
		addAction(action, ACTION_PROPERTIES);
	}

	/*
	 *	EEvent stuff
	 */
	protected void notifyEEvent(EEvent eEvent) {
		// The event records the model and this controller, then fires itself through the model's
		// adapters.
		eEvent.notifyEEvent(getModel(), this);
	}

	/*
	 * Notification EMF stuff
	 */

	private void notifyListener(INotificationListener listener, Notification notification) {
		// A listener without an acceptor receives every notification routed to it.
		INotificationAcceptor acceptor = acceptorMap.get(listener);
		if (acceptor != null) {
			if (!acceptor.accept(notification)) {
				return;
			}
		}
		listener.notifyChanged(notification);
	}

	private void buildModelAdapter() {
		// Only the first call creates and attaches the adapter, so later registrations reuse it.
		if (modelAdapter != null) {
			return;
		}

		System.out.println("Build adapter for feature or event listener for : " + EMFHelper.getText(getModel()));
		modelAdapter = new AdapterImpl() {
			public synchronized void notifyChanged(Notification notification) {

				// EMF sends this when the adapter itself is removed; it is not a model change.
				if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}

				// A custom event is marked by this event type and carries the event object as its
				// new value, so its listeners are looked up by that object's runtime class.
				if (notification.getEventType() == EEvent.EEVENT) {
					List<INotificationListener> listenerList = eventListenerMap.get(notification.getNewValue()
							.getClass());
					if (listenerList != null) {
						// Looping over a copied array lets a listener unregister itself during
						// dispatch, as the promise finally steps do, without disturbing the loop.
						for (INotificationListener listener : listenerList
								.toArray(new INotificationListener[0])) {
							notifyListener(listener, notification);
						}
					}
				} else {

					// Listeners for all features run before feature-specific ones, so a listener
					// registered under both is called twice.
					List<INotificationListener> listenerList = featureListenerMap.get(null);
					if (listenerList != null) {
						for (INotificationListener listener : listenerList.toArray(new INotificationListener[0])) {
							notifyListener(listener, notification);
						}
					}

					assert (notification.getFeature() != null);
					listenerList = featureListenerMap.get(notification.getFeature());
					if (listenerList != null) {
						for (INotificationListener listener : listenerList.toArray(new INotificationListener[0])) {
							notifyListener(listener, notification);
						}
					}
				}
			}
		};

		getModel().eAdapters().add(modelAdapter);
	}

	private void detroyModelAdapter() {

		// The adapter is detached only when no listener of either kind is left.
		if (featureListenerMap.size() == 0 && eventListenerMap.size() == 0) {
			System.out.println("Distroy adapter for feature or event listener for : "
					+ EMFHelper.getText(getModel()));
			getModel().eAdapters().remove(modelAdapter);
			modelAdapter = null;
		}
	}

	private void printListeners() {
		StringBuffer sb = new StringBuffer();
		sb.append("Feature and Event listeners of : " + EMFHelper.getText(getModel()) + " : ");
		for (EStructuralFeature feature : featureListenerMap.keySet()) {
			if (feature == null) {
				sb.append("<All features> : " + featureListenerMap.get(feature).size() + ", ");
			} else {
				sb.append(feature.getName() + " : " + featureListenerMap.get(feature).size() + ", ");
			}
		}
	}

	/*
	 * Notification EMF API
	 */
	public INotificationListener addNotificationListener(INotificationAcceptor acceptor,
			INotificationListener listener, EStructuralFeature... features) {

		System.out.println("Add Features (" + features.length + ") Notification listener of : "
				+ EMFHelper.getText(getModel()) + " " + listener.hashCode());
		if (acceptor != null) {
			acceptorMap.put(listener, acceptor);
		}

		// Each given feature gets its own entry; for example, the features speed and state put the
		// listener under both keys.
		if (features.length != 0) {
			for (EStructuralFeature feature : features) {
				featureListenerMap.putItem(feature, listener);
			}
		} else {
			// No feature given: listen to all features
			featureListenerMap.putItem(null, listener);
		}

		buildModelAdapter();
		printListeners();
		return listener;
	}

	public INotificationListener addNotificationListener(INotificationListener listener,
			EStructuralFeature... features) {
		return addNotificationListener(null, listener, features);
	}

	public INotificationListener addNotificationListener(INotificationAcceptor acceptor,
			INotificationListener listener, Class<? extends EEvent>... eventClasses) {
		System.out.println("Add Event (" + eventClasses.length + ") Notification listener of : "
				+ EMFHelper.getText(getModel()) + " " + listener.hashCode());

		// Unlike the feature overload, an empty list is rejected instead of meaning all events.
		if (eventClasses.length == 0) {
			throw new RuntimeException("event class list empty");
		}

		if (acceptor != null) {
			acceptorMap.put(listener, acceptor);
		}

		for (Class<? extends EEvent> cc : eventClasses) {
			eventListenerMap.putItem(cc, listener);
		}
		buildModelAdapter();
		printListeners();
		return listener;
	}

	public INotificationListener addNotificationListener(INotificationListener listener,
			Class<? extends EEvent>... eventClasses) {
		return addNotificationListener(null, listener, eventClasses);
	}

	/**
	 * Accepts either a registered notification listener or the object one of them returns from
	 * getChangeListener.
	 */
	public void removeNotificationListener(IChangeListener<?> listener) {
		INotificationListener found = null;
		if (!(listener instanceof INotificationListener)) {
			List<INotificationListener> list = new ArrayList<>();
			for (List<INotificationListener> l : featureListenerMap.values()) {
				list.addAll(l);
			}
			for (List<INotificationListener> l : eventListenerMap.values()) {
				list.addAll(l);
			}
			// Scans every registered wrapper; if several wrap the same object, the last one found
			// is the one removed.
			for (INotificationListener l : list) {
				if (l.getChangeListener().equals(listener)) {
					found = l;
				}
			}
		} else {
			found = (INotificationListener) listener;
		}
		// A listener passed in directly is not checked for presence, so only the lookup path can
		// throw here.
		if (found == null) {
			throw new RuntimeException(
					"AbstractController::removeNotificationListener unable to find attached notification listener");
		}
		System.out.println("Remove Notification listener of : " + EMFHelper.getText(getModel()) + " "
				+ listener.hashCode());
		// Removes the listener from every key of both maps and drops its acceptor before the
		// adapter check, so that check can see empty maps.
		featureListenerMap.removeItem(found);
		eventListenerMap.removeItem(found);
		acceptorMap.remove(found);
		detroyModelAdapter();
		printListeners();
	}

	/*
	 * Promise notification API
	 */
	public Promise<Notification> promiseForFeatureChange(EStructuralFeature... features) {
		return promiseForFeatureChangeWithAcceptor(null, null, features);
	}

	public Promise<Notification> promiseForFeatureChange(String name, EStructuralFeature... features) {
		return promiseForFeatureChangeWithAcceptor(name, null, features);
	}

	public Promise<Notification> promiseForFeatureChangeWithAcceptor(String name, INotificationAcceptor acceptor,
			EStructuralFeature... features) {
		// The default name joins the feature names, so speed and state give "speed.state.", and "
		// (A)" is then added to any name, given or derived.
		if (name == null) {
			name = "";
			for (EStructuralFeature f : features) {
				name += f.getName() + ".";
			}
		}

		name += " (A)";
		FinalReference<INotificationListener> listener = new FinalReference<>();
		// The executor registers the listener, and the finally step unregisters the same listener
		// through the shared reference.
		Promise<Notification> promise = new Promise<Notification>(EMFHelper.getText(getModel()) + "." + name,
				(resolve, config) -> {
					listener.set(new INotificationListener() {
						@Override
						public void notifyChanged(Notification n) {
							// The acceptor filters inside the listener instead of being passed to
							// addNotificationListener, so a rejected notification leaves the
							// promise waiting.
							if (acceptor != null) {
								if (acceptor.accept(n) == true) {
									resolve.execute(n);
								}
							} else {
								resolve.execute(n);
							}
						}
					});
					addNotificationListener(listener.get(), features);
				})._finally((v) -> {
					removeNotificationListener(listener.get());
					return v;
				});

		return promise;

	}

	public Promise<Notification> promiseForFeatureChange(EStructuralFeature feature, Object... values) {
		return promiseForFeatureChange(null, feature, values);
	}

	public Promise<Notification> promiseForFeatureChange(String name, EStructuralFeature feature, Object... values) {
		// For example, the feature state with the values ON and null gives the name
		// "state=ON.null.".
		if (name == null) {
			name = feature.getName() + "=";
			for (Object value : values) {
				// A null value in values appears as "null" in the name.
				name += String.valueOf(value) + ".";
			}
		}

		FinalReference<INotificationListener> listener = new FinalReference<>();
		Promise<Notification> promise = new Promise<Notification>(EMFHelper.getText(getModel()) + "." + name,
				(resolve, config) -> {
					listener.set(new INotificationListener() {

						@Override
						public void notifyChanged(Notification n) {

							// Resolves when the new value matches any of the given values; with no
							// values given it never resolves.
							for (Object value : values) {
								if (Misc.equalsNullObject(n.getNewValue(), value)) {
									resolve.execute(n);
									return;
								}
							}
						}

					});
					// Only this one feature is watched.
					addNotificationListener(listener.get(), feature);
				})._finally((v) -> {
					removeNotificationListener(listener.get());
					return v;
				});

		return promise;

	}

	/*
	 * Promise event notification API
	 */
	public Promise<Notification> promiseForEEvent(Class<? extends EEvent>... eventClasses) {
		return promiseForEEventWithAcceptor(null, null, eventClasses);
	}

	public Promise<Notification> promiseForEEvent(String name, Class<? extends EEvent>... eventClasses) {
		return promiseForEEventWithAcceptor(name, null, eventClasses);
	}

	public Promise<Notification> promiseForEEventWithAcceptor(String name, INotificationAcceptor acceptor,
			Class<? extends EEvent>... eventClasses) {
		// The default name joins the simple class names; unlike the feature variant, " (A)" is not
		// added.
		if (name == null) {
			name = "";
			for (Class<? extends EEvent> e : eventClasses) {
				name += e.getSimpleName() + ".";
			}
		}
		FinalReference<INotificationListener> listener = new FinalReference<>();
		Promise<Notification> promise = new Promise<Notification>(EMFHelper.getText(getModel()) + "." + name,
				(resolve, config) -> {
					listener.set(new INotificationListener() {
						@Override
						public void notifyChanged(Notification n) {
							if (acceptor != null) {
								if (acceptor.accept(n) == true) {
									resolve.execute(n);
								}
							} else {
								resolve.execute(n);
							}
						}
					});
					// Goes through the event-class overload, so an empty class list reaches its
					// RuntimeException.
					addNotificationListener(listener.get(), eventClasses);
				})._finally((v) -> {
					removeNotificationListener(listener.get());
					return v;

				});

		return promise;

	}

	/*
	 * Interface to create graphical control in SWT
	 */
	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		// The explorer's menu offers the export of an object kept in a folder of a container.
		if (Activator.UWL_BROWSER_PULLDOWNMENU.equals(location) && getModel() instanceof IdentifiableItem && getModel().eContainer() instanceof ObjectFolder) {
			manager.addBefore(ModelManager.getInstance().getResourceManager().getImportExportManager().buildExportItemAction(this), "edit");
		}
	}

	/*
	 * Listener interface
	 */
	public interface IChangeListener<C> {
		void notifyChanged(C changed);
	}

	public interface INotificationListener extends IChangeListener<Notification> {
		/**
		 * A wrapper can override this to expose the object it wraps, which
		 * removeNotificationListener then matches against.
		 */
		default IChangeListener<?> getChangeListener() {
			return this;
		}
	}

	public interface INotificationAcceptor {
		/**
		 * Returning false drops the notification before it reaches the listener this acceptor is
		 * paired with.
		 */
		boolean accept(Notification notification);
	}
}
