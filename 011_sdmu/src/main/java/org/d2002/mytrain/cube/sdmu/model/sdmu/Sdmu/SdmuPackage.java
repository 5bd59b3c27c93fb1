/*
 * Describes the Sdmu EMF package at runtime: its name, namespace URI and prefix, an int ID for
 * each class, enum and feature, and getters that return the matching EClass, EAttribute,
 * EReference and EEnum objects. The singleton is built by SdmuPackageImpl.init(), and the nested
 * Literals constants are filled by calling those getters on it, so Literals can only be read after
 * that init has run. Feature IDs are zero-based positions within a class, and a subclass numbers
 * its own features after its parent's feature count.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu;

import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SdmuPackage extends EPackage {
	String eNAME = "Sdmu";

	/**
	 * A saved model names its types through this URI, so changing it breaks the link between
	 * existing documents and this package.
	 */
	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/SDMU";

	String eNS_PREFIX = "sdmu";

	/**
	 * Reading an int ID constant below does not create this singleton, because those are
	 * compile-time constants that the compiler inlines; reading eINSTANCE or any Literals field
	 * does.
	 */
	SdmuPackage eINSTANCE = SdmuPackageImpl.init();

	/**
	 * Classifier IDs form one sequence from 0 to 7: the classes SDMU 0 through MPU_DATA 5, then
	 * the enums KPH_MODE 6 and DMI_STATE 7.
	 */
	int SDMU = 0;

	/**
	 * Sdmu feature IDs run from 0 to 17; ID at 0 has no accessor in Sdmu itself.
	 */
	int SDMU__ID = 0;

	int SDMU__NAME = 1;

	int SDMU__RECONNECT = 2;

	int SDMU__ADDRESS = 3;

	int SDMU__WHEEL_DIAMETER = 4;

	int SDMU__SCALE = 5;

	int SDMU__FIRMWARE = 6;

	int SDMU__MILEAGE = 7;

	int SDMU__SPEED = 8;

	int SDMU__NOT_ZEROED_SPEED = 9;

	int SDMU__ACCELERATION = 10;

	int SDMU__CONNECTED = 11;

	int SDMU__DEMO_SPEED = 12;

	int SDMU__DEMO_ACCELERATION = 13;

	int SDMU__DEMO_CONNECTION_LOST = 14;

	int SDMU__ERROR_CODE = 15;

	int SDMU__MESURED_ITEM = 16;

	int SDMU__SAMPLE_COUNT = 17;

	/**
	 * Sdmu has 18 features, and SDMU2 starts its own feature IDs at this value, so adding a
	 * feature to Sdmu moves every Sdmu2-only ID up by one.
	 */
	int SDMU_FEATURE_COUNT = 18;

	/**
	 * MesuredItem has a single feature, its sdmu reference at 0.
	 */
	int MESURED_ITEM = 1;

	int MESURED_ITEM__SDMU = 0;

	int MESURED_ITEM_FEATURE_COUNT = 1;

	int DECODER_MESURED_ITEM = 2;

	/**
	 * DecoderMesuredItem IDs are offsets from MESURED_ITEM__SDMU, which is 0, so they run from 0
	 * (ID) to 10 (LAST_TABLE_UPDATE); REPORT, for example, is 0 + 7 = 7.
	 */
	int DECODER_MESURED_ITEM__ID = MESURED_ITEM__SDMU;

	int DECODER_MESURED_ITEM__CONTRIBUTION_ID = MESURED_ITEM__SDMU + 1;

	int DECODER_MESURED_ITEM__SDMU = MESURED_ITEM__SDMU + 2;

	int DECODER_MESURED_ITEM__MODE = MESURED_ITEM__SDMU + 3;

	int DECODER_MESURED_ITEM__FALLBACK_MODE = MESURED_ITEM__SDMU + 4;

	int DECODER_MESURED_ITEM__KPH_TABLE_MAIN = MESURED_ITEM__SDMU + 5;

	int DECODER_MESURED_ITEM__KPH_TABLE_SHUNTING = MESURED_ITEM__SDMU + 6;

	int DECODER_MESURED_ITEM__REPORT = MESURED_ITEM__SDMU + 7;

	int DECODER_MESURED_ITEM__MAX_KPH = MESURED_ITEM__SDMU + 8;

	int DECODER_MESURED_ITEM__STATE = MESURED_ITEM__SDMU + 9;

	int DECODER_MESURED_ITEM__LAST_TABLE_UPDATE = MESURED_ITEM__SDMU + 10;

	/**
	 * 0 + 11 = 11 features.
	 */
	int DECODER_MESURED_ITEM_FEATURE_COUNT = MESURED_ITEM__SDMU + 11;

	/**
	 * DMIReporting numbers its 13 features directly, from 0 to 12, with no offsets.
	 */
	int DMI_REPORTING = 3;

	int DMI_REPORTING__SDMU_ATTACHED = 0;

	int DMI_REPORTING__SDMU_CONNECTED = 1;

	int DMI_REPORTING__ENGINE_ABORMAL_STOP = 2;

	int DMI_REPORTING__SCENARIO_IN_PROGRESS = 3;

	int DMI_REPORTING__SDMU_SPEED = 4;

	int DMI_REPORTING__SPEED_STEP = 5;

	int DMI_REPORTING__REPORT = 6;

	int DMI_REPORTING__ACTIONS = 7;

	int DMI_REPORTING__PROGRESS = 8;

	int DMI_REPORTING__EXCEPTION = 9;

	int DMI_REPORTING__SAMPLE_DATA = 10;

	int DMI_REPORTING__SAMPLING_IN_PROGRESS = 11;

	int DMI_REPORTING__LOGS = 12;

	int DMI_REPORTING_FEATURE_COUNT = 13;

	int SDMU2 = 4;

	/**
	 * Each inherited Sdmu feature keeps the same ID in Sdmu2 because these constants alias the
	 * SDMU__ ones.
	 */
	int SDMU2__ID = SDMU__ID;

	int SDMU2__NAME = SDMU__NAME;

	int SDMU2__RECONNECT = SDMU__RECONNECT;

	int SDMU2__ADDRESS = SDMU__ADDRESS;

	int SDMU2__WHEEL_DIAMETER = SDMU__WHEEL_DIAMETER;

	int SDMU2__SCALE = SDMU__SCALE;

	int SDMU2__FIRMWARE = SDMU__FIRMWARE;

	int SDMU2__MILEAGE = SDMU__MILEAGE;

	int SDMU2__SPEED = SDMU__SPEED;

	int SDMU2__NOT_ZEROED_SPEED = SDMU__NOT_ZEROED_SPEED;

	int SDMU2__ACCELERATION = SDMU__ACCELERATION;

	int SDMU2__CONNECTED = SDMU__CONNECTED;

	int SDMU2__DEMO_SPEED = SDMU__DEMO_SPEED;

	int SDMU2__DEMO_ACCELERATION = SDMU__DEMO_ACCELERATION;

	int SDMU2__DEMO_CONNECTION_LOST = SDMU__DEMO_CONNECTION_LOST;

	int SDMU2__ERROR_CODE = SDMU__ERROR_CODE;

	int SDMU2__MESURED_ITEM = SDMU__MESURED_ITEM;

	int SDMU2__SAMPLE_COUNT = SDMU__SAMPLE_COUNT;

	/**
	 * Features that Sdmu2 adds are numbered from SDMU_FEATURE_COUNT; the device and URL features
	 * have no accessors in Sdmu2 itself. DEVICE_ID is 18 + 0 = 18, and URL4 is 18 + 7 = 25.
	 */
	int SDMU2__DEVICE_ID = SDMU_FEATURE_COUNT + 0;

	int SDMU2__DEVICE_NAME = SDMU_FEATURE_COUNT + 1;

	int SDMU2__DEVICE_STATUS = SDMU_FEATURE_COUNT + 2;

	int SDMU2__UPDATE_REPORT = SDMU_FEATURE_COUNT + 3;

	int SDMU2__URL1 = SDMU_FEATURE_COUNT + 4;

	int SDMU2__URL2 = SDMU_FEATURE_COUNT + 5;

	int SDMU2__URL3 = SDMU_FEATURE_COUNT + 6;

	int SDMU2__URL4 = SDMU_FEATURE_COUNT + 7;

	/**
	 * BATTERY_VOLTAGE is 18 + 8 = 26 and MPU_DATA is 18 + 9 = 27, the last two IDs.
	 */
	int SDMU2__BATTERY_VOLTAGE = SDMU_FEATURE_COUNT + 8;

	int SDMU2__MPU_DATA = SDMU_FEATURE_COUNT + 9;

	/**
	 * 18 + 10 = 28 features in all.
	 */
	int SDMU2_FEATURE_COUNT = SDMU_FEATURE_COUNT + 10;

	int MPU_DATA = 5;

	/**
	 * MPUData numbers its ten features directly, from 0 to 9.
	 */
	int MPU_DATA__ERROR_CODE = 0;

	int MPU_DATA__TEMPERATURE = 1;

	int MPU_DATA__READY = 2;

	int MPU_DATA__YAL = 3;

	int MPU_DATA__PITCH = 4;

	int MPU_DATA__ROLL = 5;

	int MPU_DATA__ACCEL_X = 6;

	int MPU_DATA__ACCEL_Y = 7;

	int MPU_DATA__ACCEL_Z = 8;

	int MPU_DATA__CALIBRATED = 9;

	int MPU_DATA_FEATURE_COUNT = 10;

	int KPH_MODE = 6;

	int DMI_STATE = 7;

	/**
	 * Each getter returns the metadata object for one class, feature or enum of the singleton; the
	 * Literals constants hold these same results.
	 */
	EClass getSdmu();

	EAttribute getSdmu_Name();

	EAttribute getSdmu_Reconnect();

	EAttribute getSdmu_Address();

	EAttribute getSdmu_WheelDiameter();

	EAttribute getSdmu_Scale();

	EAttribute getSdmu_Firmware();

	EAttribute getSdmu_Mileage();

	EAttribute getSdmu_Speed();

	EAttribute getSdmu_NotZeroedSpeed();

	EAttribute getSdmu_Acceleration();

	EAttribute getSdmu_Connected();

	EAttribute getSdmu_DemoSpeed();

	EAttribute getSdmu_DemoAcceleration();

	EAttribute getSdmu_DemoConnectionLost();

	EAttribute getSdmu_ErrorCode();

	EReference getSdmu_MesuredItem();

	EAttribute getSdmu_SampleCount();

	EClass getMesuredItem();

	EReference getMesuredItem_Sdmu();

	EClass getDecoderMesuredItem();

	EAttribute getDecoderMesuredItem_Mode();

	EAttribute getDecoderMesuredItem_FallbackMode();

	EAttribute getDecoderMesuredItem_KphTableMain();

	EAttribute getDecoderMesuredItem_KphTableShunting();

	EAttribute getDecoderMesuredItem_MaxKph();

	EReference getDecoderMesuredItem_Report();

	EAttribute getDecoderMesuredItem_State();

	EAttribute getDecoderMesuredItem_LastTableUpdate();

	EClass getDMIReporting();

	EAttribute getDMIReporting_SdmuAttached();

	EAttribute getDMIReporting_SdmuConnected();

	EAttribute getDMIReporting_EngineAbormalStop();

	EAttribute getDMIReporting_SdmuSpeed();

	EAttribute getDMIReporting_SpeedStep();

	EAttribute getDMIReporting_Report();

	/**
	 * The DMIReporting getters are not declared in ID order: ScenarioInProgress has ID 3 but comes
	 * after Report, which has ID 6. Match getters to IDs by name, not by position.
	 */
	EAttribute getDMIReporting_ScenarioInProgress();

	EAttribute getDMIReporting_Actions();

	EAttribute getDMIReporting_Progress();

	EAttribute getDMIReporting_Exception();

	EAttribute getDMIReporting_SampleData();

	EAttribute getDMIReporting_SamplingInProgress();

	EAttribute getDMIReporting_Logs();

	/**
	 * Only the two features Sdmu2 declares itself have getters here; its inherited Sdmu features
	 * use the getSdmu_ getters.
	 */
	EClass getSdmu2();

	EAttribute getSdmu2_BatteryVoltage();

	EReference getSdmu2_MpuData();

	EClass getMPUData();

	EAttribute getMPUData_ErrorCode();

	EAttribute getMPUData_Temperature();

	EAttribute getMPUData_Ready();

	EAttribute getMPUData_Yal();

	EAttribute getMPUData_Pitch();

	EAttribute getMPUData_Roll();

	EAttribute getMPUData_AccelX();

	EAttribute getMPUData_AccelY();

	EAttribute getMPUData_AccelZ();

	EAttribute getMPUData_Calibrated();

	EEnum getKphMode();

	EEnum getDMIState();

	SdmuFactory getSdmuFactory();

