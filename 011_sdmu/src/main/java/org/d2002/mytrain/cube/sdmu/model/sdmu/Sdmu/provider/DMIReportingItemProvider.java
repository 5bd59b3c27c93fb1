/*
 * EMF.Edit adapter that presents a DMIReporting in viewers and the property sheet. It builds one
 * property descriptor per reporting feature on first request, labels the object with its type and
 * its attached flag, and turns every feature change into a viewer refresh of the label only.
 * Strings and images come from the resource locator of the adapter factory, so that factory must
 * implement IChildCreationExtender, and the descriptors also need it to be a
 * ComposeableAdapterFactory.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.provider;

import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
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

/** This is the item provider adapter for a DMIReporting. */
public class DMIReportingItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public DMIReportingItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in the inherited itemPropertyDescriptors. Later
		// calls return the same list whatever object is passed, so the list must never depend on
		// object.
		if (itemPropertyDescriptors == null) {
			// The super call creates the empty list before the adds that follow; without it,
			// itemPropertyDescriptors would still be null.
			super.getPropertyDescriptors(object);

			// The order of the adds sets the order of the list: sdmuAttached is entry 0 and logs
			// is entry 12 of the 13 descriptors.
			addSdmuAttachedPropertyDescriptor(object);
			addSdmuConnectedPropertyDescriptor(object);
			addEngineAbormalStopPropertyDescriptor(object);
			addScenarioInProgressPropertyDescriptor(object);
			addSdmuSpeedPropertyDescriptor(object);
			addSpeedStepPropertyDescriptor(object);
			addReportPropertyDescriptor(object);
			addActionsPropertyDescriptor(object);
			addProgressPropertyDescriptor(object);
			addExceptionPropertyDescriptor(object);
			addSampleDataPropertyDescriptor(object);
			addSamplingInProgressPropertyDescriptor(object);
			addLogsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addSdmuAttachedPropertyDescriptor(Object object) {
		// Entry 0. The descriptor is bound to the root of the composed adapter factory, so values
		// are adapted through the whole factory tree; the cast throws ClassCastException if
		// adapterFactory is not composeable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_sdmuAttached_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_sdmuAttached_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SDMU_ATTACHED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSdmuConnectedPropertyDescriptor(Object object) {
		// Entry 1. Both the display name and the description come from the resource locator; the
		// description key gets the feature key and the type key as its substitution arguments.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_sdmuConnected_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_sdmuConnected_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SDMU_CONNECTED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addEngineAbormalStopPropertyDescriptor(Object object) {
		// Entry 2, for the feature spelled engineAbormalStop in both keys and literal. After the
		// feature, every descriptor in this class passes settable true, multi-line false, sort
		// choices false, its static image, no category and no filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_engineAbormalStop_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_engineAbormalStop_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__ENGINE_ABORMAL_STOP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addScenarioInProgressPropertyDescriptor(Object object) {
		// Entry 3; the booleans fill entries 0 to 3, so all four flags come first in the list.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_scenarioInProgress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_scenarioInProgress_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SCENARIO_IN_PROGRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSdmuSpeedPropertyDescriptor(Object object) {
		// Entry 4: the double speed gets the real-number image, as progress does in entry 8.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_sdmuSpeed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_sdmuSpeed_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SDMU_SPEED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSpeedStepPropertyDescriptor(Object object) {
		// Entry 5: the int speed step is the only feature that gets the integral image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_speedStep_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_speedStep_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SPEED_STEP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addReportPropertyDescriptor(Object object) {
		// Entry 6; the report text and the other string features (actions, exception, sample data,
		// logs) use the generic image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_report_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_report_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__REPORT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addActionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_actions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_actions_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__ACTIONS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addProgressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_progress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_progress_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__PROGRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addExceptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_exception_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_exception_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__EXCEPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSampleDataPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_sampleData_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_sampleData_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SAMPLE_DATA,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSamplingInProgressPropertyDescriptor(Object object) {
		// Entry 11 is the fifth and last boolean feature, placed between the sample data and the
		// logs text.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_samplingInProgress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_samplingInProgress_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__SAMPLING_IN_PROGRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addLogsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DMIReporting_logs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DMIReporting_logs_feature", "_UI_DMIReporting_type"),
				 SdmuPackage.Literals.DMI_REPORTING__LOGS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The icon is the full/obj16/DMIReporting image from the resource locator, passed through
		// overlayImage so that any overlay the object needs is added.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DMIReporting"));
	}

	@Override
	public String getText(Object object) {
		DMIReporting dmiReporting = (DMIReporting)object;
		// The label is the localized type name, a space, then the attached flag printed as true or
		// false; no other feature appears in it.
		return getString("_UI_DMIReporting_type") + " " + dmiReporting.isSdmuAttached();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first for every notification, before the feature test chooses
		// between a label refresh and the default handling.
		updateChildren(notification);

		// getFeatureID with DMIReporting.class maps the notification onto this interface's feature
		// ids, so the cases below can match them.
		switch (notification.getFeatureID(DMIReporting.class)) {
			case SdmuPackage.DMI_REPORTING__SDMU_ATTACHED:
			case SdmuPackage.DMI_REPORTING__SDMU_CONNECTED:
			case SdmuPackage.DMI_REPORTING__ENGINE_ABORMAL_STOP:
			case SdmuPackage.DMI_REPORTING__SCENARIO_IN_PROGRESS:
			case SdmuPackage.DMI_REPORTING__SDMU_SPEED:
			case SdmuPackage.DMI_REPORTING__SPEED_STEP:
			case SdmuPackage.DMI_REPORTING__REPORT:
			case SdmuPackage.DMI_REPORTING__ACTIONS:
			case SdmuPackage.DMI_REPORTING__PROGRESS:
			case SdmuPackage.DMI_REPORTING__EXCEPTION:
			case SdmuPackage.DMI_REPORTING__SAMPLE_DATA:
			case SdmuPackage.DMI_REPORTING__SAMPLING_IN_PROGRESS:
			case SdmuPackage.DMI_REPORTING__LOGS:
				// Content refresh false and label update true: viewers redraw the notifier's label
				// without reloading any children, and the return stops super from handling the
				// notification too.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any feature not listed above gets the inherited handling.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds nothing of its own, so the inherited method alone decides which new children are
		// offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// This cast requires the adapter factory to implement IChildCreationExtender; every
		// getString and getImage call in this class goes through the locator returned here.
		return ((IChildCreationExtender)adapterFactory).getResourceLocator();
	}

}
