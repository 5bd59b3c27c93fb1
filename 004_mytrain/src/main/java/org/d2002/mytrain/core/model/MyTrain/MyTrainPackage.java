/*
 * Describes the model's metadata for EMF. It gives every class, enumeration and data type a
 * classifier ID and every attribute and reference a feature ID, and its accessors return the
 * matching EClass, EAttribute, EReference, EEnum or EDataType objects, which a nested Literals
 * interface caches. Within a class, feature IDs count inherited features first with the
 * supertype's IDs, then number the class's own features from the supertype's FEATURE_COUNT, so
 * each constant must be declared after the constants it is built from. All int constants are
 * compile-time constants copied into every class that uses them, so changing one requires
 * recompiling those classes.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/** The Package for the model. */
public interface MyTrainPackage extends EPackage {
	String eNAME = "MyTrain";

	/**
	 * eNAME, eNS_URI and eNS_PREFIX identify the package and are inlined like the int constants,
	 * so editing one means rebuilding every user.
	 */
	String eNS_URI = "http://www.d2002.org/MYTRAIN";

	String eNS_PREFIX = "mytrain";

	/**
	 * Initialized once, when this interface is first initialized, from MyTrainPackageImpl.init().
	 * The Literals interface reads every value through it, so it must be usable before any literal
	 * is touched.
	 */
	MyTrainPackage eINSTANCE = org.d2002.mytrain.core.model.MyTrain.impl.MyTrainPackageImpl.init();

	/**
	 * Declared ahead of WARE_HOUSE, although its ID is 3, because the WARE_HOUSE feature IDs are
	 * computed from it and Java rejects references to a field declared later in the same
	 * interface.
	 */
	int ITEM_CONTAINER = 3;

	int ITEM_CONTAINER__ITEMS = 0;

	int ITEM_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * Class IDs are fixed numbers, not declaration order: WARE_HOUSE is 0 but is declared after
	 * ITEM_CONTAINER (3), and each of the IDs 0 to 45 is used once.
	 */
	int WARE_HOUSE = 0;

	/**
	 * An inherited feature keeps the ID it has in the supertype, here 0 for items.
	 */
	int WARE_HOUSE__ITEMS = ITEM_CONTAINER__ITEMS;

	/**
	 * Own features start at the supertype's count: 1 + 0 = 1, and WARE_HOUSE_FEATURE_COUNT is 1 +
	 * 1 = 2.
	 */
	int WARE_HOUSE__NAME = ITEM_CONTAINER_FEATURE_COUNT + 0;

	int WARE_HOUSE_FEATURE_COUNT = ITEM_CONTAINER_FEATURE_COUNT + 1;

	/**
	 * Placed before ITEM_CONTENT (2) for the same forward-reference reason. IdentifiableItem has
	 * only id at 0, so any class built on it starts its own features at 1.
	 */
	int IDENTIFIABLE_ITEM = 5;

	int IDENTIFIABLE_ITEM__ID = 0;

	int IDENTIFIABLE_ITEM_FEATURE_COUNT = 1;

	int ITEM_CONTENT = 2;

	int ITEM_CONTENT__ID = IDENTIFIABLE_ITEM__ID;

	int ITEM_CONTENT__SECTION = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	/**
	 * Counts 2 features, id and section; PRODUCT_ITEM and WARE_HOUSE_SECTION, built on
	 * ITEM_CONTENT, number their own features from here.
	 */
	int ITEM_CONTENT_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int PRODUCT_ITEM = 1;

	int PRODUCT_ITEM__ID = ITEM_CONTENT__ID;

	int PRODUCT_ITEM__SECTION = ITEM_CONTENT__SECTION;

	/**
	 * ProductItem inherits id (0) and section (1), then its own features run from 2 + 0 = 2 for
	 * modified up to 2 + 5 = 7 for price.
	 */
	int PRODUCT_ITEM__MODIFIED = ITEM_CONTENT_FEATURE_COUNT + 0;

	int PRODUCT_ITEM__MODIFICATIONS = ITEM_CONTENT_FEATURE_COUNT + 1;

	int PRODUCT_ITEM__STATUS = ITEM_CONTENT_FEATURE_COUNT + 2;

	int PRODUCT_ITEM__ACQUISITION_DATE = ITEM_CONTENT_FEATURE_COUNT + 3;

	int PRODUCT_ITEM__DISPOSAL_DATE = ITEM_CONTENT_FEATURE_COUNT + 4;

	int PRODUCT_ITEM__PRICE = ITEM_CONTENT_FEATURE_COUNT + 5;

	/**
	 * 2 + 6 = 8 features in total, with IDs 0 through 7.
	 */
	int PRODUCT_ITEM_FEATURE_COUNT = ITEM_CONTENT_FEATURE_COUNT + 6;

	int WARE_HOUSE_SECTION = 4;

	int WARE_HOUSE_SECTION__ID = ITEM_CONTENT__ID;

	int WARE_HOUSE_SECTION__SECTION = ITEM_CONTENT__SECTION;

	/**
	 * Items gets 2 + 0 = 2 here, though the same-named ITEM_CONTAINER__ITEMS is 0. A feature ID
	 * has meaning only together with the class it was looked up for.
	 */
	int WARE_HOUSE_SECTION__ITEMS = ITEM_CONTENT_FEATURE_COUNT + 0;

	int WARE_HOUSE_SECTION_FEATURE_COUNT = ITEM_CONTENT_FEATURE_COUNT + 1;

	/**
	 * Built on IdentifiableItem, so the IDs run from creation at 1 + 0 = 1 to version at 1 + 4 =
	 * 5, and the count is 6.
	 */
	int OBJECT_CONTAINER_DESCRIPTOR = 6;

	int OBJECT_CONTAINER_DESCRIPTOR__ID = IDENTIFIABLE_ITEM__ID;

	int OBJECT_CONTAINER_DESCRIPTOR__CREATION = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int OBJECT_CONTAINER_DESCRIPTOR__AUTHOR = IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	int OBJECT_CONTAINER_DESCRIPTOR__DELETED = IDENTIFIABLE_ITEM_FEATURE_COUNT + 3;

	int OBJECT_CONTAINER_DESCRIPTOR__VERSION = IDENTIFIABLE_ITEM_FEATURE_COUNT + 4;

	int OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 5;

	/**
	 * The object reference list has no supertype features, so its single feature is 0 and its
	 * count is 1.
	 */
	int OBJECT_REFERENCE_LIST = 7;

	int OBJECT_REFERENCE_LIST__OBJECTS = 0;

	int OBJECT_REFERENCE_LIST_FEATURE_COUNT = 1;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR = 8;

	/**
	 * The single and multiple descriptors below repeat the six inherited IDs 0 to 5 unchanged and
	 * number their own features from 6.
	 */
	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__ID = OBJECT_CONTAINER_DESCRIPTOR__ID;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__CREATION = OBJECT_CONTAINER_DESCRIPTOR__CREATION;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION = OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__AUTHOR = OBJECT_CONTAINER_DESCRIPTOR__AUTHOR;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__DELETED = OBJECT_CONTAINER_DESCRIPTOR__DELETED;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__VERSION = OBJECT_CONTAINER_DESCRIPTOR__VERSION;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECTS = OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT + 0;

	/**
	 * Objects is 6 + 0 = 6 and name is 6 + 1 = 7, giving a count of 8.
	 */
	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR__NAME = OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT + 1;

