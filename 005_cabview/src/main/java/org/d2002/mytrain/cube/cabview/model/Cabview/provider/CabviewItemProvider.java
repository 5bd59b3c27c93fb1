/*
 * Presents a Cabview in EMF-based editors. It builds the property sheet entries, names the
 * features whose contents appear as tree children, computes the label and icon, turns model
 * notifications into viewer refreshes, and lists the child objects that can be created under a
 * Cabview. The descriptor and children lists are built on first request and cached in inherited
 * fields, always after the superclass has added its own entries. Labels and descriptions come from
 * string keys resolved through getResourceLocator.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.provider.IdentifiableItemItemProvider;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/** This is the item provider adapter for a Cabview. */
public class CabviewItemProvider extends IdentifiableItemItemProvider {
	public CabviewItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The inherited list is null only before first use. Calling super first creates it and
		// adds the inherited descriptors, and the additions below append in this order, which
		// fixes the order of the rows. Later calls return the cached list whatever object is
		// passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addCVFNamePropertyDescriptor(object);
			addCVFFilePropertyDescriptor(object);
			addImportedByPropertyDescriptor(object);
			addAuthorPropertyDescriptor(object);
			addDocumentationPropertyDescriptor(object);
			addLicencePropertyDescriptor(object);
			addACEFilePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		// The root adapter factory is passed so the descriptor adapts values through the whole
		// composed factory, not just this one. The booleans are settable true, multiLine false and
		// sortChoices false, and the description template is filled with the feature key and the
		// type key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_name_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__NAME,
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
				 getString("_UI_Cabview_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_type_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addCVFNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_CVFName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_CVFName_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__CVF_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addCVFFilePropertyDescriptor(Object object) {
		// Unlike the name-style descriptors, this one sorts its choices and has no static value
		// image. The documentation, licence and ACE file descriptors use the same settings.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_CVFFile_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_CVFFile_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__CVF_FILE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addImportedByPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_importedBy_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_importedBy_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__IMPORTED_BY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addAuthorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_author_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_author_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__AUTHOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addDocumentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_documentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_documentation_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__DOCUMENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addLicencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_licence_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_licence_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__LICENCE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addACEFilePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cabview_ACEFile_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cabview_ACEFile_feature", "_UI_Cabview_type"),
				 CabviewPackage.Literals.CABVIEW__ACE_FILE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the descriptors. Engine definition and control contents are shown as tree
		// children, after any inherited features.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CabviewPackage.Literals.CABVIEW__ENGINE_DEFINITION);
			childrenFeatures.add(CabviewPackage.Literals.CABVIEW__CONTROL);
		}
		return childrenFeatures;
	}

	/**
	 * Adds no type checks of its own, so the feature used when adding a child is whatever the
	 * superclass picks among the children features.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// The icon key is resolved through the resource locator and passed to overlayImage, which
		// may decorate it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Cabview"));
	}

	@Override
	public String getText(Object object) {
		// A null or empty name gives only the type label; a name of "Main" gives the type label, a
		// space, then "Main".
		String label = ((Cabview)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Cabview_type") :
			getString("_UI_Cabview_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so the cached children reflect the change before viewers are
		// told to refresh.
		updateChildren(notification);

		// Label-bearing attributes refresh only the label (contentRefresh false, labelUpdate
		// true). Engine definition and control changes refresh the content below the node without
		// a label update. Every other feature, including CVF file, documentation, licence and ACE
		// file, goes to the superclass.
		switch (notification.getFeatureID(Cabview.class)) {
			case CabviewPackage.CABVIEW__NAME:
			case CabviewPackage.CABVIEW__TYPE:
			case CabviewPackage.CABVIEW__CVF_NAME:
			case CabviewPackage.CABVIEW__IMPORTED_BY:
			case CabviewPackage.CABVIEW__AUTHOR:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case CabviewPackage.CABVIEW__ENGINE_DEFINITION:
			case CabviewPackage.CABVIEW__CONTROL:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited descriptors come first. The control feature gets four entries, one each for
		// Control, Dial, Gauge and DigitalClock, so each appears as its own create-child choice;
		// each prototype is a new instance made on every call.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW__ENGINE_DEFINITION,
				 CabviewFactory.eINSTANCE.createEngineDefinition()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW__CONTROL,
				 CabviewFactory.eINSTANCE.createControl()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW__CONTROL,
				 CabviewFactory.eINSTANCE.createDial()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW__CONTROL,
				 CabviewFactory.eINSTANCE.createGauge()));

		newChildDescriptors.add
			(createChildParameter
				(CabviewPackage.Literals.CABVIEW__CONTROL,
				 CabviewFactory.eINSTANCE.createDigitalClock()));
	}

}
