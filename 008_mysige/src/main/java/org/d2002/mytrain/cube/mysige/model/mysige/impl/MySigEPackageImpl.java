/*
 * Builds and registers the Ecore metadata for the mysige model: its classes, attributes,
 * references, enums and the IStatus-based data type. Callers get the single instance through
 * init(). It reuses an instance already in the global EPackage registry or builds a new one, makes
 * sure the DCC and core MyTrain packages it depends on are initialized, then runs
 * createPackageContents and initializePackageContents, freezes the result and registers it under
 * the package namespace URI. createPackageContents only allocates classifiers and features with
 * numeric IDs, and initializePackageContents then sets supertypes, names, types, bounds, defaults
 * and opposites on those same objects, so the two must run in that order. Feature getters pick a
 * feature by its position in the class's own feature list, which is the order features are created
 * in createPackageContents.
 */
package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCANState;
import org.d2002.mytrain.cube.mysige.model.mysige.EModEnergy;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNetCANMaster;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPoint;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.EModUnknown;
import org.d2002.mytrain.cube.mysige.model.mysige.EModsManager;
import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.FlashWriteErrorCode;
import org.d2002.mytrain.cube.mysige.model.mysige.ModuleState;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.mytrain.cube.mysige.model.mysige.RouteType;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.d2002.mytrain.cube.mysige.model.mysige.SupervisionMode;
import org.d2002.mytrain.cube.mysige.model.mysige.TCOMode;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class MySigEPackageImpl extends EPackageImpl implements MySigEPackage {
   /**
    * Classifier handles, one per class, enum and data type of the model. Each stays null until
    * createPackageContents assigns it, so every getter below returns null if it is called before
    * that step.
    */
   private EClass commandStationMYSIGEEClass = null;
   private EClass eModEClass = null;
   private EClass firmwareEClass = null;
   private EClass eModBlockEClass = null;
   private EClass eModPointEClass = null;
   private EClass signalEClass = null;
   private EClass mySIGEInterfaceEClass = null;
   private EClass mySIGEInterfaceMyNetEClass = null;
   private EClass mySIGEInterfaceURLEClass = null;
   private EClass picMcuDeviceEClass = null;
   private EClass eModPicMcuEClass = null;
   private EClass eModCANEClass = null;
   private EClass rosterEClass = null;
   private EClass rosterDecoderEClass = null;
   private EClass eModsManagerEClass = null;
   private EClass topoLinkEClass = null;
   private EClass topologyEClass = null;
   private EClass eModMyNetEClass = null;
   private EClass eModMyNetCANMasterEClass = null;
   private EClass energyCoreEClass = null;
   private EEnum picMcuDeviceStateEEnum = null;
   private EClass eModEnergyEClass = null;
   private EClass eModUnknownEClass = null;
   private EClass eModTrackEClass = null;
   private EEnum supervisionModeEEnum = null;
   private EEnum flashWriteErrorCodeEEnum = null;
   private EEnum trackPowerModeEEnum = null;
   private EEnum moduleStateEEnum = null;
   private EEnum eModCANStateEEnum = null;
   private EEnum tcoModeEEnum = null;
   private EEnum routeTypeEEnum = null;
   /**
    * The only data type of the package. initializePackageContents binds it to IStatus, and the
    * validation-status attributes of CommandStationMYSIGE and Topology use it as their type.
    */
   private EDataType eiStatusEDataType = null;

   /**
    * Private, so init() is the only way an instance is made. The superclass receives the namespace
    * URI and the factory singleton that creates model objects for this package's classes.
    */
   private MySigEPackageImpl() {
      super("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE", MySigEFactory.eINSTANCE);
   }

   /**
    * Static guard shared by all callers of init(). Once it is true, init() returns whatever the
    * registry holds for the namespace URI instead of building a second package.
    */
   private static boolean isInited = false;

   /**
    * Returns the single package instance and builds it on the first call, in a fixed order: mark
    * as initialized, force the dependent packages, create the contents, initialize the contents,
    * freeze, register. Later calls take the early return.
    */
   public static MySigEPackage init() {
      // Repeat calls resolve through the registry. The cast assumes the registry entry for this
      // URI is this package.
      if (isInited) return (MySigEPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE");

      // The raw registry entry may be absent, a finished package object or another kind of entry
      // such as a descriptor. Only an existing MySigEPackageImpl is reused; anything else leads to
      // a fresh instance.
      Object registeredMySigEPackage = EPackage.Registry.INSTANCE.get("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE");
      MySigEPackageImpl theMySigEPackage = registeredMySigEPackage instanceof MySigEPackageImpl ? (MySigEPackageImpl)registeredMySigEPackage : new MySigEPackageImpl();

      // Set before any contents are built, so a call to init() made again while the dependent
      // packages below initialize takes the early return instead of starting a second build.
      isInited = true;

      // Touching eINSTANCE makes the DCC and MyTrain packages initialize and register themselves.
      // initializePackageContents later looks both up in the registry by URI to use their classes
      // as supertypes and types, and those lookups would give null if the packages were not
      // registered by then.
      Cube_dccPackage.eINSTANCE.eClass();
      MyTrainPackage.eINSTANCE.eClass();

      // Allocation step: builds empty classes, enums, the data type and their features with
      // numeric IDs. It must come before the next call, which fills in the objects it creates.
      theMySigEPackage.createPackageContents();

      // Sets names, supertypes, types, bounds, defaults, opposites and enum literals on the
      // objects from the previous step.
      theMySigEPackage.initializePackageContents();

      // Freezes the package metadata once it is fully built, before other code can obtain it from
      // the registry.
      theMySigEPackage.freeze();

      // Registering under the namespace URI is what makes later init() calls and registry lookups
      // by that URI return this instance.
      EPackage.Registry.INSTANCE.put("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE", theMySigEPackage);
      return theMySigEPackage;
   }

   /**
    * Classifier getters like this one return the field set in createPackageContents and do no lazy
    * initialization.
    */
   public EClass getCommandStationMYSIGE() {
      return commandStationMYSIGEEClass;
   }

   /**
    * Feature getters index into the class's own feature list, which holds only features declared
    * on this class, in creation order. dashBoardIDs is created with feature ID 4 but sits at index
    * 0 here, because IDs 0 to 3 belong to features inherited from the DCC CommandStation
    * supertype, and those are not in this list. Reordering the create calls would shift these
    * indexes and can make the cast fail with ClassCastException.
    */
   public EAttribute getCommandStationMYSIGE_DashBoardIDs() {
      return (EAttribute)commandStationMYSIGEEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Index 1: roster is the second feature created for this class, right after dashBoardIDs.
    */
   public EReference getCommandStationMYSIGE_Roster() {
      return (EReference)commandStationMYSIGEEClass.getEStructuralFeatures().get(1);
   }

   public EReference getCommandStationMYSIGE_EModsManager() {
      return (EReference)commandStationMYSIGEEClass.getEStructuralFeatures().get(2);
   }

   public EReference getCommandStationMYSIGE_Topology() {
      return (EReference)commandStationMYSIGEEClass.getEStructuralFeatures().get(3);
   }

   /**
    * Indexes 4 to 6 come after the three containment references roster, eModsManager and topology
    * at indexes 1 to 3.
    */
   public EAttribute getCommandStationMYSIGE_ValidationStatus() {
      return (EAttribute)commandStationMYSIGEEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getCommandStationMYSIGE_UpdateDisabled() {
      return (EAttribute)commandStationMYSIGEEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getCommandStationMYSIGE_UpdateForced() {
      return (EAttribute)commandStationMYSIGEEClass.getEStructuralFeatures().get(6);
   }

   public EClass getEMod() {
      return eModEClass;
   }

   /**
    * EMod declares one own feature, so name is at index 0 even though it is created with feature
    * ID 1. ID 0 belongs to the feature EMod inherits from IdentifiableItem.
    */
   public EAttribute getEMod_Name() {
      return (EAttribute)eModEClass.getEStructuralFeatures().get(0);
   }

   public EClass getFirmware() {
      return firmwareEClass;
   }

   /**
    * Firmware has no supertype, so list index and feature ID coincide: lastResetDate is ID and
    * index 0, and embeddedHexSignature is ID and index 9.
    */
   public EAttribute getFirmware_LastResetDate() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getFirmware_LastResetReason() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getFirmware_LastResetErrorCode() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getFirmware_LastResetParams() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(3);
   }

   /**
    * applicationVersion and bootloaderVersion are the only EInt attributes of Firmware. Its other
    * attributes are strings, except the two date attributes.
    */
   public EAttribute getFirmware_ApplicationVersion() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getFirmware_BootloaderVersion() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getFirmware_HexSignature() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getFirmware_LastUpdateDate() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getFirmware_UpdateReason() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(8);
   }

   public EAttribute getFirmware_EmbeddedHexSignature() {
      return (EAttribute)firmwareEClass.getEStructuralFeatures().get(9);
   }

   public EClass getEModBlock() {
      return eModBlockEClass;
   }

   /**
    * The EModBlock getters are not in index order. createPackageContents creates rosterDisabled,
    * dccFlagsCode, signals, decoderOnTrack, decoderOnTrackAddress, signallingSpeedStep, maxSpeed,
    * downRouteType and upRouteType in that sequence, so rosterDisabled is index 0 and upRouteType
    * is index 8.
    */
   public EAttribute getEModBlock_RosterDisabled() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Index 2 is the signals reference, the third feature created for EModBlock, after the two
    * attributes rosterDisabled and dccFlagsCode.
    */
   public EReference getEModBlock_Signals() {
      return (EReference)eModBlockEClass.getEStructuralFeatures().get(2);
   }

   /**
    * Index 4: decoderOnTrackAddress follows the two references at indexes 2 and 3.
    */
   public EAttribute getEModBlock_DecoderOnTrackAddress() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(4);
   }

   /**
    * Indexes 7 and 8 are the last two EModBlock features, the two route types typed by the
    * RouteType enum.
    */
   public EAttribute getEModBlock_DownRouteType() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getEModBlock_UpRouteType() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(8);
   }

   /**
    * signallingSpeedStep and maxSpeed sit at indexes 5 and 6, between decoderOnTrackAddress and
    * the route types, although their getters come after the route-type getters here.
    */
   public EAttribute getEModBlock_SignallingSpeedStep() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getEModBlock_MaxSpeed() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(6);
   }

   /**
    * Index 3: decoderOnTrack is created right after signals. It is the many-valued end opposite
    * RosterDecoder.block.
    */
   public EReference getEModBlock_DecoderOnTrack() {
      return (EReference)eModBlockEClass.getEStructuralFeatures().get(3);
   }

   /**
    * Index 1: dccFlagsCode is the second EModBlock feature, created just after rosterDisabled.
    */
   public EAttribute getEModBlock_DccFlagsCode() {
      return (EAttribute)eModBlockEClass.getEStructuralFeatures().get(1);
   }

   public EClass getEModPoint() {
      return eModPointEClass;
   }

   /**
    * EModPoint's own list starts with type at index 0. Its feature ID is 28, because IDs 0 to 27
    * are inherited through EModTrack.
    */
   public EAttribute getEModPoint_Type() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(0);
   }

   /**
    * positionPoint1 and positionPoint2 are typed by the DCC package's DccDirection, not by an enum
    * of this package.
    */
   public EAttribute getEModPoint_PositionPoint1() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getEModPoint_PositionPoint2() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(2);
   }

   /**
    * Indexes 3 to 6 hold point 1's two servo positions, servo speed and speed. Indexes 7 to 10
    * hold the same four values for point 2, following the creation order.
    */
   public EAttribute getEModPoint_Point1ServoNormalPosition() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getEModPoint_Point1ServoRerversePosition() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getEModPoint_Point1ServoSpeed() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getEModPoint_Point1Speed() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getEModPoint_Point2ServoNormalPosition() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getEModPoint_Point2ServoRerversePosition() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(8);
   }

   public EAttribute getEModPoint_Point2ServoSpeed() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(9);
   }

   public EAttribute getEModPoint_Point2Speed() {
      return (EAttribute)eModPointEClass.getEStructuralFeatures().get(10);
   }

   public EClass getSignal() {
      return signalEClass;
   }

   /**
    * Signal has no supertype, so index and feature ID agree: block is 0 and mtype is 9. block is
    * the container end of EModBlock.signals.
    */
   public EReference getSignal_Block() {
      return (EReference)signalEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getSignal_Number() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getSignal_Up() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(2);
   }

   /**
    * detected, at index 3, is the only transient Signal attribute, so it is the one Signal value
    * that is not saved.
    */
   public EAttribute getSignal_Detected() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getSignal_State() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getSignal_Mode() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getSignal_FirmwareVersion() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getSignal_Lights() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getSignal_Serial() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(8);
   }

   public EAttribute getSignal_Mtype() {
      return (EAttribute)signalEClass.getEStructuralFeatures().get(9);
   }

   public EClass getMySIGEInterface() {
      return mySIGEInterfaceEClass;
   }

   /**
    * MySIGEInterface's own list starts at txMsg with index 0, while its feature IDs begin at 9.
    * IDs 0 to 8 come from EnergyCore's eight attributes and the feature inherited from
    * IdentifiableItem.
    */
   public EAttribute getMySIGEInterface_TxMsg() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getMySIGEInterface_RxMsg() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getMySIGEInterface_TotalMsg() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(2);
   }

   /**
    * The byte counters at indexes 3 to 5 are typed ELong, while the message counters at 0 to 2 are
    * EInt.
    */
   public EAttribute getMySIGEInterface_TxByte() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getMySIGEInterface_RxByte() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getMySIGEInterface_TotalByte() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getMySIGEInterface_StatHeartBit() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getMySIGEInterface_DccSignal() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getMySIGEInterface_EmergencyLoopClosed() {
      return (EAttribute)mySIGEInterfaceEClass.getEStructuralFeatures().get(8);
   }

   /**
    * Index 9, the last own feature and the only reference of MySIGEInterface: a containment
    * holding a MyNet basic device from the MyTrain package.
    */
   public EReference getMySIGEInterface_MyNetModule() {
      return (EReference)mySIGEInterfaceEClass.getEStructuralFeatures().get(9);
   }

   public EClass getMySIGEInterfaceMyNet() {
      return mySIGEInterfaceMyNetEClass;
   }

   /**
    * The single own feature of MySIGEInterfaceMyNet. It is created with feature ID 19 because IDs
    * 0 to 18 are inherited from MySIGEInterface.
    */
   public EReference getMySIGEInterfaceMyNet_CanMaster() {
      return (EReference)mySIGEInterfaceMyNetEClass.getEStructuralFeatures().get(0);
   }

   /**
    * MySIGEInterfaceURL declares no own features, so there are no feature getters for it.
    * Everything it has comes from its three supertypes.
    */
   public EClass getMySIGEInterfaceURL() {
      return mySIGEInterfaceURLEClass;
   }

   public EClass getPicMcuDevice() {
      return picMcuDeviceEClass;
   }

   /**
    * PicMcuDevice declares firmware and then picMcuDeviceState, at indexes and feature IDs 0 and
    * 1. Classes inheriting it number these after their other inherited features, which is why
    * EModPicMcu's own IDs start at 6.
    */
   public EReference getPicMcuDevice_Firmware() {
      return (EReference)picMcuDeviceEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getPicMcuDevice_PicMcuDeviceState() {
      return (EAttribute)picMcuDeviceEClass.getEStructuralFeatures().get(1);
   }

   public EClass getEModPicMcu() {
      return eModPicMcuEClass;
   }

   /**
    * EModPicMcu's eight own features sit at indexes 0 to 7 and feature IDs 6 to 13. EModCAN
    * contributes IDs 0 to 3 and PicMcuDevice IDs 4 and 5, in the supertype order set in
    * initializePackageContents.
    */
   public EAttribute getEModPicMcu_EffectivDeviceState() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(0);
   }

   /**
    * The three buffer message counters at indexes 1 to 3 are followed by the three matching error
    * flags at 4 to 6, and heartBit closes the list at 7.
    */
   public EAttribute getEModPicMcu_Buffer0MsgCount() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getEModPicMcu_Buffer1MsgCount() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getEModPicMcu_Buffer2MsgCount() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getEModPicMcu_Buffer0InError() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getEModPicMcu_Buffer1InError() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getEModPicMcu_Buffer2InError() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getEModPicMcu_HeartBit() {
      return (EAttribute)eModPicMcuEClass.getEStructuralFeatures().get(7);
   }

   public EClass getEModCAN() {
      return eModCANEClass;
   }

   /**
    * EModCAN's features get IDs 2 and 3 because EMod holds IDs 0 and 1. In this own list they are
    * at indexes 0 and 1.
    */
   public EAttribute getEModCAN_Address() {
      return (EAttribute)eModCANEClass.getEStructuralFeatures().get(0);
   }

   /**
    * new is transient, so a module's new flag is not written when the model is saved.
    */
   public EAttribute getEModCAN_New() {
      return (EAttribute)eModCANEClass.getEStructuralFeatures().get(1);
   }

   public EClass getRoster() {
      return rosterEClass;
   }

   /**
    * Roster has no supertype: load is index 0, decoder 1 and numberOfTransmission 2, the same as
    * their feature IDs.
    */
   public EAttribute getRoster_Load() {
      return (EAttribute)rosterEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRoster_Decoder() {
      return (EReference)rosterEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRoster_NumberOfTransmission() {
      return (EAttribute)rosterEClass.getEStructuralFeatures().get(2);
   }

   public EClass getRosterDecoder() {
      return rosterDecoderEClass;
   }

   /**
    * RosterDecoder's own list starts at slot with index 0, although slot is created with ID 1. ID
    * 0 comes from the ContributedItem supertype.
    */
   public EAttribute getRosterDecoder_Slot() {
      return (EAttribute)rosterDecoderEClass.getEStructuralFeatures().get(0);
   }

   /**
    * address is a string here, while EModCAN's address is typed EInt.
    */
   public EAttribute getRosterDecoder_Address() {
      return (EAttribute)rosterDecoderEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRosterDecoder_SpeedAndDirection() {
      return (EAttribute)rosterDecoderEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRosterDecoder_Functions() {
      return (EAttribute)rosterDecoderEClass.getEStructuralFeatures().get(3);
   }

   /**
    * Indexes 4 and 5 are the two references. block is the many-valued opposite of
    * EModBlock.decoderOnTrack, and decoder points into the DCC package.
    */
   public EReference getRosterDecoder_Block() {
      return (EReference)rosterDecoderEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRosterDecoder_Decoder() {
      return (EReference)rosterDecoderEClass.getEStructuralFeatures().get(5);
   }

   public EClass getEModsManager() {
      return eModsManagerEClass;
   }

   /**
    * module is index 1 and interface is index 0, the reverse of the getter order, because
    * createPackageContents creates the interface reference first.
    */
   public EReference getEModsManager_Module() {
      return (EReference)eModsManagerEClass.getEStructuralFeatures().get(1);
   }

   public EReference getEModsManager_Interface() {
      return (EReference)eModsManagerEClass.getEStructuralFeatures().get(0);
   }

   public EClass getTopoLink() {
      return topoLinkEClass;
   }

   /**
    * TopoLink has no supertype. Its two module references come first at 0 and 1, then the
    * connectors at 2 and 3 and the error strings at 4 and 5.
    */
   public EReference getTopoLink_Module1() {
      return (EReference)topoLinkEClass.getEStructuralFeatures().get(0);
   }

   public EReference getTopoLink_Module2() {
      return (EReference)topoLinkEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getTopoLink_Connector1() {
      return (EAttribute)topoLinkEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getTopoLink_Connector2() {
      return (EAttribute)topoLinkEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getTopoLink_Error1() {
      return (EAttribute)topoLinkEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getTopoLink_Error2() {
      return (EAttribute)topoLinkEClass.getEStructuralFeatures().get(5);
   }

   public EClass getTopology() {
      return topologyEClass;
   }

   /**
    * Topology's link containment is index 0. It is followed by the validation flag, the three TCO
    * attributes and the three status attributes at indexes 1 to 7.
    */
   public EReference getTopology_Link() {
      return (EReference)topologyEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getTopology_EnableValiation() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getTopology_TcoJson() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getTopology_TcoMode() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getTopology_TcoMessage() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getTopology_TopoValidationStatus() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(5);
   }

   /**
    * The three status attributes at indexes 5 to 7 share the EIStatus data type.
    */
   public EAttribute getTopology_RouteValidationStatus() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getTopology_TcoValidationStatus() {
      return (EAttribute)topologyEClass.getEStructuralFeatures().get(7);
   }

   /**
    * EModMyNet and EModMyNetCANMaster declare no own features, so only their classifiers are
    * exposed.
    */
   public EClass getEModMyNet() {
      return eModMyNetEClass;
   }

   public EClass getEModMyNetCANMaster() {
      return eModMyNetCANMasterEClass;
   }

   /**
    * EnergyCore's eight attributes sit at indexes 0 to 7. As a supertype of both MySIGEInterface
    * and EModEnergy, it passes them to both.
    */
   public EClass getEnergyCore() {
      return energyCoreEClass;
   }

   public EAttribute getEnergyCore_CurrentIN() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getEnergyCore_CurrentOUT() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getEnergyCore_VoltageIN() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getEnergyCore_VoltageOUT() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getEnergyCore_VoltageStabilized() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getEnergyCore_MeasureHeartBit() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(5);
   }

   /**
    * targetVoltage and voltageRegulated, at indexes 6 and 7, are the two EnergyCore attributes
    * with defaults.
    */
   public EAttribute getEnergyCore_TargetVoltage() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getEnergyCore_VoltageRegulated() {
      return (EAttribute)energyCoreEClass.getEStructuralFeatures().get(7);
   }

   /**
    * PicMcuDeviceState is created with classifier ID 23, in the enum part of createPackageContents
    * after all classes.
    */
   public EEnum getPicMcuDeviceState() {
      return picMcuDeviceStateEEnum;
   }

   public EClass getEModEnergy() {
      return eModEnergyEClass;
   }

   public EClass getEModUnknown() {
      return eModUnknownEClass;
   }

   /**
    * applicationCode is EModUnknown's only own feature, at index 0. It is created with feature ID
    * 14, after the 14 features inherited from EModPicMcu.
    */
   public EAttribute getEModUnknown_ApplicationCode() {
      return (EAttribute)eModUnknownEClass.getEStructuralFeatures().get(0);
   }

   public EClass getEModTrack() {
      return eModTrackEClass;
   }

   /**
    * In EModTrack's list, powerOn comes first at index 0 although its getter is placed last. mode
    * is index 1, and the remaining attributes follow up to index 12.
    */
   public EAttribute getEModTrack_Mode() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getEModTrack_TrackVacancy() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getEModTrack_AlarmsCode() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getEModTrack_FlagsCode() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getEModTrack_MagicWireControl() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(5);
   }

   /**
    * magicWireControl and magicWireLock sit at indexes 5 and 6, both EInt and both transient.
    */
   public EAttribute getEModTrack_MagicWireLock() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getEModTrack_Current() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getEModTrack_Voltage() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(8);
   }

   public EAttribute getEModTrack_PowerVoltage() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(9);
   }

   public EAttribute getEModTrack_ContactQuality() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(10);
   }

   public EAttribute getEModTrack_SentDccPacket() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(11);
   }

   public EAttribute getEModTrack_SentDccPacketRoster() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(12);
   }

   /**
    * Index 13, the last own feature: the transient, non-containment link reference to TopoLink
    * objects.
    */
   public EReference getEModTrack_Link() {
      return (EReference)eModTrackEClass.getEStructuralFeatures().get(13);
   }

   /**
    * Index 0: powerOn is the first feature created for EModTrack, with feature ID 14.
    */
   public EAttribute getEModTrack_PowerOn() {
      return (EAttribute)eModTrackEClass.getEStructuralFeatures().get(0);
   }

   /**
    * The enum getters return the EEnum objects created with classifier IDs 24 to 30. Their
    * literals are added only in initializePackageContents.
    */
   public EEnum getSupervisionMode() {
      return supervisionModeEEnum;
   }

   public EEnum getFlashWriteErrorCode() {
      return flashWriteErrorCodeEEnum;
   }

   public EEnum getTrackPowerMode() {
      return trackPowerModeEEnum;
   }

   public EEnum getModuleState() {
      return moduleStateEEnum;
   }

   public EEnum getEModCANState() {
      return eModCANStateEEnum;
   }

   public EEnum getTCOMode() {
      return tcoModeEEnum;
   }

   public EEnum getRouteType() {
      return routeTypeEEnum;
   }

   /**
    * EIStatus is the data type with classifier ID 31, whose instances are IStatus objects.
    */
   public EDataType getEIStatus() {
      return eiStatusEDataType;
   }

   /**
    * Returns the factory passed to the constructor, cast to this package's factory interface.
    */
   public MySigEFactory getMySigEFactory() {
      return (MySigEFactory)getEFactoryInstance();
   }

   /**
    * Instance guard so createPackageContents builds the classifiers once. A second build would
    * replace every field with new, uninitialized objects.
    */
   private boolean isCreated = false;

   /**
    * Creates each classifier and its own features with IDs, but with no names or types yet. The
    * argument to createEClass, createEEnum and createEDataType is the classifier ID, 0 to 31, and
    * the classifiers are created in that ID order. The argument to createEAttribute and
    * createEReference is the feature ID, which counts inherited features first, so a subclass's
    * first own feature is numbered after all the features it inherits.
    */
   public void createPackageContents() {
      if (isCreated) return;
      isCreated = true;

      // CommandStationMYSIGE's seven own features take feature IDs 4 to 10. The attribute or
      // reference kind created here must match the cast in the matching getter above.
      commandStationMYSIGEEClass = createEClass(0);
      createEAttribute(commandStationMYSIGEEClass, 4);
      createEReference(commandStationMYSIGEEClass, 5);
      createEReference(commandStationMYSIGEEClass, 6);
      createEReference(commandStationMYSIGEEClass, 7);
      createEAttribute(commandStationMYSIGEEClass, 8);
      createEAttribute(commandStationMYSIGEEClass, 9);
      createEAttribute(commandStationMYSIGEEClass, 10);

      // Firmware starts its IDs at 0 because it has no supertype.
      firmwareEClass = createEClass(1);
      createEAttribute(firmwareEClass, 0);
      createEAttribute(firmwareEClass, 1);
      createEAttribute(firmwareEClass, 2);
      createEAttribute(firmwareEClass, 3);
      createEAttribute(firmwareEClass, 4);
      createEAttribute(firmwareEClass, 5);
      createEAttribute(firmwareEClass, 6);
      createEAttribute(firmwareEClass, 7);
      createEAttribute(firmwareEClass, 8);
      createEAttribute(firmwareEClass, 9);

      // EMod's name gets feature ID 1, after the single feature it inherits.
      eModEClass = createEClass(2);
      createEAttribute(eModEClass, 1);

      // EModEnergy only inherits features, so no feature is created for it.
      eModEnergyEClass = createEClass(3);

      // EModUnknown's only own attribute gets ID 14, the first after the 14 features that
      // EModPicMcu passes down.
      eModUnknownEClass = createEClass(4);
      createEAttribute(eModUnknownEClass, 14);

      // EModCAN uses IDs 2 and 3, after EMod's two. These four features then occupy IDs 0 to 3 in
      // every EModCAN subclass.
      eModCANEClass = createEClass(5);
      createEAttribute(eModCANEClass, 2);
      createEAttribute(eModCANEClass, 3);

      // EModPicMcu uses IDs 6 to 13. IDs 0 to 3 come from EModCAN and 4 to 5 from PicMcuDevice,
      // which relies on EModCAN being added as a supertype before PicMcuDevice.
      eModPicMcuEClass = createEClass(6);
      createEAttribute(eModPicMcuEClass, 6);
      createEAttribute(eModPicMcuEClass, 7);
      createEAttribute(eModPicMcuEClass, 8);
      createEAttribute(eModPicMcuEClass, 9);
      createEAttribute(eModPicMcuEClass, 10);
      createEAttribute(eModPicMcuEClass, 11);
      createEAttribute(eModPicMcuEClass, 12);
      createEAttribute(eModPicMcuEClass, 13);

      // EModTrack has 13 attributes at IDs 14 to 26 and the link reference at 27. The first of
      // them, ID 14, is powerOn.
      eModTrackEClass = createEClass(7);
      createEAttribute(eModTrackEClass, 14);
      createEAttribute(eModTrackEClass, 15);
      createEAttribute(eModTrackEClass, 16);
      createEAttribute(eModTrackEClass, 17);
      createEAttribute(eModTrackEClass, 18);
      createEAttribute(eModTrackEClass, 19);
      createEAttribute(eModTrackEClass, 20);
      createEAttribute(eModTrackEClass, 21);
      createEAttribute(eModTrackEClass, 22);
      createEAttribute(eModTrackEClass, 23);
      createEAttribute(eModTrackEClass, 24);
      createEAttribute(eModTrackEClass, 25);
      createEAttribute(eModTrackEClass, 26);
      createEReference(eModTrackEClass, 27);

      // EModBlock and EModPoint both extend EModTrack, so both number their own features from 28,
      // and the same ID names different features in the two sibling classes. EModBlock's features
      // with IDs 30 and 31 are references.
      eModBlockEClass = createEClass(8);
      createEAttribute(eModBlockEClass, 28);
      createEAttribute(eModBlockEClass, 29);
      createEReference(eModBlockEClass, 30);
      createEReference(eModBlockEClass, 31);
      createEAttribute(eModBlockEClass, 32);
      createEAttribute(eModBlockEClass, 33);
      createEAttribute(eModBlockEClass, 34);
      createEAttribute(eModBlockEClass, 35);
      createEAttribute(eModBlockEClass, 36);

      // EModPoint has eleven attributes, IDs 28 to 38.
      eModPointEClass = createEClass(9);
      createEAttribute(eModPointEClass, 28);
      createEAttribute(eModPointEClass, 29);
      createEAttribute(eModPointEClass, 30);
      createEAttribute(eModPointEClass, 31);
      createEAttribute(eModPointEClass, 32);
      createEAttribute(eModPointEClass, 33);
      createEAttribute(eModPointEClass, 34);
      createEAttribute(eModPointEClass, 35);
      createEAttribute(eModPointEClass, 36);
      createEAttribute(eModPointEClass, 37);
      createEAttribute(eModPointEClass, 38);

      // Signal starts with its block reference at ID 0, followed by nine attributes.
      signalEClass = createEClass(10);
      createEReference(signalEClass, 0);
      createEAttribute(signalEClass, 1);
      createEAttribute(signalEClass, 2);
      createEAttribute(signalEClass, 3);
      createEAttribute(signalEClass, 4);
      createEAttribute(signalEClass, 5);
      createEAttribute(signalEClass, 6);
      createEAttribute(signalEClass, 7);
      createEAttribute(signalEClass, 8);
      createEAttribute(signalEClass, 9);

      // MySIGEInterface has nine attributes at IDs 9 to 17 and the myNetModule reference at ID 18.
      mySIGEInterfaceEClass = createEClass(11);
      createEAttribute(mySIGEInterfaceEClass, 9);
      createEAttribute(mySIGEInterfaceEClass, 10);
      createEAttribute(mySIGEInterfaceEClass, 11);
      createEAttribute(mySIGEInterfaceEClass, 12);
      createEAttribute(mySIGEInterfaceEClass, 13);
      createEAttribute(mySIGEInterfaceEClass, 14);
      createEAttribute(mySIGEInterfaceEClass, 15);
      createEAttribute(mySIGEInterfaceEClass, 16);
      createEAttribute(mySIGEInterfaceEClass, 17);
      createEReference(mySIGEInterfaceEClass, 18);

      // MySIGEInterfaceMyNet's canMaster reference is ID 19, after the 19 features of
      // MySIGEInterface.
      mySIGEInterfaceMyNetEClass = createEClass(12);
      createEReference(mySIGEInterfaceMyNetEClass, 19);

      // MySIGEInterfaceURL gets no features of its own.
      mySIGEInterfaceURLEClass = createEClass(13);

      // PicMcuDevice has the firmware reference at ID 0 and the state attribute at ID 1.
      picMcuDeviceEClass = createEClass(14);
      createEReference(picMcuDeviceEClass, 0);
      createEAttribute(picMcuDeviceEClass, 1);

      // Roster alternates kinds (attribute, reference, attribute), and the casts in its getters
      // follow this pattern.
      rosterEClass = createEClass(15);
      createEAttribute(rosterEClass, 0);
      createEReference(rosterEClass, 1);
      createEAttribute(rosterEClass, 2);

      // RosterDecoder uses IDs 1 to 6 because ContributedItem provides ID 0: four attributes, then
      // the block and decoder references.
      rosterDecoderEClass = createEClass(16);
      createEAttribute(rosterDecoderEClass, 1);
      createEAttribute(rosterDecoderEClass, 2);
      createEAttribute(rosterDecoderEClass, 3);
      createEAttribute(rosterDecoderEClass, 4);
      createEReference(rosterDecoderEClass, 5);
      createEReference(rosterDecoderEClass, 6);

      // EModsManager creates interface at ID 0 before module at ID 1.
      eModsManagerEClass = createEClass(17);
      createEReference(eModsManagerEClass, 0);
      createEReference(eModsManagerEClass, 1);

      // TopoLink has references at IDs 0 and 1 and attributes at IDs 2 to 5.
      topoLinkEClass = createEClass(18);
      createEReference(topoLinkEClass, 0);
      createEReference(topoLinkEClass, 1);
      createEAttribute(topoLinkEClass, 2);
      createEAttribute(topoLinkEClass, 3);
      createEAttribute(topoLinkEClass, 4);
      createEAttribute(topoLinkEClass, 5);

      // Topology has the link reference at ID 0 and seven attributes at IDs 1 to 7.
      topologyEClass = createEClass(19);
      createEReference(topologyEClass, 0);
      createEAttribute(topologyEClass, 1);
      createEAttribute(topologyEClass, 2);
      createEAttribute(topologyEClass, 3);
      createEAttribute(topologyEClass, 4);
      createEAttribute(topologyEClass, 5);
      createEAttribute(topologyEClass, 6);
      createEAttribute(topologyEClass, 7);

      // EModMyNet and EModMyNetCANMaster are created without own features.
      eModMyNetEClass = createEClass(20);

      eModMyNetCANMasterEClass = createEClass(21);

      // EnergyCore has eight attributes at IDs 0 to 7.
      energyCoreEClass = createEClass(22);
      createEAttribute(energyCoreEClass, 0);
      createEAttribute(energyCoreEClass, 1);
      createEAttribute(energyCoreEClass, 2);
      createEAttribute(energyCoreEClass, 3);
      createEAttribute(energyCoreEClass, 4);
      createEAttribute(energyCoreEClass, 5);
      createEAttribute(energyCoreEClass, 6);
      createEAttribute(energyCoreEClass, 7);

      // The enums get classifier IDs 23 to 30, after every class, and the data type takes the last
      // ID, 31.
      picMcuDeviceStateEEnum = createEEnum(23);

      supervisionModeEEnum = createEEnum(24);

      flashWriteErrorCodeEEnum = createEEnum(25);

      trackPowerModeEEnum = createEEnum(26);

      moduleStateEEnum = createEEnum(27);

      eModCANStateEEnum = createEEnum(28);

      tcoModeEEnum = createEEnum(29);

      routeTypeEEnum = createEEnum(30);

      eiStatusEDataType = createEDataType(31);
   }

   /**
    * Instance guard so initializePackageContents runs once. Running it again would add duplicate
    * supertypes and enum literals to their lists.
    */
   private boolean isInitialized = false;

   /**
    * Completes the objects made by createPackageContents and must run after it, since every getter
    * used here reads features that step created. It sets the package identity, wires the
    * supertypes, initializes each class with its features, each enum with its literals and the
    * data type, and finally creates the package resource.
    */
   public void initializePackageContents() {
      if (isInitialized) return;
      isInitialized = true;

      // Name, prefix and namespace URI are set here. The URI matches the one given to the
      // constructor and used for registration.
      setName("mysige");
      setNsPrefix("mysige");
      setNsURI("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE");

      // Both dependent packages are fetched from the registry by URI. init() touched their
      // eINSTANCE first so that these lookups find them.
      Cube_dccPackage theCube_dccPackage = (Cube_dccPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.d2002.org/MYTRAIN/CUBE/DCC");
      MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.d2002.org/MYTRAIN");

      // Supertypes from other packages: CommandStationMYSIGE extends the DCC command station, and
      // EMod extends IdentifiableItem. That inherited feature is why EMod's name has ID 1.
      commandStationMYSIGEEClass.getESuperTypes().add(theCube_dccPackage.getCommandStation());
      eModEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
      // EModEnergy combines the PicMcu module type with EnergyCore's measurements and adds nothing
      // of its own.
      eModEnergyEClass.getESuperTypes().add(this.getEModPicMcu());
      eModEnergyEClass.getESuperTypes().add(this.getEnergyCore());
      eModUnknownEClass.getESuperTypes().add(this.getEModPicMcu());
      eModCANEClass.getESuperTypes().add(this.getEMod());
      // Supertype order matters here: EModCAN first, then PicMcuDevice. This is the feature
      // numbering that EModPicMcu's IDs 6 to 13 assume.
      eModPicMcuEClass.getESuperTypes().add(this.getEModCAN());
      eModPicMcuEClass.getESuperTypes().add(this.getPicMcuDevice());
      // EModTrack extends EModPicMcu, and EModBlock and EModPoint both extend EModTrack, forming
      // the chain behind the starting IDs 14 and 28.
      eModTrackEClass.getESuperTypes().add(this.getEModPicMcu());
      eModBlockEClass.getESuperTypes().add(this.getEModTrack());
      eModPointEClass.getESuperTypes().add(this.getEModTrack());
      // MySIGEInterface gets EnergyCore first and IdentifiableItem second, which gives IDs 0 to 7
      // and then 8, so its own features start at 9.
      mySIGEInterfaceEClass.getESuperTypes().add(this.getEnergyCore());
      mySIGEInterfaceEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
      mySIGEInterfaceMyNetEClass.getESuperTypes().add(this.getMySIGEInterface());
      // MySIGEInterfaceURL takes three supertypes (the interface, PicMcuDevice and the MyTrain URL
      // device) and declares no features of its own.
      mySIGEInterfaceURLEClass.getESuperTypes().add(this.getMySIGEInterface());
      mySIGEInterfaceURLEClass.getESuperTypes().add(this.getPicMcuDevice());
      mySIGEInterfaceURLEClass.getESuperTypes().add(theMyTrainPackage.getMyNetURLDevice());
      // RosterDecoder's ContributedItem supertype supplies the feature with ID 0.
      rosterDecoderEClass.getESuperTypes().add(theMyTrainPackage.getContributedItem());
      // EModMyNet is both an EMod and a MyTrain MyNet device, with no features of its own.
      eModMyNetEClass.getESuperTypes().add(this.getEMod());
      eModMyNetEClass.getESuperTypes().add(theMyTrainPackage.getMyNetDevice());

      // The initEClass arguments after the name are isAbstract, isInterface and isGenerated, so
      // CommandStationMYSIGE is a concrete class.
      initEClass(commandStationMYSIGEEClass, CommandStationMYSIGE.class, "CommandStationMYSIGE", false, false, true);
      // The initEAttribute flags after the owning class are, in order: transient, volatile,
      // changeable, unsettable, ID, unique, derived, ordered. Bounds 0 and 1 make dashBoardIDs an
      // optional single string with no default.
      initEAttribute(this.getCommandStationMYSIGE_DashBoardIDs(), ecorePackage.getEString(), "dashBoardIDs", null, 0, 1, CommandStationMYSIGE.class, false, false, true, false, false, true, false, true);
      // The initEReference flags after the owning class are transient, volatile, changeable,
      // containment, resolveProxies, unsettable, unique, derived, ordered. roster is a required
      // single containment, so a command station owns exactly one Roster, and eModsManager and
      // topology are set up the same way.
      initEReference(this.getCommandStationMYSIGE_Roster(), this.getRoster(), null, "roster", null, 1, 1, CommandStationMYSIGE.class, false, false, true, true, false, false, true, false, true);
      initEReference(this.getCommandStationMYSIGE_EModsManager(), this.getEModsManager(), null, "eModsManager", null, 1, 1, CommandStationMYSIGE.class, false, false, true, true, false, false, true, false, true);
      initEReference(this.getCommandStationMYSIGE_Topology(), this.getTopology(), null, "topology", null, 1, 1, CommandStationMYSIGE.class, false, false, true, true, false, false, true, false, true);
      // validationStatus is transient (first flag true), so it is held in memory but not saved.
      // Its type is the EIStatus data type.
      initEAttribute(this.getCommandStationMYSIGE_ValidationStatus(), this.getEIStatus(), "validationStatus", null, 0, 1, CommandStationMYSIGE.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getCommandStationMYSIGE_UpdateDisabled(), ecorePackage.getEBoolean(), "updateDisabled", null, 0, 1, CommandStationMYSIGE.class, false, false, true, false, false, true, false, true);
      // updateDisabled is saved, while updateForced, which differs only in the transient flag, is
      // not.
      initEAttribute(this.getCommandStationMYSIGE_UpdateForced(), ecorePackage.getEBoolean(), "updateForced", null, 0, 1, CommandStationMYSIGE.class, true, false, true, false, false, true, false, true);

      initEClass(firmwareEClass, Firmware.class, "Firmware", false, false, true);
      initEAttribute(this.getFirmware_LastResetDate(), ecorePackage.getEDate(), "lastResetDate", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_LastResetReason(), ecorePackage.getEString(), "lastResetReason", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_LastResetErrorCode(), ecorePackage.getEString(), "lastResetErrorCode", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_LastResetParams(), ecorePackage.getEString(), "lastResetParams", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_ApplicationVersion(), ecorePackage.getEInt(), "applicationVersion", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_BootloaderVersion(), ecorePackage.getEInt(), "bootloaderVersion", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_HexSignature(), ecorePackage.getEString(), "hexSignature", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_LastUpdateDate(), ecorePackage.getEDate(), "lastUpdateDate", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_UpdateReason(), ecorePackage.getEString(), "updateReason", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getFirmware_EmbeddedHexSignature(), ecorePackage.getEString(), "embeddedHexSignature", null, 0, 1, Firmware.class, false, false, true, false, false, true, false, true);

      // EMod is the only class marked IS_ABSTRACT here, so modules exist only as instances of its
      // concrete subclasses.
      initEClass(eModEClass, EMod.class, "EMod", IS_ABSTRACT, false, true);
      initEAttribute(this.getEMod_Name(), ecorePackage.getEString(), "name", null, 0, 1, EMod.class, false, false, true, false, false, true, false, true);

      initEClass(eModEnergyEClass, EModEnergy.class, "EModEnergy", false, false, true);

      initEClass(eModUnknownEClass, EModUnknown.class, "EModUnknown", false, false, true);
      initEAttribute(this.getEModUnknown_ApplicationCode(), ecorePackage.getEInt(), "applicationCode", null, 0, 1, EModUnknown.class, false, false, true, false, false, true, false, true);

      initEClass(eModCANEClass, EModCAN.class, "EModCAN", false, false, true);
      initEAttribute(this.getEModCAN_Address(), ecorePackage.getEInt(), "address", null, 0, 1, EModCAN.class, false, false, true, false, false, true, false, true);
      // new is a transient boolean, so a module's new flag does not survive a save and load.
      initEAttribute(this.getEModCAN_New(), ecorePackage.getEBoolean(), "new", null, 0, 1, EModCAN.class, true, false, true, false, false, true, false, true);

      initEClass(eModPicMcuEClass, EModPicMcu.class, "EModPicMcu", false, false, true);
      // Every EModPicMcu attribute is transient: the device state, buffer counters, error flags
      // and heartBit are held in memory only and are not saved.
      initEAttribute(this.getEModPicMcu_EffectivDeviceState(), this.getPicMcuDeviceState(), "effectivDeviceState", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_Buffer0MsgCount(), ecorePackage.getEInt(), "buffer0MsgCount", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_Buffer1MsgCount(), ecorePackage.getEInt(), "buffer1MsgCount", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_Buffer2MsgCount(), ecorePackage.getEInt(), "buffer2MsgCount", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_Buffer0InError(), ecorePackage.getEBoolean(), "buffer0InError", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_Buffer1InError(), ecorePackage.getEBoolean(), "buffer1InError", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_Buffer2InError(), ecorePackage.getEBoolean(), "buffer2InError", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPicMcu_HeartBit(), ecorePackage.getEInt(), "heartBit", null, 0, 1, EModPicMcu.class, true, false, true, false, false, true, false, true);

      initEClass(eModTrackEClass, EModTrack.class, "EModTrack", false, false, true);
      // Of EModTrack's attributes, only mode, sentDccPacket and sentDccPacketRoster are saved.
      // powerOn and the other measurements are transient.
      initEAttribute(this.getEModTrack_PowerOn(), ecorePackage.getEBoolean(), "powerOn", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_Mode(), this.getTrackPowerMode(), "mode", null, 0, 1, EModTrack.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_TrackVacancy(), ecorePackage.getEInt(), "trackVacancy", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_AlarmsCode(), ecorePackage.getEInt(), "alarmsCode", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_FlagsCode(), ecorePackage.getEInt(), "flagsCode", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_MagicWireControl(), ecorePackage.getEInt(), "magicWireControl", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_MagicWireLock(), ecorePackage.getEInt(), "magicWireLock", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_Current(), ecorePackage.getEInt(), "current", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_Voltage(), ecorePackage.getEInt(), "voltage", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_PowerVoltage(), ecorePackage.getEInt(), "powerVoltage", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_ContactQuality(), ecorePackage.getEDouble(), "contactQuality", null, 0, 1, EModTrack.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_SentDccPacket(), ecorePackage.getEInt(), "sentDccPacket", null, 0, 1, EModTrack.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModTrack_SentDccPacketRoster(), ecorePackage.getEInt(), "sentDccPacketRoster", null, 0, 1, EModTrack.class, false, false, true, false, false, true, false, true);
      // link has upper bound -1, which means unbounded. It is transient, not a containment and
      // resolves proxies, so the track does not own the TopoLink objects it lists, and the list
      // itself is not saved. Topology.link is the containment that holds TopoLink objects.
      initEReference(this.getEModTrack_Link(), this.getTopoLink(), null, "link", null, 0, -1, EModTrack.class, true, false, true, false, true, false, true, false, true);

      initEClass(eModBlockEClass, EModBlock.class, "EModBlock", false, false, true);
      initEAttribute(this.getEModBlock_RosterDisabled(), ecorePackage.getEBoolean(), "rosterDisabled", null, 0, 1, EModBlock.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModBlock_DccFlagsCode(), ecorePackage.getEInt(), "dccFlagsCode", null, 0, 1, EModBlock.class, true, false, true, false, false, true, false, true);
      // signals is a containment list whose opposite is Signal.block. Adding a Signal here sets
      // its block, and removing it clears the block.
      initEReference(this.getEModBlock_Signals(), this.getSignal(), this.getSignal_Block(), "signals", null, 0, -1, EModBlock.class, false, false, true, true, false, false, true, false, true);
      // decoderOnTrack is the transient, many-valued end of a many-to-many pair with
      // RosterDecoder.block. Updating one side updates the other, and neither side is saved.
      initEReference(this.getEModBlock_DecoderOnTrack(), this.getRosterDecoder(), this.getRosterDecoder_Block(), "decoderOnTrack", null, 0, -1, EModBlock.class, true, false, true, false, true, false, true, false, true);
      initEAttribute(this.getEModBlock_DecoderOnTrackAddress(), ecorePackage.getEString(), "decoderOnTrackAddress", null, 0, 1, EModBlock.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEModBlock_SignallingSpeedStep(), ecorePackage.getEInt(), "signallingSpeedStep", null, 0, 1, EModBlock.class, true, false, true, false, false, true, false, true);
      // maxSpeed defaults to 140. The default literal is a string converted through the EInt type.
      initEAttribute(this.getEModBlock_MaxSpeed(), ecorePackage.getEInt(), "maxSpeed", "140", 0, 1, EModBlock.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModBlock_DownRouteType(), this.getRouteType(), "downRouteType", null, 0, 1, EModBlock.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModBlock_UpRouteType(), this.getRouteType(), "upRouteType", null, 0, 1, EModBlock.class, false, false, true, false, false, true, false, true);

      initEClass(eModPointEClass, EModPoint.class, "EModPoint", false, false, true);
      initEAttribute(this.getEModPoint_Type(), ecorePackage.getEInt(), "type", null, 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_PositionPoint1(), theCube_dccPackage.getDccDirection(), "positionPoint1", null, 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_PositionPoint2(), theCube_dccPackage.getDccDirection(), "positionPoint2", null, 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      // Point servo defaults are the same for both points: normal and reverse positions 32, servo
      // speed 128, point speed 30.
      initEAttribute(this.getEModPoint_Point1ServoNormalPosition(), ecorePackage.getEInt(), "point1ServoNormalPosition", "32", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point1ServoRerversePosition(), ecorePackage.getEInt(), "point1ServoRerversePosition", "32", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point1ServoSpeed(), ecorePackage.getEInt(), "point1ServoSpeed", "128", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point1Speed(), ecorePackage.getEInt(), "point1Speed", "30", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point2ServoNormalPosition(), ecorePackage.getEInt(), "point2ServoNormalPosition", "32", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point2ServoRerversePosition(), ecorePackage.getEInt(), "point2ServoRerversePosition", "32", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point2ServoSpeed(), ecorePackage.getEInt(), "point2ServoSpeed", "128", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEModPoint_Point2Speed(), ecorePackage.getEInt(), "point2Speed", "30", 0, 1, EModPoint.class, false, false, true, false, false, true, false, true);

      initEClass(signalEClass, Signal.class, "Signal", false, false, true);
      // block is the container side of EModBlock.signals. It is required, with lower bound 1, and
      // does not resolve proxies.
      initEReference(this.getSignal_Block(), this.getEModBlock(), this.getEModBlock_Signals(), "block", null, 1, 1, Signal.class, false, false, true, false, false, false, true, false, true);
      initEAttribute(this.getSignal_Number(), ecorePackage.getEInt(), "number", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_Up(), ecorePackage.getEBoolean(), "up", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_Detected(), ecorePackage.getEBoolean(), "detected", null, 0, 1, Signal.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_State(), ecorePackage.getEInt(), "state", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_Mode(), ecorePackage.getEInt(), "mode", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_FirmwareVersion(), ecorePackage.getEInt(), "firmwareVersion", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_Lights(), ecorePackage.getEInt(), "lights", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_Serial(), ecorePackage.getEInt(), "serial", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getSignal_Mtype(), ecorePackage.getEInt(), "mtype", null, 0, 1, Signal.class, false, false, true, false, false, true, false, true);

      initEClass(mySIGEInterfaceEClass, MySIGEInterface.class, "MySIGEInterface", false, false, true);
      // Every MySIGEInterface attribute is transient, so only the myNetModule containment is
      // saved.
      initEAttribute(this.getMySIGEInterface_TxMsg(), ecorePackage.getEInt(), "txMsg", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_RxMsg(), ecorePackage.getEInt(), "rxMsg", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_TotalMsg(), ecorePackage.getEInt(), "totalMsg", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_TxByte(), ecorePackage.getELong(), "txByte", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_RxByte(), ecorePackage.getELong(), "rxByte", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_TotalByte(), ecorePackage.getELong(), "totalByte", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_StatHeartBit(), ecorePackage.getEInt(), "statHeartBit", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_DccSignal(), ecorePackage.getEBoolean(), "dccSignal", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getMySIGEInterface_EmergencyLoopClosed(), ecorePackage.getEBoolean(), "emergencyLoopClosed", null, 0, 1, MySIGEInterface.class, true, false, true, false, false, true, false, true);
      initEReference(this.getMySIGEInterface_MyNetModule(), theMyTrainPackage.getMyNetBasicDevice(), null, "myNetModule", null, 0, 1, MySIGEInterface.class, false, false, true, true, false, false, true, false, true);

      initEClass(mySIGEInterfaceMyNetEClass, MySIGEInterfaceMyNet.class, "MySIGEInterfaceMyNet", false, false, true);
      // canMaster is required (1..1) but is a plain cross-reference that resolves proxies, so the
      // CANMaster module it names is not owned by this interface.
      initEReference(this.getMySIGEInterfaceMyNet_CanMaster(), this.getEModMyNetCANMaster(), null, "canMaster", null, 1, 1, MySIGEInterfaceMyNet.class, false, false, true, false, true, false, true, false, true);

      initEClass(mySIGEInterfaceURLEClass, MySIGEInterfaceURL.class, "MySIGEInterfaceURL", false, false, true);

      initEClass(picMcuDeviceEClass, PicMcuDevice.class, "PicMcuDevice", false, false, true);
      // firmware is a required single containment, so each PicMcuDevice, and each class inheriting
      // it, owns one Firmware object.
      initEReference(this.getPicMcuDevice_Firmware(), this.getFirmware(), null, "firmware", null, 1, 1, PicMcuDevice.class, false, false, true, true, false, false, true, false, true);
      initEAttribute(this.getPicMcuDevice_PicMcuDeviceState(), this.getPicMcuDeviceState(), "picMcuDeviceState", null, 0, 1, PicMcuDevice.class, true, false, true, false, false, true, false, true);

      initEClass(rosterEClass, Roster.class, "Roster", false, false, true);
      initEAttribute(this.getRoster_Load(), ecorePackage.getEInt(), "load", null, 0, 1, Roster.class, true, false, true, false, false, true, false, true);
      // decoder is a containment list but is transient, so the RosterDecoder objects in a Roster
      // exist only in memory and are left out when the model is saved.
      initEReference(this.getRoster_Decoder(), this.getRosterDecoder(), null, "decoder", null, 0, -1, Roster.class, true, false, true, true, false, false, true, false, true);
      // numberOfTransmission defaults to 1 and, like load, is transient.
      initEAttribute(this.getRoster_NumberOfTransmission(), ecorePackage.getEInt(), "numberOfTransmission", "1", 0, 1, Roster.class, true, false, true, false, false, true, false, true);

      initEClass(rosterDecoderEClass, RosterDecoder.class, "RosterDecoder", false, false, true);
      initEAttribute(this.getRosterDecoder_Slot(), ecorePackage.getEInt(), "slot", null, 0, 1, RosterDecoder.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getRosterDecoder_Address(), ecorePackage.getEString(), "address", null, 0, 1, RosterDecoder.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getRosterDecoder_SpeedAndDirection(), ecorePackage.getEInt(), "speedAndDirection", null, 0, 1, RosterDecoder.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getRosterDecoder_Functions(), ecorePackage.getEInt(), "functions", null, 0, 1, RosterDecoder.class, false, false, true, false, false, true, false, true);
      // The decoder side of this pair is also many-valued, so one decoder can be linked to several
      // blocks.
      initEReference(this.getRosterDecoder_Block(), this.getEModBlock(), this.getEModBlock_DecoderOnTrack(), "block", null, 0, -1, RosterDecoder.class, true, false, true, false, true, false, true, false, true);
      // decoder points to a Decoder of the DCC package. It is required, is not a containment and
      // resolves proxies.
      initEReference(this.getRosterDecoder_Decoder(), theCube_dccPackage.getDecoder(), null, "decoder", null, 1, 1, RosterDecoder.class, false, false, true, false, true, false, true, false, true);

      initEClass(eModsManagerEClass, EModsManager.class, "EModsManager", false, false, true);
      // EModsManager owns the single required interface and the unbounded list of modules. Both
      // are saved containments.
      initEReference(this.getEModsManager_Interface(), this.getMySIGEInterface(), null, "interface", null, 1, 1, EModsManager.class, false, false, true, true, false, false, true, false, true);
      initEReference(this.getEModsManager_Module(), this.getEMod(), null, "module", null, 0, -1, EModsManager.class, false, false, true, true, false, false, true, false, true);

      initEClass(topoLinkEClass, TopoLink.class, "TopoLink", false, false, true);
      // module1 and module2 are required cross-references to EModTrack objects that the link does
      // not own.
      initEReference(this.getTopoLink_Module1(), this.getEModTrack(), null, "module1", null, 1, 1, TopoLink.class, false, false, true, false, true, false, true, false, true);
      initEReference(this.getTopoLink_Module2(), this.getEModTrack(), null, "module2", null, 1, 1, TopoLink.class, false, false, true, false, true, false, true, false, true);
      // connector1 and connector2 default to -1. error1 and error2 are transient strings.
      initEAttribute(this.getTopoLink_Connector1(), ecorePackage.getEInt(), "connector1", "-1", 0, 1, TopoLink.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getTopoLink_Connector2(), ecorePackage.getEInt(), "connector2", "-1", 0, 1, TopoLink.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getTopoLink_Error1(), ecorePackage.getEString(), "error1", null, 0, 1, TopoLink.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getTopoLink_Error2(), ecorePackage.getEString(), "error2", null, 0, 1, TopoLink.class, true, false, true, false, false, true, false, true);

      initEClass(topologyEClass, Topology.class, "Topology", false, false, true);
      // Topology owns the TopoLink objects through this saved containment list.
      initEReference(this.getTopology_Link(), this.getTopoLink(), null, "link", null, 0, -1, Topology.class, false, false, true, true, false, false, true, false, true);
      initEAttribute(this.getTopology_EnableValiation(), ecorePackage.getEBoolean(), "enableValiation", null, 0, 1, Topology.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getTopology_TcoJson(), ecorePackage.getEString(), "TcoJson", null, 0, 1, Topology.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getTopology_TcoMode(), this.getTCOMode(), "TcoMode", null, 0, 1, Topology.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getTopology_TcoMessage(), ecorePackage.getEString(), "TcoMessage", null, 0, 1, Topology.class, false, false, true, false, false, true, false, true);
      // The three validation statuses use EIStatus and are transient, while TcoJson, TcoMode and
      // TcoMessage are saved.
      initEAttribute(this.getTopology_TopoValidationStatus(), this.getEIStatus(), "TopoValidationStatus", null, 0, 1, Topology.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getTopology_RouteValidationStatus(), this.getEIStatus(), "RouteValidationStatus", null, 0, 1, Topology.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getTopology_TcoValidationStatus(), this.getEIStatus(), "TcoValidationStatus", null, 0, 1, Topology.class, true, false, true, false, false, true, false, true);

      initEClass(eModMyNetEClass, EModMyNet.class, "EModMyNet", false, false, true);

      initEClass(eModMyNetCANMasterEClass, EModMyNetCANMaster.class, "EModMyNetCANMaster", false, false, true);

      initEClass(energyCoreEClass, EnergyCore.class, "EnergyCore", false, false, true);
      initEAttribute(this.getEnergyCore_CurrentIN(), ecorePackage.getEInt(), "currentIN", null, 0, 1, EnergyCore.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEnergyCore_CurrentOUT(), ecorePackage.getEInt(), "currentOUT", null, 0, 1, EnergyCore.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEnergyCore_VoltageIN(), ecorePackage.getEInt(), "voltageIN", null, 0, 1, EnergyCore.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEnergyCore_VoltageOUT(), ecorePackage.getEInt(), "voltageOUT", null, 0, 1, EnergyCore.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEnergyCore_VoltageStabilized(), ecorePackage.getEBoolean(), "voltageStabilized", null, 0, 1, EnergyCore.class, true, false, true, false, false, true, false, true);
      initEAttribute(this.getEnergyCore_MeasureHeartBit(), ecorePackage.getEInt(), "measureHeartBit", null, 0, 1, EnergyCore.class, true, false, true, false, false, true, false, true);
      // targetVoltage defaults to 15000 and voltageRegulated to true. These two are the only
      // EnergyCore attributes that are saved.
      initEAttribute(this.getEnergyCore_TargetVoltage(), ecorePackage.getEInt(), "targetVoltage", "15000", 0, 1, EnergyCore.class, false, false, true, false, false, true, false, true);
      initEAttribute(this.getEnergyCore_VoltageRegulated(), ecorePackage.getEBoolean(), "voltageRegulated", "true", 0, 1, EnergyCore.class, false, false, true, false, false, true, false, true);

      // Literals are added in the order getELiterals() returns them. Their names and values come
      // from the PicMcuDeviceState enum class.
      initEEnum(picMcuDeviceStateEEnum, PicMcuDeviceState.class, "PicMcuDeviceState");
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.DISCONNECTED);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.ADDRESS_UNCONFIRMED);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.OUT_OF_OPERATION);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.PROGRAMMING);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.IN_OPERATION);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.IN_ALARM);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.OUT_OF_DATE);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.ADDRESS_CHANGING);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.RESTARTING);
      addEEnumLiteral(picMcuDeviceStateEEnum, PicMcuDeviceState.STARTED);

      // SupervisionMode repeats the first eight literal names of PicMcuDeviceState, taken from its
      // own enum class.
      initEEnum(supervisionModeEEnum, SupervisionMode.class, "SupervisionMode");
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.DISCONNECTED);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.ADDRESS_UNCONFIRMED);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.OUT_OF_OPERATION);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.PROGRAMMING);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.IN_OPERATION);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.IN_ALARM);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.OUT_OF_DATE);
      addEEnumLiteral(supervisionModeEEnum, SupervisionMode.ADDRESS_CHANGING);

      // FlashWriteErrorCode lists OK last, after its five error literals.
      initEEnum(flashWriteErrorCodeEEnum, FlashWriteErrorCode.class, "FlashWriteErrorCode");
      addEEnumLiteral(flashWriteErrorCodeEEnum, FlashWriteErrorCode.NO_BYTE_WRITTEN);
      addEEnumLiteral(flashWriteErrorCodeEEnum, FlashWriteErrorCode.BLOCK_LIMIT_REACHED);
      addEEnumLiteral(flashWriteErrorCodeEEnum, FlashWriteErrorCode.PROTECTED_AREA);
      addEEnumLiteral(flashWriteErrorCodeEEnum, FlashWriteErrorCode.INVALID_MODE);
      addEEnumLiteral(flashWriteErrorCodeEEnum, FlashWriteErrorCode.ABORTED);
      addEEnumLiteral(flashWriteErrorCodeEEnum, FlashWriteErrorCode.OK);

      initEEnum(trackPowerModeEEnum, TrackPowerMode.class, "TrackPowerMode");
      addEEnumLiteral(trackPowerModeEEnum, TrackPowerMode.DCC);
      addEEnumLiteral(trackPowerModeEEnum, TrackPowerMode.SERVICE);
      addEEnumLiteral(trackPowerModeEEnum, TrackPowerMode.DC);
      addEEnumLiteral(trackPowerModeEEnum, TrackPowerMode.TRACKING);
      addEEnumLiteral(trackPowerModeEEnum, TrackPowerMode.UNDEFINED);

      initEEnum(moduleStateEEnum, ModuleState.class, "ModuleState");
      addEEnumLiteral(moduleStateEEnum, ModuleState.DISCONNECTED);

      initEEnum(eModCANStateEEnum, EModCANState.class, "EModCANState");

      // TCOMode is the type of Topology's TcoMode attribute.
      initEEnum(tcoModeEEnum, TCOMode.class, "TCOMode");
      addEEnumLiteral(tcoModeEEnum, TCOMode.UNLOADED);
      addEEnumLiteral(tcoModeEEnum, TCOMode.LOADING);
      addEEnumLiteral(tcoModeEEnum, TCOMode.EDIT);
      addEEnumLiteral(tcoModeEEnum, TCOMode.CONFIG);
      addEEnumLiteral(tcoModeEEnum, TCOMode.RUN);

      // RouteType is the type of both route attributes of EModBlock.
      initEEnum(routeTypeEEnum, RouteType.class, "RouteType");
      addEEnumLiteral(routeTypeEEnum, RouteType.NORMAL);
      addEEnumLiteral(routeTypeEEnum, RouteType.SERVICE);
      addEEnumLiteral(routeTypeEEnum, RouteType.NONE);
      addEEnumLiteral(routeTypeEEnum, RouteType.IPCS);

      // The flags are serializable true and generated false, and they bind EIStatus to IStatus.
      initEDataType(eiStatusEDataType, IStatus.class, "EIStatus", true, false);

      // Creates a resource for the package under its namespace URI, so model objects and other
      // packages can reach this metadata through that URI.
      createResource("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE");
   }

} //MySigEPackageImpl