	int SINGLE_OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT = OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT + 2;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR = 9;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__ID = OBJECT_CONTAINER_DESCRIPTOR__ID;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__CREATION = OBJECT_CONTAINER_DESCRIPTOR__CREATION;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION = OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__AUTHOR = OBJECT_CONTAINER_DESCRIPTOR__AUTHOR;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__DELETED = OBJECT_CONTAINER_DESCRIPTOR__DELETED;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__VERSION = OBJECT_CONTAINER_DESCRIPTOR__VERSION;

	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT = OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT + 0;

	/**
	 * Object at 6 is the only added feature, so the count is 6 + 1 = 7.
	 */
	int MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT = OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT + 1;

	int EXTERNAL_RESOURCE_DESCRIPTOR = 10;

	int EXTERNAL_RESOURCE_DESCRIPTOR__ID = IDENTIFIABLE_ITEM__ID;

	/**
	 * 1 + 0 = 1: the external resource descriptor adds no feature of its own, so its subtypes
	 * start their own features at 1.
	 */
	int EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	/**
	 * Internet URL is 1 + 0 = 1 after the inherited id, giving a count of 2.
	 */
	int INTERNET_RESOURCE_DESCRIPTOR = 11;

	int INTERNET_RESOURCE_DESCRIPTOR__ID = EXTERNAL_RESOURCE_DESCRIPTOR__ID;

	int INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 0;

	int INTERNET_RESOURCE_DESCRIPTOR_FEATURE_COUNT = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 1;

	int FILE_RESOURCE_DESCRIPTOR = 12;

	int FILE_RESOURCE_DESCRIPTOR__ID = EXTERNAL_RESOURCE_DESCRIPTOR__ID;

	/**
	 * File name is 1, signature 2, type 3 and the count 4. INTERNAL_RESOURCE_DESCRIPTOR below
	 * reuses the numbers 1 to 3 for different features, since IDs are unique only within one
	 * class.
	 */
	int FILE_RESOURCE_DESCRIPTOR__FILE_NAME = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 0;

	int FILE_RESOURCE_DESCRIPTOR__SIGNATURE = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 1;

	int FILE_RESOURCE_DESCRIPTOR__TYPE = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 2;

	int FILE_RESOURCE_DESCRIPTOR_FEATURE_COUNT = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 3;

	int INTERNAL_RESOURCE_DESCRIPTOR = 13;

	int INTERNAL_RESOURCE_DESCRIPTOR__ID = EXTERNAL_RESOURCE_DESCRIPTOR__ID;

	int INTERNAL_RESOURCE_DESCRIPTOR__PLUGIN_ID = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 0;

	int INTERNAL_RESOURCE_DESCRIPTOR__PATH = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 1;

	int INTERNAL_RESOURCE_DESCRIPTOR__TYPE = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 2;

	int INTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 3;

	/**
	 * Uses plain numbers from 0 because the category has no supertype contributing features; its
	 * root subtype inherits all four and adds version at 4 + 0 = 4.
	 */
	int EXTERNAL_RESOURCE_CATEGORY = 14;

	int EXTERNAL_RESOURCE_CATEGORY__NAME = 0;

	int EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES = 1;

	int EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS = 2;

	int EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME = 3;

	int EXTERNAL_RESOURCE_CATEGORY_FEATURE_COUNT = 4;

	int TERMINAL = 15;

	int TERMINAL__ID = IDENTIFIABLE_ITEM__ID;

	/**
	 * Connection parameters is 1, the only feature added after the inherited id, so the count is
	 * 2.
	 */
	int TERMINAL__CONNECTION_PARAMETERS = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int TERMINAL_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	/**
	 * Referred is the symbolic link's one feature at 1; the accessor below returns an EReference
	 * for it, so it points at another model object.
	 */
	int SYMBOLIC_LINK_RESOURCE_DESCRIPTOR = 16;

	int SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__ID = EXTERNAL_RESOURCE_DESCRIPTOR__ID;

	int SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 0;

	int SYMBOLIC_LINK_RESOURCE_DESCRIPTOR_FEATURE_COUNT = EXTERNAL_RESOURCE_DESCRIPTOR_FEATURE_COUNT + 1;

	int OBJECT_CONTAINER = 17;

	int OBJECT_CONTAINER__ID = IDENTIFIABLE_ITEM__ID;

	/**
	 * Objects at 1 and name at 2 follow id, giving a count of 1 + 2 = 3.
	 */
	int OBJECT_CONTAINER__OBJECTS = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int OBJECT_CONTAINER__NAME = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int OBJECT_CONTAINER_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	int PREFERENCE_CONTAINER = 18;

	/**
	 * The preference container and property have no supertype features, so their IDs are plain
	 * literals starting at 0.
	 */
	int PREFERENCE_CONTAINER__VERSION = 0;

	int PREFERENCE_CONTAINER__PROPERTY = 1;

	int PREFERENCE_CONTAINER_FEATURE_COUNT = 2;

	int PREFERENCE_PROPERTY = 19;

	int PREFERENCE_PROPERTY__NAME = 0;

	int PREFERENCE_PROPERTY__PART = 1;

	int PREFERENCE_PROPERTY__REFERENCE = 2;

	int PREFERENCE_PROPERTY__VALUE = 3;

	int PREFERENCE_PROPERTY__TYPE = 4;

	int PREFERENCE_PROPERTY__ARRAY = 5;

	int PREFERENCE_PROPERTY_FEATURE_COUNT = 6;

	int CONTRIBUTED_ITEM = 20;

	/**
	 * The contributed item numbers from 0. The contributor item below, built on IdentifiableItem,
	 * puts its contribution ID at 1 after the inherited id.
	 */
	int CONTRIBUTED_ITEM__CONTRIBUTOR = 0;

	int CONTRIBUTED_ITEM_FEATURE_COUNT = 1;

	int CONTRIBUTOR_ITEM = 21;

	int CONTRIBUTOR_ITEM__ID = IDENTIFIABLE_ITEM__ID;

	int CONTRIBUTOR_ITEM__CONTRIBUTION_ID = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int CONTRIBUTOR_ITEM_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int EXTERNAL_RESOURCE_ROOT_CATEGORY = 22;

	int EXTERNAL_RESOURCE_ROOT_CATEGORY__NAME = EXTERNAL_RESOURCE_CATEGORY__NAME;

	int EXTERNAL_RESOURCE_ROOT_CATEGORY__SUB_CATEGORIES = EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES;

	int EXTERNAL_RESOURCE_ROOT_CATEGORY__DESCRIPTORS = EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS;

	int EXTERNAL_RESOURCE_ROOT_CATEGORY__SERVER_NAME = EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME;

	/**
	 * Version is 4 + 0 = 4 after the four inherited category features, making the count 5.
	 */
	int EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION = EXTERNAL_RESOURCE_CATEGORY_FEATURE_COUNT + 0;

	int EXTERNAL_RESOURCE_ROOT_CATEGORY_FEATURE_COUNT = EXTERNAL_RESOURCE_CATEGORY_FEATURE_COUNT + 1;

	/**
	 * The basic tree folder has name 0, items 1 and a count of 2 with no inherited features,
	 * unlike the object folder below, which starts after id.
	 */
	int BASIC_TREE_FOLDER = 23;

	int BASIC_TREE_FOLDER__NAME = 0;

	int BASIC_TREE_FOLDER__ITEMS = 1;

	int BASIC_TREE_FOLDER_FEATURE_COUNT = 2;

	int OBJECT_FOLDER = 24;

