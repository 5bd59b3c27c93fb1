package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MySigEFactoryImpl extends EFactoryImpl implements MySigEFactory {
	/**
	 * Creates the default factory implementation.
		 * <!-- begin-user-doc -->
	 * @generated
	 */
	public static MySigEFactory init() {
		try {
			MySigEFactory theMySigEFactory = (MySigEFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.d2002.org/MYTRAIN/CUBE/MYSIGE"); 
			if (theMySigEFactory != null) {
				return theMySigEFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MySigEFactoryImpl();
	}

	/**
		 * Creates an instance of the factory.
		 * <!-- begin-user-doc -->
		 * @generated
		 */
	public MySigEFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs as assigned in MySigEPackage
		switch (eClass.getClassifierID()) {
			case 0: return createCommandStationMYSIGE();
			case 1: return createFirmware();
			case 3: return createEModEnergy();
			case 4: return createEModUnknown();
			case 5: return createEModCAN();
			case 6: return createEModPicMcu();
			case 7: return createEModTrack();
			case 8: return createEModBlock();
			case 9: return createEModPoint();
			case 10: return createSignal();
			case 11: return createMySIGEInterface();
			case 12: return createMySIGEInterfaceMyNet();
			case 13: return createMySIGEInterfaceURL();
			case 14: return createPicMcuDevice();
			case 15: return createRoster();
			case 16: return createRosterDecoder();
			case 17: return createEModsManager();
			case 18: return createTopoLink();
			case 19: return createTopology();
			case 20: return createEModMyNet();
			case 21: return createEModMyNetCANMaster();
			case 22: return createEnergyCore();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 23:
				return createPicMcuDeviceStateFromString(eDataType, initialValue);
			case 24:
				return createSupervisionModeFromString(eDataType, initialValue);
			case 25:
				return createFlashWriteErrorCodeFromString(eDataType, initialValue);
			case 26:
				return createTrackPowerModeFromString(eDataType, initialValue);
			case 27:
				return createModuleStateFromString(eDataType, initialValue);
			case 28:
				return createEModCANStateFromString(eDataType, initialValue);
			case 29:
				return createTCOModeFromString(eDataType, initialValue);
			case 30:
				return createRouteTypeFromString(eDataType, initialValue);
			case 31:
				return createEIStatusFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 23:
				return convertPicMcuDeviceStateToString(eDataType, instanceValue);
			case 24:
				return convertSupervisionModeToString(eDataType, instanceValue);
			case 25:
				return convertFlashWriteErrorCodeToString(eDataType, instanceValue);
			case 26:
				return convertTrackPowerModeToString(eDataType, instanceValue);
			case 27:
				return convertModuleStateToString(eDataType, instanceValue);
			case 28:
				return convertEModCANStateToString(eDataType, instanceValue);
			case 29:
				return convertTCOModeToString(eDataType, instanceValue);
			case 30:
				return convertRouteTypeToString(eDataType, instanceValue);
			case 31:
				return convertEIStatusToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CommandStationMYSIGE createCommandStationMYSIGE() {
		CommandStationMYSIGEImpl commandStationMYSIGE = new CommandStationMYSIGEImpl();
		return commandStationMYSIGE;
	}

	@Override
	public Firmware createFirmware() {
		FirmwareImpl firmware = new FirmwareImpl();
		return firmware;
	}

	@Override
	public EModBlock createEModBlock() {
		EModBlockImpl eModBlock = new EModBlockImpl();
		return eModBlock;
	}

	@Override
	public EModPoint createEModPoint() {
		EModPointImpl eModPoint = new EModPointImpl();
		return eModPoint;
	}

	@Override
	public Signal createSignal() {
		SignalImpl signal = new SignalImpl();
		return signal;
	}

	@Override
	public MySIGEInterface createMySIGEInterface() {
		MySIGEInterfaceImpl mySIGEInterface = new MySIGEInterfaceImpl();
		return mySIGEInterface;
	}

	@Override
	public MySIGEInterfaceMyNet createMySIGEInterfaceMyNet() {
		MySIGEInterfaceMyNetImpl mySIGEInterfaceMyNet = new MySIGEInterfaceMyNetImpl();
		return mySIGEInterfaceMyNet;
	}

	@Override
	public MySIGEInterfaceURL createMySIGEInterfaceURL() {
		MySIGEInterfaceURLImpl mySIGEInterfaceURL = new MySIGEInterfaceURLImpl();
		return mySIGEInterfaceURL;
	}

	@Override
	public PicMcuDevice createPicMcuDevice() {
		PicMcuDeviceImpl picMcuDevice = new PicMcuDeviceImpl();
		return picMcuDevice;
	}

	@Override
	public EModPicMcu createEModPicMcu() {
		EModPicMcuImpl eModPicMcu = new EModPicMcuImpl();
		return eModPicMcu;
	}

	@Override
	public EModCAN createEModCAN() {
		EModCANImpl eModCAN = new EModCANImpl();
		return eModCAN;
	}

	@Override
	public Roster createRoster() {
		RosterImpl roster = new RosterImpl();
		return roster;
	}

	@Override
	public RosterDecoder createRosterDecoder() {
		RosterDecoderImpl rosterDecoder = new RosterDecoderImpl();
		return rosterDecoder;
	}

	@Override
	public EModsManager createEModsManager() {
		EModsManagerImpl eModsManager = new EModsManagerImpl();
		return eModsManager;
	}

	@Override
	public TopoLink createTopoLink() {
		TopoLinkImpl topoLink = new TopoLinkImpl();
		return topoLink;
	}

	@Override
	public Topology createTopology() {
		TopologyImpl topology = new TopologyImpl();
		return topology;
	}

	@Override
	public EModMyNet createEModMyNet() {
		EModMyNetImpl eModMyNet = new EModMyNetImpl();
		return eModMyNet;
	}

	@Override
	public EModMyNetCANMaster createEModMyNetCANMaster() {
		EModMyNetCANMasterImpl eModMyNetCANMaster = new EModMyNetCANMasterImpl();
		return eModMyNetCANMaster;
	}

	@Override
	public EnergyCore createEnergyCore() {
		EnergyCoreImpl energyCore = new EnergyCoreImpl();
		return energyCore;
	}

	public PicMcuDeviceState createPicMcuDeviceStateFromString(EDataType eDataType, String initialValue) {
		PicMcuDeviceState result = PicMcuDeviceState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPicMcuDeviceStateToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public EModEnergy createEModEnergy() {
		EModEnergyImpl eModEnergy = new EModEnergyImpl();
		return eModEnergy;
	}

	@Override
	public EModUnknown createEModUnknown() {
		EModUnknownImpl eModUnknown = new EModUnknownImpl();
		return eModUnknown;
	}

	@Override
	public EModTrack createEModTrack() {
		EModTrackImpl eModTrack = new EModTrackImpl();
		return eModTrack;
	}

	public PicMcuDeviceState createFirmwareModeFromString(EDataType eDataType, String initialValue) {
		PicMcuDeviceState result = PicMcuDeviceState.get(initialValue);
		if (result == null) return PicMcuDeviceState.DISCONNECTED;
		return result;
	}

	public SupervisionMode createSupervisionModeFromString(EDataType eDataType, String initialValue) {
		SupervisionMode result = SupervisionMode.get(initialValue);
		if (result == null) return SupervisionMode.DISCONNECTED;
		return result;
	}

	public String convertSupervisionModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FlashWriteErrorCode createFlashWriteErrorCodeFromString(EDataType eDataType, String initialValue) {
		FlashWriteErrorCode result = FlashWriteErrorCode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFlashWriteErrorCodeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TrackPowerMode createTrackPowerModeFromString(EDataType eDataType, String initialValue) {
		TrackPowerMode result = TrackPowerMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTrackPowerModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ModuleState createModuleStateFromString(EDataType eDataType, String initialValue) {
		ModuleState result = ModuleState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertModuleStateToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EModCANState createEModCANStateFromString(EDataType eDataType, String initialValue) {
		EModCANState result = EModCANState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEModCANStateToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TCOMode createTCOModeFromString(EDataType eDataType, String initialValue) {
		TCOMode result = TCOMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTCOModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RouteType createRouteTypeFromString(EDataType eDataType, String initialValue) {
		RouteType result = RouteType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRouteTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IStatus createEIStatusFromString(EDataType eDataType, String initialValue) {
		return (IStatus)super.createFromString(eDataType, initialValue);
	}

	public String convertEIStatusToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public MySigEPackage getMySigEPackage() {
		return (MySigEPackage)getEPackage();
	}

	@Deprecated
	public static MySigEPackage getPackage() {
		return MySigEPackage.eINSTANCE;
	}

} //MySigEFactoryImpl
