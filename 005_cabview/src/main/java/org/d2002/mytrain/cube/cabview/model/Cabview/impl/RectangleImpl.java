/*
 * Stores an integer rectangle as x, y, width and height. Each field has a setter that notifies
 * attached adapters with the old and new value. The reflective methods map the four RECTANGLE
 * feature IDs onto the same accessors, and eUnset restores each field to 0. Every field defaults
 * to 0, so a new rectangle is an empty box at the origin.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Rectangle'. */
public class RectangleImpl extends EObjectImpl implements Rectangle {
	/**
	 * X and y default to 0, and so do width and height below.
	 */
	protected static final int X_EDEFAULT = 0;

	protected int x = X_EDEFAULT;

	protected static final int Y_EDEFAULT = 0;

	protected int y = Y_EDEFAULT;

	protected static final int WIDTH_EDEFAULT = 0;

	/**
	 * Width is not checked, so negative sizes are stored as given.
	 */
	protected int width = WIDTH_EDEFAULT;

	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

	protected RectangleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.RECTANGLE;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public void setX(int newX) {
		// The old value is kept before the assignment so the notification can report both values.
		// This is the same pattern as the other three setters.
		int oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.RECTANGLE__X, oldX, x));
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int newY) {
		int oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.RECTANGLE__Y, oldY, y));
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.RECTANGLE__WIDTH, oldWidth, width));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.RECTANGLE__HEIGHT, oldHeight, height));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.RECTANGLE__X:
				return getX();
			case CabviewPackage.RECTANGLE__Y:
				return getY();
			case CabviewPackage.RECTANGLE__WIDTH:
				return getWidth();
			case CabviewPackage.RECTANGLE__HEIGHT:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.RECTANGLE__X:
				// Each case unboxes an Integer, so a null value throws NullPointerException.
				setX((Integer)newValue);
				return;
			case CabviewPackage.RECTANGLE__Y:
				setY((Integer)newValue);
				return;
			case CabviewPackage.RECTANGLE__WIDTH:
				setWidth((Integer)newValue);
				return;
			case CabviewPackage.RECTANGLE__HEIGHT:
				setHeight((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.RECTANGLE__X:
				// Unsetting goes through the setter, so adapters still get a SET notification for
				// the change back to 0.
				setX(X_EDEFAULT);
				return;
			case CabviewPackage.RECTANGLE__Y:
				setY(Y_EDEFAULT);
				return;
			case CabviewPackage.RECTANGLE__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case CabviewPackage.RECTANGLE__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.RECTANGLE__X:
				// Each field is tested against 0. For example, a rectangle at (0, 0) with width 10
				// and height 0 reports only WIDTH as set.
				return x != X_EDEFAULT;
			case CabviewPackage.RECTANGLE__Y:
				return y != Y_EDEFAULT;
			case CabviewPackage.RECTANGLE__WIDTH:
				return width != WIDTH_EDEFAULT;
			case CabviewPackage.RECTANGLE__HEIGHT:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without the four coordinates.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}

} //RectangleImpl
