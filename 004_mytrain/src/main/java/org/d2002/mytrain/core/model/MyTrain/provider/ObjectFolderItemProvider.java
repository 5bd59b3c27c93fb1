package org.d2002.mytrain.core.model.MyTrain.provider;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This is the item provider adapter for a {@link org.d2002.mytrain.core.model.MyTrain.ObjectFolder} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ObjectFolderItemProvider
	extends IdentifiableItemItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ObjectFolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addNamePropertyDescriptor(object);
			addDescriptionPropertyDescriptor(object);
			addImagePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ObjectFolder_name_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_ObjectFolder_name_feature", "_UI_ObjectFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						MyTrainPackage.Literals.OBJECT_FOLDER__NAME, true,
						false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}
	/**
	 * This adds a property descriptor for the Description feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ObjectFolder_description_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_ObjectFolder_description_feature", "_UI_ObjectFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						MyTrainPackage.Literals.OBJECT_FOLDER__DESCRIPTION,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}
	/**
	 * This adds a property descriptor for the Image feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addImagePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ObjectFolder_image_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_ObjectFolder_image_feature", "_UI_ObjectFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						MyTrainPackage.Literals.OBJECT_FOLDER__IMAGE, true,
						false, true, null, null, null));
	}
	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS);
		}
		return childrenFeatures;
	}
	/**
	 * {@inheritDoc}
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}
	/**
	 * This returns the folder's own image if it is an image resource, otherwise FOLDER48.PNG.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		ObjectFolder folder = ((ObjectFolder)object);
		if(folder.getImage() instanceof FileResourceDescriptor){
			FileResourceDescriptor fd = (FileResourceDescriptor) folder.getImage();
			if(fd.getType().equals(FileResourceType.IMAGE)){
				URL url = ExternalResourceHelper.getServerSideURL(fd);
				if(url!=null){
					Image img = ResourceManager.getImage(ImageDescriptor.createFromURL(url));
					return overlayImage(object,img);
				}
			}
		} else if (folder.getImage() instanceof InternalResourceDescriptor){
			InternalResourceDescriptor ird = (InternalResourceDescriptor) folder.getImage();
			if(ird.getType().equals(FileResourceType.IMAGE)){
				URL url = ExternalResourceHelper.getServerSideURL(ird);
				if(url!=null){
					Image img = ResourceManager.getImage(ImageDescriptor.createFromURL(url));
					return overlayImage(object,img);
				}
			}
		}
		return overlayImage(object, getResourceLocator().getImage("FOLDER48.PNG"));
	}
	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((ObjectFolder)object).getName();
		return label == null || label.length() == 0 ? getString("_UI_ObjectFolder_type") : label; //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and
	 * by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ObjectFolder.class)) {
			case 1:
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 4:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}
	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createIdentifiableItem()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createProductItem()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createWareHouseSection()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE
						.createSingleObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE
						.createMultipleObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createInternetResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createFileResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createInternalResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createTerminal()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE
						.createSymbolicLinkResourceDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createObjectContainer()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createObjectFolder()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE
						.createFolderedObjectContainerDescriptor()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createMyNetDevice()));

		newChildDescriptors.add(createChildParameter(
				MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
				MyTrainFactory.eINSTANCE.createMyNetBasicDevice()));
	}
	
	@Override
	protected boolean isValidValue(Object object, Object value, EStructuralFeature feature) {
		if (feature.equals(MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS)) {
			try {
				Assert.isTrue(object instanceof ObjectFolder);
				Assert.isTrue(value instanceof EObject);
				ObjectFolder objectFolder = (ObjectFolder) object;
				IObjectContainerController controller =  getController(objectFolder);
				if (controller!=null) {
					if (controller.isValidValue(objectFolder, (EObject)value, feature)) {
						boolean res = super.isValidValue(object, value, feature);
						return res;
					} else {
						return false;
					}
				} else {
					return super.isValidValue(object, value, feature);
				}
			} catch (Throwable e) {
				Activator.logger.error(e);
				return super.isValidValue(object, value, feature);
			}
		} else {
			return super.isValidValue(object, value, feature);
		}
	}
	
	// Walks up the containment hierarchy to the nearest foldered container and returns its controller.
	private IObjectContainerController getController(EObject object) {
		do {
			if (object instanceof FolderedObjectContainerDescriptor) {
				return ((FolderedObjectContainerDescriptor)object).getController();
			}
			object = object.eContainer();
		} while (object!=null);
		return null;
	}
	
	@Override
	public Collection<?> getNewChildDescriptors(Object object, EditingDomain editingDomain, Object sibling) {
		Collection collection = new ArrayList();
		for (Object obj: super.getNewChildDescriptors(object, editingDomain, sibling)){
			if (obj instanceof CommandParameter) {
				CommandParameter cp = (CommandParameter) obj;
				if (isValidValue(object, cp.getEValue(), cp.getEStructuralFeature())) {
					collection.add(obj);
				}
			} else {
				collection.add(obj);
			}
		}
		return collection;
	}
}
