/*
 * Models a named folder whose items list owns any kind of EObject, so folders can hold other
 * folders or any model object in one containment tree. The typed accessors keep the state. The
 * reflective eGet, eSet, eUnset and eIsSet switch on MyTrainPackage feature IDs and route to those
 * accessors, passing any other ID up to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Basic Tree Folder'. */
public class BasicTreeFolderImpl extends EObjectImpl implements BasicTreeFolder {
	/**
	 * Null default, so eUnset writes null back and eIsSet counts only a non-null name as set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Stays null until getItems first runs; eIsSet reads the field directly, so it never forces
	 * the list into being.
	 */
	protected EList<EObject> items;

	protected BasicTreeFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.BASIC_TREE_FOLDER;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Adapters hear of the change only when some are attached and delivery is on; the old
		// value is captured before assignment so both reach them.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.BASIC_TREE_FOLDER__NAME, oldName, name));
	}

	@Override
	public EList<EObject> getItems() {
		if (items == null) {
			// Containment list: an object added here gets this folder as its container and leaves
			// any earlier one, and one removed from it is left with no container.
			items = new EObjectContainmentEList<EObject>(EObject.class, this, MyTrainPackage.BASIC_TREE_FOLDER__ITEMS);
		}
		return items;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.BASIC_TREE_FOLDER__ITEMS:
				// Reached when a contained item is moved to another container; basicRemove drops
				// it without starting the inverse call again.
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.BASIC_TREE_FOLDER__NAME:
				return getName();
			case MyTrainPackage.BASIC_TREE_FOLDER__ITEMS:
				return getItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.BASIC_TREE_FOLDER__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.BASIC_TREE_FOLDER__ITEMS:
				// Clear then addAll, so adapters see removals before additions; newValue must be a
				// Collection of EObjects, or the cast fails after the list is already empty.
				getItems().clear();
				getItems().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.BASIC_TREE_FOLDER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.BASIC_TREE_FOLDER__ITEMS:
				getItems().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.BASIC_TREE_FOLDER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.BASIC_TREE_FOLDER__ITEMS:
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text; otherwise a folder named Main appends (name: Main).
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //BasicTreeFolderImpl
