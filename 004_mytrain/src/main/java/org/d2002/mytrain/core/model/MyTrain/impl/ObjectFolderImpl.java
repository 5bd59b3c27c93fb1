/*
 * Models a folder with a name, a description, an optional image reference and a list of child
 * items that it owns. Children added through getItems become contained by this folder, and when
 * one moves into another container the framework calls eInverseRemove so it is dropped from items
 * here. The image is a plain reference that may be a proxy: getImage resolves it on access and
 * announces the swap with a RESOLVE notification, while basicGetImage returns the raw value. The
 * reflective switch methods route each MyTrainPackage feature ID to these accessors and pass other
 * IDs to IdentifiableItemImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Object Folder'. */
public class ObjectFolderImpl extends IdentifiableItemImpl implements ObjectFolder {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * May hold an unresolved proxy until getImage runs; eIsSet tests it for null without resolving
	 * it.
	 */
	protected ExternalResourceDescriptor image;

	/**
	 * Built on the first getItems call; eIsSet treats null and empty alike as unset.
	 */
	protected EList<IdentifiableItem> items;

	protected ObjectFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.OBJECT_FOLDER;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_FOLDER__NAME, oldName, name));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_FOLDER__DESCRIPTION, oldDescription, description));
	}

	@Override
	public ExternalResourceDescriptor getImage() {
		// After a successful resolve the field holds the real object, so later calls skip this
		// block. If resolution fails the same proxy comes back, image equals oldImage, and no
		// RESOLVE event is sent.
		if (image != null && image.eIsProxy()) {
			InternalEObject oldImage = (InternalEObject)image;
			image = (ExternalResourceDescriptor)eResolveProxy(oldImage);
			if (image != oldImage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MyTrainPackage.OBJECT_FOLDER__IMAGE, oldImage, image));
			}
		}
		return image;
	}

	/**
	 * Returns the stored value unresolved, so it may be a proxy; eGet uses it when resolve is
	 * false.
	 */
	public ExternalResourceDescriptor basicGetImage() {
		return image;
	}

	@Override
	public void setImage(ExternalResourceDescriptor newImage) {
		ExternalResourceDescriptor oldImage = image;
		image = newImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.OBJECT_FOLDER__IMAGE, oldImage, image));
	}

	@Override
	public EList<IdentifiableItem> getItems() {
		if (items == null) {
			// A containment list: adding an item makes this folder its container, and an item can
			// sit in only one containment list at a time.
			items = new EObjectContainmentEList<IdentifiableItem>(IdentifiableItem.class, this, MyTrainPackage.OBJECT_FOLDER__ITEMS);
		}
		return items;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_FOLDER__ITEMS:
				// Runs when a child leaves this folder for another container; basicRemove takes it
				// out of items and adds its events to msgs instead of firing them, so the caller
				// delivers them together.
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_FOLDER__NAME:
				return getName();
			case MyTrainPackage.OBJECT_FOLDER__DESCRIPTION:
				return getDescription();
			case MyTrainPackage.OBJECT_FOLDER__IMAGE:
				// The resolve flag chooses between proxy resolution and the raw field.
				if (resolve) return getImage();
				return basicGetImage();
			case MyTrainPackage.OBJECT_FOLDER__ITEMS:
				return getItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_FOLDER__NAME:
				setName((String)newValue);
				return;
			case MyTrainPackage.OBJECT_FOLDER__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case MyTrainPackage.OBJECT_FOLDER__IMAGE:
				setImage((ExternalResourceDescriptor)newValue);
				return;
			case MyTrainPackage.OBJECT_FOLDER__ITEMS:
				// newValue must be a Collection of IdentifiableItem; because items are contained,
				// adding each one moves it out of its previous container.
				getItems().clear();
				getItems().addAll((Collection<? extends IdentifiableItem>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_FOLDER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_FOLDER__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case MyTrainPackage.OBJECT_FOLDER__IMAGE:
				// The cast selects setImage's parameter type; only the reference is cleared, the
				// descriptor object itself is left as it was.
				setImage((ExternalResourceDescriptor)null);
				return;
			case MyTrainPackage.OBJECT_FOLDER__ITEMS:
				getItems().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.OBJECT_FOLDER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MyTrainPackage.OBJECT_FOLDER__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case MyTrainPackage.OBJECT_FOLDER__IMAGE:
				return image != null;
			case MyTrainPackage.OBJECT_FOLDER__ITEMS:
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text; otherwise name and description follow it, e.g. "
		// (name: Cars, description: null)" when no description was set.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //ObjectFolderImpl
