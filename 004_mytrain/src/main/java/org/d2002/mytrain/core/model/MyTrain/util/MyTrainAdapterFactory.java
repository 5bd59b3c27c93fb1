package org.d2002.mytrain.core.model.MyTrain.util;

import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
import org.d2002.mytrain.core.model.MyTrain.AlarmClass;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmInstance;
import org.d2002.mytrain.core.model.MyTrain.AlarmList;
import org.d2002.mytrain.core.model.MyTrain.AlarmManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor;
import org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.ExportItems;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetPreferences;
import org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.PreferenceContainer;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.d2002.mytrain.core.model.MyTrain.ReportEntry;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.d2002.mytrain.core.model.MyTrain.WareHouse;
import org.d2002.mytrain.core.model.MyTrain.WareHouseSection;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>create</code> method for each non-abstract class of the
 * model. <!-- end-user-doc -->
 * 
 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage
 * @generated
 */
public class MyTrainAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static MyTrainPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public MyTrainAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MyTrainPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected MyTrainSwitch<Adapter> modelSwitch = new MyTrainSwitch<Adapter>() {
		@Override
		public Adapter caseWareHouse(WareHouse object) {
			return createWareHouseAdapter();
		}

		@Override
		public Adapter caseProductItem(ProductItem object) {
			return createProductItemAdapter();
		}

		@Override
		public Adapter caseItemContent(ItemContent object) {
			return createItemContentAdapter();
		}

		@Override
		public Adapter caseItemContainer(ItemContainer object) {
			return createItemContainerAdapter();
		}

		@Override
		public Adapter caseWareHouseSection(WareHouseSection object) {
			return createWareHouseSectionAdapter();
		}

		@Override
		public Adapter caseIdentifiableItem(IdentifiableItem object) {
			return createIdentifiableItemAdapter();
		}

		@Override
		public Adapter caseObjectContainerDescriptor(ObjectContainerDescriptor object) {
			return createObjectContainerDescriptorAdapter();
		}

		@Override
		public Adapter caseObjectReferenceList(ObjectReferenceList object) {
			return createObjectReferenceListAdapter();
		}

		@Override
		public Adapter caseSingleObjectContainerDescriptor(SingleObjectContainerDescriptor object) {
			return createSingleObjectContainerDescriptorAdapter();
		}

		@Override
		public Adapter caseMultipleObjectContainerDescriptor(MultipleObjectContainerDescriptor object) {
			return createMultipleObjectContainerDescriptorAdapter();
		}

		@Override
		public Adapter caseExternalResourceDescriptor(ExternalResourceDescriptor object) {
			return createExternalResourceDescriptorAdapter();
		}

		@Override
		public Adapter caseInternetResourceDescriptor(InternetResourceDescriptor object) {
			return createInternetResourceDescriptorAdapter();
		}

		@Override
		public Adapter caseFileResourceDescriptor(FileResourceDescriptor object) {
			return createFileResourceDescriptorAdapter();
		}

		@Override
		public Adapter caseInternalResourceDescriptor(InternalResourceDescriptor object) {
			return createInternalResourceDescriptorAdapter();
		}

		@Override
		public Adapter caseExternalResourceCategory(ExternalResourceCategory object) {
			return createExternalResourceCategoryAdapter();
		}

		@Override
		public Adapter caseTerminal(Terminal object) {
			return createTerminalAdapter();
		}

		@Override
		public Adapter caseSymbolicLinkResourceDescriptor(SymbolicLinkResourceDescriptor object) {
			return createSymbolicLinkResourceDescriptorAdapter();
		}

		@Override
		public Adapter caseObjectContainer(ObjectContainer object) {
			return createObjectContainerAdapter();
		}

		@Override
		public Adapter casePreferenceContainer(PreferenceContainer object) {
			return createPreferenceContainerAdapter();
		}

		@Override
		public Adapter casePreferenceProperty(PreferenceProperty object) {
			return createPreferencePropertyAdapter();
		}

		@Override
		public Adapter caseContributedItem(ContributedItem object) {
			return createContributedItemAdapter();
		}

