/*
 * Per-controller front end for the alarm manager: each raise, clear and lookup call forwards to
 * the AlarmManager3 singleton together with the controller this object was built for. The
 * controller is held weakly, so this object does not keep it alive. It also keeps the most
 * important alarm, set from within the package, and touches the controller's model so model
 * listeners are notified.
 */
package org.d2002.mytrain.core.alarm3;

import java.lang.ref.WeakReference;

import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AlarmController3 {
	private WeakReference<AbstractController<?>> wrController;
	private AlarmEvent mostImportantAlarm;

	public AlarmController3(AbstractController<?> controller) {
		wrController = new WeakReference<AbstractController<?>>(controller);
	}

	/**
	 * Returns null once the controller has been garbage-collected, and the methods below pass that
	 * null straight on to the manager.
	 */
	AbstractController<?> getController() {
		return wrController.get();
	}

	public AlarmEvent raiseAlarmInfo(String msg, Object... options) {
		return AlarmManager3.getInstance().raiseAlarmInfo(msg, getController(), options);
	}

	public AlarmEvent raiseAlarmException(Throwable e) {
		return AlarmManager3.getInstance().raiseAlarmException(e, getController());
	}

	public AlarmEvent raiseAlarm(AlarmClass3 ac, boolean ifNotExist, boolean clearVariant, Object... options) {
		return AlarmManager3.getInstance().raiseAlarm(ac, getController(), ifNotExist, clearVariant, options);
	}

	public void clearAlarm(AlarmClass3 ac) {
		AlarmManager3.getInstance().clearAlarm(ac, getController(), false);
	}

	public void clearAlarmVariant(AlarmClass3 ac) {
		AlarmManager3.getInstance().clearAlarm(ac, getController(), true);
	}

	public AlarmEvent hasAlarm(AlarmClass3 ac, boolean includeVariant) {
		return AlarmManager3.getInstance().hasAlarm(ac, getController(), includeVariant);
	}

	public AlarmEvent getMostImportantAlarm() {
		return mostImportantAlarm;
	}

	/**
	 * Needs the controller still reachable and its model to be an EObject whose class has at least
	 * one attribute, otherwise get(0) throws.
	 */
	void setMostImportantAlarm(AlarmEvent mostImportantAlarm) {
		this.mostImportantAlarm = mostImportantAlarm;

		// re-set the first attribute to its own value so that listeners on the model get notified
		EStructuralFeature feature = ((EObject) getController().getModel()).eClass().getEAllAttributes().get(0);

		((EObject) getController().getModel()).eSet(feature, ((EObject) getController().getModel()).eGet(feature));
	}

}
