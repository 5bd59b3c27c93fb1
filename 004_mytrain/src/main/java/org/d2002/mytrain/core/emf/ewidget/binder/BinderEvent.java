/*
 * The binding chain is a single event binding whose model and value classes come from the
 * subclass's M and E type arguments, defaulting to EObject and EEvent when they cannot be
 * resolved.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.util.misc.Classes;
import org.eclipse.emf.ecore.EObject;

/**
 * Follows the value of another binder (a M) and receives the events of class E its controller
 * sends on it.
 */
@SuppressWarnings("rawtypes")
public abstract class BinderEvent<M, E extends EEvent> extends BinderAbstract<E> {

	@SuppressWarnings("unchecked")
	public BinderEvent(BinderAbstract<?> parent) {
		Class<?> m = Classes.getParameterType(this, BinderEvent.class, "M");
		Class<?> e = Classes.getParameterType(this, BinderEvent.class, "E");
		final Class<?> mClass = m != null ? m : EObject.class;
		final Class<?> eClass = e != null ? e : EEvent.class;
		setBinding(new BindingEvent() {
			@Override
			public Class getMClass() {
				return mClass;
			}

			@Override
			public Class getTClass() {
				return eClass;
			}
		});
		// Following comes last, so the parent's current value already passes through the event
		// binding.
		follow(parent);
	}

	@Override
	protected void notifyValueChangedGUI(E event) {
		// Null values are not forwarded to notifyEvent.
		if (event != null) notifyEvent(event);
	}

	protected abstract void notifyEvent(E event);
}
