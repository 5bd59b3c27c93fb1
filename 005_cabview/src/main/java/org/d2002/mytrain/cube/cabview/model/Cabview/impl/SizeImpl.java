/*
 * Holds an integer width and height as an EMF model object. Each setter stores the new value and
 * then, only when notification is required, sends a SET notification carrying the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet map this package's two feature IDs onto
 * those accessors and pass any other ID to EObjectImpl, so reflective edits reach adapters the
 * same way direct calls do.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Size;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Size'. */
public class SizeImpl extends EObjectImpl implements Size {
	/**
	 * Zero is both the initial value and the value eUnset restores, so eIsSet treats an explicitly
	 * set width of 0 as unset; the same holds for height.
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

	protected SizeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.SIZE;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int newWidth) {
		// The old value is captured before assignment so the notification can report both. For
		// example, a change from 5 to 8 reports old 5 and new 8, and a notification is still sent
		// when the value does not change.
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.SIZE__WIDTH, oldWidth, width));
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.SIZE__HEIGHT, oldHeight, height));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.SIZE__WIDTH:
				return getWidth();
			case CabviewPackage.SIZE__HEIGHT:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.SIZE__WIDTH:
				// The value must be a non-null Integer: unboxing null throws, and the cast throws
				// for any other type.
				setWidth((Integer)newValue);
				return;
			case CabviewPackage.SIZE__HEIGHT:
				setHeight((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.SIZE__WIDTH:
				// Unsetting goes through the setters, so listeners receive an ordinary SET back to
				// 0 rather than an UNSET notification.
				setWidth(WIDTH_EDEFAULT);
				return;
			case CabviewPackage.SIZE__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.SIZE__WIDTH:
				return width != WIDTH_EDEFAULT;
			case CabviewPackage.SIZE__HEIGHT:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the base description, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}

} //SizeImpl
