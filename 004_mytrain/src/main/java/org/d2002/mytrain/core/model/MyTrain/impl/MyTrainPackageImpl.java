/*
 * Builds and registers the runtime Ecore metamodel for the MyTrain model: 46 classes, 9 enums and
 * 2 data types. The classes are named for warehouse items, resource descriptors, preferences,
 * folders, alarms, network devices, reports and exports. init() obtains the single package
 * instance. createPackageContents() then allocates every classifier and feature with its numeric
 * ID, and initializePackageContents() fills in names, types, supertypes, bounds and opposites.
 * Finally the package is frozen and put into the global registry under its namespace URI. The get…
 * accessors return those classifier objects or index into each class's own feature list, so every
 * index depends on the creation order kept in createPackageContents().
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
import org.d2002.mytrain.core.model.MyTrain.AlarmClass;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmInstance;
import org.d2002.mytrain.core.model.MyTrain.AlarmInstanceState;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.model.MyTrain.AlarmList;
import org.d2002.mytrain.core.model.MyTrain.AlarmManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.model.MyTrain.AlarmSupervisor;
import org.d2002.mytrain.core.model.MyTrain.BasicTreeFolder;
import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.DCCConnector;
import org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.ExportItems;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ItemContainer;
import org.d2002.mytrain.core.model.MyTrain.ItemContent;
import org.d2002.mytrain.core.model.MyTrain.ItemStatus;
import org.d2002.mytrain.core.model.MyTrain.MultipleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyNetBasicDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyNetPreferences;
import org.d2002.mytrain.core.model.MyTrain.MyNetURLDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainer;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ObjectFolder;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.PreferenceContainer;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.PreferencePropertyType;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.d2002.mytrain.core.model.MyTrain.ReportEntry;
import org.d2002.mytrain.core.model.MyTrain.ReportEntryType;
import org.d2002.mytrain.core.model.MyTrain.Scale;
import org.d2002.mytrain.core.model.MyTrain.SingleObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.SymbolicLinkResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.Terminal;
import org.d2002.mytrain.core.model.MyTrain.WareHouse;
import org.d2002.mytrain.core.model.MyTrain.WareHouseSection;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.swt.graphics.Image;

/**
 * Builds on EMF's EPackageImpl, whose createEClass/initEAttribute-style helpers do the actual
 * construction; the code below only supplies the IDs, names, types and flags for each element, and
 * exposes them through the MyTrainPackage interface.
 */
public class MyTrainPackageImpl extends EPackageImpl implements MyTrainPackage {
	/**
	 * Each classifier field stays null until createPackageContents() assigns it, and is assigned
	 * only once because the isCreated guard stops a second run. The getters return these fields
	 * directly, so calling one before creation yields null.
	 */
	private EClass wareHouseEClass = null;

	private EClass productItemEClass = null;

	private EClass itemContentEClass = null;

	private EClass itemContainerEClass = null;

	private EClass wareHouseSectionEClass = null;

	private EClass identifiableItemEClass = null;

	private EClass objectContainerDescriptorEClass = null;

	private EClass objectReferenceListEClass = null;

	private EClass singleObjectContainerDescriptorEClass = null;

	private EClass multipleObjectContainerDescriptorEClass = null;

	private EClass externalResourceDescriptorEClass = null;

	private EClass internetResourceDescriptorEClass = null;

	private EClass fileResourceDescriptorEClass = null;

	private EClass internalResourceDescriptorEClass = null;

	private EClass externalResourceCategoryEClass = null;

	private EClass terminalEClass = null;

	private EClass symbolicLinkResourceDescriptorEClass = null;

	private EClass objectContainerEClass = null;

	private EClass preferenceContainerEClass = null;

	private EClass preferencePropertyEClass = null;

	private EClass contributedItemEClass = null;

	private EClass contributorItemEClass = null;

	private EClass externalResourceRootCategoryEClass = null;

	private EClass basicTreeFolderEClass = null;

	private EClass objectFolderEClass = null;

	private EClass folderedObjectContainerDescriptorEClass = null;

	private EClass alarmSupervisorEClass = null;

	private EClass alarmClassEClass = null;

	private EClass alarmInstanceEClass = null;

	private EClass alarmCollectorEClass = null;

	private EClass alarmCategoryEClass = null;

	private EClass alarmEClass = null;

	private EClass alarmOccurenceEClass = null;

	private EClass myNetDeviceEClass = null;

	private EClass myNetPreferencesEClass = null;

	private EClass reportEntryEClass = null;

	private EClass reportEClass = null;

	private EClass myNetBasicDeviceEClass = null;

	private EClass exportedItemEClass = null;

	private EClass exportItemsEClass = null;

	private EClass exportedResourceEClass = null;

	private EClass alarmManagerEClass = null;

	private EClass alarmEventEClass = null;

	private EClass alarmListEClass = null;

	private EClass eObjectReferenceListEClass = null;

	private EClass myNetURLDeviceEClass = null;

	/**
	 * Enum classifiers get classifier IDs 46 to 54, after all 46 classes, in the order they are
	 * declared here and created below.
	 */
	private EEnum itemStatusEEnum = null;

	private EEnum dccConnectorEEnum = null;

	private EEnum fileResourceTypeEEnum = null;

	private EEnum preferencePropertyTypeEEnum = null;

	private EEnum scaleEEnum = null;

	private EEnum alarmInstanceStateEEnum = null;

	private EEnum myNetDeviceStatusEEnum = null;

	private EEnum reportEntryTypeEEnum = null;

	private EEnum alarmLevelEEnum = null;

	/**
	 * Data type backed by the SWT Image class, created with classifier ID 55; its instances are
	 * plain Java objects rather than modeled EObjects.
	 */
	private EDataType imageEDataType = null;

	/**
	 * Data type backed by IObjectContainerController, classifier ID 56; it types the transient
	 * controller attribute of FolderedObjectContainerDescriptor.
	 */
	private EDataType iObjectContainerControllerEDataType = null;

	/**
	 * Private, so instances come only through init(). The namespace URI given here is the same key
	 * init() uses for its registry lookups, and the factory becomes the one getMyTrainFactory()
	 * returns.
	 */
	private MyTrainPackageImpl() {
		super("http://www.d2002.org/MYTRAIN", MyTrainFactory.eINSTANCE);
	}

