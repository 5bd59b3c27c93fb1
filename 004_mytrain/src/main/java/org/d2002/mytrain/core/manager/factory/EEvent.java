/*
 * Fires a custom event through a model's EMF adapters: notifyEEvent keeps weak references to the
 * model and controller, then sends a notification whose new value is the event itself, which the
 * controller's adapter routes to listeners registered for the event's class.
 */
package org.d2002.mytrain.core.manager.factory;

import java.lang.ref.WeakReference;

import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Event are notification but without getting notification by feature
 */
abstract public class EEvent<M extends EObject, C extends AbstractController<M>> {
	public static final int EEVENT = 11;
	private WeakReference<C> controllerWR;
	private WeakReference<M> modelWR;

	protected void notifyEEvent(M model, AbstractController<M> controller) {

		modelWR = new WeakReference<M>(model);
		controllerWR = new WeakReference<C>((C) controller);
		try {
			// Exceptions thrown by adapters go to the alarm manager instead of reaching the
			// caller.
			model.eNotify(new ENotificationImpl((InternalEObject) model, EEVENT, -1, null, this));
		} catch (Exception e) {
			AlarmManager3.getInstance().raiseAlarmException(e);
		}
	}

	public C getController() {
		return controllerWR.get();
	}

	public M getModel() {
		return modelWR.get();
	}

}
