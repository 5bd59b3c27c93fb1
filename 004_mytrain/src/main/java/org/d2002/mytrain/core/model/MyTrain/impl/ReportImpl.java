/*
 * Keeps a report's entries in a containment list, so each ReportEntry added becomes owned by this
 * report and is taken out of any former container. The list is created lazily on the first
 * getEntry call. The reflective methods all go through getEntry, so they never see a null list,
 * while eIsSet reads the field directly so that the question alone does not create the list.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.d2002.mytrain.core.model.MyTrain.ReportEntry;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Report'. */
public class ReportImpl extends EObjectImpl implements Report {
	protected EList<ReportEntry> entry;

	protected ReportImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.REPORT;
	}

	@Override
	public EList<ReportEntry> getEntry() {
		if (entry == null) {
			// The list is bound to REPORT__ENTRY, so adding an entry makes this report its
			// container and fires notifications under that feature ID.
			entry = new EObjectContainmentEList<ReportEntry>(ReportEntry.class, this, MyTrainPackage.REPORT__ENTRY);
		}
		return entry;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.REPORT__ENTRY:
				// Reached when an entry leaves this report from the other side, for example when
				// it is moved to another container. basicRemove drops it from the list without
				// triggering a second inverse update.
				return ((InternalEList<?>)getEntry()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.REPORT__ENTRY:
				return getEntry();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.REPORT__ENTRY:
				// Setting replaces the whole list: it is cleared first, then filled from the given
				// value. That value must be a Collection of ReportEntry, otherwise the cast throws
				// ClassCastException after the old entries are already gone.
				getEntry().clear();
				getEntry().addAll((Collection<? extends ReportEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.REPORT__ENTRY:
				getEntry().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.REPORT__ENTRY:
				// An empty list counts as unset, the same as a list that was never created.
				return entry != null && !entry.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ReportImpl