	int OBJECT_FOLDER__ID = IDENTIFIABLE_ITEM__ID;

	/**
	 * Object folder features after id are name 1, description 2, image 3 and items 4, giving a
	 * count of 1 + 4 = 5.
	 */
	int OBJECT_FOLDER__NAME = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int OBJECT_FOLDER__DESCRIPTION = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int OBJECT_FOLDER__IMAGE = IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	int OBJECT_FOLDER__ITEMS = IDENTIFIABLE_ITEM_FEATURE_COUNT + 3;

	int OBJECT_FOLDER_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 4;

	/**
	 * This class has two supertypes. The ObjectFolder IDs 0 to 4 are kept as they are, and the
	 * ObjectContainerDescriptor features other than the shared id are renumbered after them.
	 */
	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR = 25;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__ID = OBJECT_FOLDER__ID;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__NAME = OBJECT_FOLDER__NAME;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__DESCRIPTION = OBJECT_FOLDER__DESCRIPTION;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__IMAGE = OBJECT_FOLDER__IMAGE;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__ITEMS = OBJECT_FOLDER__ITEMS;

	/**
	 * Creation becomes 5 + 0 = 5 here, while OBJECT_CONTAINER_DESCRIPTOR__CREATION is 1, so code
	 * must use the constant of the object's actual class; likewise version moves from 5 to 9.
	 */
	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__CREATION = OBJECT_FOLDER_FEATURE_COUNT + 0;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION = OBJECT_FOLDER_FEATURE_COUNT + 1;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__AUTHOR = OBJECT_FOLDER_FEATURE_COUNT + 2;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__DELETED = OBJECT_FOLDER_FEATURE_COUNT + 3;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__VERSION = OBJECT_FOLDER_FEATURE_COUNT + 4;

	/**
	 * Controller is 5 + 5 = 10, the last feature, so the count is 5 + 6 = 11.
	 */
	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER = OBJECT_FOLDER_FEATURE_COUNT + 5;

	int FOLDERED_OBJECT_CONTAINER_DESCRIPTOR_FEATURE_COUNT = OBJECT_FOLDER_FEATURE_COUNT + 6;

	/**
	 * The alarm classes that follow have no supertype features, so each numbers its features from
	 * 0 with literals, and each count equals the number of features listed.
	 */
	int ALARM_SUPERVISOR = 26;

	int ALARM_SUPERVISOR__ALARM_CLASS = 0;

	int ALARM_SUPERVISOR__SITE = 1;

	int ALARM_SUPERVISOR_FEATURE_COUNT = 2;

	/**
	 * Features run from supervisor at 0 to auto-deleted at 6. This class keeps its own id at 5 as
	 * an ordinary feature, not the IdentifiableItem id at 0.
	 */
	int ALARM_CLASS = 27;

	int ALARM_CLASS__SUPERVISOR = 0;

	int ALARM_CLASS__NAME = 1;

	int ALARM_CLASS__DESCRIPTION = 2;

	int ALARM_CLASS__CLEARABLE = 3;

	int ALARM_CLASS__ALARM_INSTANCE = 4;

	int ALARM_CLASS__ID = 5;

	int ALARM_CLASS__AUTO_DELETED = 6;

	int ALARM_CLASS_FEATURE_COUNT = 7;

	/**
	 * Features 0 to 6 match the seven get/set pairs of AlarmInstance; state at 5 is typed by the
	 * ALARM_INSTANCE_STATE enumeration (51).
	 */
	int ALARM_INSTANCE = 28;

	int ALARM_INSTANCE__ALARM_CLASS = 0;

	int ALARM_INSTANCE__RAISED_AT = 1;

	int ALARM_INSTANCE__ACK_AT = 2;

	int ALARM_INSTANCE__CLEARED_AT = 3;

	int ALARM_INSTANCE__OCCURENCE_COUNT = 4;

	int ALARM_INSTANCE__STATE = 5;

	int ALARM_INSTANCE__FAULTY_ITEM = 6;

	int ALARM_INSTANCE_FEATURE_COUNT = 7;

	/**
	 * The collector's five features are all references, per the accessors below: categories,
	 * occurrences, events and two alarm lists.
	 */
	int ALARM_COLLECTOR = 29;

	int ALARM_COLLECTOR__CATEGORIES = 0;

	int ALARM_COLLECTOR__OCCURENCES = 1;

	int ALARM_COLLECTOR__ALARM_EVENTS = 2;

	int ALARM_COLLECTOR__RAISED_ALARM_LIST = 3;

	int ALARM_COLLECTOR__ACTIVE_ALARM_LIST = 4;

	int ALARM_COLLECTOR_FEATURE_COUNT = 5;

	int ALARM_CATEGORY = 30;

	int ALARM_CATEGORY__ALARMS = 0;

	int ALARM_CATEGORY__NAME = 1;

	int ALARM_CATEGORY__IMAGE_URL = 2;

	int ALARM_CATEGORY_FEATURE_COUNT = 3;

	int ALARM = 31;

	int ALARM__CATEGORY = 0;

	int ALARM__OCCURENCES = 1;

	int ALARM__NAME = 2;

	int ALARM__TYPE = 3;

	int ALARM__GROUP_NAME = 4;

	int ALARM_FEATURE_COUNT = 5;

	int ALARM_OCCURENCE = 32;

	int ALARM_OCCURENCE__ALARM = 0;

	int ALARM_OCCURENCE__NAME = 1;

	int ALARM_OCCURENCE__ACTIVE = 2;

	int ALARM_OCCURENCE__LAST = 3;

	int ALARM_OCCURENCE__COUNT = 4;

	int ALARM_OCCURENCE__SOURCE = 5;

	int ALARM_OCCURENCE__ACTIONS = 6;

	int ALARM_OCCURENCE_FEATURE_COUNT = 7;

	int MY_NET_DEVICE = 33;

	int MY_NET_DEVICE__ID = IDENTIFIABLE_ITEM__ID;

	/**
	 * Device features after the inherited id run from 1 + 0 = 1 for the device id to 1 + 7 = 8 for
	 * the fourth URL, and the count is 1 + 8 = 9.
	 */
	int MY_NET_DEVICE__DEVICE_ID = IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int MY_NET_DEVICE__DEVICE_NAME = IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int MY_NET_DEVICE__DEVICE_STATUS = IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	int MY_NET_DEVICE__UPDATE_REPORT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 3;

	int MY_NET_DEVICE__URL1 = IDENTIFIABLE_ITEM_FEATURE_COUNT + 4;

	int MY_NET_DEVICE__URL2 = IDENTIFIABLE_ITEM_FEATURE_COUNT + 5;

	int MY_NET_DEVICE__URL3 = IDENTIFIABLE_ITEM_FEATURE_COUNT + 6;

	int MY_NET_DEVICE__URL4 = IDENTIFIABLE_ITEM_FEATURE_COUNT + 7;

	int MY_NET_DEVICE_FEATURE_COUNT = IDENTIFIABLE_ITEM_FEATURE_COUNT + 8;

	int MY_NET_PREFERENCES = 34;

	int MY_NET_PREFERENCES__BLACK_LIST = 0;

	int MY_NET_PREFERENCES_FEATURE_COUNT = 1;

	/**
	 * A report entry has text 0, type 1 and date 2; REPORT below has a single entry reference at
	 * 0.
	 */
	int REPORT_ENTRY = 35;

	int REPORT_ENTRY__TEXT = 0;

	int REPORT_ENTRY__TYPE = 1;

	int REPORT_ENTRY__DATE = 2;