		@Override
		public Adapter caseContributorItem(ContributorItem object) {
			return createContributorItemAdapter();
		}

		@Override
		public Adapter caseExternalResourceRootCategory(ExternalResourceRootCategory object) {
			return createExternalResourceRootCategoryAdapter();
		}

		@Override
		public Adapter caseBasicTreeFolder(BasicTreeFolder object) {
			return createBasicTreeFolderAdapter();
		}

		@Override
		public Adapter caseObjectFolder(ObjectFolder object) {
			return createObjectFolderAdapter();
		}

		@Override
		public Adapter caseFolderedObjectContainerDescriptor(FolderedObjectContainerDescriptor object) {
			return createFolderedObjectContainerDescriptorAdapter();
		}

		@Override
		public Adapter caseAlarmSupervisor(AlarmSupervisor object) {
			return createAlarmSupervisorAdapter();
		}

		@Override
		public Adapter caseAlarmClass(AlarmClass object) {
			return createAlarmClassAdapter();
		}

		@Override
		public Adapter caseAlarmInstance(AlarmInstance object) {
			return createAlarmInstanceAdapter();
		}

		@Override
		public Adapter caseAlarmCollector(AlarmCollector object) {
			return createAlarmCollectorAdapter();
		}

		@Override
		public Adapter caseAlarmCategory(AlarmCategory object) {
			return createAlarmCategoryAdapter();
		}

		@Override
		public Adapter caseAlarm(Alarm object) {
			return createAlarmAdapter();
		}

		@Override
		public Adapter caseAlarmOccurence(AlarmOccurence object) {
			return createAlarmOccurenceAdapter();
		}

		@Override
		public Adapter caseMyNetDevice(MyNetDevice object) {
			return createMyNetDeviceAdapter();
		}

		@Override
		public Adapter caseMyNetPreferences(MyNetPreferences object) {
			return createMyNetPreferencesAdapter();
		}

		@Override
		public Adapter caseReportEntry(ReportEntry object) {
			return createReportEntryAdapter();
		}

		@Override
		public Adapter caseReport(Report object) {
			return createReportAdapter();
		}

		@Override
		public Adapter caseMyNetBasicDevice(MyNetBasicDevice object) {
			return createMyNetBasicDeviceAdapter();
		}

		@Override
		public Adapter caseExportedItem(ExportedItem object) {
			return createExportedItemAdapter();
		}

		@Override
		public Adapter caseExportItems(ExportItems object) {
			return createExportItemsAdapter();
		}

		@Override
		public Adapter caseExportedResource(ExportedResource object) {
			return createExportedResourceAdapter();
		}

		@Override
		public Adapter caseAlarmManager(AlarmManager object) {
			return createAlarmManagerAdapter();
		}

		@Override
		public Adapter caseAlarmEvent(AlarmEvent object) {
			return createAlarmEventAdapter();
		}

		@Override
		public Adapter caseAlarmList(AlarmList object) {
			return createAlarmListAdapter();
		}

		@Override
		public Adapter caseEObjectReferenceList(EObjectReferenceList object) {
			return createEObjectReferenceListAdapter();
		}

