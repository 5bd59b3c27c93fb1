/*
 * Creates and caches the item providers for every Cabview model class and connects them to the EMF
 * edit framework. It reports which provider interfaces it supports, forwards change notifications
 * to its own listeners and then to an enclosing composed factory, and disposes the providers it
 * created. The inherited adapter factory dispatches a model object to the matching create method,
 * which makes one provider on first use and returns that same instance for every object of that
 * class. A manager gathers child creation extenders registered for the Cabview namespace, and the
 * nested extender offers Cabview objects as new children of containers from the core MyTrain
 * model.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainSwitch;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.util.CabviewAdapterFactory;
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

public class CabviewItemProviderAdapterFactory extends CabviewAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable, IChildCreationExtender {
	/**
	 * Set by a composed factory that includes this one. It is null when the factory is used alone,
	 * which makes this factory its own root.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds listeners added through addListener; fireNotifyChanged delivers to them before passing
	 * the notification to the parent.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Gathers extenders registered under the Cabview namespace URI and also serves as the locator
	 * returned by getResourceLocator, using CabviewEditPlugin.INSTANCE for its own lookups.
	 */
	protected ChildCreationExtenderManager childCreationExtenderManager = new ChildCreationExtenderManager(CabviewEditPlugin.INSTANCE, CabviewPackage.eNS_URI);

	/**
	 * The provider interfaces isFactoryForType accepts, filled by the constructor. Matching goes
	 * through contains, so an interface not listed here is accepted only if the superclass accepts
	 * it.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	public CabviewItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	protected CabviewItemProvider cabviewItemProvider;

	@Override
	public Adapter createCabviewAdapter() {
		// Created on first request and then shared by every Cabview. The provider receives this
		// factory, so its notifications come back through fireNotifyChanged. Each create method
		// below follows the same pattern for its own class.
		if (cabviewItemProvider == null) {
			cabviewItemProvider = new CabviewItemProvider(this);
		}

		return cabviewItemProvider;
	}

	protected EngineDefinitionItemProvider engineDefinitionItemProvider;

	@Override
	public Adapter createEngineDefinitionAdapter() {
		if (engineDefinitionItemProvider == null) {
			engineDefinitionItemProvider = new EngineDefinitionItemProvider(this);
		}

		return engineDefinitionItemProvider;
	}

	protected ControlItemProvider controlItemProvider;

	@Override
	public Adapter createControlAdapter() {
		if (controlItemProvider == null) {
			controlItemProvider = new ControlItemProvider(this);
		}

		return controlItemProvider;
	}

	protected DialItemProvider dialItemProvider;

	@Override
	public Adapter createDialAdapter() {
		if (dialItemProvider == null) {
			dialItemProvider = new DialItemProvider(this);
		}

		return dialItemProvider;
	}

	protected GaugeItemProvider gaugeItemProvider;

	@Override
	public Adapter createGaugeAdapter() {
		if (gaugeItemProvider == null) {
			gaugeItemProvider = new GaugeItemProvider(this);
		}

		return gaugeItemProvider;
	}

	protected DigitalClockItemProvider digitalClockItemProvider;

	@Override
	public Adapter createDigitalClockAdapter() {
		if (digitalClockItemProvider == null) {
			digitalClockItemProvider = new DigitalClockItemProvider(this);
		}

		return digitalClockItemProvider;
	}

	protected ValueItemProvider valueItemProvider;

	@Override
	public Adapter createValueAdapter() {
		if (valueItemProvider == null) {
			valueItemProvider = new ValueItemProvider(this);
		}

		return valueItemProvider;
	}

	protected RectangleItemProvider rectangleItemProvider;

	@Override
	public Adapter createRectangleAdapter() {
		if (rectangleItemProvider == null) {
			rectangleItemProvider = new RectangleItemProvider(this);
		}

		return rectangleItemProvider;
	}

	protected SizeItemProvider sizeItemProvider;

	@Override
	public Adapter createSizeAdapter() {
		if (sizeItemProvider == null) {
			sizeItemProvider = new SizeItemProvider(this);
		}

		return sizeItemProvider;
	}

	protected RangeItemProvider rangeItemProvider;

	@Override
	public Adapter createRangeAdapter() {
		if (rangeItemProvider == null) {
			rangeItemProvider = new RangeItemProvider(this);
		}

		return rangeItemProvider;
	}

	protected FrameItemProvider frameItemProvider;

	@Override
	public Adapter createFrameAdapter() {
		if (frameItemProvider == null) {
			frameItemProvider = new FrameItemProvider(this);
		}

		return frameItemProvider;
	}

	protected CabviewStimulusItemProvider cabviewStimulusItemProvider;

	@Override
	public Adapter createCabviewStimulusAdapter() {
		if (cabviewStimulusItemProvider == null) {
			cabviewStimulusItemProvider = new CabviewStimulusItemProvider(this);
		}

		return cabviewStimulusItemProvider;
	}

	protected DecoderCabviewContributorItemProvider decoderCabviewContributorItemProvider;

	@Override
	public Adapter createDecoderCabviewContributorAdapter() {
		if (decoderCabviewContributorItemProvider == null) {
			decoderCabviewContributorItemProvider = new DecoderCabviewContributorItemProvider(this);
		}

		return decoderCabviewContributorItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the chain: a standalone factory returns itself, and one nested in composed
		// factory A, which is inside B, returns B's root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// Accepts a type listed in supportedTypes or any type the superclass accepts.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Passes this factory, not the requested type, as the key, so each object gets one adapter
		// from this factory whichever provider interface was asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		// For example, asking for IItemLabelProvider.class passes the check, and the provider is
		// returned only if it implements that interface. An unsupported type, or a supported one
		// whose adapter does not match, gives null. A type that is not a Class skips the instance
		// check.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	public List<IChildCreationExtender> getChildCreationExtenders() {
		return childCreationExtenderManager.getChildCreationExtenders();
	}

	/**
	 * Delegates to the manager, which asks every registered extender for descriptors and combines
	 * them.
	 */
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
		// Local listeners hear the change first, then the parent composed factory, so listeners
		// registered on the root factory also see it.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Only providers that were actually requested exist; the null checks skip the others.
		if (cabviewItemProvider != null) cabviewItemProvider.dispose();
		if (engineDefinitionItemProvider != null) engineDefinitionItemProvider.dispose();
		if (controlItemProvider != null) controlItemProvider.dispose();
		if (dialItemProvider != null) dialItemProvider.dispose();
		if (gaugeItemProvider != null) gaugeItemProvider.dispose();
		if (digitalClockItemProvider != null) digitalClockItemProvider.dispose();
		if (valueItemProvider != null) valueItemProvider.dispose();
		if (rectangleItemProvider != null) rectangleItemProvider.dispose();
		if (sizeItemProvider != null) sizeItemProvider.dispose();
		if (rangeItemProvider != null) rangeItemProvider.dispose();
		if (frameItemProvider != null) frameItemProvider.dispose();
		if (cabviewStimulusItemProvider != null) cabviewStimulusItemProvider.dispose();
		if (decoderCabviewContributorItemProvider != null) decoderCabviewContributorItemProvider.dispose();
	}

	/**
	 * Offers Cabview model objects as new-child choices for containers defined in the MyTrain core
	 * model, dispatching on the container's type through CreationSwitch.
	 */
	public static class MyTrainChildCreationExtender implements IChildCreationExtender {
		/**
		 * Each case appends descriptors to the list given at construction and returns null, so the
		 * caller reads the list rather than the switch result.
		 */
		protected static class CreationSwitch extends MyTrainSwitch<Object> {
			protected List<Object> newChildDescriptors;

			protected EditingDomain editingDomain;

			CreationSwitch(List<Object> newChildDescriptors, EditingDomain editingDomain) {
				this.newChildDescriptors = newChildDescriptors;
				this.editingDomain = editingDomain;
			}
			@Override
			public Object caseMultipleObjectContainerDescriptor(MultipleObjectContainerDescriptor object) {
				// A multiple-object container can take a Cabview or a decoder Cabview contributor
				// as its object.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
						 CabviewFactory.eINSTANCE.createCabview()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT,
						 CabviewFactory.eINSTANCE.createDecoderCabviewContributor()));

				return null;
			}
 
			@Override
			public Object casePreferenceProperty(PreferenceProperty object) {
				// A preference property's part can be any of the thirteen Cabview classes, each
				// offered with a fresh prototype instance.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createCabview()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createEngineDefinition()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createControl()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createDial()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createGauge()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createDigitalClock()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createValue()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createRectangle()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createSize()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createRange()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createFrame()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createCabviewStimulus()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.PREFERENCE_PROPERTY__PART,
						 CabviewFactory.eINSTANCE.createDecoderCabviewContributor()));

				return null;
			}
 
			@Override
			public Object caseContributedItem(ContributedItem object) {
				// Only the decoder contributor type is offered as a contributor.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.CONTRIBUTED_ITEM__CONTRIBUTOR,
						 CabviewFactory.eINSTANCE.createDecoderCabviewContributor()));

				return null;
			}
 
			@Override
			public Object caseBasicTreeFolder(BasicTreeFolder object) {
				// A basic tree folder accepts all thirteen Cabview classes as items, the same set
				// a preference property gets.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createCabview()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createEngineDefinition()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createControl()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createDial()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createGauge()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createDigitalClock()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createValue()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createRectangle()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createSize()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createRange()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createFrame()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createCabviewStimulus()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.BASIC_TREE_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createDecoderCabviewContributor()));

				return null;
			}
 
			@Override
			public Object caseObjectFolder(ObjectFolder object) {
				// An object folder offers only Cabview and the decoder contributor as items.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createCabview()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.OBJECT_FOLDER__ITEMS,
						 CabviewFactory.eINSTANCE.createDecoderCabviewContributor()));

				return null;
			}
 
			@Override
			public Object caseExportedItem(ExportedItem object) {
				// An exported item can wrap a Cabview or a decoder contributor, matching the
				// object-folder choices.
				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
						 CabviewFactory.eINSTANCE.createCabview()));

				newChildDescriptors.add
					(createChildParameter
						(MyTrainPackage.Literals.EXPORTED_ITEM__ITEM,
						 CabviewFactory.eINSTANCE.createDecoderCabviewContributor()));

				return null;
			}
 
			protected CommandParameter createChildParameter(Object feature, Object child) {
				// The owner is left null; the parameter carries only the containing feature and
				// the prototype child.
				return new CommandParameter(null, feature, child);
			}

		}

		public Collection<Object> getNewChildDescriptors(Object object, EditingDomain editingDomain) {
			// A new list is made on each call. The object must be an EObject, since the cast
			// throws otherwise, and one that matches none of the cases yields an empty list.
			ArrayList<Object> result = new ArrayList<Object>();
			new CreationSwitch(result, editingDomain).doSwitch((EObject)object);
			return result;
		}

		public ResourceLocator getResourceLocator() {
			// Labels for the contributed children are resolved through this edit plugin.
			return CabviewEditPlugin.INSTANCE;
		}
	}

}