	int REPORT_ENTRY_FEATURE_COUNT = 3;

	int REPORT = 36;

	int REPORT__ENTRY = 0;

	int REPORT_FEATURE_COUNT = 1;

	int MY_NET_BASIC_DEVICE = 37;

	int MY_NET_BASIC_DEVICE__ID = MY_NET_DEVICE__ID;

	int MY_NET_BASIC_DEVICE__DEVICE_ID = MY_NET_DEVICE__DEVICE_ID;

	int MY_NET_BASIC_DEVICE__DEVICE_NAME = MY_NET_DEVICE__DEVICE_NAME;

	int MY_NET_BASIC_DEVICE__DEVICE_STATUS = MY_NET_DEVICE__DEVICE_STATUS;

	int MY_NET_BASIC_DEVICE__UPDATE_REPORT = MY_NET_DEVICE__UPDATE_REPORT;

	int MY_NET_BASIC_DEVICE__URL1 = MY_NET_DEVICE__URL1;

	int MY_NET_BASIC_DEVICE__URL2 = MY_NET_DEVICE__URL2;

	int MY_NET_BASIC_DEVICE__URL3 = MY_NET_DEVICE__URL3;

	int MY_NET_BASIC_DEVICE__URL4 = MY_NET_DEVICE__URL4;

	/**
	 * The basic device adds nothing: all nine IDs mirror MY_NET_DEVICE, and the count is 9 + 0 =
	 * 9.
	 */
	int MY_NET_BASIC_DEVICE_FEATURE_COUNT = MY_NET_DEVICE_FEATURE_COUNT + 0;

	/**
	 * An exported item has its item reference at 0, then container name, path and message at 1 to
	 * 3.
	 */
	int EXPORTED_ITEM = 38;

	int EXPORTED_ITEM__ITEM = 0;

	int EXPORTED_ITEM__CONTAINER_NAME = 1;

	int EXPORTED_ITEM__PATH = 2;

	int EXPORTED_ITEM__MESSAGE = 3;

	int EXPORTED_ITEM_FEATURE_COUNT = 4;

	int EXPORT_ITEMS = 39;

	int EXPORT_ITEMS__EXPORTED_ITEM = 0;

	int EXPORT_ITEMS__EXPORTED_RESOURCE = 1;

	int EXPORT_ITEMS_FEATURE_COUNT = 2;

	/**
	 * An exported resource has path 0 and resource reference 1, giving a count of 2.
	 */
	int EXPORTED_RESOURCE = 40;

	int EXPORTED_RESOURCE__PATH = 0;

	int EXPORTED_RESOURCE__RESOURCE = 1;

	int EXPORTED_RESOURCE_FEATURE_COUNT = 2;

	int ALARM_MANAGER = 41;

	/**
	 * The alarm manager has no features at all, so its count is 0 and no feature IDs exist for it.
	 */
	int ALARM_MANAGER_FEATURE_COUNT = 0;

	int ALARM_EVENT = 42;

	int ALARM_EVENT__CLASS_ID = 0;

	int ALARM_EVENT__LEVEL = 1;

	int ALARM_EVENT__ACRONYM = 2;

	int ALARM_EVENT__LABEL = 3;

	int ALARM_EVENT__RAISE_DATE = 4;

	int ALARM_EVENT__CLEAR_DATE = 5;

	int ALARM_EVENT__ACK_TIME = 6;

	int ALARM_EVENT__PROCESSING_TIME = 7;

	int ALARM_EVENT__SOURCE = 8;

	int ALARM_EVENT__ACTIONS = 9;

	/**
	 * Ten features with IDs 0 to 9; source at 8 is the only reference among them, per the
	 * accessors below.
	 */
	int ALARM_EVENT_FEATURE_COUNT = 10;

	int ALARM_LIST = 43;

	int ALARM_LIST__ALARM_EVENTS = 0;

	int ALARM_LIST_FEATURE_COUNT = 1;

	int EOBJECT_REFERENCE_LIST = 44;

	int EOBJECT_REFERENCE_LIST__OBJECTS = 0;

	int EOBJECT_REFERENCE_LIST_FEATURE_COUNT = 1;

	/**
	 * The last class has URL at 0 and device status at 1, giving a count of 2; unlike
	 * MY_NET_DEVICE, it is not built on IdentifiableItem.
	 */
	int MY_NET_URL_DEVICE = 45;

	int MY_NET_URL_DEVICE__URL = 0;

	int MY_NET_URL_DEVICE__DEVICE_STATUS = 1;

	int MY_NET_URL_DEVICE_FEATURE_COUNT = 2;

	/**
	 * Enumerations and data types continue the classifier numbering after the last class,
	 * MY_NET_URL_DEVICE at 45, so each ID from 0 to 56 names exactly one classifier.
	 */
	int ITEM_STATUS = 46;

	int DCC_CONNECTOR = 47;

	int FILE_RESOURCE_TYPE = 48;

	int PREFERENCE_PROPERTY_TYPE = 49;

	int SCALE = 50;

	int ALARM_INSTANCE_STATE = 51;

	int MY_NET_DEVICE_STATUS = 52;

	int REPORT_ENTRY_TYPE = 53;

	int ALARM_LEVEL = 54;

	/**
	 * IMAGE and IOBJECT_CONTAINER_CONTROLLER are data types rather than enumerations; their
	 * accessors below return EDataType, not EEnum.
	 */
	int IMAGE = 55;

	int IOBJECT_CONTAINER_CONTROLLER = 56;

	/**
	 * From here the accessors return the metadata objects: getX gives the EClass and getX_Y the
	 * EAttribute or EReference for feature Y. No accessor exists for an inherited feature, which
	 * is reached through the supertype's accessor, such as getIdentifiableItem_Id.
	 */
	EClass getWareHouse();

	EAttribute getWareHouse_Name();

	EClass getProductItem();

	EAttribute getProductItem_Modified();

	EAttribute getProductItem_Modifications();

	EAttribute getProductItem_Status();

	EAttribute getProductItem_AcquisitionDate();

	EAttribute getProductItem_DisposalDate();

	EAttribute getProductItem_Price();

	EClass getItemContent();

	EReference getItemContent_Section();

	EClass getItemContainer();

	EReference getItemContainer_Items();

	/**
	 * WareHouseSection declares no feature accessor of its own, even though
	 * WARE_HOUSE_SECTION__ITEMS above gives it an items ID after its inherited ones.
	 */
	EClass getWareHouseSection();

	EClass getIdentifiableItem();

	EAttribute getIdentifiableItem_Id();

	EClass getObjectContainerDescriptor();

	EAttribute getObjectContainerDescriptor_Creation();

	EAttribute getObjectContainerDescriptor_Modification();

	EAttribute getObjectContainerDescriptor_Author();

	EAttribute getObjectContainerDescriptor_Deleted();

	EAttribute getObjectContainerDescriptor_Version();

	EClass getObjectReferenceList();

	EReference getObjectReferenceList_Objects();

	/**
	 * Like WareHouseSection, the single descriptor has IDs for objects and name but no accessor of
	 * its own.
	 */
	EClass getSingleObjectContainerDescriptor();

	EClass getMultipleObjectContainerDescriptor();

	EReference getMultipleObjectContainerDescriptor_Object();

	/**
	 * The external resource descriptor has no feature accessor, which matches its feature count of
	 * 1, the inherited id alone.
	 */
	EClass getExternalResourceDescriptor();

	EClass getInternetResourceDescriptor();