/**
 * Object constants for each class, feature and enum, resolved from eINSTANCE when Literals is
 * first loaded. Unlike the int IDs above, these are not compile-time constants, so reading one
 * forces the package to initialize.
 */
interface Literals {
	EClass SDMU = eINSTANCE.getSdmu();

	EAttribute SDMU__NAME = eINSTANCE.getSdmu_Name();

	EAttribute SDMU__RECONNECT = eINSTANCE.getSdmu_Reconnect();

	EAttribute SDMU__ADDRESS = eINSTANCE.getSdmu_Address();

	EAttribute SDMU__WHEEL_DIAMETER = eINSTANCE.getSdmu_WheelDiameter();

	EAttribute SDMU__SCALE = eINSTANCE.getSdmu_Scale();

	EAttribute SDMU__FIRMWARE = eINSTANCE.getSdmu_Firmware();

	EAttribute SDMU__MILEAGE = eINSTANCE.getSdmu_Mileage();

	EAttribute SDMU__SPEED = eINSTANCE.getSdmu_Speed();

	EAttribute SDMU__NOT_ZEROED_SPEED = eINSTANCE.getSdmu_NotZeroedSpeed();

	EAttribute SDMU__ACCELERATION = eINSTANCE.getSdmu_Acceleration();

	EAttribute SDMU__CONNECTED = eINSTANCE.getSdmu_Connected();

