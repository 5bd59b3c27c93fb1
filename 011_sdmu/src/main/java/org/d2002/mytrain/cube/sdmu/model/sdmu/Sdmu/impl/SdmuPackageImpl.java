/*
 * Builds and registers the Ecore metadata for the Sdmu model, so that EMF can create, reflect on
 * and save instances of it: six classes with their attributes and references, plus two enums.
 * Setup is driven by init() in a fixed order. It finds or creates the shared instance and forces
 * the MyTrain package to load. createPackageContents() then builds the bare classes and features,
 * and initializePackageContents() fills in types, bounds, defaults, supertypes and enum literals.
 * Finally the package is frozen and put in the global registry. Each feature getter reads its
 * class's own feature list by position, so those positions must stay in step with the order of the
 * create calls.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIReporting;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DMIState;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.DecoderMesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.KphMode;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MPUData;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SdmuPackageImpl extends EPackageImpl implements SdmuPackage {
   /**
    * Class and enum metadata objects. Each stays null until createPackageContents() runs, so the
    * class getters return null before then and the feature getters throw a NullPointerException.
    */
   private EClass sdmuEClass = null;

   private EClass mesuredItemEClass = null;

   private EClass decoderMesuredItemEClass = null;

   private EClass dmiReportingEClass = null;

   private EClass sdmu2EClass = null;

   private EClass mpuDataEClass = null;

   /**
    * The two enums start empty when created; their literals are added only in
    * initializePackageContents().
    */
   private EEnum kphModeEEnum = null;

   private EEnum dmiStateEEnum = null;

   /**
    * Private and called only from init(). It hands the namespace URI and SdmuFactory.eINSTANCE to
    * EPackageImpl, which sets this package's identity and the factory that builds its objects.
    */
   private SdmuPackageImpl() {
      super(eNS_URI, SdmuFactory.eINSTANCE);
   }

   /**
    * Static flag shared by every caller of init(). Once it is set, later calls skip all setup and
    * only look the package up in the global registry.
    */
   private static boolean isInited = false;

   /**
    * Creates, initializes and registers the package; later calls return the registered instance.
    */
   public static SdmuPackage init() {
      // Repeat calls return whatever the registry holds under the namespace URI, which is the
      // instance stored at the end of the first call. On the first call, the next statement reuses
      // an object already registered under that URI only if it is an SdmuPackageImpl; anything
      // else found there, such as a descriptor, is replaced by a new package.
      if (isInited) return (SdmuPackage)EPackage.Registry.INSTANCE.getEPackage(SdmuPackage.eNS_URI);

      // Obtain or create and register package
      SdmuPackageImpl theSdmuPackage = (SdmuPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SdmuPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SdmuPackageImpl());

      // The flag is set before the dependency and content steps. A call that re-enters init()
      // while the MyTrain package is loading therefore returns at once instead of starting a
      // second build.
      isInited = true;

      // Obtain or create and register interdependencies
      MyTrainPackage.eINSTANCE.eClass();

      // Create package meta-data objects
      theSdmuPackage.createPackageContents();

      // Initialize created meta-data
      theSdmuPackage.initializePackageContents();

      // Mark meta-data to indicate it can't be changed
      theSdmuPackage.freeze();

      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put(SdmuPackage.eNS_URI, theSdmuPackage);
      // The steps above depend on their order. MyTrain must be registered before
      // initializePackageContents() looks it up. Contents must be created before they are
      // initialized, because initialization reads features by list position. freeze() runs only
      // once all metadata is in place, and the package is published in the registry only when
      // complete.
      return theSdmuPackage;
   }

   /**
    * Class getters return the fields set by createPackageContents(); the feature getters below
    * instead index into that class's own feature list.
    */
   @Override
   public EClass getSdmu() {
      return sdmuEClass;
   }

   @Override
   public EAttribute getSdmu_Name() {
      // Every index in these getters is the feature's creation position in
      // createPackageContents(). For example, wheelDiameter is the fourth createEAttribute call
      // for Sdmu, so it is read at index 3.
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getSdmu_Reconnect() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EAttribute getSdmu_Address() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getSdmu_WheelDiameter() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getSdmu_Scale() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getSdmu_Firmware() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EAttribute getSdmu_Mileage() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EAttribute getSdmu_Speed() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(7);
   }

   @Override
   public EAttribute getSdmu_NotZeroedSpeed() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(8);
   }

   @Override
   public EAttribute getSdmu_Acceleration() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(9);
   }

   @Override
   public EAttribute getSdmu_Connected() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(10);
   }

   @Override
   public EAttribute getSdmu_DemoSpeed() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(11);
   }

   @Override
   public EAttribute getSdmu_DemoAcceleration() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(12);
   }

   @Override
   public EAttribute getSdmu_DemoConnectionLost() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(13);
   }

   @Override
   public EAttribute getSdmu_ErrorCode() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(14);
   }

   @Override
   public EReference getSdmu_MesuredItem() {
      // This is the only reference among Sdmu's seventeen features. It sits at position 15,
      // between errorCode and sampleCount, so it is cast to EReference while its neighbours are
      // cast to EAttribute. Moving its create call without updating the index makes one of these
      // casts throw a ClassCastException.
      return (EReference)sdmuEClass.getEStructuralFeatures().get(15);
   }

   @Override
   public EAttribute getSdmu_SampleCount() {
      return (EAttribute)sdmuEClass.getEStructuralFeatures().get(16);
   }

   @Override
   public EClass getMesuredItem() {
      return mesuredItemEClass;
   }

   @Override
   public EReference getMesuredItem_Sdmu() {
      // MesuredItem has a single feature, the sdmu reference that pairs with Sdmu.mesuredItem.
      return (EReference)mesuredItemEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EClass getDecoderMesuredItem() {
      return decoderMesuredItemEClass;
   }

   @Override
   public EAttribute getDecoderMesuredItem_Mode() {
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getDecoderMesuredItem_FallbackMode() {
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EAttribute getDecoderMesuredItem_KphTableMain() {
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getDecoderMesuredItem_KphTableShunting() {
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getDecoderMesuredItem_MaxKph() {
      // maxKph is at 5 and report at 4 because the report reference is created before maxKph. The
      // indexes follow creation order, not the order the getters are written in here.
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EReference getDecoderMesuredItem_Report() {
      return (EReference)decoderMesuredItemEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getDecoderMesuredItem_State() {
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EAttribute getDecoderMesuredItem_LastTableUpdate() {
      return (EAttribute)decoderMesuredItemEClass.getEStructuralFeatures().get(7);
   }

   @Override
   public EClass getDMIReporting() {
      return dmiReportingEClass;
   }

   @Override
   public EAttribute getDMIReporting_SdmuAttached() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getDMIReporting_SdmuConnected() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EAttribute getDMIReporting_EngineAbormalStop() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getDMIReporting_SdmuSpeed() {
      // sdmuSpeed is at 4 because scenarioInProgress is the fourth create call for DMIReporting,
      // so it takes index 3 even though its getter appears further down.
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getDMIReporting_SpeedStep() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EAttribute getDMIReporting_Report() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EAttribute getDMIReporting_ScenarioInProgress() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getDMIReporting_Actions() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(7);
   }

   @Override
   public EAttribute getDMIReporting_Progress() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(8);
   }

   @Override
   public EAttribute getDMIReporting_Exception() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(9);
   }

   @Override
   public EAttribute getDMIReporting_SampleData() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(10);
   }

   @Override
   public EAttribute getDMIReporting_SamplingInProgress() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(11);
   }

   @Override
   public EAttribute getDMIReporting_Logs() {
      return (EAttribute)dmiReportingEClass.getEStructuralFeatures().get(12);
   }

   @Override
   public EClass getSdmu2() {
      return sdmu2EClass;
   }

   @Override
   public EAttribute getSdmu2_BatteryVoltage() {
      // Sdmu2 inherits all of Sdmu's features through its supertype. getEStructuralFeatures()
      // lists only the features the class declares itself, so batteryVoltage starts again at index
      // 0.
      return (EAttribute)sdmu2EClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EReference getSdmu2_MpuData() {
      // mpuData is Sdmu2's second locally declared feature and the only reference among them.
      return (EReference)sdmu2EClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EClass getMPUData() {
      return mpuDataEClass;
   }

   @Override
   public EAttribute getMPUData_ErrorCode() {
      // MPUData's ten attributes follow its create calls, from errorCode at 0 through calibrated
      // at 9.
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getMPUData_Temperature() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EAttribute getMPUData_Ready() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getMPUData_Yal() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getMPUData_Pitch() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getMPUData_Roll() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EAttribute getMPUData_AccelX() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EAttribute getMPUData_AccelY() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(7);
   }

   @Override
   public EAttribute getMPUData_AccelZ() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(8);
   }

   @Override
   public EAttribute getMPUData_Calibrated() {
      return (EAttribute)mpuDataEClass.getEStructuralFeatures().get(9);
   }

   @Override
   public EEnum getKphMode() {
      return kphModeEEnum;
   }

   @Override
   public EEnum getDMIState() {
      return dmiStateEEnum;
   }

   @Override
   public SdmuFactory getSdmuFactory() {
      // The cast holds because the constructor passed SdmuFactory.eINSTANCE to EPackageImpl as
      // this package's factory.
      return (SdmuFactory)getEFactoryInstance();
   }

   /**
    * Guards createPackageContents(), so a second call keeps the existing metadata objects instead
    * of building another set that the class fields would then point to.
    */
   private boolean isCreated = false;

   /**
    * Creates each class and enum with its numeric ID constant and adds bare features to it. Names,
    * types, bounds, opposites and supertypes are not set here but in initializePackageContents(),
    * which must run after this method.
    */
   public void createPackageContents() {
      if (isCreated) return;
      isCreated = true;

      // Create classes and their features
      sdmuEClass = createEClass(SDMU);
      // The order of these calls fixes each feature's position in the class's feature list, and
      // the getters above read by that number. A new feature must go at the end, or every getter
      // index after it must shift to match.
      createEAttribute(sdmuEClass, SDMU__NAME);
      createEAttribute(sdmuEClass, SDMU__RECONNECT);
      createEAttribute(sdmuEClass, SDMU__ADDRESS);
      createEAttribute(sdmuEClass, SDMU__WHEEL_DIAMETER);
      createEAttribute(sdmuEClass, SDMU__SCALE);
      createEAttribute(sdmuEClass, SDMU__FIRMWARE);
      createEAttribute(sdmuEClass, SDMU__MILEAGE);
      createEAttribute(sdmuEClass, SDMU__SPEED);
      createEAttribute(sdmuEClass, SDMU__NOT_ZEROED_SPEED);
      createEAttribute(sdmuEClass, SDMU__ACCELERATION);
      createEAttribute(sdmuEClass, SDMU__CONNECTED);
      createEAttribute(sdmuEClass, SDMU__DEMO_SPEED);
      createEAttribute(sdmuEClass, SDMU__DEMO_ACCELERATION);
      createEAttribute(sdmuEClass, SDMU__DEMO_CONNECTION_LOST);
      createEAttribute(sdmuEClass, SDMU__ERROR_CODE);
      createEReference(sdmuEClass, SDMU__MESURED_ITEM);
      createEAttribute(sdmuEClass, SDMU__SAMPLE_COUNT);

      mesuredItemEClass = createEClass(MESURED_ITEM);
      // The Sdmu side and this side are both created only as references here;
      // initializePackageContents() later links them to each other as opposites.
      createEReference(mesuredItemEClass, MESURED_ITEM__SDMU);

      decoderMesuredItemEClass = createEClass(DECODER_MESURED_ITEM);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__MODE);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__FALLBACK_MODE);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__KPH_TABLE_MAIN);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__KPH_TABLE_SHUNTING);
      createEReference(decoderMesuredItemEClass, DECODER_MESURED_ITEM__REPORT);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__MAX_KPH);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__STATE);
      createEAttribute(decoderMesuredItemEClass, DECODER_MESURED_ITEM__LAST_TABLE_UPDATE);

      dmiReportingEClass = createEClass(DMI_REPORTING);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SDMU_ATTACHED);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SDMU_CONNECTED);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__ENGINE_ABORMAL_STOP);
      // scenarioInProgress is created before sdmuSpeed and speedStep, which is why its getter uses
      // index 3 and theirs use 4 and 5.
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SCENARIO_IN_PROGRESS);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SDMU_SPEED);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SPEED_STEP);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__REPORT);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__ACTIONS);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__PROGRESS);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__EXCEPTION);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SAMPLE_DATA);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__SAMPLING_IN_PROGRESS);
      createEAttribute(dmiReportingEClass, DMI_REPORTING__LOGS);

      // Sdmu2 and MPUData receive only their own features here. Sdmu2's inherited features come
      // from the supertypes added in initializePackageContents().
      sdmu2EClass = createEClass(SDMU2);
      createEAttribute(sdmu2EClass, SDMU2__BATTERY_VOLTAGE);
      createEReference(sdmu2EClass, SDMU2__MPU_DATA);

      mpuDataEClass = createEClass(MPU_DATA);
      createEAttribute(mpuDataEClass, MPU_DATA__ERROR_CODE);
      createEAttribute(mpuDataEClass, MPU_DATA__TEMPERATURE);
      createEAttribute(mpuDataEClass, MPU_DATA__READY);
      createEAttribute(mpuDataEClass, MPU_DATA__YAL);
      createEAttribute(mpuDataEClass, MPU_DATA__PITCH);
      createEAttribute(mpuDataEClass, MPU_DATA__ROLL);
      createEAttribute(mpuDataEClass, MPU_DATA__ACCEL_X);
      createEAttribute(mpuDataEClass, MPU_DATA__ACCEL_Y);
      createEAttribute(mpuDataEClass, MPU_DATA__ACCEL_Z);
      createEAttribute(mpuDataEClass, MPU_DATA__CALIBRATED);

      // Create enums
      kphModeEEnum = createEEnum(KPH_MODE);
      // DMIState is created here with no literals; the eleven literals are added later in
      // initialization.
      dmiStateEEnum = createEEnum(DMI_STATE);
   }

   /**
    * Separate guard for initializePackageContents(), so supertypes and enum literals are not
    * appended a second time if the method is called again.
    */
   private boolean isInitialized = false;

   /**
    * Completes the metadata: it sets the package identity, links classes to supertypes, gives each
    * feature its type, name, default, bounds and flags, and fills both enums. Features are reached
    * through the getters, so createPackageContents() must have run first. The MyTrain package must
    * already be registered, since its classes and Scale type are read from the registry. Finally
    * createResource gives the package a resource under its namespace URI.
    */
   public void initializePackageContents() {
      if (isInitialized) return;
      isInitialized = true;

      // Initialize package
      setName(eNAME);
      // The prefix and URI come from the package constants; the URI is the same key that init()
      // uses for the registry.
      setNsPrefix(eNS_PREFIX);
      setNsURI(eNS_URI);

      // Obtain other dependent packages
      MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(MyTrainPackage.eNS_URI);

      // Add supertypes to classes
      sdmuEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
      // A DecoderMesuredItem is both a MyTrain ContributorItem and a MesuredItem, so it also
      // inherits the sdmu reference.
      decoderMesuredItemEClass.getESuperTypes().add(theMyTrainPackage.getContributorItem());
      decoderMesuredItemEClass.getESuperTypes().add(this.getMesuredItem());
      // Sdmu2 extends Sdmu, so it carries all seventeen Sdmu features alongside batteryVoltage and
      // mpuData. Through Sdmu it also picks up IdentifiableItem, and the next line adds MyTrain's
      // MyNetDevice.
      sdmu2EClass.getESuperTypes().add(this.getSdmu());
      sdmu2EClass.getESuperTypes().add(theMyTrainPackage.getMyNetDevice());

      // Initialize classes and features; add operations and parameters
      initEClass(sdmuEClass, Sdmu.class, "Sdmu", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Each initEAttribute call sets, in order: data type, name, default literal, lower and upper
      // bound, owning Java interface and flags. Bounds of 0 and 1 make the feature an optional
      // single value.
      initEAttribute(getSdmu_Name(), ecorePackage.getEString(), "name", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_Reconnect(), ecorePackage.getEBoolean(), "reconnect", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_Address(), ecorePackage.getEString(), "address", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // wheelDiameter's default is given as the string "914"; the EInt data type converts that
      // literal to its int value.
      initEAttribute(getSdmu_WheelDiameter(), ecorePackage.getEInt(), "wheelDiameter", "914", 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The Scale data type is taken from the MyTrain package, so that package must be registered
      // before this line runs. The default is that type's literal "HO".
      initEAttribute(getSdmu_Scale(), theMyTrainPackage.getScale(), "scale", "HO", 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_Firmware(), ecorePackage.getEString(), "firmware", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_Mileage(), ecorePackage.getEDouble(), "mileage", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // speed is transient, so it is left out when the object is saved to a resource.
      // notZeroedSpeed on the next line is not transient and is saved. acceleration, connected,
      // the three demo values and sampleCount are transient like speed; mileage and errorCode are
      // saved.
      initEAttribute(getSdmu_Speed(), ecorePackage.getEDouble(), "speed", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_NotZeroedSpeed(), ecorePackage.getEDouble(), "notZeroedSpeed", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_Acceleration(), ecorePackage.getEDouble(), "acceleration", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_Connected(), ecorePackage.getEBoolean(), "connected", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_DemoSpeed(), ecorePackage.getEDouble(), "demoSpeed", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_DemoAcceleration(), ecorePackage.getEDouble(), "demoAcceleration", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_DemoConnectionLost(), ecorePackage.getEBoolean(), "demoConnectionLost", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_ErrorCode(), ecorePackage.getEInt(), "errorCode", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // mesuredItem and MesuredItem.sdmu name each other as opposites, forming a bidirectional
      // pair. Neither is composite, so neither object contains the other, and both resolve proxies
      // when read.
      initEReference(getSdmu_MesuredItem(), this.getMesuredItem(), this.getMesuredItem_Sdmu(), "mesuredItem", null, 0, 1, Sdmu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getSdmu_SampleCount(), ecorePackage.getEInt(), "sampleCount", null, 0, 1, Sdmu.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mesuredItemEClass, MesuredItem.class, "MesuredItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getMesuredItem_Sdmu(), this.getSdmu(), this.getSdmu_MesuredItem(), "sdmu", null, 0, 1, MesuredItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(decoderMesuredItemEClass, DecoderMesuredItem.class, "DecoderMesuredItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // mode has lower bound 1, so it is required, and its default is the KphMode literal
      // "Extrapolation". It is transient. fallbackMode on the next line has the same default but
      // is optional and is saved.
      initEAttribute(getDecoderMesuredItem_Mode(), this.getKphMode(), "mode", "Extrapolation", 1, 1, DecoderMesuredItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDecoderMesuredItem_FallbackMode(), this.getKphMode(), "fallbackMode", "Extrapolation", 0, 1, DecoderMesuredItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDecoderMesuredItem_KphTableMain(), ecorePackage.getEString(), "kphTableMain", null, 0, 1, DecoderMesuredItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDecoderMesuredItem_KphTableShunting(), ecorePackage.getEString(), "kphTableShunting", null, 0, 1, DecoderMesuredItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // report is a containment reference with no opposite, so the DMIReporting object is owned by
      // its DecoderMesuredItem. It is also transient and therefore not saved with its owner, and
      // it does not resolve proxies.
      initEReference(getDecoderMesuredItem_Report(), this.getDMIReporting(), null, "report", null, 0, 1, DecoderMesuredItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDecoderMesuredItem_MaxKph(), ecorePackage.getEDouble(), "maxKph", null, 0, 1, DecoderMesuredItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // state defaults to the DMIState literal "undefined" and is transient, so it is not written
      // out when the item is saved.
      initEAttribute(getDecoderMesuredItem_State(), this.getDMIState(), "state", "undefined", 0, 1, DecoderMesuredItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDecoderMesuredItem_LastTableUpdate(), ecorePackage.getEDate(), "LastTableUpdate", null, 0, 1, DecoderMesuredItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(dmiReportingEClass, DMIReporting.class, "DMIReporting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getDMIReporting_SdmuAttached(), ecorePackage.getEBoolean(), "sdmuAttached", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_SdmuConnected(), ecorePackage.getEBoolean(), "sdmuConnected", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_EngineAbormalStop(), ecorePackage.getEBoolean(), "engineAbormalStop", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_ScenarioInProgress(), ecorePackage.getEBoolean(), "scenarioInProgress", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_SdmuSpeed(), ecorePackage.getEDouble(), "sdmuSpeed", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_SpeedStep(), ecorePackage.getEInt(), "speedStep", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_Report(), ecorePackage.getEString(), "report", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // actions is the only DMIReporting feature with lower bound 1 and the only transient one.
      // Every other DMIReporting attribute is optional and saved.
      initEAttribute(getDMIReporting_Actions(), ecorePackage.getEString(), "actions", null, 1, 1, DMIReporting.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_Progress(), ecorePackage.getEDouble(), "progress", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_Exception(), ecorePackage.getEString(), "exception", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_SampleData(), ecorePackage.getEString(), "sampleData", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_SamplingInProgress(), ecorePackage.getEBoolean(), "samplingInProgress", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDMIReporting_Logs(), ecorePackage.getEString(), "logs", null, 0, 1, DMIReporting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(sdmu2EClass, Sdmu2.class, "Sdmu2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // batteryVoltage and every MPUData attribute are transient, so these readings are not
      // written out when the model is saved.
      initEAttribute(getSdmu2_BatteryVoltage(), ecorePackage.getEDouble(), "batteryVoltage", null, 0, 1, Sdmu2.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // mpuData is a required containment with bounds 1 and 1, so each Sdmu2 owns one MPUData.
      // Because the reference is not transient, that object is saved with its owner, though its
      // transient attributes are not.
      initEReference(getSdmu2_MpuData(), this.getMPUData(), null, "mpuData", null, 1, 1, Sdmu2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mpuDataEClass, MPUData.class, "MPUData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMPUData_ErrorCode(), ecorePackage.getEInt(), "errorCode", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_Temperature(), ecorePackage.getEDouble(), "temperature", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_Ready(), ecorePackage.getEBoolean(), "ready", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_Yal(), ecorePackage.getEDouble(), "yal", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_Pitch(), ecorePackage.getEDouble(), "pitch", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_Roll(), ecorePackage.getEDouble(), "roll", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_AccelX(), ecorePackage.getEDouble(), "accelX", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_AccelY(), ecorePackage.getEDouble(), "accelY", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_AccelZ(), ecorePackage.getEDouble(), "accelZ", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMPUData_Calibrated(), ecorePackage.getEBoolean(), "calibrated", null, 0, 1, MPUData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Initialize enums and add enum literals
      initEEnum(kphModeEEnum, KphMode.class, "KphMode");
      // Literals are added in this order, which sets each one's position in KphMode. The defaults
      // given as "Extrapolation" for mode and fallbackMode must match one of these literals.
      addEEnumLiteral(kphModeEEnum, KphMode.EXTRAPOLATION);
      addEEnumLiteral(kphModeEEnum, KphMode.EVALUATION);
      addEEnumLiteral(kphModeEEnum, KphMode.CALIBRATION);
      addEEnumLiteral(kphModeEEnum, KphMode.MESURED);

      // DMIState gets eleven literals in the order below, and the "undefined" default for
      // DecoderMesuredItem.state must match one of them.
      initEEnum(dmiStateEEnum, DMIState.class, "DMIState");
      addEEnumLiteral(dmiStateEEnum, DMIState.UNDEFINED);
      addEEnumLiteral(dmiStateEEnum, DMIState.NOT_ATTACHED);
      addEEnumLiteral(dmiStateEEnum, DMIState.NOT_CONNECTED);
      addEEnumLiteral(dmiStateEEnum, DMIState.CONNECTED);
      addEEnumLiteral(dmiStateEEnum, DMIState.SCENARIO_USER_ACK);
      addEEnumLiteral(dmiStateEEnum, DMIState.SCENARIO_RUNNING);
      addEEnumLiteral(dmiStateEEnum, DMIState.SCENARIO_SAMPLING_STABILIZATION);
      addEEnumLiteral(dmiStateEEnum, DMIState.SCENARIO_SAMPLING_ACQUISITION);
      addEEnumLiteral(dmiStateEEnum, DMIState.SCENARIO_ENGINE_STOPPED);
      addEEnumLiteral(dmiStateEEnum, DMIState.SCENARIO_CONNECTION_LOST);
      addEEnumLiteral(dmiStateEEnum, DMIState.DIALOG);

      // Create resource
      createResource(eNS_URI);
   }

} //SdmuPackageImpl
