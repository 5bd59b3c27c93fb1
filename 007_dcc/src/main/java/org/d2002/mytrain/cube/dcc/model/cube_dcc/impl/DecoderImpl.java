package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import org.d2002.mytrain.core.model.MyTrain.ContributedItem;
import org.d2002.mytrain.core.model.MyTrain.ContributorItem;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.cube.dcc.controller.util.DccDerivedFeatureHelper;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.controller.util.DerivedFeature;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Decoder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getContributor <em>Contributor</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getSpeed <em>Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getDirection <em>Direction</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getFunctionState <em>Function State</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getFunctionDescription <em>Function Description</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getImage <em>Image</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getProgrammingCommandStation <em>Programming Command Station</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getCV <em>CV</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getUserID <em>User ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getProgrammedAddress <em>Programmed Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getAcceleration <em>Acceleration</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getDeceleration <em>Deceleration</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVstart <em>Vstart</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVmid <em>Vmid</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVhigh <em>Vhigh</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getManufacturerVersion <em>Manufacturer Version</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getManufacturerID <em>Manufacturer ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#isDcEnabled <em>Dc Enabled</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#isInvertedDirection <em>Inverted Direction</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#isBidirEnabled <em>Bidir Enabled</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#isSpeedTableEnabled <em>Speed Table Enabled</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getKph <em>Kph</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getLastModifiedCV <em>Last Modified CV</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#isTranscient <em>Transcient</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getLastHandlerUse <em>Last Handler Use</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DecoderImpl extends FolderItemImpl implements Decoder {
	/**
	 * The cached value of the '{@link #getContributor() <em>Contributor</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContributor()
	 * @generated
	 * @ordered
	 */
	protected EList<ContributorItem> contributor;

	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String ADDRESS_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSpeed() <em>Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed()
	 * @generated
	 * @ordered
	 */
	protected static final int SPEED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSpeed() <em>Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed()
	 * @generated
	 * @ordered
	 */
	protected int speed = SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDirection()
	 * @generated
	 * @ordered
	 */
	protected static final DccDirection DIRECTION_EDEFAULT = DccDirection.UNDEFINED;

	/**
	 * The cached value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDirection()
	 * @generated
	 * @ordered
	 */
	protected DccDirection direction = DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFunctionState() <em>Function State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionState()
	 * @generated
	 * @ordered
	 */
	protected static final int FUNCTION_STATE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFunctionState() <em>Function State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionState()
	 * @generated
	 * @ordered
	 */
	protected int functionState = FUNCTION_STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFunctionDescription() <em>Function Description</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionDescription()
	 * @generated
	 * @ordered
	 */
	protected EList<DecoderFunctionDescription> functionDescription;

	/**
	 * The cached value of the '{@link #getImage() <em>Image</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImage()
	 * @generated
	 * @ordered
	 */
	protected ExternalResourceDescriptor image;

	/**
	 * The cached value of the '{@link #getProgrammingCommandStation() <em>Programming Command Station</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgrammingCommandStation()
	 * @generated
	 * @ordered
	 */
	protected CommandStation programmingCommandStation;

	/**
	 * The cached value of the '{@link #getCV() <em>CV</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCV()
	 * @generated
	 * @ordered
	 */
	protected EList<ConfigurationVariable> cv;

	/**
	 * The default value of the '{@link #getUserID() <em>User ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserID()
	 * @generated
	 * @ordered
	 */
	protected static final int USER_ID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getProgrammedAddress() <em>Programmed Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgrammedAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String PROGRAMMED_ADDRESS_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getAcceleration() <em>Acceleration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAcceleration()
	 * @generated
	 * @ordered
	 */
	protected static final int ACCELERATION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getDeceleration() <em>Deceleration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeceleration()
	 * @generated
	 * @ordered
	 */
	protected static final int DECELERATION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVstart() <em>Vstart</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVstart()
	 * @generated
	 * @ordered
	 */
	protected static final int VSTART_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVmid() <em>Vmid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVmid()
	 * @generated
	 * @ordered
	 */
	protected static final int VMID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVhigh() <em>Vhigh</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVhigh()
	 * @generated
	 * @ordered
	 */
	protected static final int VHIGH_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getManufacturerVersion() <em>Manufacturer Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerVersion()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_VERSION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getManufacturerID() <em>Manufacturer ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerID()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_ID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #isDcEnabled() <em>Dc Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDcEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DC_ENABLED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isInvertedDirection() <em>Inverted Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvertedDirection()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INVERTED_DIRECTION_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isBidirEnabled() <em>Bidir Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBidirEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BIDIR_ENABLED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isSpeedTableEnabled() <em>Speed Table Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSpeedTableEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SPEED_TABLE_ENABLED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getKph() <em>Kph</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKph()
	 * @generated
	 * @ordered
	 */
	protected static final String KPH_EDEFAULT = "- - -";

	/**
	 * The cached value of the '{@link #getKph() <em>Kph</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKph()
	 * @generated
	 * @ordered
	 */
	protected String kph = KPH_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastModifiedCV() <em>Last Modified CV</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastModifiedCV()
	 * @generated
	 * @ordered
	 */
	protected static final int LAST_MODIFIED_CV_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #isTranscient() <em>Transcient</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTranscient()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TRANSCIENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTranscient() <em>Transcient</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTranscient()
	 * @generated
	 * @ordered
	 */
	protected boolean transcient = TRANSCIENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastHandlerUse() <em>Last Handler Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastHandlerUse()
	 * @generated
	 * @ordered
	 */
	protected static final Date LAST_HANDLER_USE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastHandlerUse() <em>Last Handler Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastHandlerUse()
	 * @generated
	 * @ordered
	 */
	protected Date lastHandlerUse = LAST_HANDLER_USE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DecoderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.DECODER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ContributorItem> getContributor() {
		if (contributor == null) {
			contributor = new EObjectContainmentEList<ContributorItem>(ContributorItem.class, this, 3);
		}
		return contributor;
	}
	
	/**
	 * The derived feature definition for {@link #getAddress()}
	 */
	
	private DerivedFeature<DecoderImpl, String> addressDF = DccDerivedFeatureHelper.createDecoderAddressDerivedFeature(this);
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getAddress() {
		return addressDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setAddress(String newAddress) {
		addressDF.setValue(newAddress);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSpeed(int newSpeed) {
		int oldSpeed = speed;
		speed = newSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSpeed, speed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DccDirection getDirection() {
		return direction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDirection(DccDirection newDirection) {
		DccDirection oldDirection = direction;
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDirection, direction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getFunctionState() {
		return functionState;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFunctionState(int newFunctionState) {
		int oldFunctionState = functionState;
		functionState = newFunctionState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFunctionState, functionState));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<DecoderFunctionDescription> getFunctionDescription() {
		if (functionDescription == null) {
			functionDescription = new EObjectContainmentEList<DecoderFunctionDescription>(DecoderFunctionDescription.class, this, 8);
		}
		return functionDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ExternalResourceDescriptor getImage() {
		if (image != null && image.eIsProxy()) {
			InternalEObject oldImage = (InternalEObject)image;
			image = (ExternalResourceDescriptor)eResolveProxy(oldImage);
			if (image != oldImage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldImage, image));
			}
		}
		
		if( image == null ) {
			// Return a default value
			ExternalResourceDescriptor defaultImage = MyTrainFactory.eINSTANCE.createFileResourceDescriptor();
			defaultImage.setId("");
			return defaultImage;
		}
		else
			return image;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExternalResourceDescriptor basicGetImage() {
		return image;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setImage(ExternalResourceDescriptor newImage) {
		ExternalResourceDescriptor oldImage = image;
		image = newImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldImage, image));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommandStation getProgrammingCommandStation() {
		if (programmingCommandStation != null && programmingCommandStation.eIsProxy()) {
			InternalEObject oldProgrammingCommandStation = (InternalEObject)programmingCommandStation;
			programmingCommandStation = (CommandStation)eResolveProxy(oldProgrammingCommandStation);
			if (programmingCommandStation != oldProgrammingCommandStation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldProgrammingCommandStation, programmingCommandStation));
			}
		}
		return programmingCommandStation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommandStation basicGetProgrammingCommandStation() {
		return programmingCommandStation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProgrammingCommandStation(CommandStation newProgrammingCommandStation, NotificationChain msgs) {
		CommandStation oldProgrammingCommandStation = programmingCommandStation;
		programmingCommandStation = newProgrammingCommandStation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldProgrammingCommandStation, newProgrammingCommandStation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProgrammingCommandStation(CommandStation newProgrammingCommandStation) {
		if (newProgrammingCommandStation != programmingCommandStation) {
			NotificationChain msgs = null;
			if (programmingCommandStation != null)
				msgs = ((InternalEObject)programmingCommandStation).eInverseRemove(this, 3, CommandStation.class, msgs);
			if (newProgrammingCommandStation != null)
				msgs = ((InternalEObject)newProgrammingCommandStation).eInverseAdd(this, 3, CommandStation.class, msgs);
			msgs = basicSetProgrammingCommandStation(newProgrammingCommandStation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newProgrammingCommandStation, newProgrammingCommandStation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ConfigurationVariable> getCV() {
		if (cv == null) {
			cv = new EObjectContainmentEList<ConfigurationVariable>(ConfigurationVariable.class, this, 11);
		}
		return cv;
	}

	/**
	 * The derived feature definition for {@link #getUserID()}
	 */
	
	private DerivedFeature<DecoderImpl, Integer> userIDDF = DccDerivedFeatureHelper.createDecoderUserIDDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getUserID() {
		return userIDDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setUserID(int newUserID) {
		userIDDF.setValue(newUserID);
	}

	/**
	 * The derived feature definition for {@link #getProgrammedAddress()}
	 */
	private DerivedFeature<DecoderImpl, String> programmedAddressDF = DccDerivedFeatureHelper.createDecoderProgrammedAddressDerivedFeature(this);
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getProgrammedAddress() {
		return programmedAddressDF.getValue();
	}

	/**
	 * The derived feature definition for {@link #getAcceleration()}
	 */
	private DerivedFeature<DecoderImpl, Integer> accelerationDF = DccDerivedFeatureHelper.createDecoderAccelerationDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getAcceleration() {
		return accelerationDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setAcceleration(int newAcceleration) {
		accelerationDF.setValue(newAcceleration);
	}

	/**
	 * The derived feature definition for {@link #getDeceleration()}
	 */
	private DerivedFeature<DecoderImpl, Integer> decelerationDF = DccDerivedFeatureHelper.createDecoderDecelerationDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getDeceleration() {
		return decelerationDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDeceleration(int newDeceleration) {
		decelerationDF.setValue(newDeceleration);
	}

	/**
	 * The derived feature definition for {@link #getVstart()}
	 */
	private DerivedFeature<DecoderImpl, Integer> vstartDF = DccDerivedFeatureHelper.createDecoderVStartDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getVstart() {
		return vstartDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setVstart(int newVstart) {
		vstartDF.setValue(newVstart);
	}

	/**
	 * The derived feature definition for {@link #getVmid()}
	 */
	private DerivedFeature<DecoderImpl, Integer> vmidDF = DccDerivedFeatureHelper.createDecoderVMidDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getVmid() {
		return vmidDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setVmid(int newVmid) {
		vmidDF.setValue(newVmid);
	}

	/**
	 * The derived feature definition for {@link #getVhigh()}
	 */
	private DerivedFeature<DecoderImpl, Integer> vhighDF = DccDerivedFeatureHelper.createDecoderVHighDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getVhigh() {
		return vhighDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setVhigh(int newVhigh) {
		vhighDF.setValue(newVhigh);
	}

	/**
	 * The derived feature definition for {@link #getManufacturerVersion()}
	 */
	private DerivedFeature<DecoderImpl, Integer> mVersionDF = DccDerivedFeatureHelper.createDecoderManufacturerVersionDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getManufacturerVersion() {
		return mVersionDF.getValue();
	}

	/**
	 * The derived feature definition for {@link #getManufacturerID()}
	 */
	private DerivedFeature<DecoderImpl, Integer> mIDDF = DccDerivedFeatureHelper.createDecoderManufacturerIDDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getManufacturerID() {
		return mIDDF.getValue();
	}

	/**
	 * The derived feature definition for {@link #isDcEnabled()}
	 */
	private DerivedFeature<DecoderImpl, Boolean> dcEnabledDF = DccDerivedFeatureHelper.createDecoderDcEnabledDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isDcEnabled() {
		return dcEnabledDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDcEnabled(boolean newDcEnabled) {
		dcEnabledDF.setValue(newDcEnabled);
	}

	/**
	 * The derived feature definition for {@link #isInvertedDirection()}
	 */
	private DerivedFeature<DecoderImpl, Boolean> isInvertedDirectionEnabledDF =
			DccDerivedFeatureHelper.createDecoderInvertedDirectionDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isInvertedDirection() {
		return isInvertedDirectionEnabledDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setInvertedDirection(boolean newInvertedDirection) {
		isInvertedDirectionEnabledDF.setValue(newInvertedDirection);
	}

	/**
	 * The derived feature definition for {@link #isBidirEnabled()}
	 */
	private DerivedFeature<DecoderImpl, Boolean> bidirEnabledDF =
			DccDerivedFeatureHelper.createDecoderBidirEnabledDerivedFeature(this);
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isBidirEnabled() {
		return bidirEnabledDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setBidirEnabled(boolean newBidirEnabled) {
		bidirEnabledDF.setValue(newBidirEnabled);
	}

	/**
	 * The derived feature definition for {@link #isSpeedTableEnabled()}
	 */
	private DerivedFeature<DecoderImpl, Boolean> speedTableEnabledDF =
			DccDerivedFeatureHelper.createDecoderSpeedTableEnabledDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSpeedTableEnabled() {
		return speedTableEnabledDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSpeedTableEnabled(boolean newSpeedTableEnabled) {
		speedTableEnabledDF.setValue(newSpeedTableEnabled);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getKph() {
		return kph;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setKph(String newKph) {
		String oldKph = kph;
		kph = newKph;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldKph, kph));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getLastModifiedCV() {
		return Math.abs(lastModifiedCV);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isTranscient() {
		return transcient;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTranscient(boolean newTranscient) {
		boolean oldTranscient = transcient;
		transcient = newTranscient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldTranscient, transcient));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getLastHandlerUse() {
		return lastHandlerUse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLastHandlerUse(Date newLastHandlerUse) {
		Date oldLastHandlerUse = lastHandlerUse;
		lastHandlerUse = newLastHandlerUse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldLastHandlerUse, lastHandlerUse));
	}

	/**
	 * The last modified CV may be stored with a negative sign.
	 * When getLastModifiedCV() is called, the absolute value is returned. This method returns the original value.
	 * 
	 * @return last modified CV with original sign
	 */
	
	int getSignedLastModifiedCV() {
		return lastModifiedCV;
	}
	
	/**
	 * Number of the CV of this decoder that was modified last, possibly negative.
	 */

	private int lastModifiedCV = 0;

	/**
	 * see {@link #getSignedLastModifiedCV()} and {@link #getLastModifiedCV()}.
	 */
	void setLastModifiedCV( int lastModifiedCV ) {
		int old = this.lastModifiedCV;
		this.lastModifiedCV = lastModifiedCV;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 26, 
            		Math.abs(old), Math.abs(this.lastModifiedCV)));
        }		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				if (programmingCommandStation != null)
					msgs = ((InternalEObject)programmingCommandStation).eInverseRemove(this, 3, CommandStation.class, msgs);
				return basicSetProgrammingCommandStation((CommandStation)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>)getContributor()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getFunctionDescription()).basicRemove(otherEnd, msgs);
			case 10:
				return basicSetProgrammingCommandStation(null, msgs);
			case 11:
				return ((InternalEList<?>)getCV()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getContributor();
			case 4:
				return getAddress();
			case 5:
				return getSpeed();
			case 6:
				return getDirection();
			case 7:
				return getFunctionState();
			case 8:
				return getFunctionDescription();
			case 9:
				if (resolve) return getImage();
				return basicGetImage();
			case 10:
				if (resolve) return getProgrammingCommandStation();
				return basicGetProgrammingCommandStation();
			case 11:
				return getCV();
			case 12:
				return getUserID();
			case 13:
				return getProgrammedAddress();
			case 14:
				return getAcceleration();
			case 15:
				return getDeceleration();
			case 16:
				return getVstart();
			case 17:
				return getVmid();
			case 18:
				return getVhigh();
			case 19:
				return getManufacturerVersion();
			case 20:
				return getManufacturerID();
			case 21:
				return isDcEnabled();
			case 22:
				return isInvertedDirection();
			case 23:
				return isBidirEnabled();
			case 24:
				return isSpeedTableEnabled();
			case 25:
				return getKph();
			case 26:
				return getLastModifiedCV();
			case 27:
				return isTranscient();
			case 28:
				return getLastHandlerUse();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				getContributor().clear();
				getContributor().addAll((Collection<? extends ContributorItem>)newValue);
				return;
			case 4:
				setAddress((String)newValue);
				return;
			case 5:
				setSpeed((Integer)newValue);
				return;
			case 6:
				setDirection((DccDirection)newValue);
				return;
			case 7:
				setFunctionState((Integer)newValue);
				return;
			case 8:
				getFunctionDescription().clear();
				getFunctionDescription().addAll((Collection<? extends DecoderFunctionDescription>)newValue);
				return;
			case 9:
				setImage((ExternalResourceDescriptor)newValue);
				return;
			case 10:
				setProgrammingCommandStation((CommandStation)newValue);
				return;
			case 11:
				getCV().clear();
				getCV().addAll((Collection<? extends ConfigurationVariable>)newValue);
				return;
			case 12:
				setUserID((Integer)newValue);
				return;
			case 14:
				setAcceleration((Integer)newValue);
				return;
			case 15:
				setDeceleration((Integer)newValue);
				return;
			case 16:
				setVstart((Integer)newValue);
				return;
			case 17:
				setVmid((Integer)newValue);
				return;
			case 18:
				setVhigh((Integer)newValue);
				return;
			case 21:
				setDcEnabled((Boolean)newValue);
				return;
			case 22:
				setInvertedDirection((Boolean)newValue);
				return;
			case 23:
				setBidirEnabled((Boolean)newValue);
				return;
			case 24:
				setSpeedTableEnabled((Boolean)newValue);
				return;
			case 25:
				setKph((String)newValue);
				return;
			case 27:
				setTranscient((Boolean)newValue);
				return;
			case 28:
				setLastHandlerUse((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getContributor().clear();
				return;
			case 4:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case 5:
				setSpeed(SPEED_EDEFAULT);
				return;
			case 6:
				setDirection(DIRECTION_EDEFAULT);
				return;
			case 7:
				setFunctionState(FUNCTION_STATE_EDEFAULT);
				return;
			case 8:
				getFunctionDescription().clear();
				return;
			case 9:
				setImage((ExternalResourceDescriptor)null);
				return;
			case 10:
				setProgrammingCommandStation((CommandStation)null);
				return;
			case 11:
				getCV().clear();
				return;
			case 12:
				setUserID(USER_ID_EDEFAULT);
				return;
			case 14:
				setAcceleration(ACCELERATION_EDEFAULT);
				return;
			case 15:
				setDeceleration(DECELERATION_EDEFAULT);
				return;
			case 16:
				setVstart(VSTART_EDEFAULT);
				return;
			case 17:
				setVmid(VMID_EDEFAULT);
				return;
			case 18:
				setVhigh(VHIGH_EDEFAULT);
				return;
			case 21:
				setDcEnabled(DC_ENABLED_EDEFAULT);
				return;
			case 22:
				setInvertedDirection(INVERTED_DIRECTION_EDEFAULT);
				return;
			case 23:
				setBidirEnabled(BIDIR_ENABLED_EDEFAULT);
				return;
			case 24:
				setSpeedTableEnabled(SPEED_TABLE_ENABLED_EDEFAULT);
				return;
			case 25:
				setKph(KPH_EDEFAULT);
				return;
			case 27:
				setTranscient(TRANSCIENT_EDEFAULT);
				return;
			case 28:
				setLastHandlerUse(LAST_HANDLER_USE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return contributor != null && !contributor.isEmpty();
			case 4:
				return ADDRESS_EDEFAULT == null ? getAddress() != null : !ADDRESS_EDEFAULT.equals(getAddress());
			case 5:
				return speed != SPEED_EDEFAULT;
			case 6:
				return direction != DIRECTION_EDEFAULT;
			case 7:
				return functionState != FUNCTION_STATE_EDEFAULT;
			case 8:
				return functionDescription != null && !functionDescription.isEmpty();
			case 9:
				return image != null;
			case 10:
				return programmingCommandStation != null;
			case 11:
				return cv != null && !cv.isEmpty();
			case 12:
				return getUserID() != USER_ID_EDEFAULT;
			case 13:
				return PROGRAMMED_ADDRESS_EDEFAULT == null ? getProgrammedAddress() != null : !PROGRAMMED_ADDRESS_EDEFAULT.equals(getProgrammedAddress());
			case 14:
				return getAcceleration() != ACCELERATION_EDEFAULT;
			case 15:
				return getDeceleration() != DECELERATION_EDEFAULT;
			case 16:
				return getVstart() != VSTART_EDEFAULT;
			case 17:
				return getVmid() != VMID_EDEFAULT;
			case 18:
				return getVhigh() != VHIGH_EDEFAULT;
			case 19:
				return getManufacturerVersion() != MANUFACTURER_VERSION_EDEFAULT;
			case 20:
				return getManufacturerID() != MANUFACTURER_ID_EDEFAULT;
			case 21:
				return isDcEnabled() != DC_ENABLED_EDEFAULT;
			case 22:
				return isInvertedDirection() != INVERTED_DIRECTION_EDEFAULT;
			case 23:
				return isBidirEnabled() != BIDIR_ENABLED_EDEFAULT;
			case 24:
				return isSpeedTableEnabled() != SPEED_TABLE_ENABLED_EDEFAULT;
			case 25:
				return KPH_EDEFAULT == null ? kph != null : !KPH_EDEFAULT.equals(kph);
			case 26:
				return getLastModifiedCV() != LAST_MODIFIED_CV_EDEFAULT;
			case 27:
				return transcient != TRANSCIENT_EDEFAULT;
			case 28:
				return LAST_HANDLER_USE_EDEFAULT == null ? lastHandlerUse != null : !LAST_HANDLER_USE_EDEFAULT.equals(lastHandlerUse);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ContributedItem.class) {
			switch (derivedFeatureID) {
				case 3: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ContributedItem.class) {
			switch (baseFeatureID) {
				case 0: return 3;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (speed: ");
		result.append(speed);
		result.append(", direction: ");
		result.append(direction);
		result.append(", functionState: ");
		result.append(functionState);
		result.append(", kph: ");
		result.append(kph);
		result.append(", transcient: ");
		result.append(transcient);
		result.append(", lastHandlerUse: ");
		result.append(lastHandlerUse);
		result.append(')');
		return result.toString();
	}

	/**
	 * Cache of configuration variables by CV number.
	 */
	
	private HashMap<Integer, ConfigurationVariable> cvMap = new HashMap<Integer, ConfigurationVariable>();

	/**
	 * Returns the configuration variable with the given number, creating it in the model if it does not exist yet.
	 */
	
	public ConfigurationVariable getCV(int cvNumber) {
		DccHelper.assertCVNumber(cvNumber);
		
		// Try cache 
		ConfigurationVariable cv = cvMap.get(cvNumber);
		if( cv != null && cv.eContainer() == this )
			return cv;
		
		// Look it up in the model
		cv = (ConfigurationVariable)this.getCV().stream().filter((c) -> {return c.getNumber() == cvNumber;})
				.findFirst().orElse(null);
		
		// If found, add to cache and return
		if( cv != null) {
			cvMap.put(cvNumber, cv);
			return cv;
		}
    	
		// Otherwise create an entry in the model, add to cache and return
		cv = Cube_dccFactory.eINSTANCE.createConfigurationVariable();
		cv.setRead(false);
		cv.setNumber(cvNumber);
		this.getCV().add(cv);
		cvMap.put(cvNumber, cv);
        return cv;
	}

} //DecoderImpl
