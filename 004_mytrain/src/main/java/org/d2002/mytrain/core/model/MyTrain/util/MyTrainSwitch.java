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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.core.model.MyTrain.MyTrainPackage
 * @generated
 */
@SuppressWarnings("unused")
public class MyTrainSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MyTrainPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MyTrainSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = MyTrainPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	protected boolean isSwitchFor(EPackage ePackage)
	{
		if (ePackage == modelPackage)
		{
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0:
			{
				WareHouse wareHouse = (WareHouse)theEObject;
				T result = caseWareHouse(wareHouse);
				if (result == null) result = caseItemContainer(wareHouse);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				ProductItem productItem = (ProductItem)theEObject;
				T result = caseProductItem(productItem);
				if (result == null) result = caseItemContent(productItem);
				if (result == null) result = caseIdentifiableItem(productItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				ItemContent itemContent = (ItemContent)theEObject;
				T result = caseItemContent(itemContent);
				if (result == null) result = caseIdentifiableItem(itemContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				ItemContainer itemContainer = (ItemContainer)theEObject;
				T result = caseItemContainer(itemContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				WareHouseSection wareHouseSection = (WareHouseSection)theEObject;
				T result = caseWareHouseSection(wareHouseSection);
				if (result == null) result = caseItemContent(wareHouseSection);
				if (result == null) result = caseItemContainer(wareHouseSection);
				if (result == null) result = caseIdentifiableItem(wareHouseSection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				IdentifiableItem identifiableItem = (IdentifiableItem)theEObject;
				T result = caseIdentifiableItem(identifiableItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				ObjectContainerDescriptor objectContainerDescriptor = (ObjectContainerDescriptor)theEObject;
				T result = caseObjectContainerDescriptor(objectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(objectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				ObjectReferenceList objectReferenceList = (ObjectReferenceList)theEObject;
				T result = caseObjectReferenceList(objectReferenceList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				SingleObjectContainerDescriptor singleObjectContainerDescriptor = (SingleObjectContainerDescriptor)theEObject;
				T result = caseSingleObjectContainerDescriptor(singleObjectContainerDescriptor);
				if (result == null) result = caseObjectContainerDescriptor(singleObjectContainerDescriptor);
				if (result == null) result = caseObjectContainer(singleObjectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(singleObjectContainerDescriptor);
				if (result == null) result = caseObjectReferenceList(singleObjectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				MultipleObjectContainerDescriptor multipleObjectContainerDescriptor = (MultipleObjectContainerDescriptor)theEObject;
				T result = caseMultipleObjectContainerDescriptor(multipleObjectContainerDescriptor);
				if (result == null) result = caseObjectContainerDescriptor(multipleObjectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(multipleObjectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				ExternalResourceDescriptor externalResourceDescriptor = (ExternalResourceDescriptor)theEObject;
				T result = caseExternalResourceDescriptor(externalResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(externalResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				InternetResourceDescriptor internetResourceDescriptor = (InternetResourceDescriptor)theEObject;
				T result = caseInternetResourceDescriptor(internetResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(internetResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(internetResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				FileResourceDescriptor fileResourceDescriptor = (FileResourceDescriptor)theEObject;
				T result = caseFileResourceDescriptor(fileResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(fileResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(fileResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				InternalResourceDescriptor internalResourceDescriptor = (InternalResourceDescriptor)theEObject;
				T result = caseInternalResourceDescriptor(internalResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(internalResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(internalResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				ExternalResourceCategory externalResourceCategory = (ExternalResourceCategory)theEObject;
				T result = caseExternalResourceCategory(externalResourceCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				Terminal terminal = (Terminal)theEObject;
				T result = caseTerminal(terminal);
				if (result == null) result = caseIdentifiableItem(terminal);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16:
			{
				SymbolicLinkResourceDescriptor symbolicLinkResourceDescriptor = (SymbolicLinkResourceDescriptor)theEObject;
				T result = caseSymbolicLinkResourceDescriptor(symbolicLinkResourceDescriptor);
				if (result == null) result = caseExternalResourceDescriptor(symbolicLinkResourceDescriptor);
				if (result == null) result = caseIdentifiableItem(symbolicLinkResourceDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17:
			{
				ObjectContainer objectContainer = (ObjectContainer)theEObject;
				T result = caseObjectContainer(objectContainer);
				if (result == null) result = caseIdentifiableItem(objectContainer);
				if (result == null) result = caseObjectReferenceList(objectContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18:
			{
				PreferenceContainer preferenceContainer = (PreferenceContainer)theEObject;
				T result = casePreferenceContainer(preferenceContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19:
			{
				PreferenceProperty preferenceProperty = (PreferenceProperty)theEObject;
				T result = casePreferenceProperty(preferenceProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20:
			{
				ContributedItem contributedItem = (ContributedItem)theEObject;
				T result = caseContributedItem(contributedItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				ContributorItem contributorItem = (ContributorItem)theEObject;
				T result = caseContributorItem(contributorItem);
				if (result == null) result = caseIdentifiableItem(contributorItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				ExternalResourceRootCategory externalResourceRootCategory = (ExternalResourceRootCategory)theEObject;
				T result = caseExternalResourceRootCategory(externalResourceRootCategory);
				if (result == null) result = caseExternalResourceCategory(externalResourceRootCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23:
			{
				BasicTreeFolder basicTreeFolder = (BasicTreeFolder)theEObject;
				T result = caseBasicTreeFolder(basicTreeFolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24:
			{
				ObjectFolder objectFolder = (ObjectFolder)theEObject;
				T result = caseObjectFolder(objectFolder);
				if (result == null) result = caseIdentifiableItem(objectFolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25:
			{
				FolderedObjectContainerDescriptor folderedObjectContainerDescriptor = (FolderedObjectContainerDescriptor)theEObject;
				T result = caseFolderedObjectContainerDescriptor(folderedObjectContainerDescriptor);
				if (result == null) result = caseObjectFolder(folderedObjectContainerDescriptor);
				if (result == null) result = caseObjectContainerDescriptor(folderedObjectContainerDescriptor);
				if (result == null) result = caseIdentifiableItem(folderedObjectContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26:
			{
				AlarmSupervisor alarmSupervisor = (AlarmSupervisor)theEObject;
				T result = caseAlarmSupervisor(alarmSupervisor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27:
			{
				AlarmClass alarmClass = (AlarmClass)theEObject;
				T result = caseAlarmClass(alarmClass);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28:
			{
				AlarmInstance alarmInstance = (AlarmInstance)theEObject;
				T result = caseAlarmInstance(alarmInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29:
			{
				AlarmCollector alarmCollector = (AlarmCollector)theEObject;
				T result = caseAlarmCollector(alarmCollector);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30:
			{
				AlarmCategory alarmCategory = (AlarmCategory)theEObject;
				T result = caseAlarmCategory(alarmCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31:
			{
				Alarm alarm = (Alarm)theEObject;
				T result = caseAlarm(alarm);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32:
			{
				AlarmOccurence alarmOccurence = (AlarmOccurence)theEObject;
				T result = caseAlarmOccurence(alarmOccurence);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33:
			{
				MyNetDevice myNetDevice = (MyNetDevice)theEObject;
				T result = caseMyNetDevice(myNetDevice);
				if (result == null) result = caseIdentifiableItem(myNetDevice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34:
			{
				MyNetPreferences myNetPreferences = (MyNetPreferences)theEObject;
				T result = caseMyNetPreferences(myNetPreferences);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35:
			{
				ReportEntry reportEntry = (ReportEntry)theEObject;
				T result = caseReportEntry(reportEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36:
			{
				Report report = (Report)theEObject;
				T result = caseReport(report);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37:
			{
				MyNetBasicDevice myNetBasicDevice = (MyNetBasicDevice)theEObject;
				T result = caseMyNetBasicDevice(myNetBasicDevice);
				if (result == null) result = caseMyNetDevice(myNetBasicDevice);
				if (result == null) result = caseIdentifiableItem(myNetBasicDevice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38:
			{
				ExportedItem exportedItem = (ExportedItem)theEObject;
				T result = caseExportedItem(exportedItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39:
			{
				ExportItems exportItems = (ExportItems)theEObject;
				T result = caseExportItems(exportItems);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40:
			{
				ExportedResource exportedResource = (ExportedResource)theEObject;
				T result = caseExportedResource(exportedResource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 41:
			{
				AlarmManager alarmManager = (AlarmManager)theEObject;
				T result = caseAlarmManager(alarmManager);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 42:
			{
				AlarmEvent alarmEvent = (AlarmEvent)theEObject;
				T result = caseAlarmEvent(alarmEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43:
			{
				AlarmList alarmList = (AlarmList)theEObject;
				T result = caseAlarmList(alarmList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 44:
			{
				EObjectReferenceList eObjectReferenceList = (EObjectReferenceList)theEObject;
				T result = caseEObjectReferenceList(eObjectReferenceList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45:
			{
				MyNetURLDevice myNetURLDevice = (MyNetURLDevice)theEObject;
				T result = caseMyNetURLDevice(myNetURLDevice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ware House</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ware House</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWareHouse(WareHouse object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Product Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Product Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProductItem(ProductItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Item Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseItemContent(ItemContent object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Item Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseItemContainer(ItemContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ware House Section</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ware House Section</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWareHouseSection(WareHouseSection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identifiable Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Identifiable Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIdentifiableItem(IdentifiableItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectContainerDescriptor(ObjectContainerDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Reference List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Reference List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectReferenceList(ObjectReferenceList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Single Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Single Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSingleObjectContainerDescriptor(SingleObjectContainerDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multiple Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multiple Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMultipleObjectContainerDescriptor(MultipleObjectContainerDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalResourceDescriptor(ExternalResourceDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internet Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Internet Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInternetResourceDescriptor(InternetResourceDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>File Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>File Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFileResourceDescriptor(FileResourceDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Internal Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Internal Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInternalResourceDescriptor(InternalResourceDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Resource Category</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Resource Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalResourceCategory(ExternalResourceCategory object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Terminal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Terminal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTerminal(Terminal object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Symbolic Link Resource Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Symbolic Link Resource Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSymbolicLinkResourceDescriptor(SymbolicLinkResourceDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectContainer(ObjectContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Preference Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Preference Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePreferenceContainer(PreferenceContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Preference Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Preference Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePreferenceProperty(PreferenceProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Contributed Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Contributed Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContributedItem(ContributedItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Contributor Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Contributor Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContributorItem(ContributorItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>External Resource Root Category</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>External Resource Root Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExternalResourceRootCategory(ExternalResourceRootCategory object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Basic Tree Folder</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Basic Tree Folder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBasicTreeFolder(BasicTreeFolder object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Folder</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Folder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectFolder(ObjectFolder object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Foldered Object Container Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Foldered Object Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFolderedObjectContainerDescriptor(FolderedObjectContainerDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Supervisor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Supervisor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmSupervisor(AlarmSupervisor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Class</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Class</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmClass(AlarmClass object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmInstance(AlarmInstance object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Collector</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Collector</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmCollector(AlarmCollector object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Category</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmCategory(AlarmCategory object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarm(Alarm object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Occurence</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Occurence</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmOccurence(AlarmOccurence object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>My Net Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>My Net Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMyNetDevice(MyNetDevice object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>My Net Preferences</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>My Net Preferences</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMyNetPreferences(MyNetPreferences object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReportEntry(ReportEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReport(Report object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>My Net Basic Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>My Net Basic Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMyNetBasicDevice(MyNetBasicDevice object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Exported Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Exported Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExportedItem(ExportedItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Export Items</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Export Items</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExportItems(ExportItems object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Exported Resource</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Exported Resource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExportedResource(ExportedResource object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Manager</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Manager</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmManager(AlarmManager object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm Event</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm Event</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmEvent(AlarmEvent object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alarm List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alarm List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlarmList(AlarmList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject Reference List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject Reference List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEObjectReferenceList(EObjectReferenceList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>My Net URL Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>My Net URL Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMyNetURLDevice(MyNetURLDevice object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object)
	{
		return null;
	}

} //MyTrainSwitch