	EAttribute SDMU__DEMO_SPEED = eINSTANCE.getSdmu_DemoSpeed();

	EAttribute SDMU__DEMO_ACCELERATION = eINSTANCE.getSdmu_DemoAcceleration();

	EAttribute SDMU__DEMO_CONNECTION_LOST = eINSTANCE.getSdmu_DemoConnectionLost();

	EAttribute SDMU__ERROR_CODE = eINSTANCE.getSdmu_ErrorCode();

	EReference SDMU__MESURED_ITEM = eINSTANCE.getSdmu_MesuredItem();

	EAttribute SDMU__SAMPLE_COUNT = eINSTANCE.getSdmu_SampleCount();

	EClass MESURED_ITEM = eINSTANCE.getMesuredItem();

	/**
	 * Shares its name with the int MESURED_ITEM__SDMU above but differs in type: that one is a
	 * position, this one is the reference object itself.
	 */
	EReference MESURED_ITEM__SDMU = eINSTANCE.getMesuredItem_Sdmu();

	EClass DECODER_MESURED_ITEM = eINSTANCE.getDecoderMesuredItem();

	EAttribute DECODER_MESURED_ITEM__MODE = eINSTANCE.getDecoderMesuredItem_Mode();

	EAttribute DECODER_MESURED_ITEM__FALLBACK_MODE = eINSTANCE.getDecoderMesuredItem_FallbackMode();

