/*
 * Adapts Gauge objects for EMF editors on top of the Control provider it extends. It adds an
 * integer zeroPos property and two child features: area, offered as a new Rectangle, and
 * scaleRange, offered as a new Range. It also supplies a gauge label and icon. Each override first
 * lets the superclass contribute and then appends Gauge entries, so inherited entries come first.
 * A zeroPos change refreshes labels, area and scaleRange changes refresh tree content, and
 * everything else is handled by the superclass.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Gauge;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a Gauge. */
public class GaugeItemProvider extends ControlItemProvider {
	public GaugeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Cached after the first call: the superclass fills itemPropertyDescriptors with its own
	 * entries, and zeroPos is appended last.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addZeroPosPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * zeroPos is settable, single-line and unsorted, shown with the integral-value icon and with
	 * no category or filter flags.
	 */
	protected void addZeroPosPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Gauge_zeroPos_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Gauge_zeroPos_feature", "_UI_Gauge_type"),
				 CabviewPackage.Literals.GAUGE__ZERO_POS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Also cached: the superclass builds the list first, then area and scaleRange are added, which
	 * makes their contents appear as tree children of the gauge.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CabviewPackage.Literals.GAUGE__AREA);
			childrenFeatures.add(CabviewPackage.Literals.GAUGE__SCALE_RANGE);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Gauge"));
	}

	@Override
	public String getText(Object object) {
		// An id that is null or empty gives the bare Gauge type name; an id of "speed" gives the
		// type name followed by " speed".
		String label = ((Gauge)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_Gauge_type") :
			getString("_UI_Gauge_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// zeroPos alters only the label, so it gets a label update with no content refresh. Area
		// and scaleRange hold children, so their changes request a content refresh without a label
		// update.
		switch (notification.getFeatureID(Gauge.class)) {
			case CabviewPackage.GAUGE__ZERO_POS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case CabviewPackage.GAUGE__AREA:
			case CabviewPackage.GAUGE__SCALE_RANGE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// After the superclass descriptors, one fresh Rectangle is offered for area and one fresh
		// Range for scaleRange. The factory creates new instances on every call, so children from
		// one menu build are not reused in the next.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.GAUGE__AREA,
				 CabviewFactory.eINSTANCE.createRectangle()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.GAUGE__SCALE_RANGE,
				 CabviewFactory.eINSTANCE.createRange()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Only the position and area features get the three-part text naming child type, feature
		// and owner type, so these creation entries show which feature they fill. Every other
		// feature uses the superclass text.
		boolean qualify =
			childFeature == CabviewPackage.Literals.CONTROL__POSITION ||
			childFeature == CabviewPackage.Literals.GAUGE__AREA;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