		@Override
		public Adapter caseMyNetURLDevice(MyNetURLDevice object) {
			return createMyNetURLDeviceAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.WareHouse <em>Ware House</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.WareHouse
	 * @generated
	 */
	public Adapter createWareHouseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ProductItem <em>Product Item</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ProductItem
	 * @generated
	 */
	public Adapter createProductItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ItemContent <em>Item Content</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ItemContent
	 * @generated
	 */
	public Adapter createItemContentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ItemContainer <em>Item Container</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ItemContainer
	 * @generated
	 */
	public Adapter createItemContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.WareHouseSection <em>Ware House Section</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.WareHouseSection
	 * @generated
	 */
	public Adapter createWareHouseSectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.IdentifiableItem <em>Identifiable Item</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.IdentifiableItem
	 * @generated
	 */
	public Adapter createIdentifiableItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor <em>Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList <em>Object Reference List</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList
	 * @generated
	 */
	public Adapter createObjectReferenceListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor <em>Single Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createSingleObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor <em>Multiple Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createMultipleObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor <em>External Resource Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor
	 * @generated
	 */
	public Adapter createExternalResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor <em>Internet Resource Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor
	 * @generated
	 */
	public Adapter createInternetResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor <em>File Resource Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor
	 * @generated
	 */
	public Adapter createFileResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor <em>Internal Resource Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor
	 * @generated
	 */
	public Adapter createInternalResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory <em>External Resource Category</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory
	 * @generated
	 */
	public Adapter createExternalResourceCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.Terminal <em>Terminal</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.Terminal
	 * @generated
	 */
	public Adapter createTerminalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor <em>Symbolic Link Resource Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor
	 * @generated
	 */
	public Adapter createSymbolicLinkResourceDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectContainer <em>Object Container</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectContainer
	 * @generated
	 */
	public Adapter createObjectContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.PreferenceContainer <em>Preference Container</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.PreferenceContainer
	 * @generated
	 */
	public Adapter createPreferenceContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.PreferenceProperty <em>Preference Property</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.PreferenceProperty
	 * @generated
	 */
	public Adapter createPreferencePropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ContributedItem <em>Contributed Item</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ContributedItem
	 * @generated
	 */
	public Adapter createContributedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ContributorItem <em>Contributor Item</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ContributorItem
	 * @generated
	 */
	public Adapter createContributorItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory <em>External Resource Root Category</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory
	 * @generated
	 */
	public Adapter createExternalResourceRootCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder <em>Basic Tree Folder</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder
	 * @generated
	 */
	public Adapter createBasicTreeFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ObjectFolder <em>Object Folder</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ObjectFolder
	 * @generated
	 */
	public Adapter createObjectFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor <em>Foldered Object Container Descriptor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor
	 * @generated
	 */
	public Adapter createFolderedObjectContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor <em>Alarm Supervisor</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor
	 * @generated
	 */
	public Adapter createAlarmSupervisorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmClass <em>Alarm Class</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmClass
	 * @generated
	 */
	public Adapter createAlarmClassAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmInstance <em>Alarm Instance</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmInstance
	 * @generated
	 */
	public Adapter createAlarmInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmCollector <em>Alarm Collector</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmCollector
	 * @generated
	 */
	public Adapter createAlarmCollectorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmCategory <em>Alarm Category</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmCategory
	 * @generated
	 */
	public Adapter createAlarmCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.Alarm <em>Alarm</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.Alarm
	 * @generated
	 */
	public Adapter createAlarmAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmOccurence <em>Alarm Occurence</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmOccurence
	 * @generated
	 */
	public Adapter createAlarmOccurenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.MyNetDevice <em>My Net Device</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyNetDevice
	 * @generated
	 */
	public Adapter createMyNetDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.MyNetPreferences <em>My Net Preferences</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyNetPreferences
	 * @generated
	 */
	public Adapter createMyNetPreferencesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ReportEntry <em>Report Entry</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ReportEntry
	 * @generated
	 */
	public Adapter createReportEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.Report <em>Report</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.Report
	 * @generated
	 */
	public Adapter createReportAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice <em>My Net Basic Device</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice
	 * @generated
	 */
	public Adapter createMyNetBasicDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExportedItem <em>Exported Item</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExportedItem
	 * @generated
	 */
	public Adapter createExportedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExportItems <em>Export Items</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExportItems
	 * @generated
	 */
	public Adapter createExportItemsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.ExportedResource <em>Exported Resource</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.ExportedResource
	 * @generated
	 */
	public Adapter createExportedResourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmManager <em>Alarm Manager</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmManager
	 * @generated
	 */
	public Adapter createAlarmManagerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmEvent <em>Alarm Event</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmEvent
	 * @generated
	 */
	public Adapter createAlarmEventAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.AlarmList <em>Alarm List</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.AlarmList
	 * @generated
	 */
	public Adapter createAlarmListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList <em>EObject Reference List</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList
	 * @generated
	 */
	public Adapter createEObjectReferenceListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice <em>My Net URL Device</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice
	 * @generated
	 */
	public Adapter createMyNetURLDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