	EAttribute DECODER_MESURED_ITEM__KPH_TABLE_MAIN = eINSTANCE.getDecoderMesuredItem_KphTableMain();

	EAttribute DECODER_MESURED_ITEM__KPH_TABLE_SHUNTING = eINSTANCE.getDecoderMesuredItem_KphTableShunting();

	EAttribute DECODER_MESURED_ITEM__MAX_KPH = eINSTANCE.getDecoderMesuredItem_MaxKph();

	EReference DECODER_MESURED_ITEM__REPORT = eINSTANCE.getDecoderMesuredItem_Report();

	EAttribute DECODER_MESURED_ITEM__STATE = eINSTANCE.getDecoderMesuredItem_State();

	EAttribute DECODER_MESURED_ITEM__LAST_TABLE_UPDATE = eINSTANCE.getDecoderMesuredItem_LastTableUpdate();

	EClass DMI_REPORTING = eINSTANCE.getDMIReporting();

	EAttribute DMI_REPORTING__SDMU_ATTACHED = eINSTANCE.getDMIReporting_SdmuAttached();

	EAttribute DMI_REPORTING__SDMU_CONNECTED = eINSTANCE.getDMIReporting_SdmuConnected();

	EAttribute DMI_REPORTING__ENGINE_ABORMAL_STOP = eINSTANCE.getDMIReporting_EngineAbormalStop();

