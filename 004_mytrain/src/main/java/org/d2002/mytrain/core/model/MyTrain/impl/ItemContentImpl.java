/*
 * Child side of the items/section containment pair: an item's section is stored as its EMF
 * container rather than in its own field. getSection returns that container only when it holds the
 * item through the items feature. setSection coordinates three steps: detaching from the old
 * container, adding to the new container's list, and recording the new container, with all
 * notifications batched into one chain. The eInverse* methods and eBasicRemoveFromContainerFeature
 * form the entry points that the container's list uses to keep both sides in step.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/** An implementation of the model object 'Item Content'. */
public abstract class ItemContentImpl extends IdentifiableItemImpl implements ItemContent {
	protected ItemContentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ITEM_CONTENT;
	}

	@Override
	public ItemContainer getSection() {
		// If the item is held through any other feature, the method returns null even though
		// eContainer is not null.
		if (eContainerFeatureID() != MyTrainPackage.ITEM_CONTENT__SECTION) return null;
		return (ItemContainer)eInternalContainer();
	}

	/**
	 * Only records the container and the feature id, appending notifications to msgs; the caller
	 * is responsible for the container's list.
	 */
	public NotificationChain basicSetSection(ItemContainer newSection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSection, MyTrainPackage.ITEM_CONTENT__SECTION, msgs);
		return msgs;
	}

	@Override
	public void setSection(ItemContainer newSection) {
		// Does real work when the container changes, or when the container is the same but holds
		// the item through a different feature; otherwise it sends only a notification whose old
		// and new values are equal.
		if (newSection != eInternalContainer() || (eContainerFeatureID() != MyTrainPackage.ITEM_CONTENT__SECTION && newSection != null)) {
			// isAncestor is true when newSection is this item or lies inside its containment tree,
			// which would create a cycle.
			if (EcoreUtil.isAncestor(this, newSection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first removes the item from the old container's list, through
			// eBasicRemoveFromContainerFeature.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The new container adds the item to its list through basicAdd, which does not call
			// back here.
			if (newSection != null)
				msgs = ((InternalEObject)newSection).eInverseAdd(this, MyTrainPackage.ITEM_CONTAINER__ITEMS, ItemContainer.class, msgs);
			// The pointer is recorded last, and the whole batch is dispatched once, so listeners
			// see a consistent state.
			msgs = basicSetSection(newSection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.ITEM_CONTENT__SECTION, newSection, newSection));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				// Runs when the container's list adds this item; since an object has only one
				// container, it first leaves the old one.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSection((ItemContainer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				// Runs when the container's list drops this item; it only clears the pointer,
				// because the list has already removed the entry.
				return basicSetSection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				// Removal is routed to the container's items list, which drops the entry without
				// calling back.
				return eInternalContainer().eInverseRemove(this, MyTrainPackage.ITEM_CONTAINER__ITEMS, ItemContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				return getSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				setSection((ItemContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				setSection((ItemContainer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.ITEM_CONTENT__SECTION:
				// Goes through getSection, so an item held by a different feature counts as not
				// set.
				return getSection() != null;
		}
		return super.eIsSet(featureID);
	}

} //ItemContentImpl