	/**
	 * Shared by every call to init(); once set, init() never builds the metamodel again for the
	 * life of the class loader.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package, building it on the first call. The steps run in a fixed order: reuse or
	 * construct the instance, create the bare classifiers, initialize them, freeze, then register.
	 * Later calls skip straight to the registry lookup.
	 */
	public static MyTrainPackage init() {
		// A repeat call reads the registry instead of a field, so it returns whatever is stored
		// under the URI; that is the built package once the final put below has run.
		if (isInited)
			return (MyTrainPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.d2002.org/MYTRAIN");

		// The registry value may be a package descriptor rather than a package, so only an
		// existing MyTrainPackageImpl is reused; anything else is replaced by a fresh instance
		// that the put below stores over it.
		Object registeredMyTrainPackage = EPackage.Registry.INSTANCE.get("http://www.d2002.org/MYTRAIN");
		MyTrainPackageImpl theMyTrainPackage = (registeredMyTrainPackage instanceof MyTrainPackageImpl ? (MyTrainPackageImpl) registeredMyTrainPackage
				: new MyTrainPackageImpl());

		// Set before the package is built, so any call to init() from here on takes the
		// early-return path instead of building a second time.
		isInited = true;

		// Creation must precede initialization: initializePackageContents() reaches features
		// through getters that index into the lists filled here, and an empty list would throw.
		theMyTrainPackage.createPackageContents();

		theMyTrainPackage.initializePackageContents();

		// Marks the finished metamodel as frozen so EMF may cache data derived from it, such as
		// each class's full feature list; the model should not be changed after this point.
		theMyTrainPackage.freeze();

		// Stores the built package under its namespace URI, replacing any descriptor held there,
		// so later lookups by URI return this instance.
		EPackage.Registry.INSTANCE.put("http://www.d2002.org/MYTRAIN", theMyTrainPackage);
		return theMyTrainPackage;
	}

	@Override
	public EClass getWareHouse() {
		return wareHouseEClass;
	}

	/**
	 * Index 0 in WareHouse's own feature list, but its feature ID is 1, because the inherited
	 * ItemContainer.items takes ID 0 among all features.
	 */
	@Override
	public EAttribute getWareHouse_Name() {
		return (EAttribute) wareHouseEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getProductItem() {
		return productItemEClass;
	}

	/**
	 * Own-list indices follow creation order, not getter order. Status is the third ProductItem
	 * feature created, so its index is 2. Its feature ID is 4: id 0 and section 1 are inherited,
	 * then modified 2, modifications 3, status 4.
	 */
	@Override
	public EAttribute getProductItem_Status() {
		return (EAttribute) productItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * First own feature of ProductItem, so index 0; feature ID 2 after the inherited id and
	 * section.
	 */
	@Override
	public EAttribute getProductItem_Modified() {
		return (EAttribute) productItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, feature ID 3; a plain string attribute, unlike the boolean modified flag before it.
	 */
	@Override
	public EAttribute getProductItem_Modifications() {
		return (EAttribute) productItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 3 and feature ID 5; the date attributes sit after status in creation order even though
	 * status is typed by an enum.
	 */
	@Override
	public EAttribute getProductItem_AcquisitionDate() {
		return (EAttribute) productItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProductItem_DisposalDate() {
		return (EAttribute) productItemEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Last ProductItem feature, own index 5 and feature ID 7. Reordering the create calls without
	 * updating these indices would return the wrong feature or fail the cast.
	 */
	@Override
	public EAttribute getProductItem_Price() {
		return (EAttribute) productItemEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getItemContent() {
		return itemContentEClass;
	}

	/**
	 * ItemContent's only own feature, index 0. Its feature ID is 1 because the inherited
	 * IdentifiableItem.id holds 0. It is the back pointer of ItemContainer.items.
	 */
	@Override
	public EReference getItemContent_Section() {
		return (EReference) itemContentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getItemContainer() {
		return itemContainerEClass;
	}

	/**
	 * ItemContainer has no supertype, so this reference is both own index 0 and feature ID 0;
	 * classes that extend it, such as WareHouse, start their own IDs at 1.
	 */
	@Override
	public EReference getItemContainer_Items() {
		return (EReference) itemContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Has no own features; everything comes from its two supertypes, ItemContent and
	 * ItemContainer, so a section can sit inside a container and hold items itself.
	 */
	@Override
	public EClass getWareHouseSection() {
		return wareHouseSectionEClass;
	}

	@Override
	public EClass getIdentifiableItem() {
		return identifiableItemEClass;
	}

	/**
	 * Root attribute inherited by most classes here, always feature ID 0 in them, which is why so
	 * many createEAttribute calls below start their numbering at 1.
	 */
	@Override
	public EAttribute getIdentifiableItem_Id() {
		return (EAttribute) identifiableItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getObjectContainerDescriptor() {
		return objectContainerDescriptorEClass;
	}

	/**
	 * Index 0, feature ID 1 after the inherited id; the five descriptor attributes take IDs 1 to 5
	 * in creation order.
	 */
	@Override
	public EAttribute getObjectContainerDescriptor_Creation() {
		return (EAttribute) objectContainerDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getObjectContainerDescriptor_Modification() {
		return (EAttribute) objectContainerDescriptorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getObjectContainerDescriptor_Author() {
		return (EAttribute) objectContainerDescriptorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getObjectContainerDescriptor_Deleted() {
		return (EAttribute) objectContainerDescriptorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, feature ID 5, the last of the descriptor's own features; subclasses continue
	 * numbering from 6.
	 */
	@Override
	public EAttribute getObjectContainerDescriptor_Version() {
		return (EAttribute) objectContainerDescriptorEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getObjectReferenceList() {
		return objectReferenceListEClass;
	}

	/**
	 * ObjectReferenceList's only feature, at index 0 and ID 0; ObjectContainer inherits it at
	 * feature ID 1.
	 */
	@Override
	public EReference getObjectReferenceList_Objects() {
		return (EReference) objectReferenceListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * No own features; it inherits from both ObjectContainerDescriptor and ObjectContainer.
	 */
	@Override
	public EClass getSingleObjectContainerDescriptor() {
		return singleObjectContainerDescriptorEClass;
	}

	@Override
	public EClass getMultipleObjectContainerDescriptor() {
		return multipleObjectContainerDescriptorEClass;
	}

	/**
	 * Own index 0 but feature ID 6: inherited id takes 0 and the five ObjectContainerDescriptor
	 * attributes take 1 to 5, so this reference is next.
	 */
	@Override
	public EReference getMultipleObjectContainerDescriptor_Object() {
		return (EReference) multipleObjectContainerDescriptorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Abstract class with no own features; it only passes the inherited id on to the four concrete
	 * resource descriptor kinds.
	 */
	@Override
	public EClass getExternalResourceDescriptor() {
		return externalResourceDescriptorEClass;
	}

	@Override
	public EClass getInternetResourceDescriptor() {
		return internetResourceDescriptorEClass;
	}

	/**
	 * Index 0, feature ID 1 after the inherited id.
	 */
	@Override
	public EAttribute getInternetResourceDescriptor_InternetURL() {
		return (EAttribute) internetResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFileResourceDescriptor() {
		return fileResourceDescriptorEClass;
	}

	@Override
	public EAttribute getFileResourceDescriptor_FileName() {
		// Index 0, feature ID 1; file name, signature and type take IDs 1 to 3.
		return (EAttribute) fileResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFileResourceDescriptor_Signature() {
		return (EAttribute) fileResourceDescriptorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFileResourceDescriptor_Type() {
		// A separate feature object from InternalResourceDescriptor's type, although both use the
		// same name and the FileResourceType enum; code must ask the matching class's getter.
		return (EAttribute) fileResourceDescriptorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getInternalResourceDescriptor() {
		return internalResourceDescriptorEClass;
	}

	@Override
	public EAttribute getInternalResourceDescriptor_PluginId() {
		// Index 0, feature ID 1; pluginId, path and type mirror the file descriptor's layout of
		// three attributes after the id.
		return (EAttribute) internalResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInternalResourceDescriptor_Path() {
		return (EAttribute) internalResourceDescriptorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getInternalResourceDescriptor_Type() {
		// Index 2, feature ID 3; typed by the same FileResourceType enum as
		// FileResourceDescriptor's type.
		return (EAttribute) internalResourceDescriptorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getExternalResourceCategory() {
		return externalResourceCategoryEClass;
	}

	@Override
	public EAttribute getExternalResourceCategory_Name() {
		// ExternalResourceCategory has no supertype, so own indices and feature IDs coincide: name
		// 0, subCategories 1, descriptors 2, serverName 3.
		return (EAttribute) externalResourceCategoryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getExternalResourceCategory_SubCategories() {
		// Attributes and references share one feature list, so this reference sits at index 1
		// between two attributes and must be cast to EReference.
		return (EReference) externalResourceCategoryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getExternalResourceCategory_Descriptors() {
		return (EReference) externalResourceCategoryEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getExternalResourceCategory_ServerName() {
		// Index 3, created after the two references; the root category subclass numbers its own
		// version attribute from 4.
		return (EAttribute) externalResourceCategoryEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTerminal() {
		return terminalEClass;
	}

	@Override
	public EAttribute getTerminal_ConnectionParameters() {
		// Index 0, feature ID 1 after the inherited id.
		return (EAttribute) terminalEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSymbolicLinkResourceDescriptor() {
		return symbolicLinkResourceDescriptorEClass;
	}

	@Override
	public EReference getSymbolicLinkResourceDescriptor_Referred() {
		// Index 0, feature ID 1; the only feature the symbolic link adds to its descriptor base.
		return (EReference) symbolicLinkResourceDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getObjectContainer() {
		return objectContainerEClass;
	}

	@Override
	public EAttribute getObjectContainer_Name() {
		// Own index 0 but feature ID 2, because supertypes IdentifiableItem (id 0) and
		// ObjectReferenceList (objects 1) come first.
		return (EAttribute) objectContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPreferenceContainer() {
		return preferenceContainerEClass;
	}

	@Override
	public EAttribute getPreferenceContainer_Version() {
		// PreferenceContainer has no supertype: version is index and ID 0, property is index and
		// ID 1.
		return (EAttribute) preferenceContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPreferenceContainer_Property() {
		return (EReference) preferenceContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPreferenceProperty() {
		return preferencePropertyEClass;
	}

	@Override
	public EAttribute getPreferenceProperty_Name() {
		// Six features with matching index and ID, 0 to 5: name, part, reference, value, type,
		// array.
		return (EAttribute) preferencePropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPreferenceProperty_Part() {
		// Index 1, a reference between the name and value attributes, hence the EReference cast.
		return (EReference) preferencePropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPreferenceProperty_Reference() {
		// Index 2, the second reference; unlike part, it does not contain its targets.
		return (EReference) preferencePropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPreferenceProperty_Value() {
		// Index 3, the multi-valued string attribute that follows both references.
		return (EAttribute) preferencePropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPreferenceProperty_Type() {
		return (EAttribute) preferencePropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPreferenceProperty_Array() {
		// Index 5, last of the property's features.
		return (EAttribute) preferencePropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getContributedItem() {
		return contributedItemEClass;
	}

	@Override
	public EReference getContributedItem_Contributor() {
		// ContributedItem has no supertype, so this reference is index and ID 0.
		return (EReference) contributedItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getContributorItem() {
		return contributorItemEClass;
	}

	@Override
	public EAttribute getContributorItem_ContributionID() {
		// Own index 0, feature ID 1 after the inherited id.
		return (EAttribute) contributorItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getExternalResourceRootCategory() {
		return externalResourceRootCategoryEClass;
	}

	@Override
	public EAttribute getExternalResourceRootCategory_Version() {
		// Own index 0 but feature ID 4, because the four ExternalResourceCategory features take
		// IDs 0 to 3.
		return (EAttribute) externalResourceRootCategoryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getBasicTreeFolder() {
		return basicTreeFolderEClass;
	}

	@Override
	public EAttribute getBasicTreeFolder_Name() {
		// BasicTreeFolder has no supertype: name is ID 0, items ID 1.
		return (EAttribute) basicTreeFolderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getBasicTreeFolder_Items() {
		return (EReference) basicTreeFolderEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getObjectFolder() {
		return objectFolderEClass;
	}

	@Override
	public EAttribute getObjectFolder_Name() {
		// Own index 0, feature ID 1 after the inherited id; ObjectFolder's four features take IDs
		// 1 to 4.
		return (EAttribute) objectFolderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getObjectFolder_Description() {
		return (EAttribute) objectFolderEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getObjectFolder_Image() {
		// Index 2, a reference typed by ExternalResourceDescriptor rather than an attribute.
		return (EReference) objectFolderEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getObjectFolder_Items() {
		// Index 3, feature ID 4; the last ObjectFolder feature.
		return (EReference) objectFolderEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getFolderedObjectContainerDescriptor() {
		return folderedObjectContainerDescriptorEClass;
	}

	@Override
	public EAttribute getFolderedObjectContainerDescriptor_Controller() {
		// Own index 0 but feature ID 10. Through ObjectFolder it inherits id, name, description,
		// image and items (0 to 4). ObjectContainerDescriptor's id is already counted, so its five
		// attributes take 5 to 9.
		return (EAttribute) folderedObjectContainerDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAlarmSupervisor() {
		return alarmSupervisorEClass;
	}

	@Override
	public EReference getAlarmSupervisor_AlarmClass() {
		// Index 0; paired with AlarmClass.supervisor, so changing one end updates the other.
		return (EReference) alarmSupervisorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAlarmSupervisor_Site() {
		// Index 1; a plain cross reference with no opposite.
		return (EReference) alarmSupervisorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAlarmClass() {
		return alarmClassEClass;
	}

	@Override
	public EReference getAlarmClass_Supervisor() {
		// Index 0 of AlarmClass, the back pointer of AlarmSupervisor.alarmClass.
		return (EReference) alarmClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAlarmClass_Name() {
		return (EAttribute) alarmClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAlarmClass_Description() {
		return (EAttribute) alarmClassEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAlarmClass_Clearable() {
		return (EAttribute) alarmClassEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getAlarmClass_AlarmInstance() {
		// Index 4, a reference among attributes; the opposite of AlarmInstance.alarmClass.
		return (EReference) alarmClassEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAlarmClass_Id() {
		// Index 5. AlarmClass has no supertype, so this id is its own attribute and unrelated to
		// IdentifiableItem.id.
		return (EAttribute) alarmClassEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAlarmClass_AutoDeleted() {
		// Index 6, last of AlarmClass's seven features.
		return (EAttribute) alarmClassEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getAlarmInstance() {
		return alarmInstanceEClass;
	}

	@Override
	public EReference getAlarmInstance_AlarmClass() {
		// Index 0; the back pointer of AlarmClass.alarmInstance.
		return (EReference) alarmInstanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAlarmInstance_RaisedAt() {
		return (EAttribute) alarmInstanceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAlarmInstance_AckAt() {
		return (EAttribute) alarmInstanceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAlarmInstance_ClearedAt() {
		return (EAttribute) alarmInstanceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAlarmInstance_OccurenceCount() {
		// Index 4, an int attribute after the three date attributes.
		return (EAttribute) alarmInstanceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAlarmInstance_State() {
		// Index 5, typed by the AlarmInstanceState enum.
		return (EAttribute) alarmInstanceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getAlarmInstance_FaultyItem() {
		// Index 6, the last feature and the second reference of AlarmInstance.
		return (EReference) alarmInstanceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getAlarmCollector() {
		return alarmCollectorEClass;
	}

	@Override
	public EReference getAlarmCollector_Categories() {
		// AlarmCollector has five references and no attributes, at indices and IDs 0 to 4 in the
		// order categories, occurences, alarmEvents, raisedAlarmList, activeAlarmList.
		return (EReference) alarmCollectorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAlarmCollector_Occurences() {
		return (EReference) alarmCollectorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getAlarmCollector_AlarmEvents() {
		return (EReference) alarmCollectorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getAlarmCollector_RaisedAlarmList() {
		// Index 3; both alarm lists are typed by AlarmList and differ only in position and name.
		return (EReference) alarmCollectorEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getAlarmCollector_ActiveAlarmList() {
		return (EReference) alarmCollectorEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getAlarmCategory() {
		return alarmCategoryEClass;
	}

	@Override
	public EReference getAlarmCategory_Alarms() {
		// Index 0; paired with Alarm.category.
		return (EReference) alarmCategoryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAlarmCategory_Name() {
		return (EAttribute) alarmCategoryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAlarmCategory_ImageURL() {
		// Index 2, after the name attribute.
		return (EAttribute) alarmCategoryEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getAlarm() {
		return alarmEClass;
	}

	@Override
	public EReference getAlarm_Category() {
		// Index 0; the back pointer of AlarmCategory.alarms.
		return (EReference) alarmEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAlarm_Occurences() {
		// Index 1; paired with AlarmOccurence.alarm.
		return (EReference) alarmEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAlarm_Name() {
		// Index 2, the first of Alarm's three string attributes.
		return (EAttribute) alarmEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAlarm_Type() {
		return (EAttribute) alarmEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAlarm_GroupName() {
		return (EAttribute) alarmEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getAlarmOccurence() {
		return alarmOccurenceEClass;
	}

	@Override
	public EReference getAlarmOccurence_Alarm() {
		// Index 0; the back pointer of Alarm.occurences.
		return (EReference) alarmOccurenceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAlarmOccurence_Name() {
		return (EAttribute) alarmOccurenceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAlarmOccurence_Active() {
		return (EAttribute) alarmOccurenceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAlarmOccurence_Last() {
		return (EAttribute) alarmOccurenceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAlarmOccurence_Count() {
		return (EAttribute) alarmOccurenceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAlarmOccurence_Source() {
		// Index 5, a transient attribute, so its value is kept in memory but not saved.
		return (EAttribute) alarmOccurenceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAlarmOccurence_Actions() {
		// Index 6, multi-valued and transient like source.
		return (EAttribute) alarmOccurenceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getMyNetDevice() {
		return myNetDeviceEClass;
	}

	@Override
	public EAttribute getMyNetDevice_DeviceID() {
		// Own index 0 but feature ID 1 after the inherited id; MyNetDevice's eight features take
		// IDs 1 to 8.
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMyNetDevice_DeviceName() {
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMyNetDevice_DeviceStatus() {
		// Index 2, typed by the MyNetDeviceStatus enum.
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMyNetDevice_UpdateReport() {
		// Index 3, feature ID 4, the device's only reference, so the url attributes after it shift
		// to indices 4 to 7.
		return (EReference) myNetDeviceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getMyNetDevice_Url1() {
		// Index 4, feature ID 5; url2 to url4 follow at indices 5 to 7 and IDs 6 to 8.
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getMyNetDevice_Url2() {
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getMyNetDevice_Url3() {
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getMyNetDevice_Url4() {
		return (EAttribute) myNetDeviceEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getMyNetPreferences() {
		return myNetPreferencesEClass;
	}

	@Override
	public EAttribute getMyNetPreferences_BlackList() {
		// MyNetPreferences' only feature, a multi-valued string attribute at index 0.
		return (EAttribute) myNetPreferencesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getReportEntry() {
		return reportEntryEClass;
	}

	@Override
	public EAttribute getReportEntry_Text() {
		// ReportEntry has no supertype: text 0, type 1, date 2, as both index and ID.
		return (EAttribute) reportEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getReportEntry_Type() {
		return (EAttribute) reportEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getReportEntry_Date() {
		// Index 2; the feature itself is named Date with a capital letter.
		return (EAttribute) reportEntryEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getReport() {
		return reportEClass;
	}

	@Override
	public EReference getReport_Entry() {
		// Report's only feature, a reference at index 0 whose feature name is Entry.
		return (EReference) reportEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMyNetBasicDevice() {
		// No own features; it adds nothing to MyNetDevice beyond a distinct type.
		return myNetBasicDeviceEClass;
	}

	@Override
	public EClass getExportedItem() {
		return exportedItemEClass;
	}

	@Override
	public EReference getExportedItem_Item() {
		// Index 0; the only reference of ExportedItem, followed by three string attributes.
		return (EReference) exportedItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getExportedItem_ContainerName() {
		return (EAttribute) exportedItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getExportedItem_Path() {
		return (EAttribute) exportedItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getExportedItem_Message() {
		return (EAttribute) exportedItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getExportItems() {
		return exportItemsEClass;
	}

	@Override
	public EReference getExportItems_ExportedItem() {
		// Index 0; exportedItem and exportedResource are the two references of ExportItems.
		return (EReference) exportItemsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getExportItems_ExportedResource() {
		return (EReference) exportItemsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getExportedResource() {
		return exportedResourceEClass;
	}

	@Override
	public EAttribute getExportedResource_Path() {
		// Index 0 is the path attribute and index 1 the resource reference, the reverse of
		// ExportedItem's order.
		return (EAttribute) exportedResourceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getExportedResource_Resource() {
		return (EReference) exportedResourceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAlarmManager() {
		// AlarmManager has no features in this metamodel.
		return alarmManagerEClass;
	}

	@Override
	public EClass getAlarmEvent() {
		return alarmEventEClass;
	}

	@Override
	public EAttribute getAlarmEvent_ClassID() {
		// AlarmEvent has ten features with matching index and ID: nine attributes and, at 8, the
		// single source reference.
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAlarmEvent_Level() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAlarmEvent_Acronym() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAlarmEvent_Label() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAlarmEvent_RaiseDate() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAlarmEvent_ClearDate() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAlarmEvent_AckTime() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAlarmEvent_ProcessingTime() {
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getAlarmEvent_Source() {
		// Index 8, the only reference among AlarmEvent's features, hence the EReference cast.
		return (EReference) alarmEventEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAlarmEvent_Actions() {
		// Index 9, the last AlarmEvent feature.
		return (EAttribute) alarmEventEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getAlarmList() {
		return alarmListEClass;
	}

	@Override
	public EReference getAlarmList_AlarmEvents() {
		// AlarmList's only feature, the list of events at index 0.
		return (EReference) alarmListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEObjectReferenceList() {
		return eObjectReferenceListEClass;
	}

	@Override
	public EReference getEObjectReferenceList_Objects() {
		// Same layout as ObjectReferenceList.objects, but this one accepts any EObject rather than
		// only identifiable items.
		return (EReference) eObjectReferenceListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMyNetURLDevice() {
		return myNetURLDeviceEClass;
	}

	@Override
	public EAttribute getMyNetURLDevice_Url() {
		// MyNetURLDevice has no supertype: url is index and ID 0, deviceStatus 1.
		return (EAttribute) myNetURLDeviceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMyNetURLDevice_DeviceStatus() {
		// A separate feature from MyNetDevice.deviceStatus, though both use the MyNetDeviceStatus
		// enum; this one is saved and has no default value.
		return (EAttribute) myNetURLDeviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The enum and data type getters return the fields set in createPackageContents();
	 * initializePackageContents() reads them to type the attributes of the classes.
	 */
	@Override
	public EEnum getItemStatus() {
		return itemStatusEEnum;
	}

	@Override
	public EEnum getDCCConnector() {
		return dccConnectorEEnum;
	}

	@Override
	public EEnum getFileResourceType() {
		return fileResourceTypeEEnum;
	}

	@Override
	public EEnum getPreferencePropertyType() {
		return preferencePropertyTypeEEnum;
	}

	@Override
	public EEnum getScale() {
		return scaleEEnum;
	}

	@Override
	public EEnum getAlarmInstanceState() {
		return alarmInstanceStateEEnum;
	}

	@Override
	public EEnum getMyNetDeviceStatus() {
		return myNetDeviceStatusEEnum;
	}

	@Override
	public EEnum getReportEntryType() {
		return reportEntryTypeEEnum;
	}

	@Override
	public EEnum getAlarmLevel() {
		return alarmLevelEEnum;
	}

	@Override
	public EDataType getImage() {
		return imageEDataType;
	}

	@Override
	public EDataType getIObjectContainerController() {
		return iObjectContainerControllerEDataType;
	}

	@Override
	public MyTrainFactory getMyTrainFactory() {
		// Returns the factory passed to the constructor, cast to the model's own factory
		// interface.
		return (MyTrainFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents() against running twice on this instance.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates every classifier and feature without names or types. Each
	 * createEClass/createEEnum/createEDataType call assigns a classifier ID and appends to the
	 * package's classifier list. Each createEAttribute/createEReference call appends to the owning
	 * class's own feature list, which the getters above index into. The feature ID argument counts
	 * inherited features, so it depends on the supertypes added in initializePackageContents().
	 */
	public void createPackageContents() {
		// A second call returns at once, keeping the features already created and not appending
		// duplicates.
		if (isCreated)
			return;
		isCreated = true;

		// Classifier IDs and feature IDs (inherited features included)
		wareHouseEClass = createEClass(0);
		// Feature ID 1 because ItemContainer.items is inherited at 0; this attribute becomes index
		// 0 of WareHouse's own list.
		createEAttribute(wareHouseEClass, 1);

		productItemEClass = createEClass(1);
		// ProductItem's IDs start at 2 because IdentifiableItem.id (0) and ItemContent.section (1)
		// come first; the six calls create modified, modifications, status, acquisitionDate,
		// disposalDate and price in that order.
		createEAttribute(productItemEClass, 2);
		createEAttribute(productItemEClass, 3);
		createEAttribute(productItemEClass, 4);
		createEAttribute(productItemEClass, 5);
		createEAttribute(productItemEClass, 6);
		createEAttribute(productItemEClass, 7);

		itemContentEClass = createEClass(2);
		// ID 1, after the inherited id.
		createEReference(itemContentEClass, 1);

		itemContainerEClass = createEClass(3);
		// ID 0: ItemContainer has no supertype.
		createEReference(itemContainerEClass, 0);

		// No features are created for WareHouseSection; all of its features come from its
		// supertypes.
		wareHouseSectionEClass = createEClass(4);

		identifiableItemEClass = createEClass(5);
		// ID 0; IdentifiableItem is the base that most other classes here extend.
		createEAttribute(identifiableItemEClass, 0);

		objectContainerDescriptorEClass = createEClass(6);
		// IDs 1 to 5 follow the inherited id, in the order creation, modification, author,
		// deleted, version.
		createEAttribute(objectContainerDescriptorEClass, 1);
		createEAttribute(objectContainerDescriptorEClass, 2);
		createEAttribute(objectContainerDescriptorEClass, 3);
		createEAttribute(objectContainerDescriptorEClass, 4);
		createEAttribute(objectContainerDescriptorEClass, 5);

		objectReferenceListEClass = createEClass(7);
		createEReference(objectReferenceListEClass, 0);

		singleObjectContainerDescriptorEClass = createEClass(8);

		multipleObjectContainerDescriptorEClass = createEClass(9);
		// ID 6, following the inherited id and the five ObjectContainerDescriptor attributes.
		createEReference(multipleObjectContainerDescriptorEClass, 6);

		externalResourceDescriptorEClass = createEClass(10);

		internetResourceDescriptorEClass = createEClass(11);
		// ID 1 after the inherited id; the three concrete resource descriptors below each number
		// their own features from 1.
		createEAttribute(internetResourceDescriptorEClass, 1);

		fileResourceDescriptorEClass = createEClass(12);
		createEAttribute(fileResourceDescriptorEClass, 1);
		createEAttribute(fileResourceDescriptorEClass, 2);
		createEAttribute(fileResourceDescriptorEClass, 3);

		internalResourceDescriptorEClass = createEClass(13);
		createEAttribute(internalResourceDescriptorEClass, 1);
		createEAttribute(internalResourceDescriptorEClass, 2);
		createEAttribute(internalResourceDescriptorEClass, 3);

		externalResourceCategoryEClass = createEClass(14);
		// No supertype, so IDs run 0 to 3 and mix attributes and references in creation order.
		createEAttribute(externalResourceCategoryEClass, 0);
		createEReference(externalResourceCategoryEClass, 1);
		createEReference(externalResourceCategoryEClass, 2);
		createEAttribute(externalResourceCategoryEClass, 3);

		terminalEClass = createEClass(15);
		createEAttribute(terminalEClass, 1);

		symbolicLinkResourceDescriptorEClass = createEClass(16);
		createEReference(symbolicLinkResourceDescriptorEClass, 1);

		objectContainerEClass = createEClass(17);
		// ID 2 after id (0) and the inherited objects reference (1).
		createEAttribute(objectContainerEClass, 2);

		preferenceContainerEClass = createEClass(18);
		createEAttribute(preferenceContainerEClass, 0);
		createEReference(preferenceContainerEClass, 1);

		preferencePropertyEClass = createEClass(19);
		// IDs 0 to 5 with no inherited features; the creation order here is the index order the
		// PreferenceProperty getters assume.
		createEAttribute(preferencePropertyEClass, 0);
		createEReference(preferencePropertyEClass, 1);
		createEReference(preferencePropertyEClass, 2);
		createEAttribute(preferencePropertyEClass, 3);
		createEAttribute(preferencePropertyEClass, 4);
		createEAttribute(preferencePropertyEClass, 5);

		contributedItemEClass = createEClass(20);
		createEReference(contributedItemEClass, 0);

		contributorItemEClass = createEClass(21);
		// ID 1 after the inherited id.
		createEAttribute(contributorItemEClass, 1);

		externalResourceRootCategoryEClass = createEClass(22);
		// ID 4, after the four inherited ExternalResourceCategory features.
		createEAttribute(externalResourceRootCategoryEClass, 4);

		basicTreeFolderEClass = createEClass(23);
		createEAttribute(basicTreeFolderEClass, 0);
		createEReference(basicTreeFolderEClass, 1);

		objectFolderEClass = createEClass(24);
		// IDs 1 to 4 follow the inherited id: name, description, image, items.
		createEAttribute(objectFolderEClass, 1);
		createEAttribute(objectFolderEClass, 2);
		createEReference(objectFolderEClass, 3);
		createEReference(objectFolderEClass, 4);

		folderedObjectContainerDescriptorEClass = createEClass(25);
		// ID 10. ObjectFolder's path supplies IDs 0 to 4 and ObjectContainerDescriptor's five
		// attributes add 5 to 9; their shared id is counted once.
		createEAttribute(folderedObjectContainerDescriptorEClass, 10);

		alarmSupervisorEClass = createEClass(26);
		createEReference(alarmSupervisorEClass, 0);
		createEReference(alarmSupervisorEClass, 1);

		alarmClassEClass = createEClass(27);
		// AlarmClass has no supertype, so its seven features are numbered 0 to 6, mixing
		// references and attributes.
		createEReference(alarmClassEClass, 0);
		createEAttribute(alarmClassEClass, 1);
		createEAttribute(alarmClassEClass, 2);
		createEAttribute(alarmClassEClass, 3);
		createEReference(alarmClassEClass, 4);
		createEAttribute(alarmClassEClass, 5);
		createEAttribute(alarmClassEClass, 6);

		alarmInstanceEClass = createEClass(28);
		createEReference(alarmInstanceEClass, 0);
		createEAttribute(alarmInstanceEClass, 1);
		createEAttribute(alarmInstanceEClass, 2);
		createEAttribute(alarmInstanceEClass, 3);
		createEAttribute(alarmInstanceEClass, 4);
		createEAttribute(alarmInstanceEClass, 5);
		createEReference(alarmInstanceEClass, 6);

		alarmCollectorEClass = createEClass(29);
		createEReference(alarmCollectorEClass, 0);
		createEReference(alarmCollectorEClass, 1);
		createEReference(alarmCollectorEClass, 2);
		createEReference(alarmCollectorEClass, 3);
		createEReference(alarmCollectorEClass, 4);

		alarmCategoryEClass = createEClass(30);
		createEReference(alarmCategoryEClass, 0);
		createEAttribute(alarmCategoryEClass, 1);
		createEAttribute(alarmCategoryEClass, 2);

		alarmEClass = createEClass(31);
		createEReference(alarmEClass, 0);
		createEReference(alarmEClass, 1);
		createEAttribute(alarmEClass, 2);
		createEAttribute(alarmEClass, 3);
		createEAttribute(alarmEClass, 4);

		alarmOccurenceEClass = createEClass(32);
		createEReference(alarmOccurenceEClass, 0);
		createEAttribute(alarmOccurenceEClass, 1);
		createEAttribute(alarmOccurenceEClass, 2);
		createEAttribute(alarmOccurenceEClass, 3);
		createEAttribute(alarmOccurenceEClass, 4);
		createEAttribute(alarmOccurenceEClass, 5);
		createEAttribute(alarmOccurenceEClass, 6);

		myNetDeviceEClass = createEClass(33);
		// IDs 1 to 8 after the inherited id: deviceID, deviceName, deviceStatus, updateReport,
		// then url1 to url4.
		createEAttribute(myNetDeviceEClass, 1);
		createEAttribute(myNetDeviceEClass, 2);
		createEAttribute(myNetDeviceEClass, 3);
		createEReference(myNetDeviceEClass, 4);
		createEAttribute(myNetDeviceEClass, 5);
		createEAttribute(myNetDeviceEClass, 6);
		createEAttribute(myNetDeviceEClass, 7);
		createEAttribute(myNetDeviceEClass, 8);

		myNetPreferencesEClass = createEClass(34);
		createEAttribute(myNetPreferencesEClass, 0);

		reportEntryEClass = createEClass(35);
		createEAttribute(reportEntryEClass, 0);
		createEAttribute(reportEntryEClass, 1);
		createEAttribute(reportEntryEClass, 2);

		reportEClass = createEClass(36);
		createEReference(reportEClass, 0);

		// No features are created for MyNetBasicDevice; it inherits all of MyNetDevice's.
		myNetBasicDeviceEClass = createEClass(37);

		exportedItemEClass = createEClass(38);
		createEReference(exportedItemEClass, 0);
		createEAttribute(exportedItemEClass, 1);
		createEAttribute(exportedItemEClass, 2);
		createEAttribute(exportedItemEClass, 3);

		exportItemsEClass = createEClass(39);
		createEReference(exportItemsEClass, 0);
		createEReference(exportItemsEClass, 1);

		exportedResourceEClass = createEClass(40);
		createEAttribute(exportedResourceEClass, 0);
		createEReference(exportedResourceEClass, 1);

		// AlarmManager gets a classifier ID but no features.
		alarmManagerEClass = createEClass(41);

		alarmEventEClass = createEClass(42);
		// Ten features, IDs 0 to 9; only the one at ID 8 is a reference.
		createEAttribute(alarmEventEClass, 0);
		createEAttribute(alarmEventEClass, 1);
		createEAttribute(alarmEventEClass, 2);
		createEAttribute(alarmEventEClass, 3);
		createEAttribute(alarmEventEClass, 4);
		createEAttribute(alarmEventEClass, 5);
		createEAttribute(alarmEventEClass, 6);
		createEAttribute(alarmEventEClass, 7);
		createEReference(alarmEventEClass, 8);
		createEAttribute(alarmEventEClass, 9);

		alarmListEClass = createEClass(43);
		createEReference(alarmListEClass, 0);

		eObjectReferenceListEClass = createEClass(44);
		createEReference(eObjectReferenceListEClass, 0);

		myNetURLDeviceEClass = createEClass(45);
		createEAttribute(myNetURLDeviceEClass, 0);
		createEAttribute(myNetURLDeviceEClass, 1);

		// Enums are numbered after the last class ID, 45, continuing the single classifier ID
		// sequence.
		itemStatusEEnum = createEEnum(46);
		dccConnectorEEnum = createEEnum(47);
		fileResourceTypeEEnum = createEEnum(48);
		preferencePropertyTypeEEnum = createEEnum(49);
		scaleEEnum = createEEnum(50);
		alarmInstanceStateEEnum = createEEnum(51);
		myNetDeviceStatusEEnum = createEEnum(52);
		reportEntryTypeEEnum = createEEnum(53);
		alarmLevelEEnum = createEEnum(54);

		// The two data types take the final classifier IDs, 55 and 56.
		imageEDataType = createEDataType(55);
		iObjectContainerControllerEDataType = createEDataType(56);
	}

	/**
	 * Guards initializePackageContents() against running twice on this instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Gives every element created above its name, type, supertypes, bounds, opposites and flags.
	 * It must run after createPackageContents(), because the feature getters it calls index into
	 * the lists that method filled.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Name, namespace prefix and namespace URI identify the package in serialized documents;
		// the URI matches the registry key used by init().
		setName("MyTrain");
		setNsPrefix("mytrain");
		setNsURI("http://www.d2002.org/MYTRAIN");

		// Supertypes are added before any initEClass call. Their order determines the order of
		// each class's full feature list, which must match the inherited feature IDs chosen in
		// createPackageContents().
		wareHouseEClass.getESuperTypes().add(this.getItemContainer());
		productItemEClass.getESuperTypes().add(this.getItemContent());
		itemContentEClass.getESuperTypes().add(this.getIdentifiableItem());
		// ItemContent comes before ItemContainer, so a section's inherited features are ordered
		// id, section, then items.
		wareHouseSectionEClass.getESuperTypes().add(this.getItemContent());
		wareHouseSectionEClass.getESuperTypes().add(this.getItemContainer());
		objectContainerDescriptorEClass.getESuperTypes().add(this.getIdentifiableItem());
		singleObjectContainerDescriptorEClass.getESuperTypes().add(this.getObjectContainerDescriptor());
		// ObjectContainerDescriptor's features precede ObjectContainer's in this class; their
		// shared IdentifiableItem base is counted once.
		singleObjectContainerDescriptorEClass.getESuperTypes().add(this.getObjectContainer());
		multipleObjectContainerDescriptorEClass.getESuperTypes().add(this.getObjectContainerDescriptor());
		externalResourceDescriptorEClass.getESuperTypes().add(this.getIdentifiableItem());
		internetResourceDescriptorEClass.getESuperTypes().add(this.getExternalResourceDescriptor());
		fileResourceDescriptorEClass.getESuperTypes().add(this.getExternalResourceDescriptor());
		internalResourceDescriptorEClass.getESuperTypes().add(this.getExternalResourceDescriptor());
		terminalEClass.getESuperTypes().add(this.getIdentifiableItem());
		symbolicLinkResourceDescriptorEClass.getESuperTypes().add(this.getExternalResourceDescriptor());
		objectContainerEClass.getESuperTypes().add(this.getIdentifiableItem());
		// IdentifiableItem first, then ObjectReferenceList; this gives id ID 0, objects 1 and the
		// own name attribute 2.
		objectContainerEClass.getESuperTypes().add(this.getObjectReferenceList());
		contributorItemEClass.getESuperTypes().add(this.getIdentifiableItem());
		externalResourceRootCategoryEClass.getESuperTypes().add(this.getExternalResourceCategory());
		objectFolderEClass.getESuperTypes().add(this.getIdentifiableItem());
		// ObjectFolder comes before ObjectContainerDescriptor. This is what puts the folder
		// features at IDs 0 to 4 and the descriptor attributes at 5 to 9, leaving 10 for
		// controller.
		folderedObjectContainerDescriptorEClass.getESuperTypes().add(this.getObjectFolder());
		folderedObjectContainerDescriptorEClass.getESuperTypes().add(this.getObjectContainerDescriptor());
		myNetDeviceEClass.getESuperTypes().add(this.getIdentifiableItem());
		// MyNetBasicDevice only extends MyNetDevice and adds no features.
		myNetBasicDeviceEClass.getESuperTypes().add(this.getMyNetDevice());

		// Concrete class with a generated Java interface; the flags set here are what EMF's
		// reflective and serialization code read.
		initEClass(wareHouseEClass, WareHouse.class, "WareHouse", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required single string (bounds 1..1) with no default. It is not ordered, unlike most
		// attributes in this package.
		initEAttribute(getWareHouse_Name(), ecorePackage.getEString(), "name", null, 1, 1, WareHouse.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(productItemEClass, ProductItem.class, "ProductItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// All six ProductItem attributes have bounds 1..1, so each is required, and none is
		// ordered.
		initEAttribute(getProductItem_Modified(), ecorePackage.getEBoolean(), "modified", null, 1, 1,
				ProductItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProductItem_Modifications(), ecorePackage.getEString(), "modifications", null, 1, 1,
				ProductItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		// Typed by the ItemStatus enum, whose literals are added near the end of this method; the
		// enum object already exists from creation.
		initEAttribute(getProductItem_Status(), this.getItemStatus(), "status", null, 1, 1, ProductItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getProductItem_AcquisitionDate(), ecorePackage.getEDate(), "acquisitionDate", null, 1, 1,
				ProductItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProductItem_DisposalDate(), ecorePackage.getEDate(), "disposalDate", null, 1, 1,
				ProductItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProductItem_Price(), ecorePackage.getEString(), "price", null, 1, 1, ProductItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		// Abstract, so only subclasses such as ProductItem and WareHouseSection can be
		// instantiated.
		initEClass(itemContentEClass, ItemContent.class, "ItemContent", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required back pointer and opposite of items. It does not own its target and does not
		// resolve proxies, so it always points at the object that contains this item.
		initEReference(getItemContent_Section(), this.getItemContainer(), this.getItemContainer_Items(), "section",
				null, 1, 1, ItemContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(itemContainerEClass, ItemContainer.class, "ItemContainer", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Containment list with no upper bound (-1) whose opposite is section. Adding an item here
		// sets its section, and moving it to another container removes it from this one.
		initEReference(getItemContainer_Items(), this.getItemContent(), this.getItemContent_Section(), "items", null, 0,
				-1, ItemContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(wareHouseSectionEClass, WareHouseSection.class, "WareHouseSection", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(identifiableItemEClass, IdentifiableItem.class, "IdentifiableItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The only attribute in this package flagged as an ID, so EMF treats its value as the
		// object's identifier, for example in EcoreUtil.getID. Its lower bound is 0, so it may
		// stay unset.
		initEAttribute(getIdentifiableItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, IdentifiableItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectContainerDescriptorEClass, ObjectContainerDescriptor.class, "ObjectContainerDescriptor",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectContainerDescriptor_Creation(), ecorePackage.getEDate(), "creation", null, 0, 1,
				ObjectContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectContainerDescriptor_Modification(), ecorePackage.getEDate(), "modification", null, 0,
				1, ObjectContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectContainerDescriptor_Author(), ecorePackage.getEString(), "author", null, 0, 1,
				ObjectContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectContainerDescriptor_Deleted(), ecorePackage.getEBoolean(), "deleted", null, 0, 1,
				ObjectContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectContainerDescriptor_Version(), ecorePackage.getEInt(), "version", null, 0, 1,
				ObjectContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectReferenceListEClass, ObjectReferenceList.class, "ObjectReferenceList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Cross reference to any number of identifiable items. It does not own them, resolves
		// proxies so targets may live in other resources, and is unordered.
		initEReference(getObjectReferenceList_Objects(), this.getIdentifiableItem(), null, "objects", null, 0, -1,
				ObjectReferenceList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(singleObjectContainerDescriptorEClass, SingleObjectContainerDescriptor.class,
				"SingleObjectContainerDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(multipleObjectContainerDescriptorEClass, MultipleObjectContainerDescriptor.class,
				"MultipleObjectContainerDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Single optional containment: the descriptor owns at most one object.
		initEReference(getMultipleObjectContainerDescriptor_Object(), this.getIdentifiableItem(), null, "object", null,
				0, 1, MultipleObjectContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract base for the internet, file, internal and symbolic link descriptors.
		initEClass(externalResourceDescriptorEClass, ExternalResourceDescriptor.class, "ExternalResourceDescriptor",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(internetResourceDescriptorEClass, InternetResourceDescriptor.class, "InternetResourceDescriptor",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInternetResourceDescriptor_InternetURL(), ecorePackage.getEString(), "internetURL", null, 0,
				1, InternetResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fileResourceDescriptorEClass, FileResourceDescriptor.class, "FileResourceDescriptor", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFileResourceDescriptor_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1,
				FileResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileResourceDescriptor_Signature(), ecorePackage.getEString(), "signature", null, 0, 1,
				FileResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by FileResourceType, whose three literals are added below.
		initEAttribute(getFileResourceDescriptor_Type(), this.getFileResourceType(), "type", null, 0, 1,
				FileResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(internalResourceDescriptorEClass, InternalResourceDescriptor.class, "InternalResourceDescriptor",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInternalResourceDescriptor_PluginId(), ecorePackage.getEString(), "pluginId", null, 0, 1,
				InternalResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInternalResourceDescriptor_Path(), ecorePackage.getEString(), "path", null, 0, 1,
				InternalResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInternalResourceDescriptor_Type(), this.getFileResourceType(), "type", null, 0, 1,
				InternalResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(externalResourceCategoryEClass, ExternalResourceCategory.class, "ExternalResourceCategory",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExternalResourceCategory_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				ExternalResourceCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contains categories of its own type, forming a tree of categories of any depth.
		initEReference(getExternalResourceCategory_SubCategories(), this.getExternalResourceCategory(), null,
				"subCategories", null, 0, -1, ExternalResourceCategory.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Also containment, so each descriptor belongs to exactly one category at a time.
		initEReference(getExternalResourceCategory_Descriptors(), this.getExternalResourceDescriptor(), null,
				"descriptors", null, 0, -1, ExternalResourceCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExternalResourceCategory_ServerName(), ecorePackage.getEString(), "serverName", null, 0, 1,
				ExternalResourceCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(terminalEClass, Terminal.class, "Terminal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTerminal_ConnectionParameters(), ecorePackage.getEString(), "connectionParameters", null, 0,
				1, Terminal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(symbolicLinkResourceDescriptorEClass, SymbolicLinkResourceDescriptor.class,
				"SymbolicLinkResourceDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required cross reference to another descriptor, resolved through proxies; it does not
		// own the descriptor it points to.
		initEReference(getSymbolicLinkResourceDescriptor_Referred(), this.getExternalResourceDescriptor(), null,
				"referred", null, 1, 1, SymbolicLinkResourceDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectContainerEClass, ObjectContainer.class, "ObjectContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Transient, so the name is kept only in memory and is not written when the model is
		// saved.
		initEAttribute(getObjectContainer_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectContainer.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(preferenceContainerEClass, PreferenceContainer.class, "PreferenceContainer", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPreferenceContainer_Version(), ecorePackage.getEString(), "version", null, 0, 1,
				PreferenceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of preference properties, ordered and unbounded.
		initEReference(getPreferenceContainer_Property(), this.getPreferenceProperty(), null, "property", null, 0, -1,
				PreferenceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(preferencePropertyEClass, PreferenceProperty.class, "PreferenceProperty", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPreferenceProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				PreferenceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Containment of any EObject, typed through the Ecore package's EObject class.
		initEReference(getPreferenceProperty_Part(), ecorePackage.getEObject(), null, "part", null, 0, -1,
				PreferenceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same element type as part, but a cross reference that resolves proxies and does not own
		// its targets.
		initEReference(getPreferenceProperty_Reference(), ecorePackage.getEObject(), null, "reference", null, 0, -1,
				PreferenceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Multi-valued string attribute with an upper bound of -1, so one property can hold a list
		// of values.
		initEAttribute(getPreferenceProperty_Value(), ecorePackage.getEString(), "value", null, 0, -1,
				PreferenceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPreferenceProperty_Type(), this.getPreferencePropertyType(), "type", null, 0, 1,
				PreferenceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Boolean flag stored alongside the type attribute above it.
		initEAttribute(getPreferenceProperty_Array(), ecorePackage.getEBoolean(), "array", null, 0, 1,
				PreferenceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Abstract; its contributor list contains ContributorItem objects, which are themselves
		// abstract, so only their subclasses can be stored there.
		initEClass(contributedItemEClass, ContributedItem.class, "ContributedItem", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getContributedItem_Contributor(), this.getContributorItem(), null, "contributor", null, 0, -1,
				ContributedItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contributorItemEClass, ContributorItem.class, "ContributorItem", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContributorItem_ContributionID(), ecorePackage.getEString(), "contributionID", null, 0, 1,
				ContributorItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(externalResourceRootCategoryEClass, ExternalResourceRootCategory.class,
				"ExternalResourceRootCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExternalResourceRootCategory_Version(), ecorePackage.getEInt(), "version", null, 0, 1,
				ExternalResourceRootCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(basicTreeFolderEClass, BasicTreeFolder.class, "BasicTreeFolder", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBasicTreeFolder_Name(), ecorePackage.getEString(), "name", null, 0, 1, BasicTreeFolder.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contains any EObject, unlike ObjectFolder.items, which only takes identifiable items.
		initEReference(getBasicTreeFolder_Items(), ecorePackage.getEObject(), null, "items", null, 0, -1,
				BasicTreeFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectFolderEClass, ObjectFolder.class, "ObjectFolder", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectFolder_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectFolder.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectFolder_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				ObjectFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Optional cross reference to a resource descriptor; it does not own the descriptor.
		initEReference(getObjectFolder_Image(), this.getExternalResourceDescriptor(), null, "image", null, 0, 1,
				ObjectFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of identifiable items; FolderedObjectContainerDescriptor inherits it.
		initEReference(getObjectFolder_Items(), this.getIdentifiableItem(), null, "items", null, 0, -1,
				ObjectFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(folderedObjectContainerDescriptorEClass, FolderedObjectContainerDescriptor.class,
				"FolderedObjectContainerDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Transient attribute typed by the IObjectContainerController data type, so the controller
		// exists only at runtime and is not saved.
		initEAttribute(getFolderedObjectContainerDescriptor_Controller(), this.getIObjectContainerController(),
				"controller", null, 0, 1, FolderedObjectContainerDescriptor.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmSupervisorEClass, AlarmSupervisor.class, "AlarmSupervisor", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Containment list paired with AlarmClass.supervisor; adding a class here also sets its
		// supervisor.
		initEReference(getAlarmSupervisor_AlarmClass(), this.getAlarmClass(), this.getAlarmClass_Supervisor(),
				"alarmClass", null, 0, -1, AlarmSupervisor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional cross reference to any identifiable item, resolved through proxies.
		initEReference(getAlarmSupervisor_Site(), this.getIdentifiableItem(), null, "site", null, 0, 1,
				AlarmSupervisor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmClassEClass, AlarmClass.class, "AlarmClass", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Back pointer to the owning supervisor. It is not a containment and does not resolve
		// proxies, because it always refers to the container.
		initEReference(getAlarmClass_Supervisor(), this.getAlarmSupervisor(), this.getAlarmSupervisor_AlarmClass(),
				"supervisor", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_Name(), ecorePackage.getEString(), "name", null, 0, 1, AlarmClass.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_Clearable(), ecorePackage.getEBoolean(), "clearable", null, 0, 1, AlarmClass.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list paired with AlarmInstance.alarmClass, so each instance belongs to one
		// class.
		initEReference(getAlarmClass_AlarmInstance(), this.getAlarmInstance(), this.getAlarmInstance_AlarmClass(),
				"alarmInstance", null, 0, -1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A plain string, not flagged as an ID, unlike IdentifiableItem.id.
		initEAttribute(getAlarmClass_Id(), ecorePackage.getEString(), "id", null, 0, 1, AlarmClass.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_AutoDeleted(), ecorePackage.getEBoolean(), "autoDeleted", null, 0, 1,
				AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(alarmInstanceEClass, AlarmInstance.class, "AlarmInstance", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Back pointer to the owning AlarmClass, updated automatically when the instance is added
		// or removed.
		initEReference(getAlarmInstance_AlarmClass(), this.getAlarmClass(), this.getAlarmClass_AlarmInstance(),
				"alarmClass", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_RaisedAt(), ecorePackage.getEDate(), "raisedAt", null, 0, 1, AlarmInstance.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_AckAt(), ecorePackage.getEDate(), "ackAt", null, 0, 1, AlarmInstance.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_ClearedAt(), ecorePackage.getEDate(), "clearedAt", null, 0, 1,
				AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_OccurenceCount(), ecorePackage.getEInt(), "occurenceCount", null, 0, 1,
				AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Typed by AlarmInstanceState, whose four literals are added below.
		initEAttribute(getAlarmInstance_State(), this.getAlarmInstanceState(), "state", null, 0, 1, AlarmInstance.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional cross reference to the item concerned, resolved through proxies and not owned.
		initEReference(getAlarmInstance_FaultyItem(), this.getIdentifiableItem(), null, "faultyItem", null, 0, 1,
				AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmCollectorEClass, AlarmCollector.class, "AlarmCollector", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Containment list; the collector owns its categories and, through them, their alarms.
		initEReference(getAlarmCollector_Categories(), this.getAlarmCategory(), null, "categories", null, 0, -1,
				AlarmCollector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not a containment: occurrences are owned by their Alarm through Alarm.occurences, and
		// this list only refers to them.
		initEReference(getAlarmCollector_Occurences(), this.getAlarmOccurence(), null, "occurences", null, 0, -1,
				AlarmCollector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment; the collector owns the alarm events it records.
		initEReference(getAlarmCollector_AlarmEvents(), this.getAlarmEvent(), null, "alarmEvents", null, 0, -1,
				AlarmCollector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required single containment, so the collector owns exactly one raised list; AlarmList
		// itself only refers to events.
		initEReference(getAlarmCollector_RaisedAlarmList(), this.getAlarmList(), null, "raisedAlarmList", null, 1, 1,
				AlarmCollector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same shape as raisedAlarmList, a second required AlarmList owned by the collector.
		initEReference(getAlarmCollector_ActiveAlarmList(), this.getAlarmList(), null, "activeAlarmList", null, 1, 1,
				AlarmCollector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmCategoryEClass, AlarmCategory.class, "AlarmCategory", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Containment list paired with Alarm.category.
		initEReference(getAlarmCategory_Alarms(), this.getAlarm(), this.getAlarm_Category(), "alarms", null, 0, -1,
				AlarmCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmCategory_Name(), ecorePackage.getEString(), "name", null, 0, 1, AlarmCategory.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmCategory_ImageURL(), ecorePackage.getEString(), "imageURL", null, 0, 1,
				AlarmCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(alarmEClass, Alarm.class, "Alarm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required back pointer to the owning category, lower bound 1.
		initEReference(getAlarm_Category(), this.getAlarmCategory(), this.getAlarmCategory_Alarms(), "category", null,
				1, 1, Alarm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list paired with AlarmOccurence.alarm; each occurrence belongs to one alarm.
		initEReference(getAlarm_Occurences(), this.getAlarmOccurence(), this.getAlarmOccurence_Alarm(), "occurences",
				null, 0, -1, Alarm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarm_Name(), ecorePackage.getEString(), "name", null, 0, 1, Alarm.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarm_Type(), ecorePackage.getEString(), "type", null, 0, 1, Alarm.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarm_GroupName(), ecorePackage.getEString(), "groupName", null, 0, 1, Alarm.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmOccurenceEClass, AlarmOccurence.class, "AlarmOccurence", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required back pointer to the owning alarm.
		initEReference(getAlarmOccurence_Alarm(), this.getAlarm(), this.getAlarm_Occurences(), "alarm", null, 1, 1,
				AlarmOccurence.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmOccurence_Name(), ecorePackage.getEString(), "name", null, 0, 1, AlarmOccurence.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmOccurence_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, AlarmOccurence.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmOccurence_Last(), ecorePackage.getEDate(), "last", null, 0, 1, AlarmOccurence.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmOccurence_Count(), ecorePackage.getEInt(), "count", null, 0, 1, AlarmOccurence.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required and typed as a plain Java object; transient, so its value is not written when
		// the model is saved.
		initEAttribute(getAlarmOccurence_Source(), ecorePackage.getEJavaObject(), "source", null, 1, 1,
				AlarmOccurence.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Unbounded and transient list of arbitrary Java objects, held only in memory.
		initEAttribute(getAlarmOccurence_Actions(), ecorePackage.getEJavaObject(), "actions", null, 0, -1,
				AlarmOccurence.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(myNetDeviceEClass, MyNetDevice.class, "MyNetDevice", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMyNetDevice_DeviceID(), ecorePackage.getEString(), "deviceID", null, 0, 1, MyNetDevice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMyNetDevice_DeviceName(), ecorePackage.getEString(), "deviceName", null, 0, 1,
				MyNetDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Transient enum attribute whose initial value is given by the literal string Unpaired; it
		// is not saved, so it returns to that default when the model is loaded.
		initEAttribute(getMyNetDevice_DeviceStatus(), this.getMyNetDeviceStatus(), "deviceStatus", "Unpaired", 0, 1,
				MyNetDevice.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Required containment of one Report, owned by the device.
		initEReference(getMyNetDevice_UpdateReport(), this.getReport(), null, "updateReport", null, 1, 1,
				MyNetDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMyNetDevice_Url1(), ecorePackage.getEString(), "url1", null, 0, 1, MyNetDevice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMyNetDevice_Url2(), ecorePackage.getEString(), "url2", null, 0, 1, MyNetDevice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMyNetDevice_Url3(), ecorePackage.getEString(), "url3", null, 0, 1, MyNetDevice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMyNetDevice_Url4(), ecorePackage.getEString(), "url4", null, 0, 1, MyNetDevice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(myNetPreferencesEClass, MyNetPreferences.class, "MyNetPreferences", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Unbounded, ordered list of strings.
		initEAttribute(getMyNetPreferences_BlackList(), ecorePackage.getEString(), "blackList", null, 0, -1,
				MyNetPreferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(reportEntryEClass, ReportEntry.class, "ReportEntry", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReportEntry_Text(), ecorePackage.getEString(), "text", null, 0, 1, ReportEntry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportEntry_Type(), this.getReportEntryType(), "type", null, 0, 1, ReportEntry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The feature name is Date with a capital letter; that exact name is what reflective
		// lookup by name and serialization use.
		initEAttribute(getReportEntry_Date(), ecorePackage.getEDate(), "Date", null, 0, 1, ReportEntry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportEClass, Report.class, "Report", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list named Entry with a capital letter, typed by ReportEntry.
		initEReference(getReport_Entry(), this.getReportEntry(), null, "Entry", null, 0, -1, Report.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(myNetBasicDeviceEClass, MyNetBasicDevice.class, "MyNetBasicDevice", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(exportedItemEClass, ExportedItem.class, "ExportedItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required containment of an identifiable item, so adding an item here takes it out of any
		// container it was in before.
		initEReference(getExportedItem_Item(), this.getIdentifiableItem(), null, "item", null, 1, 1,
				ExportedItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExportedItem_ContainerName(), ecorePackage.getEString(), "containerName", null, 0, 1,
				ExportedItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getExportedItem_Path(), ecorePackage.getEString(), "path", null, 0, 1, ExportedItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExportedItem_Message(), ecorePackage.getEString(), "message", null, 0, 1, ExportedItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(exportItemsEClass, ExportItems.class, "ExportItems", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Both ExportItems lists are unbounded containments, one of exported items and one of
		// exported resources.
		initEReference(getExportItems_ExportedItem(), this.getExportedItem(), null, "exportedItem", null, 0, -1,
				ExportItems.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExportItems_ExportedResource(), this.getExportedResource(), null, "exportedResource", null, 0,
				-1, ExportItems.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(exportedResourceEClass, ExportedResource.class, "ExportedResource", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExportedResource_Path(), ecorePackage.getEString(), "path", null, 0, 1, ExportedResource.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required containment of a resource descriptor, owned by this ExportedResource.
		initEReference(getExportedResource_Resource(), this.getExternalResourceDescriptor(), null, "resource", null, 1,
				1, ExportedResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registered as a concrete class with no features of its own.
		initEClass(alarmManagerEClass, AlarmManager.class, "AlarmManager", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(alarmEventEClass, AlarmEvent.class, "AlarmEvent", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAlarmEvent_ClassID(), ecorePackage.getEString(), "classID", null, 0, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the AlarmLevel enum, whose five literals are added at the end.
		initEAttribute(getAlarmEvent_Level(), this.getAlarmLevel(), "level", null, 0, 1, AlarmEvent.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmEvent_Acronym(), ecorePackage.getEString(), "acronym", null, 0, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmEvent_Label(), ecorePackage.getEString(), "label", null, 0, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmEvent_RaiseDate(), ecorePackage.getEDate(), "raiseDate", null, 0, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmEvent_ClearDate(), ecorePackage.getEDate(), "clearDate", null, 0, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmEvent_AckTime(), ecorePackage.getEDate(), "ackTime", null, 0, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmEvent_ProcessingTime(), ecorePackage.getEDate(), "processingTime", null, 0, 1,
				AlarmEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Required cross reference to any EObject, resolved through proxies and not owned.
		initEReference(getAlarmEvent_Source(), ecorePackage.getEObject(), null, "source", null, 1, 1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unbounded list of plain Java objects. Unlike AlarmOccurence.actions, it is not marked
		// transient.
		initEAttribute(getAlarmEvent_Actions(), ecorePackage.getEJavaObject(), "actions", null, 0, -1, AlarmEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmListEClass, AlarmList.class, "AlarmList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Cross reference list, so an AlarmList points at events without owning them; the
		// collector's alarmEvents containment is one place such events can be owned.
		initEReference(getAlarmList_AlarmEvents(), this.getAlarmEvent(), null, "alarmEvents", null, 0, -1,
				AlarmList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eObjectReferenceListEClass, EObjectReferenceList.class, "EObjectReferenceList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unordered, proxy-resolving cross reference to any EObject; it does not own its targets.
		initEReference(getEObjectReferenceList_Objects(), ecorePackage.getEObject(), null, "objects", null, 0, -1,
				EObjectReferenceList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(myNetURLDeviceEClass, MyNetURLDevice.class, "MyNetURLDevice", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMyNetURLDevice_Url(), ecorePackage.getEString(), "url", null, 0, 1, MyNetURLDevice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same enum as MyNetDevice.deviceStatus but saved, and with no default literal.
		initEAttribute(getMyNetURLDevice_DeviceStatus(), this.getMyNetDeviceStatus(), "deviceStatus", null, 0, 1,
				MyNetURLDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Literals are added in the order they should appear in the enum; each comes from the
		// generated Java enum named in initEEnum.
		initEEnum(itemStatusEEnum, ItemStatus.class, "ItemStatus");
		addEEnumLiteral(itemStatusEEnum, ItemStatus.IN_SERVICE);
		addEEnumLiteral(itemStatusEEnum, ItemStatus.IN_MAINTENANCE);
		addEEnumLiteral(itemStatusEEnum, ItemStatus.DISPOSED);
		addEEnumLiteral(itemStatusEEnum, ItemStatus.PLANNED);
		addEEnumLiteral(itemStatusEEnum, ItemStatus.SOLD);

		// Four connector literals taken from the DCCConnector Java enum; the constant starting
		// with a digit carries a leading underscore, as a Java identifier requires.
		initEEnum(dccConnectorEEnum, DCCConnector.class, "DCCConnector");
		addEEnumLiteral(dccConnectorEEnum, DCCConnector.NEM651);
		addEEnumLiteral(dccConnectorEEnum, DCCConnector.NEM652);
		addEEnumLiteral(dccConnectorEEnum, DCCConnector._21MTC);
		addEEnumLiteral(dccConnectorEEnum, DCCConnector.UNFFITED);

		// Three literals; they type both the file and internal resource descriptors' type
		// attributes.
		initEEnum(fileResourceTypeEEnum, FileResourceType.class, "FileResourceType");
		addEEnumLiteral(fileResourceTypeEEnum, FileResourceType.UNDETECTED);
		addEEnumLiteral(fileResourceTypeEEnum, FileResourceType.UNKNOWN);
		addEEnumLiteral(fileResourceTypeEEnum, FileResourceType.IMAGE);

		// Nine literals, one per kind of value a PreferenceProperty can hold.
		initEEnum(preferencePropertyTypeEEnum, PreferencePropertyType.class, "PreferencePropertyType");
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.UNDEFINED);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.PART);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.REFERENCE);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.STRING);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.BOOLEAN);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.INT);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.LONG);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.FLOAT);
		addEEnumLiteral(preferencePropertyTypeEEnum, PreferencePropertyType.DOUBLE);

		initEEnum(scaleEEnum, Scale.class, "Scale");
		addEEnumLiteral(scaleEEnum, Scale.Z);
		addEEnumLiteral(scaleEEnum, Scale.HO);
		addEEnumLiteral(scaleEEnum, Scale.N);
		addEEnumLiteral(scaleEEnum, Scale.O);

		// Four states for AlarmInstance.state.
		initEEnum(alarmInstanceStateEEnum, AlarmInstanceState.class, "AlarmInstanceState");
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.UNDEFINED);
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.RAISED);
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.ACK);
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.CLEARED);

		// Ten device states shared by MyNetDevice and MyNetURLDevice; MyNetDevice's default of
		// Unpaired is looked up among these.
		initEEnum(myNetDeviceStatusEEnum, MyNetDeviceStatus.class, "MyNetDeviceStatus");
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.UNPAIRED);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.PAIRED);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.PAIRING);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.BLACK_LIST);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.UPDATING);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.ATTACHED);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.CONNECTED);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.CONNECTION_LOST);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.CONNECTION_FAILED);
		addEEnumLiteral(myNetDeviceStatusEEnum, MyNetDeviceStatus.REJECTED);

		initEEnum(reportEntryTypeEEnum, ReportEntryType.class, "ReportEntryType");
		addEEnumLiteral(reportEntryTypeEEnum, ReportEntryType.INFORMATION);
		addEEnumLiteral(reportEntryTypeEEnum, ReportEntryType.WARNING);
		addEEnumLiteral(reportEntryTypeEEnum, ReportEntryType.ERROR);
		addEEnumLiteral(reportEntryTypeEEnum, ReportEntryType.DEFAULT);
		addEEnumLiteral(reportEntryTypeEEnum, ReportEntryType.SUCCESS);

		// Five levels for AlarmEvent.level.
		initEEnum(alarmLevelEEnum, AlarmLevel.class, "AlarmLevel");
		addEEnumLiteral(alarmLevelEEnum, AlarmLevel.INFO);
		addEEnumLiteral(alarmLevelEEnum, AlarmLevel.MINOR);
		addEEnumLiteral(alarmLevelEEnum, AlarmLevel.MAJOR);
		addEEnumLiteral(alarmLevelEEnum, AlarmLevel.CRITICAL);
		addEEnumLiteral(alarmLevelEEnum, AlarmLevel.EXCEPTION);

		// Both data types are flagged serializable. They are bound to Java classes that are not
		// generated from the model, so their instance classes come from outside the model.
		initEDataType(imageEDataType, Image.class, "Image", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iObjectContainerControllerEDataType, IObjectContainerController.class,
				"IObjectContainerController", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Creates a resource with the namespace URI and adds this package to it, so references to
		// the metamodel by URI can be resolved; it runs last, once every element is complete.
		createResource("http://www.d2002.org/MYTRAIN");
	}

}