	EAttribute DMI_REPORTING__SDMU_SPEED = eINSTANCE.getDMIReporting_SdmuSpeed();

	EAttribute DMI_REPORTING__SPEED_STEP = eINSTANCE.getDMIReporting_SpeedStep();

	EAttribute DMI_REPORTING__REPORT = eINSTANCE.getDMIReporting_Report();

	EAttribute DMI_REPORTING__SCENARIO_IN_PROGRESS = eINSTANCE.getDMIReporting_ScenarioInProgress();

	EAttribute DMI_REPORTING__ACTIONS = eINSTANCE.getDMIReporting_Actions();

	EAttribute DMI_REPORTING__PROGRESS = eINSTANCE.getDMIReporting_Progress();

	EAttribute DMI_REPORTING__EXCEPTION = eINSTANCE.getDMIReporting_Exception();

	EAttribute DMI_REPORTING__SAMPLE_DATA = eINSTANCE.getDMIReporting_SampleData();

	EAttribute DMI_REPORTING__SAMPLING_IN_PROGRESS = eINSTANCE.getDMIReporting_SamplingInProgress();

	EAttribute DMI_REPORTING__LOGS = eINSTANCE.getDMIReporting_Logs();

	EClass SDMU2 = eINSTANCE.getSdmu2();

	EAttribute SDMU2__BATTERY_VOLTAGE = eINSTANCE.getSdmu2_BatteryVoltage();

	EReference SDMU2__MPU_DATA = eINSTANCE.getSdmu2_MpuData();

	EClass MPU_DATA = eINSTANCE.getMPUData();

	EAttribute MPU_DATA__ERROR_CODE = eINSTANCE.getMPUData_ErrorCode();

	EAttribute MPU_DATA__TEMPERATURE = eINSTANCE.getMPUData_Temperature();

	EAttribute MPU_DATA__READY = eINSTANCE.getMPUData_Ready();

	EAttribute MPU_DATA__YAL = eINSTANCE.getMPUData_Yal();

	EAttribute MPU_DATA__PITCH = eINSTANCE.getMPUData_Pitch();

	EAttribute MPU_DATA__ROLL = eINSTANCE.getMPUData_Roll();

	EAttribute MPU_DATA__ACCEL_X = eINSTANCE.getMPUData_AccelX();

	EAttribute MPU_DATA__ACCEL_Y = eINSTANCE.getMPUData_AccelY();

	EAttribute MPU_DATA__ACCEL_Z = eINSTANCE.getMPUData_AccelZ();

	EAttribute MPU_DATA__CALIBRATED = eINSTANCE.getMPUData_Calibrated();

	/**
	 * The enums come last, matching their classifier IDs 6 and 7 after the six classes.
	 */
	EEnum KPH_MODE = eINSTANCE.getKphMode();

	EEnum DMI_STATE = eINSTANCE.getDMIState();

}
}
