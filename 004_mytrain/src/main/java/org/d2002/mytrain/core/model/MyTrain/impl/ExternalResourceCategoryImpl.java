/*
 * Models a named category of external resources that nests recursively. It owns sub-categories of
 * its own type and a list of ExternalResourceDescriptor children, and it carries a serverName
 * string. Both lists are containment lists created on first access, so every category and
 * descriptor has at most one owner, and moving one in removes it from its previous owner. The
 * reflective switches map the four feature IDs to the typed accessors, eInverseRemove handles a
 * child leaving either list, and unknown IDs go to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'External Resource Category'. */
public class ExternalResourceCategoryImpl extends EObjectImpl implements ExternalResourceCategory {
	/**
	 * Null default for name: eUnset writes it back, and eIsSet treats only a non-null name as set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Children of the same type, forming a tree; null until getSubCategories first runs.
	 */
	protected EList<ExternalResourceCategory> subCategories;

	/**
	 * Owned descriptors; null until getDescriptors first runs.
	 */
	protected EList<ExternalResourceDescriptor> descriptors;

	/**
	 * The same null-default rule as for name applies to serverName.
	 */
	protected static final String SERVER_NAME_EDEFAULT = null;

	protected String serverName = SERVER_NAME_EDEFAULT;

	protected ExternalResourceCategoryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXTERNAL_RESOURCE_CATEGORY;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Listeners get the old and new name only when notification is required.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME, oldName, name));
	}

	@Override
	public EList<ExternalResourceCategory> getSubCategories() {
		if (subCategories == null) {
			// Adding a category here detaches it from its previous parent, so one category appears
			// under at most one parent.
			subCategories = new EObjectContainmentEList<ExternalResourceCategory>(ExternalResourceCategory.class, this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES);
		}
		return subCategories;
	}

	@Override
	public EList<ExternalResourceDescriptor> getDescriptors() {
		if (descriptors == null) {
			// Adding a descriptor here takes it out of any earlier container, for instance an
			// ExportedResource that held it as its resource.
			descriptors = new EObjectContainmentEList<ExternalResourceDescriptor>(ExternalResourceDescriptor.class, this, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS);
		}
		return descriptors;
	}

	@Override
	public String getServerName() {
		return serverName;
	}

	@Override
	public void setServerName(String newServerName) {
		String oldServerName = serverName;
		serverName = newServerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME, oldServerName, serverName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				// The feature ID tells which of the two owned lists holds the departing child.
				return ((InternalEList<?>)getSubCategories()).basicRemove(otherEnd, msgs);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return ((InternalEList<?>)getDescriptors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				return getName();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				return getSubCategories();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return getDescriptors();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME:
				return getServerName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				// Clear then addAll for either list: all current children lose this container
				// before the new ones are added. The value must be a Collection of the matching
				// type, or the cast fails after the clear.
				getSubCategories().clear();
				getSubCategories().addAll((Collection<? extends ExternalResourceCategory>)newValue);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				getDescriptors().clear();
				getDescriptors().addAll((Collection<? extends ExternalResourceDescriptor>)newValue);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME:
				setServerName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				// Empties the list but keeps the same instance.
				getSubCategories().clear();
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				getDescriptors().clear();
				return;
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME:
				setServerName(SERVER_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES:
				// Fields are read directly so the checks never create the lists; an empty list
				// counts as unset.
				return subCategories != null && !subCategories.isEmpty();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS:
				return descriptors != null && !descriptors.isEmpty();
			case MyTrainPackage.EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME:
				return SERVER_NAME_EDEFAULT == null ? serverName != null : !SERVER_NAME_EDEFAULT.equals(serverName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base text; otherwise name and serverName follow, e.g. (name:
		// Tools, serverName: null). Sub-categories and descriptors are not listed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", serverName: ");
		result.append(serverName);
		result.append(')');
		return result.toString();
	}

} //ExternalResourceCategoryImpl