	EAttribute getInternetResourceDescriptor_InternetURL();

	EClass getFileResourceDescriptor();

	EAttribute getFileResourceDescriptor_FileName();

	EAttribute getFileResourceDescriptor_Signature();

	EAttribute getFileResourceDescriptor_Type();

	EClass getInternalResourceDescriptor();

	EAttribute getInternalResourceDescriptor_PluginId();

	EAttribute getInternalResourceDescriptor_Path();

	EAttribute getInternalResourceDescriptor_Type();

	EClass getExternalResourceCategory();

	EAttribute getExternalResourceCategory_Name();

	EReference getExternalResourceCategory_SubCategories();

	EReference getExternalResourceCategory_Descriptors();

	EAttribute getExternalResourceCategory_ServerName();

	EClass getTerminal();

	EAttribute getTerminal_ConnectionParameters();

	EClass getSymbolicLinkResourceDescriptor();

	EReference getSymbolicLinkResourceDescriptor_Referred();

	EClass getObjectContainer();

	EAttribute getObjectContainer_Name();

	EClass getPreferenceContainer();

	EAttribute getPreferenceContainer_Version();

	EReference getPreferenceContainer_Property();

	EClass getPreferenceProperty();

	EAttribute getPreferenceProperty_Name();

	EReference getPreferenceProperty_Part();

	EReference getPreferenceProperty_Reference();

	EAttribute getPreferenceProperty_Value();

	EAttribute getPreferenceProperty_Type();

	EAttribute getPreferenceProperty_Array();

	EClass getContributedItem();

	EReference getContributedItem_Contributor();

	EClass getContributorItem();

	EAttribute getContributorItem_ContributionID();

	EClass getExternalResourceRootCategory();

	EAttribute getExternalResourceRootCategory_Version();

	EClass getBasicTreeFolder();

	EAttribute getBasicTreeFolder_Name();

	EReference getBasicTreeFolder_Items();

	EClass getObjectFolder();

	EAttribute getObjectFolder_Name();

	EAttribute getObjectFolder_Description();

	/**
	 * Image is an EReference here, so the folder's image is another model object rather than a
	 * value of the IMAGE data type.
	 */
	EReference getObjectFolder_Image();

	EReference getObjectFolder_Items();

	EClass getFolderedObjectContainerDescriptor();

	/**
	 * The controller is an EAttribute because its type, IObjectContainerController, is modelled as
	 * the data type IOBJECT_CONTAINER_CONTROLLER rather than as a class.
	 */
	EAttribute getFolderedObjectContainerDescriptor_Controller();

	EClass getAlarmSupervisor();

	EReference getAlarmSupervisor_AlarmClass();

	EReference getAlarmSupervisor_Site();

	EClass getAlarmClass();

	EReference getAlarmClass_Supervisor();

	EAttribute getAlarmClass_Name();

	EAttribute getAlarmClass_Description();

	EAttribute getAlarmClass_Clearable();

	EReference getAlarmClass_AlarmInstance();

	EAttribute getAlarmClass_Id();

	EAttribute getAlarmClass_AutoDeleted();

	/**
	 * In the alarm instance, the alarm class and faulty item are references, while the dates,
	 * count and state are attributes.
	 */
	EClass getAlarmInstance();

	EReference getAlarmInstance_AlarmClass();

	EAttribute getAlarmInstance_RaisedAt();

	EAttribute getAlarmInstance_AckAt();

	EAttribute getAlarmInstance_ClearedAt();

	EAttribute getAlarmInstance_OccurenceCount();

	EAttribute getAlarmInstance_State();

	EReference getAlarmInstance_FaultyItem();

	EClass getAlarmCollector();

	EReference getAlarmCollector_Categories();

	EReference getAlarmCollector_Occurences();

	EReference getAlarmCollector_AlarmEvents();

	EReference getAlarmCollector_RaisedAlarmList();

	EReference getAlarmCollector_ActiveAlarmList();

	EClass getAlarmCategory();

	EReference getAlarmCategory_Alarms();

	EAttribute getAlarmCategory_Name();

	EAttribute getAlarmCategory_ImageURL();

	EClass getAlarm();

	EReference getAlarm_Category();

	EReference getAlarm_Occurences();

	EAttribute getAlarm_Name();

	EAttribute getAlarm_Type();

	EAttribute getAlarm_GroupName();

	EClass getAlarmOccurence();

	EReference getAlarmOccurence_Alarm();

	EAttribute getAlarmOccurence_Name();

	EAttribute getAlarmOccurence_Active();

	EAttribute getAlarmOccurence_Last();

	EAttribute getAlarmOccurence_Count();

	/**
	 * An occurrence's source and actions are EAttributes because they are typed Object, whereas
	 * AlarmEvent's source is an EReference to a model object.
	 */
	EAttribute getAlarmOccurence_Source();

	EAttribute getAlarmOccurence_Actions();

	EClass getMyNetDevice();

	EAttribute getMyNetDevice_DeviceID();

	EAttribute getMyNetDevice_DeviceName();

	EAttribute getMyNetDevice_DeviceStatus();

	EReference getMyNetDevice_UpdateReport();

	EAttribute getMyNetDevice_Url1();

	EAttribute getMyNetDevice_Url2();

	EAttribute getMyNetDevice_Url3();

	EAttribute getMyNetDevice_Url4();

	EClass getMyNetPreferences();

	/**
	 * The black list is an attribute holding strings, so its entries are plain values, not
	 * references.
	 */
	EAttribute getMyNetPreferences_BlackList();

	EClass getReportEntry();

	EAttribute getReportEntry_Text();

	EAttribute getReportEntry_Type();

	EAttribute getReportEntry_Date();

	EClass getReport();

	EReference getReport_Entry();

	/**
	 * MyNetBasicDevice has only its EClass accessor, which matches its zero own features.
	 */
	EClass getMyNetBasicDevice();

	EClass getExportedItem();

	EReference getExportedItem_Item();

	EAttribute getExportedItem_ContainerName();

	EAttribute getExportedItem_Path();

	EAttribute getExportedItem_Message();

	EClass getExportItems();

	EReference getExportItems_ExportedItem();

	EReference getExportItems_ExportedResource();

	EClass getExportedResource();

	EAttribute getExportedResource_Path();

	EReference getExportedResource_Resource();

	/**
	 * AlarmManager likewise has only an EClass, with a feature count of 0.
	 */
	EClass getAlarmManager();

	EClass getAlarmEvent();

	EAttribute getAlarmEvent_ClassID();

	EAttribute getAlarmEvent_Level();

	EAttribute getAlarmEvent_Acronym();

	EAttribute getAlarmEvent_Label();

	EAttribute getAlarmEvent_RaiseDate();

	EAttribute getAlarmEvent_ClearDate();

	EAttribute getAlarmEvent_AckTime();

	EAttribute getAlarmEvent_ProcessingTime();

	EReference getAlarmEvent_Source();

	EAttribute getAlarmEvent_Actions();

	EClass getAlarmList();

	EReference getAlarmList_AlarmEvents();

	EClass getEObjectReferenceList();

	EReference getEObjectReferenceList_Objects();

	EClass getMyNetURLDevice();

	EAttribute getMyNetURLDevice_Url();

	EAttribute getMyNetURLDevice_DeviceStatus();

	/**
	 * The last group returns EEnum for the nine enumerations, classifier IDs 46 to 54, and
	 * EDataType for the two data types, 55 and 56.
	 */
	EEnum getItemStatus();

	EEnum getDCCConnector();

