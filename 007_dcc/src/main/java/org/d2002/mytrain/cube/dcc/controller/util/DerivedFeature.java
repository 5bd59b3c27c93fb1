/*
 * Links a computed EMF feature to the plain features it derives from. getValue recomputes the
 * value, setValue writes it back through computeMappedValues, and one shared adapter on every
 * mapped object turns outside changes into a SET notification of featureID on the owning object.
 * Registration happens lazily in ensureRegistered, so until the first getValue or setValue call,
 * mapped changes raise nothing. lastValue is refreshed by each read and each notification, and
 * supplies the old value of the next notification.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Feature of an EMF object computed from features of other objects (the mapped features, e.g. CV
 * values): reading computes it, writing sets the mapped features, and a change of a mapped feature
 * is notified by the object as a change of featureID.<br>
 * The mapped features are registered on first use, not in the constructor: the derived features
 * are built by field initialisers of the object, before the object can give its mapped objects.
 */
public abstract class DerivedFeature<E extends EObject, V> {

	private final E eObject;
	private final int featureID;
	private final List<EObject> mappedObjects = new ArrayList<EObject>();
	private final List<EStructuralFeature> mappedFeatures = new ArrayList<EStructuralFeature>();
	private boolean registered = false;
	/** set while computeMappedValues writes the mapped features: a single notification follows */
	private boolean updating = false;
	/**
	 * Null until the first read or change, so the first notification may report null as its old
	 * value.
	 */
	private V lastValue;

	private final AdapterImpl adapter = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			// Touch notifications and changes of unmapped features on the same object are ignored;
			// writes made by setValue itself are suppressed, so setValue sends one notification
			// instead of one per mapped write.
			if (!updating && !msg.isTouch() && isMapped((EObject) msg.getNotifier(), msg.getFeature())) {
				fireChanged();
			}
		}
	};

	public DerivedFeature(E eObject, int featureID) {
		this.eObject = eObject;
		this.featureID = featureID;
	}

	protected abstract V computeDerivedValue();

	protected abstract void computeMappedValues(V newValue);

	/**
	 * Declares the mapped features with {@link #addMappedFeature(EObject, EStructuralFeature)}.
	 */
	protected abstract void registerMappedFeature();

	public E getEObjectImpl() {
		return eObject;
	}

	protected void addMappedFeature(EObject object, EStructuralFeature feature) {
		mappedObjects.add(object);
		mappedFeatures.add(feature);
		// One adapter per object even when several of its features are mapped; the two lists still
		// get one entry pair per feature.
		if (!object.eAdapters().contains(adapter)) {
			object.eAdapters().add(adapter);
		}
	}

	private boolean isMapped(EObject object, Object feature) {
		for (int i = 0; i < mappedObjects.size(); i++) {
			// Objects are compared by identity and features by equals, so the same feature on
			// another instance does not match.
			if (mappedObjects.get(i) == object && mappedFeatures.get(i).equals(feature)) {
				return true;
			}
		}
		return false;
	}

	private void ensureRegistered() {
		if (!registered) {
			// Set before registerMappedFeature runs, so a getValue reached from inside
			// registration does not register a second time.
			registered = true;
			registerMappedFeature();
		}
	}

	public V getValue() {
		ensureRegistered();
		lastValue = computeDerivedValue();
		return lastValue;
	}

	public void setValue(V newValue) {
		ensureRegistered();
		updating = true;
		try {
			computeMappedValues(newValue);
		} finally {
			updating = false;
		}
		fireChanged();
	}

	private void fireChanged() {
		V oldValue = lastValue;
		V newValue;
		try {
			newValue = computeDerivedValue();
		} catch (RuntimeException e) {
			// mapped values not (yet) consistent, e.g. CV29 long address with CV17/18 still unset
			newValue = null;
		}
		lastValue = newValue;
		// The notification is only built when something listens on eObject.
		if (((InternalEObject) eObject).eNotificationRequired()) {
			eObject.eNotify(new ENotificationImpl((InternalEObject) eObject, Notification.SET, featureID, oldValue, newValue));
		}
	}
}
