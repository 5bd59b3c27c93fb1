package org.d2002.mytrain.cube.mysige.model.mysige.provider;

import java.util.Collection;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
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
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.ResourceManager;

public class PicMcuDeviceItemProvider
	extends ItemProviderAdapter
	implements
	IEditingDomainItemProvider,
	IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource {
	
	
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PicMcuDeviceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	
	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once, on the first call, and cached in
		// itemPropertyDescriptors. Later calls return the same list whatever object they are
		// given, so a descriptor added here must not depend on the object passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			
			addPicMcuDeviceStatePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	
	
	/**
	 * This adds a property descriptor for the Pic Mcu Device State feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPicMcuDeviceStatePropertyDescriptor(Object object) {
		// The descriptor is settable (true), single-line (false) and not sortable (false), and it
		// is shown under the supervision property category.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_PicMcuDevice_picMcuDeviceState_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PicMcuDevice_picMcuDeviceState_feature", "_UI_PicMcuDevice_type"),
			MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, getString("_UI_SupervisionPropertyCategory"),
			null));
	}
	
	
	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Like the descriptors, the children features are computed once and cached. Firmware is
		// the only containment feature listed, so it is the only feature that appears as a child
		// in trees and can be added, removed or moved by commands.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MySigEPackage.Literals.PIC_MCU_DEVICE__FIRMWARE);
		}
		return childrenFeatures;
	}
	
	
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}
	
	
	/**
	 * This returns the image for the adapted class, according to the state of the device.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		
		return ResourceManager.getImage(getImageDescriptorStatic(object));
	}
	
	
	/**
	 * @param object
	 * @return the image descriptor according to the state of the device, or null if the object is not a device
	 */
	public static ImageDescriptor getImageDescriptorStatic(Object object) {
		if (object instanceof PicMcuDevice) {
			// Calling the switch on a null state would throw NullPointerException, so this assumes
			// a device always has a state value.
			switch (((PicMcuDevice) object).getPicMcuDeviceState()) {
			case DISCONNECTED:
				return ResourceManager.getImageDescriptor("/icons/emod/PMDS_DISCONNECTED48.PNG");
			case IN_OPERATION:
				return ResourceManager.getImageDescriptor("/icons/emod/PMDS_INOPERATION48.PNG");
			case ADDRESS_UNCONFIRMED:
				return ResourceManager.getImageDescriptor("/icons/emod/AddressUnconfirmed.PNG");
			case OUT_OF_OPERATION:
				return ResourceManager.getImageDescriptor("/icons/emod/OutOfOperation.PNG");
			case PROGRAMMING:
				return ResourceManager.getImageDescriptor("/icons/emod/Programming.PNG");
			case IN_ALARM:
				return ResourceManager.getImageDescriptor("/icons/emod/Disconnected.PNG");
			case OUT_OF_DATE:
				return ResourceManager.getImageDescriptor("/icons/emod/OutOfDate.PNG");
			// RESTARTING and STARTED reuse the disconnected icon.
			case RESTARTING:
			case STARTED:
				return ResourceManager.getImageDescriptor("/icons/emod/PMDS_DISCONNECTED48.PNG");
			// This branch is reached only by enum constants that are not listed above.
			default:
				return ResourceManager.getImageDescriptor("/icons/emod/Empty.PNG");
			}
		}
		return null;
	}
	
	
	/**
	 * 
	 * @param object
	 * @return the background color according to the state of the device
	 */
	public static Color getBackgroundStatic(Object object) {
		// Every listed state breaks out of the switch and falls through to return null. Only a
		// state not listed above gets the light red background (255, 196, 196).
		if (object instanceof PicMcuDevice) {
			switch (((PicMcuDevice) object).getPicMcuDeviceState()) {
			case DISCONNECTED:
				break;
			case IN_OPERATION:
				break;
			case ADDRESS_UNCONFIRMED:
				break;
			case OUT_OF_OPERATION:
				break;
			case PROGRAMMING:
				break;
			case IN_ALARM:
				break;
			case OUT_OF_DATE:
				break;
			case RESTARTING:
			case STARTED:
				break;
			default:
				return ResourceManager.getColor(255, 196, 196);
			}
		}
		return null;
	}
	
	
	/**
	 * 
	 * @param object
	 * @return the foreground color according to the state of the device
	 */
	public static Color getForegroundStatic(Object object) {
		// Returns null for anything that is not a device, so callers must allow for a missing
		// colour.
		if (object instanceof PicMcuDevice) {
			switch (((PicMcuDevice) object).getPicMcuDeviceState()) {
			case DISCONNECTED:
				return ResourceManager.getColor(SWT.COLOR_GRAY);
			case IN_OPERATION:
				return ResourceManager.getColor(0, 196, 0);
			case ADDRESS_UNCONFIRMED:
				return ResourceManager.getColor(196, 0, 0);
			case OUT_OF_OPERATION:
				return ResourceManager.getColor(196, 0, 196);
			case PROGRAMMING:
				return ResourceManager.getColor(0, 0, 196);
			case IN_ALARM:
				return ResourceManager.getColor(196, 196, 0);
			case OUT_OF_DATE:
				return ResourceManager.getColor(196, 0, 0);
			case RESTARTING:
			case STARTED:
				return ResourceManager.getColor(255, 0, 255);
			default:
				return ResourceManager.getColor(196, 0, 0);
			}
		}
		return null;
	}
	
	
	/**
	 * Accepts either a device or a bare state. For a device whose state is null, and for any other
	 * object, it returns the class's canonical name. A null object throws NullPointerException at
	 * getClass.
	 */
	public static String getTextStatic(Object object) {
		PicMcuDeviceState state = null;
		if (object instanceof PicMcuDevice) {
			state = ((PicMcuDevice) object).getPicMcuDeviceState();
		}
		if (object instanceof PicMcuDeviceState) {
			state = (PicMcuDeviceState) object;
		}
		if (state == null) {
			return object.getClass().getCanonicalName();
		}
		// The labels are fixed French strings and are not looked up through the resource locator,
		// so they are not localised with the other _UI_ keys.
		switch (state) {
		/*
		 * les etats operationnels ci-dessous
		 */
		case DISCONNECTED:
			return "Déconnecté";
		case ADDRESS_UNCONFIRMED:
			return "Non appairé";
		case OUT_OF_OPERATION:
			return "En maintenance";
		case PROGRAMMING:
			return "Mise à jour en cours";
		case IN_OPERATION:
			return "En opération";
		case IN_ALARM:
			return "En erreur";
		case OUT_OF_DATE:
			return "Mise à jour requise";
		case RESTARTING:
			return "Redémarrage en cours";
		case STARTED:
			return "Redémarré";
		// Unlisted states fall back to the enum constant name.
		default:
			PicMcuDeviceState labelValue = state;
			return labelValue.toString();
		}
	}
	
	
	/**
	 * This is a typed entry point that delegates to getTextStatic, which already handles a bare
	 * state.
	 */
	public static String getStateTextStatic(PicMcuDeviceState state) {
		return getTextStatic(state);
	}
	
	
	@Override
	public String getText(Object object) {
		return getTextStatic(object);
	}
	
	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		
		// The numbers are feature IDs relative to PicMcuDevice: 0 is the firmware and 1 the device
		// state, so they must match the generated package if features are reordered. A firmware
		// change refreshes content and not labels (true, false), whereas a state change refreshes
		// labels only (false, true).
		switch (notification.getFeatureID(PicMcuDevice.class)) {
		case 0: // firmware
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		case 1: // device state
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Any other feature falls through to the default handling.
		super.notifyChanged(notification);
	}
	
	
	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		
		// Offers a new Firmware as the only child that can be created, which matches the single
		// children feature declared above.
		newChildDescriptors.add
			(createChildParameter
				(MySigEPackage.Literals.PIC_MCU_DEVICE__FIRMWARE,
				 MySigEFactory.eINSTANCE.createFirmware()));
	}
	
	
	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This cast requires the owning adapter factory to implement IChildCreationExtender, or a
		// ClassCastException is thrown. The property descriptors also cast the factory to
		// ComposeableAdapterFactory.
		return ((IChildCreationExtender) adapterFactory).getResourceLocator();
	}
	
}