	EEnum getFileResourceType();

	EEnum getPreferencePropertyType();

	EEnum getScale();

	EEnum getAlarmInstanceState();

	EEnum getMyNetDeviceStatus();

	EEnum getReportEntryType();

	EEnum getAlarmLevel();

	EDataType getImage();

	EDataType getIObjectContainerController();

	/**
	 * Returns the factory that creates instances of the classes this package describes.
	 */
	MyTrainFactory getMyTrainFactory();

	/**
	 * Each field reads eINSTANCE once, when Literals is first initialized, and keeps that object.
	 * Unlike the int IDs, these are not compile-time constants, so they are not inlined, and they
	 * need the package to initialize without failing.
	 */
	interface Literals {
		EClass WARE_HOUSE = eINSTANCE.getWareHouse();

		EAttribute WARE_HOUSE__NAME = eINSTANCE.getWareHouse_Name();

		EClass PRODUCT_ITEM = eINSTANCE.getProductItem();

		EAttribute PRODUCT_ITEM__MODIFIED = eINSTANCE.getProductItem_Modified();

		EAttribute PRODUCT_ITEM__MODIFICATIONS = eINSTANCE.getProductItem_Modifications();

		EAttribute PRODUCT_ITEM__STATUS = eINSTANCE.getProductItem_Status();

		EAttribute PRODUCT_ITEM__ACQUISITION_DATE = eINSTANCE.getProductItem_AcquisitionDate();

		EAttribute PRODUCT_ITEM__DISPOSAL_DATE = eINSTANCE.getProductItem_DisposalDate();

		EAttribute PRODUCT_ITEM__PRICE = eINSTANCE.getProductItem_Price();

		/**
		 * ITEM_CONTENT and ITEM_CONTAINER have literals like every class, even though the factory
		 * has no create method for them.
		 */
		EClass ITEM_CONTENT = eINSTANCE.getItemContent();

		EReference ITEM_CONTENT__SECTION = eINSTANCE.getItemContent_Section();

		EClass ITEM_CONTAINER = eINSTANCE.getItemContainer();

		EReference ITEM_CONTAINER__ITEMS = eINSTANCE.getItemContainer_Items();

		EClass WARE_HOUSE_SECTION = eINSTANCE.getWareHouseSection();

		/**
		 * Feature literals exist only for features a class declares itself, so the id of every
		 * identifiable class is reached as IDENTIFIABLE_ITEM__ID.
		 */
		EClass IDENTIFIABLE_ITEM = eINSTANCE.getIdentifiableItem();

		EAttribute IDENTIFIABLE_ITEM__ID = eINSTANCE.getIdentifiableItem_Id();

		EClass OBJECT_CONTAINER_DESCRIPTOR = eINSTANCE.getObjectContainerDescriptor();

		EAttribute OBJECT_CONTAINER_DESCRIPTOR__CREATION = eINSTANCE.getObjectContainerDescriptor_Creation();

		EAttribute OBJECT_CONTAINER_DESCRIPTOR__MODIFICATION = eINSTANCE.getObjectContainerDescriptor_Modification();

		EAttribute OBJECT_CONTAINER_DESCRIPTOR__AUTHOR = eINSTANCE.getObjectContainerDescriptor_Author();

		EAttribute OBJECT_CONTAINER_DESCRIPTOR__DELETED = eINSTANCE.getObjectContainerDescriptor_Deleted();

		EAttribute OBJECT_CONTAINER_DESCRIPTOR__VERSION = eINSTANCE.getObjectContainerDescriptor_Version();

		EClass OBJECT_REFERENCE_LIST = eINSTANCE.getObjectReferenceList();

		EReference OBJECT_REFERENCE_LIST__OBJECTS = eINSTANCE.getObjectReferenceList_Objects();

		EClass SINGLE_OBJECT_CONTAINER_DESCRIPTOR = eINSTANCE.getSingleObjectContainerDescriptor();

		EClass MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR = eINSTANCE.getMultipleObjectContainerDescriptor();

		EReference MULTIPLE_OBJECT_CONTAINER_DESCRIPTOR__OBJECT = eINSTANCE.getMultipleObjectContainerDescriptor_Object();

		/**
		 * EXTERNAL_RESOURCE_DESCRIPTOR has only a class literal because it declares no feature;
		 * its subtypes' literals follow.
		 */
		EClass EXTERNAL_RESOURCE_DESCRIPTOR = eINSTANCE.getExternalResourceDescriptor();

		EClass INTERNET_RESOURCE_DESCRIPTOR = eINSTANCE.getInternetResourceDescriptor();

		EAttribute INTERNET_RESOURCE_DESCRIPTOR__INTERNET_URL = eINSTANCE.getInternetResourceDescriptor_InternetURL();

		EClass FILE_RESOURCE_DESCRIPTOR = eINSTANCE.getFileResourceDescriptor();

		EAttribute FILE_RESOURCE_DESCRIPTOR__FILE_NAME = eINSTANCE.getFileResourceDescriptor_FileName();

		EAttribute FILE_RESOURCE_DESCRIPTOR__SIGNATURE = eINSTANCE.getFileResourceDescriptor_Signature();

		EAttribute FILE_RESOURCE_DESCRIPTOR__TYPE = eINSTANCE.getFileResourceDescriptor_Type();

		EClass INTERNAL_RESOURCE_DESCRIPTOR = eINSTANCE.getInternalResourceDescriptor();

		EAttribute INTERNAL_RESOURCE_DESCRIPTOR__PLUGIN_ID = eINSTANCE.getInternalResourceDescriptor_PluginId();

		EAttribute INTERNAL_RESOURCE_DESCRIPTOR__PATH = eINSTANCE.getInternalResourceDescriptor_Path();

		EAttribute INTERNAL_RESOURCE_DESCRIPTOR__TYPE = eINSTANCE.getInternalResourceDescriptor_Type();

		EClass EXTERNAL_RESOURCE_CATEGORY = eINSTANCE.getExternalResourceCategory();

		EAttribute EXTERNAL_RESOURCE_CATEGORY__NAME = eINSTANCE.getExternalResourceCategory_Name();

		EReference EXTERNAL_RESOURCE_CATEGORY__SUB_CATEGORIES = eINSTANCE.getExternalResourceCategory_SubCategories();

		EReference EXTERNAL_RESOURCE_CATEGORY__DESCRIPTORS = eINSTANCE.getExternalResourceCategory_Descriptors();

		EAttribute EXTERNAL_RESOURCE_CATEGORY__SERVER_NAME = eINSTANCE.getExternalResourceCategory_ServerName();

		EClass TERMINAL = eINSTANCE.getTerminal();

		EAttribute TERMINAL__CONNECTION_PARAMETERS = eINSTANCE.getTerminal_ConnectionParameters();

		EClass SYMBOLIC_LINK_RESOURCE_DESCRIPTOR = eINSTANCE.getSymbolicLinkResourceDescriptor();

		EReference SYMBOLIC_LINK_RESOURCE_DESCRIPTOR__REFERRED = eINSTANCE.getSymbolicLinkResourceDescriptor_Referred();

		EClass OBJECT_CONTAINER = eINSTANCE.getObjectContainer();

		EAttribute OBJECT_CONTAINER__NAME = eINSTANCE.getObjectContainer_Name();

		EClass PREFERENCE_CONTAINER = eINSTANCE.getPreferenceContainer();

		EAttribute PREFERENCE_CONTAINER__VERSION = eINSTANCE.getPreferenceContainer_Version();

