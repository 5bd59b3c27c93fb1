/*
 * Creates and caches the item providers that adapt IPCamera and SCCCamera objects for editors, and
 * lets this factory be composed under a parent factory. A request through adapt runs
 * CameraAdapterFactory's switch, which lands in the create methods here; each returns a single
 * provider shared by all cameras of its type. Notifications fired by providers reach this
 * factory's own listeners and then the parent. The nested MyTrainChildCreationExtender works in
 * the other direction, offering new IP and SCC cameras as children of containers from the MyTrain
 * model.
 */
package org.d2002.mytrain.cube.camera.model.Camera.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainSwitch;
import org.d2002.mytrain.cube.camera.model.Camera.CameraFactory;
import org.d2002.mytrain.cube.camera.model.Camera.CameraPackage;
import org.d2002.mytrain.cube.camera.model.Camera.util.CameraAdapterFactory;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ChildCreationExtenderManager;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IChildCreationExtender;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class CameraItemProviderAdapterFactory extends CameraAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable, IChildCreationExtender {
	/**
	 * Set by a composing factory; while it is null this factory is its own root and notifications
	 * stop here.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners added through addListener; they are fired before the parent on each
	 * notification.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Gathers the child creation extenders registered for this package's namespace URI and also
	 * serves as this factory's resource locator, backed by CameraEditPlugin.INSTANCE.
	 */
	protected ChildCreationExtenderManager childCreationExtenderManager = new ChildCreationExtenderManager(CameraEditPlugin.INSTANCE, CameraPackage.eNS_URI);

	/**
	 * Provider interfaces this factory answers for besides the model types accepted by the
	 * superclass; adapt returns null for any other type.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	public CameraItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * Created on the first request and then shared by every IPCamera adapted through this factory,
	 * so it must keep no per-object state.
	 */
	protected IPCameraItemProvider ipCameraItemProvider;

	@Override
	public Adapter createIPCameraAdapter() {
		if (ipCameraItemProvider == null) {
			ipCameraItemProvider = new IPCameraItemProvider(this);
		}

		return ipCameraItemProvider;
	}

	protected SCCCameraItemProvider sccCameraItemProvider;

	@Override
	public Adapter createSCCCameraAdapter() {
		if (sccCameraItemProvider == null) {
			sccCameraItemProvider = new SCCCameraItemProvider(this);
		}

		return sccCameraItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Recurses up the parents, so a factory nested two levels deep returns the outermost
		// composed factory; property descriptors use this root to adapt their values.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// True for a supported provider interface, or, through the superclass, for this package or
		// one of its EObjects.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The factory itself, not the requested type, is passed on as the key, so each notifier
		// gets one adapter from this factory whatever interface was asked for; the typed check is
		// done by the other adapt overload.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// An unsupported type yields null, and so does a Class type the returned adapter does
			// not implement; a type that is not a Class is returned unchecked.
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	public List<IChildCreationExtender> getChildCreationExtenders() {
		return childCreationExtenderManager.getChildCreationExtenders();
	}

	public Collection<?> getNewChildDescriptors(Object object, EditingDomain editingDomain) {
		return childCreationExtenderManager.getNewChildDescriptors(object, editingDomain);
	}

	public ResourceLocator getResourceLocator() {
		return childCreationExtenderManager;
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		// Local listeners run first, then the parent's, so an editor listening on the composed
		// factory sees changes from every child factory.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Only providers that were actually created are disposed; the fields keep referring to
		// them afterwards.
		if (ipCameraItemProvider != null) ipCameraItemProvider.dispose();
		if (sccCameraItemProvider != null) sccCameraItemProvider.dispose();
	}

	/**
	 * Offers new cameras as children of MyTrain containers, one descriptor pair per matching
	 * container type.
	 */
	public static class MyTrainChildCreationExtender implements IChildCreationExtender {
		protected static class CreationSwitch extends MyTrainSwitch<Object> {
			protected List<Object> newChildDescriptors;

			protected EditingDomain editingDomain;

			/**
			 * Descriptors are appended to the caller's list rather than returned.
			 */
			CreationSwitch(List<Object> newChildDescriptors, EditingDomain editingDomain) {
				this.newChildDescriptors = newChildDescriptors;
				this.editingDomain = editingDomain;
			}
			@Override
			public Object caseMultipleObjectContainerDescriptor(MultipleObjectContainerDescriptor object) {
				// Each case adds two descriptors for the container's feature, one with a new
				// IPCamera and one with a new SCCCamera, so every call builds fresh instances from
				// CameraFactory.eINSTANCE.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
						 CameraFactory.eINSTANCE.createIPCamera()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
						 CameraFactory.eINSTANCE.createSCCCamera()));

				// getNewChildDescriptors ignores this result; the output is the list filled above.
				return null;
			}
 
			@Override
			public Object casePreferenceProperty(PreferenceProperty object) {
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CameraFactory.eINSTANCE.createIPCamera()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CameraFactory.eINSTANCE.createSCCCamera()));

				return null;
			}
 
			@Override
			public Object caseBasicTreeFolder(BasicTreeFolder object) {
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CameraFactory.eINSTANCE.createIPCamera()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CameraFactory.eINSTANCE.createSCCCamera()));

				return null;
			}
 
			@Override
			public Object caseObjectFolder(ObjectFolder object) {
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
						 CameraFactory.eINSTANCE.createIPCamera()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
						 CameraFactory.eINSTANCE.createSCCCamera()));

				return null;
			}
 
			@Override
			public Object caseExportedItem(ExportedItem object) {
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
						 CameraFactory.eINSTANCE.createIPCamera()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
						 CameraFactory.eINSTANCE.createSCCCamera()));

				return null;
			}
 
			protected CommandParameter createChildParameter(Object feature, Object child) {
				// The owner is left null; only the feature and the new child are filled in.
				return new CommandParameter(null, feature, child);
			}

		}

		public Collection<Object> getNewChildDescriptors(Object object, EditingDomain editingDomain) {
			ArrayList<Object> result = new ArrayList<Object>();
			// object must be an EObject or the cast throws; an object that matches no case yields
			// an empty list.
			new CreationSwitch(result, editingDomain).doSwitch((EObject)object);
			return result;
		}

		public ResourceLocator getResourceLocator() {
			// This extender's strings and images come from CameraEditPlugin.INSTANCE rather than
			// the factory's own locator.
			return CameraEditPlugin.INSTANCE;
		}
	}

}
