/*
 * Adapts a Control for EMF.Edit viewers. It provides seven property-sheet entries, four
 * containment children (position, image size, value, frame), an icon, an id-based label and
 * notification routing. DialItemProvider and DigitalClockItemProvider extend it. Their
 * getPropertyDescriptors, getChildrenFeatures, notifyChanged and collectNewChildDescriptors
 * overrides call into these methods through super, so everything listed here also appears for
 * those subclasses. Lists are built once per provider instance and cached in the inherited
 * itemPropertyDescriptors and childrenFeatures fields. The adapter factory must implement
 * ComposeableAdapterFactory and IChildCreationExtender for the casts below.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a Control. */
public class ControlItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ControlItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Subclasses also reach this method through super while the field is still null. This block
	 * then runs and adds the seven Control entries before the subclass appends its own. A subclass
	 * that filled the field before calling super would skip these entries.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addIdPropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addACEFilePropertyDescriptor(object);
			addDirectionPropertyDescriptor(object);
			addOrientationPropertyDescriptor(object);
			addMouseControlPropertyDescriptor(object);
			addStylePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Id is settable, single line, unsorted, with the generic icon. It is also the value getText
	 * reads for the label.
	 */
	protected void addIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_id_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_id_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_type_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This entry has sort choices true and no static image, so the property sheet sorts its choice
	 * list and shows no fixed icon. ACE file also has no case in the notifyChanged switch below,
	 * so its changes reach super.notifyChanged.
	 */
	protected void addACEFilePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_ACEFile_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_ACEFile_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__ACE_FILE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addDirectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_direction_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_direction_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addOrientationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_orientation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_orientation_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__ORIENTATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Mouse control uses the integer icon; the other Control entries use the generic one, apart
	 * from ACE file, which has none.
	 */
	protected void addMouseControlPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_mouseControl_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_mouseControl_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__MOUSE_CONTROL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addStylePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Control_style_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Control_style_feature", "_UI_Control_type"),
				 CabviewPackage.Literals.CONTROL__STYLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * These four features drive the tree children. The same four appear in notifyChanged as
	 * content-refresh cases and in collectNewChildDescriptors with one option each, so a feature
	 * added here belongs in both places too.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CabviewPackage.Literals.CONTROL__POSITION);
			childrenFeatures.add(CabviewPackage.Literals.CONTROL__IMAGE_SIZE);
			childrenFeatures.add(CabviewPackage.Literals.CONTROL__VALUE);
			childrenFeatures.add(CabviewPackage.Literals.CONTROL__FRAME);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged, so the base class matches the child against the features from
	 * getChildrenFeatures.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// Subclasses replace this icon with their own; plain Control instances get
		// full/obj16/Control.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Control"));
	}

	@Override
	public String getText(Object object) {
		// Example: an id that is null or empty gives just the Control type string. An id "speed"
		// gives the type string, a space, then "speed".
		String label = ((Control)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_Control_type") :
			getString("_UI_Control_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren first brings cached child wrappers in line. The six listed features are
		// shown as properties, so a change to one fires a label update only. The four containment
		// features change tree content, so they fire a content refresh without a label update.
		// Subclass providers run their own switch first and reach this method for features they do
		// not handle.
		updateChildren(notification);

		switch (notification.getFeatureID(Control.class)) {
			case CabviewPackage.CONTROL__ID:
			case CabviewPackage.CONTROL__TYPE:
			case CabviewPackage.CONTROL__DIRECTION:
			case CabviewPackage.CONTROL__ORIENTATION:
			case CabviewPackage.CONTROL__MOUSE_CONTROL:
			case CabviewPackage.CONTROL__STYLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case CabviewPackage.CONTROL__POSITION:
			case CabviewPackage.CONTROL__IMAGE_SIZE:
			case CabviewPackage.CONTROL__VALUE:
			case CabviewPackage.CONTROL__FRAME:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Each child feature gets one option built from a fresh factory instance: a Rectangle for
		// position, a Size for image size, a Value for value and a Frame for frame. Subclass
		// overrides call this first and then append their own options.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CONTROL__POSITION,
				 CabviewFactory.eINSTANCE.createRectangle()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CONTROL__IMAGE_SIZE,
				 CabviewFactory.eINSTANCE.createSize()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CONTROL__VALUE,
				 CabviewFactory.eINSTANCE.createValue()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CONTROL__FRAME,
				 CabviewFactory.eINSTANCE.createFrame()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The strings and images come from the adapter factory, which must implement
		// IChildCreationExtender for this cast.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