		EReference PREFERENCE_CONTAINER__PROPERTY = eINSTANCE.getPreferenceContainer_Property();

		EClass PREFERENCE_PROPERTY = eINSTANCE.getPreferenceProperty();

		EAttribute PREFERENCE_PROPERTY__NAME = eINSTANCE.getPreferenceProperty_Name();

		EReference PREFERENCE_PROPERTY__PART = eINSTANCE.getPreferenceProperty_Part();

		EReference PREFERENCE_PROPERTY__REFERENCE = eINSTANCE.getPreferenceProperty_Reference();

		EAttribute PREFERENCE_PROPERTY__VALUE = eINSTANCE.getPreferenceProperty_Value();

		EAttribute PREFERENCE_PROPERTY__TYPE = eINSTANCE.getPreferenceProperty_Type();

		EAttribute PREFERENCE_PROPERTY__ARRAY = eINSTANCE.getPreferenceProperty_Array();

		EClass CONTRIBUTED_ITEM = eINSTANCE.getContributedItem();

		EReference CONTRIBUTED_ITEM__CONTRIBUTOR = eINSTANCE.getContributedItem_Contributor();

		EClass CONTRIBUTOR_ITEM = eINSTANCE.getContributorItem();

		EAttribute CONTRIBUTOR_ITEM__CONTRIBUTION_ID = eINSTANCE.getContributorItem_ContributionID();

		EClass EXTERNAL_RESOURCE_ROOT_CATEGORY = eINSTANCE.getExternalResourceRootCategory();

		EAttribute EXTERNAL_RESOURCE_ROOT_CATEGORY__VERSION = eINSTANCE.getExternalResourceRootCategory_Version();

		EClass BASIC_TREE_FOLDER = eINSTANCE.getBasicTreeFolder();

		EAttribute BASIC_TREE_FOLDER__NAME = eINSTANCE.getBasicTreeFolder_Name();

		EReference BASIC_TREE_FOLDER__ITEMS = eINSTANCE.getBasicTreeFolder_Items();

		EClass OBJECT_FOLDER = eINSTANCE.getObjectFolder();

		EAttribute OBJECT_FOLDER__NAME = eINSTANCE.getObjectFolder_Name();

		EAttribute OBJECT_FOLDER__DESCRIPTION = eINSTANCE.getObjectFolder_Description();

		EReference OBJECT_FOLDER__IMAGE = eINSTANCE.getObjectFolder_Image();

		EReference OBJECT_FOLDER__ITEMS = eINSTANCE.getObjectFolder_Items();

		/**
		 * The foldered descriptor's only own feature literal is the controller; its folder and
		 * descriptor features come from the OBJECT_FOLDER and OBJECT_CONTAINER_DESCRIPTOR
		 * literals.
		 */
		EClass FOLDERED_OBJECT_CONTAINER_DESCRIPTOR = eINSTANCE.getFolderedObjectContainerDescriptor();

		EAttribute FOLDERED_OBJECT_CONTAINER_DESCRIPTOR__CONTROLLER = eINSTANCE.getFolderedObjectContainerDescriptor_Controller();

		EClass ALARM_SUPERVISOR = eINSTANCE.getAlarmSupervisor();

		EReference ALARM_SUPERVISOR__ALARM_CLASS = eINSTANCE.getAlarmSupervisor_AlarmClass();

		EReference ALARM_SUPERVISOR__SITE = eINSTANCE.getAlarmSupervisor_Site();

		EClass ALARM_CLASS = eINSTANCE.getAlarmClass();

		EReference ALARM_CLASS__SUPERVISOR = eINSTANCE.getAlarmClass_Supervisor();

		EAttribute ALARM_CLASS__NAME = eINSTANCE.getAlarmClass_Name();

		EAttribute ALARM_CLASS__DESCRIPTION = eINSTANCE.getAlarmClass_Description();

		EAttribute ALARM_CLASS__CLEARABLE = eINSTANCE.getAlarmClass_Clearable();

		EReference ALARM_CLASS__ALARM_INSTANCE = eINSTANCE.getAlarmClass_AlarmInstance();

		EAttribute ALARM_CLASS__ID = eINSTANCE.getAlarmClass_Id();

		EAttribute ALARM_CLASS__AUTO_DELETED = eINSTANCE.getAlarmClass_AutoDeleted();

		/**
		 * These literals hold metadata objects, not the feature IDs of the same names in the
		 * enclosing interface: ALARM_INSTANCE there is the int 28, here an EClass.
		 */
		EClass ALARM_INSTANCE = eINSTANCE.getAlarmInstance();

		EReference ALARM_INSTANCE__ALARM_CLASS = eINSTANCE.getAlarmInstance_AlarmClass();

		EAttribute ALARM_INSTANCE__RAISED_AT = eINSTANCE.getAlarmInstance_RaisedAt();

		EAttribute ALARM_INSTANCE__ACK_AT = eINSTANCE.getAlarmInstance_AckAt();

		EAttribute ALARM_INSTANCE__CLEARED_AT = eINSTANCE.getAlarmInstance_ClearedAt();

		EAttribute ALARM_INSTANCE__OCCURENCE_COUNT = eINSTANCE.getAlarmInstance_OccurenceCount();

		EAttribute ALARM_INSTANCE__STATE = eINSTANCE.getAlarmInstance_State();

		EReference ALARM_INSTANCE__FAULTY_ITEM = eINSTANCE.getAlarmInstance_FaultyItem();

		EClass ALARM_COLLECTOR = eINSTANCE.getAlarmCollector();

		EReference ALARM_COLLECTOR__CATEGORIES = eINSTANCE.getAlarmCollector_Categories();

		EReference ALARM_COLLECTOR__OCCURENCES = eINSTANCE.getAlarmCollector_Occurences();

		EReference ALARM_COLLECTOR__ALARM_EVENTS = eINSTANCE.getAlarmCollector_AlarmEvents();

		EReference ALARM_COLLECTOR__RAISED_ALARM_LIST = eINSTANCE.getAlarmCollector_RaisedAlarmList();

		EReference ALARM_COLLECTOR__ACTIVE_ALARM_LIST = eINSTANCE.getAlarmCollector_ActiveAlarmList();

		EClass ALARM_CATEGORY = eINSTANCE.getAlarmCategory();

		EReference ALARM_CATEGORY__ALARMS = eINSTANCE.getAlarmCategory_Alarms();

		EAttribute ALARM_CATEGORY__NAME = eINSTANCE.getAlarmCategory_Name();

		EAttribute ALARM_CATEGORY__IMAGE_URL = eINSTANCE.getAlarmCategory_ImageURL();

		EClass ALARM = eINSTANCE.getAlarm();

		EReference ALARM__CATEGORY = eINSTANCE.getAlarm_Category();

		EReference ALARM__OCCURENCES = eINSTANCE.getAlarm_Occurences();

		EAttribute ALARM__NAME = eINSTANCE.getAlarm_Name();

		EAttribute ALARM__TYPE = eINSTANCE.getAlarm_Type();

		EAttribute ALARM__GROUP_NAME = eINSTANCE.getAlarm_GroupName();

		EClass ALARM_OCCURENCE = eINSTANCE.getAlarmOccurence();

		EReference ALARM_OCCURENCE__ALARM = eINSTANCE.getAlarmOccurence_Alarm();

		EAttribute ALARM_OCCURENCE__NAME = eINSTANCE.getAlarmOccurence_Name();

