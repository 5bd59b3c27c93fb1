/*
 * Holds a frame's row and column as plain ints. Each setter sends an EMF SET notification with the
 * old and new value, and the reflective methods route the two feature IDs to those same accessors.
 * Both fields default to 1, and eIsSet compares against that default.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Frame;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Frame'. */
public class FrameImpl extends EObjectImpl implements Frame {
	/**
	 * Rows start at 1, not 0, so a new frame sits at row 1, column 1.
	 */
	protected static final int ROW_EDEFAULT = 1;

	protected int row = ROW_EDEFAULT;

	protected static final int COLUMN_EDEFAULT = 1;

	protected int column = COLUMN_EDEFAULT;

	protected FrameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.FRAME;
	}

	@Override
	public int getRow() {
		return row;
	}

	@Override
	public void setRow(int newRow) {
		// No range check: 0 or negative rows are stored as given.
		int oldRow = row;
		row = newRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.FRAME__ROW, oldRow, row));
	}

	@Override
	public int getColumn() {
		return column;
	}

	@Override
	public void setColumn(int newColumn) {
		int oldColumn = column;
		column = newColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.FRAME__COLUMN, oldColumn, column));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.FRAME__ROW:
				return getRow();
			case CabviewPackage.FRAME__COLUMN:
				return getColumn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.FRAME__ROW:
				// A null value fails unboxing with NullPointerException.
				setRow((Integer)newValue);
				return;
			case CabviewPackage.FRAME__COLUMN:
				setColumn((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.FRAME__ROW:
				// Unsetting restores 1 and notifies like any other set.
				setRow(ROW_EDEFAULT);
				return;
			case CabviewPackage.FRAME__COLUMN:
				setColumn(COLUMN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.FRAME__ROW:
				// Compared against 1. For example, setRow(3) then setRow(1) leaves eIsSet false,
				// as if the row had never been set.
				return row != ROW_EDEFAULT;
			case CabviewPackage.FRAME__COLUMN:
				return column != COLUMN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (row: ");
		result.append(row);
		result.append(", column: ");
		result.append(column);
		result.append(')');
		return result.toString();
	}

} //FrameImpl
