/*
 * Records one export entry: an IdentifiableItem that this object owns, plus three strings for a
 * container name, a path and a message. The item is a single-valued containment. setItem releases
 * the old item, claims the new one through eInverseAdd, then sets the field with basicSetItem and
 * dispatches all collected notifications together. When the item is moved to another container,
 * EMF calls eInverseRemove here, which clears the field without repeating the inverse step. The
 * strings are plain attributes with null defaults.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/** An implementation of the model object 'Exported Item'. */
public class ExportedItemImpl extends EObjectImpl implements ExportedItem {
	/**
	 * Owned item, or null for none; change it only through setItem or basicSetItem so the item's
	 * container link stays in step with this field.
	 */
	protected IdentifiableItem item;

	/**
	 * Null defaults for the three strings: eUnset restores them, and eIsSet counts only non-null
	 * values as set.
	 */
	protected static final String CONTAINER_NAME_EDEFAULT = null;

	protected String containerName = CONTAINER_NAME_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String MESSAGE_EDEFAULT = null;

	protected String message = MESSAGE_EDEFAULT;

	protected ExportedItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.EXPORTED_ITEM;
	}

	@Override
	public IdentifiableItem getItem() {
		return item;
	}

	/**
	 * Sets the field without touching the item's container link and adds a SET notification to
	 * msgs, creating the chain when msgs is null; the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetItem(IdentifiableItem newItem, NotificationChain msgs) {
		IdentifiableItem oldItem = item;
		item = newItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_ITEM__ITEM, oldItem, newItem);
			// msgs may already hold notifications from the inverse calls in setItem; this one
			// joins them so all fire together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setItem(IdentifiableItem newItem) {
		// Identity check: setting the same item again skips all container work and, when adapters
		// listen, sends only a touch notification with equal old and new values.
		if (newItem != item) {
			NotificationChain msgs = null;
			// The old item is released first, with EOPPOSITE_FEATURE_BASE minus this feature ID
			// telling it that its container feature is this one; then the new item is claimed,
			// which also detaches it from any earlier container.
			if (item != null)
				msgs = ((InternalEObject)item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.EXPORTED_ITEM__ITEM, null, msgs);
			if (newItem != null)
				msgs = ((InternalEObject)newItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MyTrainPackage.EXPORTED_ITEM__ITEM, null, msgs);
			// The field changes last, after both inverse calls, and dispatch then fires every
			// queued notification at once.
			msgs = basicSetItem(newItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_ITEM__ITEM, newItem, newItem));
	}

	@Override
	public String getContainerName() {
		return containerName;
	}

	@Override
	public void setContainerName(String newContainerName) {
		String oldContainerName = containerName;
		containerName = newContainerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_ITEM__CONTAINER_NAME, oldContainerName, containerName));
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_ITEM__PATH, oldPath, path));
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.EXPORTED_ITEM__MESSAGE, oldMessage, message));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_ITEM__ITEM:
				// Only clears the field; the departing item handles its own side, and going
				// through setItem here would start the inverse exchange again.
				return basicSetItem(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_ITEM__ITEM:
				return getItem();
			case MyTrainPackage.EXPORTED_ITEM__CONTAINER_NAME:
				return getContainerName();
			case MyTrainPackage.EXPORTED_ITEM__PATH:
				return getPath();
			case MyTrainPackage.EXPORTED_ITEM__MESSAGE:
				return getMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_ITEM__ITEM:
				setItem((IdentifiableItem)newValue);
				return;
			case MyTrainPackage.EXPORTED_ITEM__CONTAINER_NAME:
				setContainerName((String)newValue);
				return;
			case MyTrainPackage.EXPORTED_ITEM__PATH:
				setPath((String)newValue);
				return;
			case MyTrainPackage.EXPORTED_ITEM__MESSAGE:
				setMessage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_ITEM__ITEM:
				// Goes through setItem so the old item is released from this container, not just
				// dropped from the field.
				setItem((IdentifiableItem)null);
				return;
			case MyTrainPackage.EXPORTED_ITEM__CONTAINER_NAME:
				setContainerName(CONTAINER_NAME_EDEFAULT);
				return;
			case MyTrainPackage.EXPORTED_ITEM__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case MyTrainPackage.EXPORTED_ITEM__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.EXPORTED_ITEM__ITEM:
				// No default constant for the reference: any non-null item counts as set.
				return item != null;
			case MyTrainPackage.EXPORTED_ITEM__CONTAINER_NAME:
				return CONTAINER_NAME_EDEFAULT == null ? containerName != null : !CONTAINER_NAME_EDEFAULT.equals(containerName);
			case MyTrainPackage.EXPORTED_ITEM__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case MyTrainPackage.EXPORTED_ITEM__MESSAGE:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base text; otherwise the three strings follow, e.g.
		// (containerName: null, path: null, message: null) for a fresh object. The item itself is
		// not printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (containerName: ");
		result.append(containerName);
		result.append(", path: ");
		result.append(path);
		result.append(", message: ");
		result.append(message);
		result.append(')');
		return result.toString();
	}

} //ExportedItemImpl