		EAttribute ALARM_OCCURENCE__ACTIVE = eINSTANCE.getAlarmOccurence_Active();

		EAttribute ALARM_OCCURENCE__LAST = eINSTANCE.getAlarmOccurence_Last();

		EAttribute ALARM_OCCURENCE__COUNT = eINSTANCE.getAlarmOccurence_Count();

		EAttribute ALARM_OCCURENCE__SOURCE = eINSTANCE.getAlarmOccurence_Source();

		EAttribute ALARM_OCCURENCE__ACTIONS = eINSTANCE.getAlarmOccurence_Actions();

		/**
		 * Device literals cover the eight own features only; the inherited id is
		 * IDENTIFIABLE_ITEM__ID.
		 */
		EClass MY_NET_DEVICE = eINSTANCE.getMyNetDevice();

		EAttribute MY_NET_DEVICE__DEVICE_ID = eINSTANCE.getMyNetDevice_DeviceID();

		EAttribute MY_NET_DEVICE__DEVICE_NAME = eINSTANCE.getMyNetDevice_DeviceName();

		EAttribute MY_NET_DEVICE__DEVICE_STATUS = eINSTANCE.getMyNetDevice_DeviceStatus();

		EReference MY_NET_DEVICE__UPDATE_REPORT = eINSTANCE.getMyNetDevice_UpdateReport();

		EAttribute MY_NET_DEVICE__URL1 = eINSTANCE.getMyNetDevice_Url1();

		EAttribute MY_NET_DEVICE__URL2 = eINSTANCE.getMyNetDevice_Url2();

		EAttribute MY_NET_DEVICE__URL3 = eINSTANCE.getMyNetDevice_Url3();

		EAttribute MY_NET_DEVICE__URL4 = eINSTANCE.getMyNetDevice_Url4();

		EClass MY_NET_PREFERENCES = eINSTANCE.getMyNetPreferences();

		EAttribute MY_NET_PREFERENCES__BLACK_LIST = eINSTANCE.getMyNetPreferences_BlackList();

		EClass REPORT_ENTRY = eINSTANCE.getReportEntry();

		EAttribute REPORT_ENTRY__TEXT = eINSTANCE.getReportEntry_Text();

		EAttribute REPORT_ENTRY__TYPE = eINSTANCE.getReportEntry_Type();

		EAttribute REPORT_ENTRY__DATE = eINSTANCE.getReportEntry_Date();

		EClass REPORT = eINSTANCE.getReport();

		EReference REPORT__ENTRY = eINSTANCE.getReport_Entry();

		EClass MY_NET_BASIC_DEVICE = eINSTANCE.getMyNetBasicDevice();

		EClass EXPORTED_ITEM = eINSTANCE.getExportedItem();

		EReference EXPORTED_ITEM__ITEM = eINSTANCE.getExportedItem_Item();

		EAttribute EXPORTED_ITEM__CONTAINER_NAME = eINSTANCE.getExportedItem_ContainerName();

		EAttribute EXPORTED_ITEM__PATH = eINSTANCE.getExportedItem_Path();

		EAttribute EXPORTED_ITEM__MESSAGE = eINSTANCE.getExportedItem_Message();

		EClass EXPORT_ITEMS = eINSTANCE.getExportItems();

		EReference EXPORT_ITEMS__EXPORTED_ITEM = eINSTANCE.getExportItems_ExportedItem();

		EReference EXPORT_ITEMS__EXPORTED_RESOURCE = eINSTANCE.getExportItems_ExportedResource();

		EClass EXPORTED_RESOURCE = eINSTANCE.getExportedResource();

		EAttribute EXPORTED_RESOURCE__PATH = eINSTANCE.getExportedResource_Path();

		EReference EXPORTED_RESOURCE__RESOURCE = eINSTANCE.getExportedResource_Resource();

		EClass ALARM_MANAGER = eINSTANCE.getAlarmManager();

		/**
		 * Ten event literals, in the same order as the IDs ALARM_EVENT__CLASS_ID (0) to
		 * ALARM_EVENT__ACTIONS (9).
		 */
		EClass ALARM_EVENT = eINSTANCE.getAlarmEvent();

		EAttribute ALARM_EVENT__CLASS_ID = eINSTANCE.getAlarmEvent_ClassID();

		EAttribute ALARM_EVENT__LEVEL = eINSTANCE.getAlarmEvent_Level();

		EAttribute ALARM_EVENT__ACRONYM = eINSTANCE.getAlarmEvent_Acronym();

		EAttribute ALARM_EVENT__LABEL = eINSTANCE.getAlarmEvent_Label();

		EAttribute ALARM_EVENT__RAISE_DATE = eINSTANCE.getAlarmEvent_RaiseDate();

		EAttribute ALARM_EVENT__CLEAR_DATE = eINSTANCE.getAlarmEvent_ClearDate();

		EAttribute ALARM_EVENT__ACK_TIME = eINSTANCE.getAlarmEvent_AckTime();

		EAttribute ALARM_EVENT__PROCESSING_TIME = eINSTANCE.getAlarmEvent_ProcessingTime();

		EReference ALARM_EVENT__SOURCE = eINSTANCE.getAlarmEvent_Source();

		EAttribute ALARM_EVENT__ACTIONS = eINSTANCE.getAlarmEvent_Actions();

		EClass ALARM_LIST = eINSTANCE.getAlarmList();

		EReference ALARM_LIST__ALARM_EVENTS = eINSTANCE.getAlarmList_AlarmEvents();

		/**
		 * EOBJECT_REFERENCE_LIST is a separate class from OBJECT_REFERENCE_LIST above (44 and 7),
		 * and each has its own objects reference.
		 */
		EClass EOBJECT_REFERENCE_LIST = eINSTANCE.getEObjectReferenceList();

		EReference EOBJECT_REFERENCE_LIST__OBJECTS = eINSTANCE.getEObjectReferenceList_Objects();

		EClass MY_NET_URL_DEVICE = eINSTANCE.getMyNetURLDevice();

		EAttribute MY_NET_URL_DEVICE__URL = eINSTANCE.getMyNetURLDevice_Url();

		EAttribute MY_NET_URL_DEVICE__DEVICE_STATUS = eINSTANCE.getMyNetURLDevice_DeviceStatus();

		/**
		 * Enumeration and data-type literals come last, in the same order as their classifier IDs
		 * 46 to 56.
		 */
		EEnum ITEM_STATUS = eINSTANCE.getItemStatus();

		EEnum DCC_CONNECTOR = eINSTANCE.getDCCConnector();

		EEnum FILE_RESOURCE_TYPE = eINSTANCE.getFileResourceType();

		EEnum PREFERENCE_PROPERTY_TYPE = eINSTANCE.getPreferencePropertyType();

		EEnum SCALE = eINSTANCE.getScale();

		EEnum ALARM_INSTANCE_STATE = eINSTANCE.getAlarmInstanceState();

		EEnum MY_NET_DEVICE_STATUS = eINSTANCE.getMyNetDeviceStatus();

		EEnum REPORT_ENTRY_TYPE = eINSTANCE.getReportEntryType();

		EEnum ALARM_LEVEL = eINSTANCE.getAlarmLevel();

		EDataType IMAGE = eINSTANCE.getImage();

		/**
		 * Each classifier appears in three places: its int ID, its accessor and its literal here.
		 * Adding or renaming one means editing all three.
		 */
		EDataType IOBJECT_CONTAINER_CONTROLLER = eINSTANCE.getIObjectContainerController();
	}

} //MyTrainPackage
