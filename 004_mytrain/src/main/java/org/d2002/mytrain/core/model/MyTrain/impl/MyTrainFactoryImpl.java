/*
 * Builds instances of the model's classes and converts the model's data-type values to and from
 * strings, working as an EMF factory. The generic create, createFromString and convertToString
 * methods read the classifier ID of the EClass or EDataType they are given. They pass the work to
 * one typed method per class or data type, and throw IllegalArgumentException for an ID they do
 * not list. The typed create methods only construct the matching Impl object. Enumerated types are
 * parsed by lookup and written with toString, Image values travel as Base64 text of BMP bytes, and
 * URL values map to and from their text form.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import biz.source_code.base64Coder.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import org.d2002.mytrain.core.Activator;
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
import org.d2002.mytrain.core.model.MyTrain.DCCConnector;
import org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.ExportItems;
import org.d2002.mytrain.core.model.MyTrain.ExportedItem;
import org.d2002.mytrain.core.model.MyTrain.ExportedResource;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.IdentifiableItem;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * The class declares no fields of its own. Each method either builds a fresh object or converts
 * the argument it receives, so repeated calls on one instance do not affect each other through
 * state held here.
 */
public class MyTrainFactoryImpl extends EFactoryImpl implements MyTrainFactory {

    /**
     * Returns the factory registered in the global EPackage registry under the model's namespace
     * URI when there is one, so callers share that instance. If no factory is registered, or the
     * lookup fails, it builds a new factory. That new instance is not registered here, so two
     * calls made while nothing is registered return two distinct objects.
     */
    public static MyTrainFactory init() {
        try {
            // If the registered factory is not a MyTrainFactory, this cast throws
            // ClassCastException. The catch below logs it and execution falls through to building
            // a new factory.
            MyTrainFactory theMyTrainFactory = (MyTrainFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.d2002.org/MYTRAIN"); 
            if (theMyTrainFactory != null) {
                return theMyTrainFactory;
            }
        }
        catch (Exception exception) {
            // Logged through EcorePlugin rather than rethrown, so init never fails because of the
            // registry; the caller only ever sees a factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        return new MyTrainFactoryImpl();
    }

    /**
     * Used by init when the registry supplies no factory; it only runs the EFactoryImpl
     * constructor.
     */
    public MyTrainFactoryImpl() {
        super();
    }

    /**
     * Picks the typed create method from the classifier ID that the EClass reports. Example: an
     * EClass reporting ID 26 gets a new object from createAlarmSupervisor. IDs with no case, such
     * as 2, 3, 10, 20 and 21, or any ID of 46 or more, reach the default branch and throw. The
     * numbers here must match the IDs the EClass objects report; if they drift apart, this method
     * builds the wrong type or throws.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0: return createWareHouse();
            case 1: return createProductItem();
            case 4: return createWareHouseSection();
            case 5: return createIdentifiableItem();
            case 6: return createObjectContainerDescriptor();
            case 7: return createObjectReferenceList();
            case 8: return createSingleObjectContainerDescriptor();
            case 9: return createMultipleObjectContainerDescriptor();
            case 11: return createInternetResourceDescriptor();
            case 12: return createFileResourceDescriptor();
            case 13: return createInternalResourceDescriptor();
            case 14: return createExternalResourceCategory();
            case 15: return createTerminal();
            case 16: return createSymbolicLinkResourceDescriptor();
            case 17: return createObjectContainer();
            case 18: return createPreferenceContainer();
            case 19: return createPreferenceProperty();
            case 22: return createExternalResourceRootCategory();
            case 23: return createBasicTreeFolder();
            case 24: return createObjectFolder();
            case 25: return createFolderedObjectContainerDescriptor();
            case 26: return createAlarmSupervisor();
            case 27: return createAlarmClass();
            case 28: return createAlarmInstance();
            case 29: return createAlarmCollector();
            case 30: return createAlarmCategory();
            case 31: return createAlarm();
            case 32: return createAlarmOccurence();
            case 33: return createMyNetDevice();
            case 34: return createMyNetPreferences();
            case 35: return createReportEntry();
            case 36: return createReport();
            case 37: return createMyNetBasicDevice();
            case 38: return createExportedItem();
            case 39: return createExportItems();
            case 40: return createExportedResource();
            case 41: return createAlarmManager();
            case 42: return createAlarmEvent();
            case 43: return createAlarmList();
            case 44: return createEObjectReferenceList();
            case 45: return createMyNetURLDevice();
            default:
                // The message carries eClass.getName(), so a failure shows which class had no
                // case.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Parses a literal into a value of the given data type, choosing the parser by classifier ID.
     * IDs 46 to 54 go to enum lookups, 55 to the Image decoder and 56 to the controller fallback.
     * Example: an EDataType reporting ID 50 sends the text to createScaleFromString. Any ID
     * outside 46 to 56 throws IllegalArgumentException naming the data type.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case 46:
                return createItemStatusFromString(eDataType, initialValue);
            case 47:
                return createDCCConnectorFromString(eDataType, initialValue);
            case 48:
                return createFileResourceTypeFromString(eDataType, initialValue);
            case 49:
                return createPreferencePropertyTypeFromString(eDataType, initialValue);
            case 50:
                return createScaleFromString(eDataType, initialValue);
            case 51:
                return createAlarmInstanceStateFromString(eDataType, initialValue);
            case 52:
                return createMyNetDeviceStatusFromString(eDataType, initialValue);
            case 53:
                return createReportEntryTypeFromString(eDataType, initialValue);
            case 54:
                return createAlarmLevelFromString(eDataType, initialValue);
            case 55:
                return createImageFromString(eDataType, initialValue);
            case 56:
                return createIObjectContainerControllerFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Uses the same ID-to-type pairing as createFromString, so text written here for ID n is read
     * back by the createFromString branch for n. Each branch gets the raw Object and converts it
     * itself, so a value of the wrong class fails inside that branch. For example, a non-Image
     * value with ID 55 throws ClassCastException.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 46:
                return convertItemStatusToString(eDataType, instanceValue);
            case 47:
                return convertDCCConnectorToString(eDataType, instanceValue);
            case 48:
                return convertFileResourceTypeToString(eDataType, instanceValue);
            case 49:
                return convertPreferencePropertyTypeToString(eDataType, instanceValue);
            case 50:
                return convertScaleToString(eDataType, instanceValue);
            case 51:
                return convertAlarmInstanceStateToString(eDataType, instanceValue);
            case 52:
                return convertMyNetDeviceStatusToString(eDataType, instanceValue);
            case 53:
                return convertReportEntryTypeToString(eDataType, instanceValue);
            case 54:
                return convertAlarmLevelToString(eDataType, instanceValue);
            case 55:
                return convertImageToString(eDataType, instanceValue);
            case 56:
                return convertIObjectContainerControllerToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * This and every typed create method below return a new Impl built by its no-argument
     * constructor. The factory sets no attributes and attaches the object to no container, so the
     * caller must fill it in and add it to the model.
     */
    public WareHouse createWareHouse() {
        WareHouseImpl wareHouse = new WareHouseImpl();
        return wareHouse;
    }

    public ProductItem createProductItem() {
        ProductItemImpl productItem = new ProductItemImpl();
        return productItem;
    }

    public WareHouseSection createWareHouseSection() {
        WareHouseSectionImpl wareHouseSection = new WareHouseSectionImpl();
        return wareHouseSection;
    }

    /**
     * Reached from create for classifier ID 5; like the others, each call returns a distinct
     * object.
     */
    public IdentifiableItem createIdentifiableItem() {
        IdentifiableItemImpl identifiableItem = new IdentifiableItemImpl();
        return identifiableItem;
    }

    public ObjectContainerDescriptor createObjectContainerDescriptor() {
        ObjectContainerDescriptorImpl objectContainerDescriptor = new ObjectContainerDescriptorImpl();
        return objectContainerDescriptor;
    }

    public ObjectReferenceList createObjectReferenceList() {
        ObjectReferenceListImpl objectReferenceList = new ObjectReferenceListImpl();
        return objectReferenceList;
    }

    public SingleObjectContainerDescriptor createSingleObjectContainerDescriptor() {
        SingleObjectContainerDescriptorImpl singleObjectContainerDescriptor = new SingleObjectContainerDescriptorImpl();
        return singleObjectContainerDescriptor;
    }

    public MultipleObjectContainerDescriptor createMultipleObjectContainerDescriptor() {
        MultipleObjectContainerDescriptorImpl multipleObjectContainerDescriptor = new MultipleObjectContainerDescriptorImpl();
        return multipleObjectContainerDescriptor;
    }

    public InternetResourceDescriptor createInternetResourceDescriptor() {
        InternetResourceDescriptorImpl internetResourceDescriptor = new InternetResourceDescriptorImpl();
        return internetResourceDescriptor;
    }

    public FileResourceDescriptor createFileResourceDescriptor() {
        FileResourceDescriptorImpl fileResourceDescriptor = new FileResourceDescriptorImpl();
        return fileResourceDescriptor;
    }

    public InternalResourceDescriptor createInternalResourceDescriptor() {
        InternalResourceDescriptorImpl internalResourceDescriptor = new InternalResourceDescriptorImpl();
        return internalResourceDescriptor;
    }

    public ExternalResourceCategory createExternalResourceCategory() {
        ExternalResourceCategoryImpl externalResourceCategory = new ExternalResourceCategoryImpl();
        return externalResourceCategory;
    }

    public Terminal createTerminal() {
        TerminalImpl terminal = new TerminalImpl();
        return terminal;
    }

    public SymbolicLinkResourceDescriptor createSymbolicLinkResourceDescriptor() {
        SymbolicLinkResourceDescriptorImpl symbolicLinkResourceDescriptor = new SymbolicLinkResourceDescriptorImpl();
        return symbolicLinkResourceDescriptor;
    }

    public ObjectContainer createObjectContainer() {
        ObjectContainerImpl objectContainer = new ObjectContainerImpl();
        return objectContainer;
    }

    public PreferenceContainer createPreferenceContainer() {
        PreferenceContainerImpl preferenceContainer = new PreferenceContainerImpl();
        return preferenceContainer;
    }

    public PreferenceProperty createPreferenceProperty() {
        PreferencePropertyImpl preferenceProperty = new PreferencePropertyImpl();
        return preferenceProperty;
    }

    public ExternalResourceRootCategory createExternalResourceRootCategory() {
        ExternalResourceRootCategoryImpl externalResourceRootCategory = new ExternalResourceRootCategoryImpl();
        return externalResourceRootCategory;
    }

    public BasicTreeFolder createBasicTreeFolder() {
        BasicTreeFolderImpl basicTreeFolder = new BasicTreeFolderImpl();
        return basicTreeFolder;
    }

    public ObjectFolder createObjectFolder() {
        ObjectFolderImpl objectFolder = new ObjectFolderImpl();
        return objectFolder;
    }

    public FolderedObjectContainerDescriptor createFolderedObjectContainerDescriptor() {
        FolderedObjectContainerDescriptorImpl folderedObjectContainerDescriptor = new FolderedObjectContainerDescriptorImpl();
        return folderedObjectContainerDescriptor;
    }

    /**
     * Reached from create for ID 26, the first of the alarm classes that run through ID 32.
     */
    public AlarmSupervisor createAlarmSupervisor() {
        AlarmSupervisorImpl alarmSupervisor = new AlarmSupervisorImpl();
        return alarmSupervisor;
    }

    public AlarmClass createAlarmClass() {
        AlarmClassImpl alarmClass = new AlarmClassImpl();
        return alarmClass;
    }

    public AlarmInstance createAlarmInstance() {
        AlarmInstanceImpl alarmInstance = new AlarmInstanceImpl();
        return alarmInstance;
    }

    public AlarmCollector createAlarmCollector() {
        AlarmCollectorImpl alarmCollector = new AlarmCollectorImpl();
        return alarmCollector;
    }

    public AlarmCategory createAlarmCategory() {
        AlarmCategoryImpl alarmCategory = new AlarmCategoryImpl();
        return alarmCategory;
    }

    public Alarm createAlarm() {
        AlarmImpl alarm = new AlarmImpl();
        return alarm;
    }

    public AlarmOccurence createAlarmOccurence() {
        AlarmOccurenceImpl alarmOccurence = new AlarmOccurenceImpl();
        return alarmOccurence;
    }

    public MyNetDevice createMyNetDevice() {
        MyNetDeviceImpl myNetDevice = new MyNetDeviceImpl();
        return myNetDevice;
    }

    public MyNetPreferences createMyNetPreferences() {
        MyNetPreferencesImpl myNetPreferences = new MyNetPreferencesImpl();
        return myNetPreferences;
    }

    public ReportEntry createReportEntry() {
        ReportEntryImpl reportEntry = new ReportEntryImpl();
        return reportEntry;
    }

    public Report createReport() {
        ReportImpl report = new ReportImpl();
        return report;
    }

    public MyNetBasicDevice createMyNetBasicDevice() {
        MyNetBasicDeviceImpl myNetBasicDevice = new MyNetBasicDeviceImpl();
        return myNetBasicDevice;
    }

    public ExportedItem createExportedItem() {
        ExportedItemImpl exportedItem = new ExportedItemImpl();
        return exportedItem;
    }

    public ExportItems createExportItems() {
        ExportItemsImpl exportItems = new ExportItemsImpl();
        return exportItems;
    }

    public ExportedResource createExportedResource() {
        ExportedResourceImpl exportedResource = new ExportedResourceImpl();
        return exportedResource;
    }

    public AlarmManager createAlarmManager() {
        AlarmManagerImpl alarmManager = new AlarmManagerImpl();
        return alarmManager;
    }

    public AlarmEvent createAlarmEvent() {
        AlarmEventImpl alarmEvent = new AlarmEventImpl();
        return alarmEvent;
    }

    public AlarmList createAlarmList() {
        AlarmListImpl alarmList = new AlarmListImpl();
        return alarmList;
    }

    public EObjectReferenceList createEObjectReferenceList() {
        EObjectReferenceListImpl eObjectReferenceList = new EObjectReferenceListImpl();
        return eObjectReferenceList;
    }

    /**
     * Reached from create for ID 45, the highest class ID the create switch handles.
     */
    public MyNetURLDevice createMyNetURLDevice() {
        MyNetURLDeviceImpl myNetURLDevice = new MyNetURLDeviceImpl();
        return myNetURLDevice;
    }

    /**
     * Looks up the enumerator whose literal matches the text. If nothing matches, get returns
     * null, and that null becomes an IllegalArgumentException naming both the bad value and the
     * data type, so a caller never receives a null enumerator from here. The enum parsers that
     * follow use the same pattern.
     */
    public ItemStatus createItemStatusFromString(EDataType eDataType, String initialValue) {
        ItemStatus result = ItemStatus.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Writes the enumerator's toString text, which the lookup above accepts back, so a round trip
     * returns the same enumerator. A null value gives null, not an empty string.
     */
    public String convertItemStatusToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 47. Unknown text throws rather than picking a default
     * connector.
     */
    public DCCConnector createDCCConnectorFromString(EDataType eDataType, String initialValue) {
        DCCConnector result = DCCConnector.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertDCCConnectorToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 48.
     */
    public FileResourceType createFileResourceTypeFromString(EDataType eDataType, String initialValue) {
        FileResourceType result = FileResourceType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertFileResourceTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 49.
     */
    public PreferencePropertyType createPreferencePropertyTypeFromString(EDataType eDataType, String initialValue) {
        PreferencePropertyType result = PreferencePropertyType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertPreferencePropertyTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 50. Text that matches no Scale literal throws
     * IllegalArgumentException.
     */
    public Scale createScaleFromString(EDataType eDataType, String initialValue) {
        Scale result = Scale.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertScaleToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 51.
     */
    public AlarmInstanceState createAlarmInstanceStateFromString(EDataType eDataType, String initialValue) {
        AlarmInstanceState result = AlarmInstanceState.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertAlarmInstanceStateToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 52.
     */
    public MyNetDeviceStatus createMyNetDeviceStatusFromString(EDataType eDataType, String initialValue) {
        MyNetDeviceStatus result = MyNetDeviceStatus.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertMyNetDeviceStatusToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 53.
     */
    public ReportEntryType createReportEntryTypeFromString(EDataType eDataType, String initialValue) {
        ReportEntryType result = ReportEntryType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertReportEntryTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Reached from createFromString for ID 54, the last of the enum-typed data types; ID 55
     * follows as Image.
     */
    public AlarmLevel createAlarmLevelFromString(EDataType eDataType, String initialValue) {
        AlarmLevel result = AlarmLevel.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertAlarmLevelToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Returns null for a null or empty string instead of throwing. Otherwise it builds a
     * java.net.URL. A malformed string, for instance text with no protocol such as "example",
     * makes the constructor throw. That exception is logged through Activator.logger and the
     * method also returns null, so a caller cannot tell a bad URL from an absent one.
     */
    public URL createURLFromString(EDataType eDataType, String initialValue) {
        if (initialValue != null && initialValue.length() != 0) {
        	try {
        		URL url= new URL(initialValue) ;
        		return url ;
        	}
        	catch(Exception e) {
        		Activator.logger.error(e) ;
        	}
        }
        return null;
    }

    /**
     * Casts to URL, so a value of another class throws ClassCastException. A null URL becomes the
     * empty string, which createURLFromString turns back into null, so null survives a round trip
     * through text: null becomes "" and then null again.
     */
    public String convertURLToString(EDataType eDataType, Object instanceValue) {
    	URL url=(URL) instanceValue;
    	if(url==null) {
    		return "" ;
    	}
        return url.toString();
    }

    /**
     * Decodes the Base64 text to bytes and lets SWT's ImageLoader detect the image format and read
     * it. Only the first frame, index 0 of the returned array, is used, so extra frames, as in an
     * animated GIF, are dropped. Bytes SWT cannot read make ImageLoader throw an SWTException.
     * Each call creates a new SWT Image backed by native resources, which the caller owns and must
     * dispose.
     */
    public Image createImageFromString(EDataType eDataType, String initialValue) {
        ByteArrayInputStream in=new ByteArrayInputStream(Base64Coder.decode(initialValue)) ;
        ImageLoader loader=new ImageLoader() ;
        return ImageDescriptor.createFromImageData(loader.load(in)[0]).createImage() ;
    }

    /**
     * Writes the image's pixel data as BMP and returns those bytes as Base64 text, the form
     * createImageFromString reads back. A round trip therefore yields a new Image rebuilt from the
     * BMP bytes, not the same object. The Image passed in is only read, not disposed, and stays
     * owned by the caller.
     */
    public String convertImageToString(EDataType eDataType, Object instanceValue) {
        Image imageData=(Image) instanceValue ;
        ImageLoader loader=new ImageLoader() ;
        ByteArrayOutputStream out=new ByteArrayOutputStream() ;
        // ImageDescriptor.createFromImage wraps the live Image so its ImageData can be read.
        // Putting exactly one ImageData in loader.data makes save write a single-frame file.
        loader.data=new ImageData[] { ImageDescriptor.createFromImage(imageData).getImageData() } ;
        // format 0 is SWT's BMP format
        loader.save(out,0) ;
        // Base64 keeps the binary BMP bytes as plain text, so the value can be stored wherever the
        // model keeps string literals.
        return new String(Base64Coder.encode(out.toByteArray())) ;
    }

    /**
     * This data type has no custom text form. It falls back to EFactoryImpl's default
     * createFromString and casts the result, so a result of any other type throws
     * ClassCastException.
     */
    public IObjectContainerController createIObjectContainerControllerFromString(EDataType eDataType, String initialValue) {
        return (IObjectContainerController)super.createFromString(eDataType, initialValue);
    }

    /**
     * Uses the default EFactoryImpl conversion, mirroring
     * createIObjectContainerControllerFromString so both directions use the same generic form.
     */
    public String convertIObjectContainerControllerToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * Returns the package this factory belongs to by casting getEPackage to MyTrainPackage.
     */
    public MyTrainPackage getMyTrainPackage() {
        return (MyTrainPackage)getEPackage();
    }

    @Deprecated
	public static MyTrainPackage getPackage() {
        return MyTrainPackage.eINSTANCE;
    }

} //MyTrainFactoryImpl
