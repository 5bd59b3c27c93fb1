/*
 * Declares the EMF factory for this model: one create method per model class, each returning a new
 * instance typed as the model interface, plus access to the package that describes those classes.
 * No create method is declared for ItemContainer, ItemContent, ExternalResourceDescriptor,
 * ContributedItem or ContributorItem, so this factory yields those only through their subtypes.
 */
package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EFactory;

/** The Factory for the model. */
public interface MyTrainFactory extends EFactory {
	/**
	 * Set once, when the interface is first initialized, to whatever MyTrainFactoryImpl.init()
	 * returns; every caller then shares that single instance.
	 */
	MyTrainFactory eINSTANCE = org.d2002.mytrain.core.model.MyTrain.impl.MyTrainFactoryImpl.init();

	WareHouse createWareHouse();

	ProductItem createProductItem();

	WareHouseSection createWareHouseSection();

	IdentifiableItem createIdentifiableItem();

	ObjectContainerDescriptor createObjectContainerDescriptor();

	ObjectReferenceList createObjectReferenceList();

	SingleObjectContainerDescriptor createSingleObjectContainerDescriptor();

	MultipleObjectContainerDescriptor createMultipleObjectContainerDescriptor();

	InternetResourceDescriptor createInternetResourceDescriptor();

	FileResourceDescriptor createFileResourceDescriptor();

	InternalResourceDescriptor createInternalResourceDescriptor();

	ExternalResourceCategory createExternalResourceCategory();

	Terminal createTerminal();

	SymbolicLinkResourceDescriptor createSymbolicLinkResourceDescriptor();

	ObjectContainer createObjectContainer();

	PreferenceContainer createPreferenceContainer();

	PreferenceProperty createPreferenceProperty();

	ExternalResourceRootCategory createExternalResourceRootCategory();

	BasicTreeFolder createBasicTreeFolder();

	ObjectFolder createObjectFolder();

	FolderedObjectContainerDescriptor createFolderedObjectContainerDescriptor();

	AlarmSupervisor createAlarmSupervisor();

	AlarmClass createAlarmClass();

	AlarmInstance createAlarmInstance();

	AlarmCollector createAlarmCollector();

	AlarmCategory createAlarmCategory();

	Alarm createAlarm();

	AlarmOccurence createAlarmOccurence();

	MyNetDevice createMyNetDevice();

	MyNetPreferences createMyNetPreferences();

	ReportEntry createReportEntry();

	Report createReport();

	MyNetBasicDevice createMyNetBasicDevice();

	ExportedItem createExportedItem();

	ExportItems createExportItems();

	ExportedResource createExportedResource();

	AlarmManager createAlarmManager();

	AlarmEvent createAlarmEvent();

	AlarmList createAlarmList();

	EObjectReferenceList createEObjectReferenceList();

	MyNetURLDevice createMyNetURLDevice();

	/**
	 * Returns the MyTrainPackage whose class IDs and Literals describe what these methods create.
	 */
	MyTrainPackage getMyTrainPackage();

} //MyTrainFactory
