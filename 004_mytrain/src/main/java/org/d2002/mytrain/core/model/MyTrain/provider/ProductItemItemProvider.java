/*
 * Adapts a ProductItem to EMF.Edit viewers and property sheets. It builds editable property
 * descriptors for six item attributes on top of those inherited from ItemContentItemProvider,
 * supplies the tree label and icon, and turns model change notifications into viewer refresh
 * events. The descriptor list is built lazily on the first getPropertyDescriptors call and reused
 * afterwards. The label depends on the item's id. No child kinds are offered beyond the inherited
 * ones.
 */
package org.d2002.mytrain.core.model.MyTrain.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a ProductItem. */
public class ProductItemItemProvider extends ItemContentItemProvider {
	public ProductItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The null check means the list is built only once per provider instance. The superclass call
	 * creates the list and fills in the inherited descriptors, so these six follow them in the
	 * order added. Because of this cache, the object passed on later calls is never consulted.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addModifiedPropertyDescriptor(object);
			addModificationsPropertyDescriptor(object);
			addStatusPropertyDescriptor(object);
			addAcquisitionDatePropertyDescriptor(object);
			addDisposalDatePropertyDescriptor(object);
			addPricePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Like the five descriptors after it, this one is settable, single-line, has no sorted choices
	 * and has no category or filter flags. Its display name and description come from
	 * resource-locator keys, and the description is composed from the feature key and the type
	 * key. Only this descriptor uses the boolean value image, so the sheet shows it as a
	 * true/false value.
	 */
	protected void addModifiedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProductItem_modified_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProductItem_modified_feature", "_UI_ProductItem_type"),
				 MyTrainPackage.Literals.PRODUCT_ITEM__MODIFIED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addModificationsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProductItem_modifications_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProductItem_modifications_feature", "_UI_ProductItem_type"),
				 MyTrainPackage.Literals.PRODUCT_ITEM__MODIFICATIONS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProductItem_status_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProductItem_status_feature", "_UI_ProductItem_type"),
				 MyTrainPackage.Literals.PRODUCT_ITEM__STATUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAcquisitionDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProductItem_acquisitionDate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProductItem_acquisitionDate_feature", "_UI_ProductItem_type"),
				 MyTrainPackage.Literals.PRODUCT_ITEM__ACQUISITION_DATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDisposalDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProductItem_disposalDate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProductItem_disposalDate_feature", "_UI_ProductItem_type"),
				 MyTrainPackage.Literals.PRODUCT_ITEM__DISPOSAL_DATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addPricePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProductItem_price_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProductItem_price_feature", "_UI_ProductItem_type"),
				 MyTrainPackage.Literals.PRODUCT_ITEM__PRICE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProductItem"));
	}

	/**
	 * The id labels the item. An id of "P-7" gives the type label followed by " P-7", while a null
	 * or empty id leaves only the type label, so the node always shows some text.
	 */
	@Override
	public String getText(Object object) {
		String label = ((ProductItem)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_ProductItem_type") :
			getString("_UI_ProductItem_type") + " " + label;
	}

	/**
	 * updateChildren runs first for every notification. A change to any of the six attributes
	 * fires a label-only ViewerNotification (no content refresh) and returns without calling the
	 * superclass, so inherited handling is skipped for those features. Any other feature,
	 * including the inherited ones, is passed on to ItemContentItemProvider.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ProductItem.class)) {
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Offers exactly the child options the superclass offers, with nothing added.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
