/*
 * Holds the state of one Sdmu model object on top of EMF. It has seventeen features numbered 1 to
 * 17: string, boolean, integer, double and Scale attributes, plus one two-way reference to a
 * MesuredItem. Each attribute setter stores the new value and, only when eNotificationRequired()
 * reports that something is listening, sends a SET notification with the old and new value under
 * that feature's number. The reflective methods eGet, eSet, eUnset and eIsSet switch on the same
 * numbers and route to the typed accessors; any other number goes to IdentifiableItemImpl. Both
 * ends of the MesuredItem link are kept in step through eInverseAdd and eInverseRemove, with
 * notifications gathered in one NotificationChain and dispatched after both ends have changed.
 */
package org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl;

import org.d2002.mytrain.core.model.MyTrain.Scale;
import org.d2002.mytrain.core.model.MyTrain.impl.IdentifiableItemImpl;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MesuredItem;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Sdmu</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#isReconnect <em>Reconnect</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getWheelDiameter <em>Wheel Diameter</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getScale <em>Scale</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getFirmware <em>Firmware</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getMileage <em>Mileage</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getSpeed <em>Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getNotZeroedSpeed <em>Not Zeroed Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getAcceleration <em>Acceleration</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#isConnected <em>Connected</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getDemoSpeed <em>Demo Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getDemoAcceleration <em>Demo Acceleration</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#isDemoConnectionLost <em>Demo Connection Lost</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getErrorCode <em>Error Code</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getMesuredItem <em>Mesured Item</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.impl.SdmuImpl#getSampleCount <em>Sample Count</em>}</li>
 * </ul>
 */
public class SdmuImpl extends IdentifiableItemImpl implements Sdmu
{
	/**
	 * Default for the name. Because it is null, eIsSet(1) reports the name as set for any non-null
	 * value, and eUnset(1) writes null back through setName.
	 */
	protected static final String NAME_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * Default for reconnect. The field below starts from the literal false, which equals this
     * constant, so a fresh object reports eIsSet(2) as false.
     */
    protected static final boolean RECONNECT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isReconnect() <em>Reconnect</em>}' attribute.
     * @see #isReconnect()
     * @ordered
     */
    protected boolean reconnect = false;

	/**
	 * Default for the address. As with the name, any non-null address counts as set in eIsSet(3),
	 * and eUnset(3) restores null.
	 */
	protected static final String ADDRESS_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
     * @see #getAddress()
     * @ordered
     */
    protected String address = ADDRESS_EDEFAULT;

    /**
     * Starting and reset value for wheelDiameter. The field starts at 914, eUnset(4) writes 914
     * back through setWheelDiameter, and eIsSet(4) is true only while the value differs. So
     * setWheelDiameter(914) leaves eIsSet(4) false even though it was called.
     */
    protected static final int WHEEL_DIAMETER_EDEFAULT = 914;

    /**
     * The cached value of the '{@link #getWheelDiameter() <em>Wheel Diameter</em>}' attribute.
     * @see #getWheelDiameter()
     * @ordered
     */
    protected int wheelDiameter = WHEEL_DIAMETER_EDEFAULT;

    /**
     * Scale.HO is both the starting value and the fallback that setScale stores when given null,
     * so the setters shown here never leave the scale field holding null.
     */
    protected static final Scale SCALE_EDEFAULT = Scale.HO;

    /**
     * The cached value of the '{@link #getScale() <em>Scale</em>}' attribute.
     * @see #getScale()
     * @ordered
     */
    protected Scale scale = SCALE_EDEFAULT;

	/**
	 * Default for the firmware string. eIsSet(6) is true for any non-null firmware, and eUnset(6)
	 * sets it back to null.
	 */
	protected static final String FIRMWARE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getFirmware() <em>Firmware</em>}' attribute.
     * @see #getFirmware()
     * @ordered
     */
    protected String firmware = FIRMWARE_EDEFAULT;

    /**
     * The 0.0 defaults for mileage and the other double features are compared with != in eIsSet.
     * Only a value equal to 0.0 counts as unset, so a tiny value such as 1e-9 already reports as
     * set.
     */
    protected static final double MILEAGE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getMileage() <em>Mileage</em>}' attribute.
     * @see #getMileage()
     * @ordered
     */
    protected double mileage = MILEAGE_EDEFAULT;

    protected static final double SPEED_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getSpeed() <em>Speed</em>}' attribute.
     * @see #getSpeed()
     * @ordered
     */
    protected double speed = SPEED_EDEFAULT;

	protected static final double NOT_ZEROED_SPEED_EDEFAULT = 0.0;
	/**
     * The cached value of the '{@link #getNotZeroedSpeed() <em>Not Zeroed Speed</em>}' attribute.
     * @see #getNotZeroedSpeed()
     * @ordered
     */
    protected double notZeroedSpeed = NOT_ZEROED_SPEED_EDEFAULT;

	protected static final double ACCELERATION_EDEFAULT = 0.0;
	/**
     * The cached value of the '{@link #getAcceleration() <em>Acceleration</em>}' attribute.
     * @see #getAcceleration()
     * @ordered
     */
    protected double acceleration = ACCELERATION_EDEFAULT;

	/**
	 * Default for connected. eUnset(11) restores false through setConnected, so listeners are
	 * notified of the reset.
	 */
	protected static final boolean CONNECTED_EDEFAULT = false;
	/**
     * The cached value of the '{@link #isConnected() <em>Connected</em>}' attribute.
     * @see #isConnected()
     * @ordered
     */
    protected boolean connected = CONNECTED_EDEFAULT;

	protected static final double DEMO_SPEED_EDEFAULT = 0.0;
	/**
     * The cached value of the '{@link #getDemoSpeed() <em>Demo Speed</em>}' attribute.
     * @see #getDemoSpeed()
     * @ordered
     */
    protected double demoSpeed = DEMO_SPEED_EDEFAULT;

	protected static final double DEMO_ACCELERATION_EDEFAULT = 0.0;
	/**
     * The cached value of the '{@link #getDemoAcceleration() <em>Demo Acceleration</em>}' attribute.
     * @see #getDemoAcceleration()
     * @ordered
     */
    protected double demoAcceleration = DEMO_ACCELERATION_EDEFAULT;

	protected static final boolean DEMO_CONNECTION_LOST_EDEFAULT = false;
	/**
     * The cached value of the '{@link #isDemoConnectionLost() <em>Demo Connection Lost</em>}' attribute.
     * @see #isDemoConnectionLost()
     * @ordered
     */
    protected boolean demoConnectionLost = DEMO_CONNECTION_LOST_EDEFAULT;

	/**
	 * Default for errorCode. eIsSet(15) treats any code other than 0 as set.
	 */
	protected static final int ERROR_CODE_EDEFAULT = 0;
	/**
     * The cached value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
     * @see #getErrorCode()
     * @ordered
     */
    protected int errorCode = ERROR_CODE_EDEFAULT;

	/**
	 * The MesuredItem on the other end of the two-way link. It may hold an unresolved proxy until
	 * getMesuredItem resolves it. Only basicSetMesuredItem and the proxy resolution in
	 * getMesuredItem write to it.
	 */
	protected MesuredItem mesuredItem;
	/**
     * The default value of the '{@link #getSampleCount() <em>Sample Count</em>}' attribute.
     * @see #getSampleCount()
     * @ordered
     */
    protected static final int SAMPLE_COUNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getSampleCount() <em>Sample Count</em>}' attribute.
     * @see #getSampleCount()
     * @ordered
     */
    protected int sampleCount = SAMPLE_COUNT_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can construct it. Every feature
     * starts at its default constant.
     */
    protected SdmuImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Returns SDMU from SdmuPackage. EMF's reflective code uses this class to map the numeric
        // feature IDs used below to this object's features.
        return SdmuPackage.Literals.SDMU;
    }

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName( String newName )
	{
		String oldName = name;
		name = newName;
		// The number 1 sent here must match the name case in eGet, eSet, eUnset and eIsSet. The
		// guard skips building the notification when nothing is listening.
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 1, oldName, name ));
	}

	@Override
	public boolean isReconnect()
	{
		return reconnect;
	}

	@Override
	public void setReconnect( boolean newReconnect )
	{
		boolean oldReconnect = reconnect;
		reconnect = newReconnect;
		// A notification is sent even when the new value equals the old one, so
		// setReconnect(false) on a fresh object still notifies any listeners.
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 2, oldReconnect, reconnect ));
	}

	@Override
	public String getAddress()
	{
		return address;
	}

	@Override
	public void setAddress( String newAddress )
	{
		String oldAddress = address;
		address = newAddress;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 3, oldAddress, address ));
	}

	@Override
	public int getWheelDiameter()
	{
		return wheelDiameter;
	}

	@Override
	public void setWheelDiameter( int newWheelDiameter )
	{
		int oldWheelDiameter = wheelDiameter;
		wheelDiameter = newWheelDiameter;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 4, oldWheelDiameter, wheelDiameter ));
	}

	@Override
	public Scale getScale()
	{
		return scale;
	}

	@Override
	public void setScale( Scale newScale )
	{
		Scale oldScale = scale;
		// A null argument is replaced with Scale.HO. So setScale(null) followed by getScale()
		// returns HO, and the notification reports HO rather than null as the new value.
		scale = newScale == null ? SCALE_EDEFAULT : newScale;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 5, oldScale, scale ));
	}

	@Override
	public String getFirmware()
	{
		return firmware;
	}

	@Override
	public void setFirmware( String newFirmware )
	{
		String oldFirmware = firmware;
		firmware = newFirmware;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 6, oldFirmware, firmware ));
	}

	@Override
	public double getMileage()
	{
		return mileage;
	}

	@Override
	public void setMileage( double newMileage )
	{
		double oldMileage = mileage;
		mileage = newMileage;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 7, oldMileage, mileage ));
	}

	@Override
	public double getSpeed()
	{
		return speed;
	}

	@Override
	public void setSpeed( double newSpeed )
	{
		double oldSpeed = speed;
		speed = newSpeed;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 8, oldSpeed, speed ));
	}

	@Override
	public double getNotZeroedSpeed()
	{
		return notZeroedSpeed;
	}

	@Override
	public void setNotZeroedSpeed( double newNotZeroedSpeed )
	{
		double oldNotZeroedSpeed = notZeroedSpeed;
		notZeroedSpeed = newNotZeroedSpeed;
		// Each speed and acceleration setter changes only its own field. Setting notZeroedSpeed
		// does not change speed, and the reverse is also true.
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 9, oldNotZeroedSpeed, notZeroedSpeed ));
	}

	@Override
	public double getAcceleration()
	{
		return acceleration;
	}

	@Override
	public void setAcceleration( double newAcceleration )
	{
		double oldAcceleration = acceleration;
		acceleration = newAcceleration;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 10, oldAcceleration, acceleration ));
	}

	@Override
	public boolean isConnected()
	{
		return connected;
	}

	@Override
	public void setConnected( boolean newConnected )
	{
		boolean oldConnected = connected;
		connected = newConnected;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 11, oldConnected, connected ));
	}

	@Override
	public double getDemoSpeed()
	{
		return demoSpeed;
	}

	@Override
	public void setDemoSpeed( double newDemoSpeed )
	{
		double oldDemoSpeed = demoSpeed;
		demoSpeed = newDemoSpeed;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 12, oldDemoSpeed, demoSpeed ));
	}

	@Override
	public double getDemoAcceleration()
	{
		return demoAcceleration;
	}

	@Override
	public void setDemoAcceleration( double newDemoAcceleration )
	{
		double oldDemoAcceleration = demoAcceleration;
		demoAcceleration = newDemoAcceleration;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 13, oldDemoAcceleration, demoAcceleration ));
	}

	@Override
	public boolean isDemoConnectionLost()
	{
		return demoConnectionLost;
	}

	@Override
	public void setDemoConnectionLost( boolean newDemoConnectionLost )
	{
		boolean oldDemoConnectionLost = demoConnectionLost;
		demoConnectionLost = newDemoConnectionLost;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 14, oldDemoConnectionLost, demoConnectionLost ));
	}

	@Override
	public int getErrorCode()
	{
		return errorCode;
	}

	@Override
	public void setErrorCode( int newErrorCode )
	{
		int oldErrorCode = errorCode;
		errorCode = newErrorCode;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 15, oldErrorCode, errorCode ));
	}

	@Override
	public MesuredItem getMesuredItem()
	{
		// Resolution runs only for a non-null proxy. eResolveProxy returns the resolved target, or
		// the same proxy when it cannot be resolved.
		if ( mesuredItem != null && mesuredItem.eIsProxy())
		{
			InternalEObject oldMesuredItem = (InternalEObject)mesuredItem;
			mesuredItem = (MesuredItem)eResolveProxy( oldMesuredItem );
			// A RESOLVE notification is sent only when resolution put a different object in the
			// field. A proxy that stays unresolved leaves the field as it was and sends no event.
			if ( mesuredItem != oldMesuredItem )
			{
				if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.RESOLVE, 16, oldMesuredItem, mesuredItem ));
			}
		}
		return mesuredItem;
	}

	/**
	 * Returns the stored reference without resolving proxies. eGet uses it when its resolve flag
	 * is false.
	 */
	public MesuredItem basicGetMesuredItem()
	{
		return mesuredItem;
	}

	/**
	 * Sets only the local field and leaves the other end alone. Callers must handle the inverse
	 * side and must dispatch the returned chain, because nothing is dispatched here.
	 */
	public NotificationChain basicSetMesuredItem( MesuredItem newMesuredItem, NotificationChain msgs )
	{
		MesuredItem oldMesuredItem = mesuredItem;
		mesuredItem = newMesuredItem;
		if ( eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl( this, Notification.SET, 16, oldMesuredItem, newMesuredItem );
			// The first notification becomes the chain itself when msgs is null. Later ones are
			// added to it, so one dispatch delivers all of them in order.
			if ( msgs == null ) msgs = notification; else msgs.add( notification );
		}
		return msgs;
	}

	@Override
	public void setMesuredItem( MesuredItem newMesuredItem )
	{
		// The link work runs only for a different object. When the same object is passed again,
		// the else branch sends a SET notification whose old and new values are identical, and
		// neither end is touched.
		if ( newMesuredItem != mesuredItem )
		{
			NotificationChain msgs = null;
			// The steps run in order. First the old item clears its opposite feature (number 0
			// within MesuredItem), then the new item is told to point back here, then the local
			// field changes. All notifications from the three steps end up in one chain that is
			// dispatched once.
			if ( mesuredItem != null )
				msgs = ((InternalEObject)mesuredItem).eInverseRemove( this, 0, MesuredItem.class, msgs );
			if ( newMesuredItem != null )
				msgs = ((InternalEObject)newMesuredItem).eInverseAdd( this, 0, MesuredItem.class, msgs );
			msgs = basicSetMesuredItem( newMesuredItem, msgs );
			if ( msgs != null ) msgs.dispatch();
		}
		else if ( eNotificationRequired())
			eNotify( new ENotificationImpl( this, Notification.SET, 16, newMesuredItem, newMesuredItem ));
	}

	@Override
	public int getSampleCount()
	{
		return sampleCount;
	}

	@Override
	public void setSampleCount( int newSampleCount )
	{
		int oldSampleCount = sampleCount;
		sampleCount = newSampleCount;
		if ( eNotificationRequired()) eNotify( new ENotificationImpl( this, Notification.SET, 17, oldSampleCount, sampleCount ));
	}

	@Override
	public NotificationChain eInverseAdd( InternalEObject otherEnd, int featureID, NotificationChain msgs )
	{
		switch ( featureID )
		{
			case 16:
				// Runs when a MesuredItem links itself to this object. Any previous item is
				// detached first so it no longer points here.
				if ( mesuredItem != null )
					msgs = ((InternalEObject)mesuredItem).eInverseRemove( this, 0, MesuredItem.class, msgs );
				// The new item has already recorded its side of the link, so only the local field
				// is set, with no call back to it.
				return basicSetMesuredItem( (MesuredItem)otherEnd, msgs );
		}
		return super.eInverseAdd( otherEnd, featureID, msgs );
	}

	@Override
	public NotificationChain eInverseRemove( InternalEObject otherEnd, int featureID, NotificationChain msgs )
	{
		switch ( featureID )
		{
			case 16:
				// The other end started this removal and clears its own side, so only the local
				// field is set to null.
				return basicSetMesuredItem( null, msgs );
		}
		return super.eInverseRemove( otherEnd, featureID, msgs );
	}

	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType )
	{
		switch ( featureID )
		{
			// Primitive results are returned boxed: feature 4 gives an Integer and feature 8 a
			// Double. The coreType flag is used by none of these cases and only reaches the
			// superclass.
			case 1:
				return getName();
			case 2:
				return isReconnect();
			case 3:
				return getAddress();
			case 4:
				return getWheelDiameter();
			case 5:
				return getScale();
			case 6:
				return getFirmware();
			case 7:
				return getMileage();
			case 8:
				return getSpeed();
			case 9:
				return getNotZeroedSpeed();
			case 10:
				return getAcceleration();
			case 11:
				return isConnected();
			case 12:
				return getDemoSpeed();
			case 13:
				return getDemoAcceleration();
			case 14:
				return isDemoConnectionLost();
			case 15:
				return getErrorCode();
			case 16:
				// With resolve true, a proxy is resolved and may send a RESOLVE notification. With
				// resolve false, the stored value is returned unchanged.
				if ( resolve ) return getMesuredItem();
				return basicGetMesuredItem();
			case 17:
				return getSampleCount();
		}
		return super.eGet( featureID, resolve, coreType );
	}

	@Override
	public void eSet( int featureID, Object newValue )
	{
		switch ( featureID )
		{
			// Each cast must match the feature's type. Features 1, 3 and 6 take a String; 2, 11
			// and 14 a Boolean; 4, 15 and 17 an Integer; 7 to 10, 12 and 13 a Double. A wrong type
			// throws ClassCastException. A null for a primitive feature throws
			// NullPointerException on unboxing, while a null for scale becomes Scale.HO.
			case 1:
				setName( (String)newValue );
				return;
			case 2:
				setReconnect( (Boolean)newValue );
				return;
			case 3:
				setAddress( (String)newValue );
				return;
			case 4:
				setWheelDiameter( (Integer)newValue );
				return;
			case 5:
				setScale( (Scale)newValue );
				return;
			case 6:
				setFirmware( (String)newValue );
				return;
			case 7:
				setMileage( (Double)newValue );
				return;
			case 8:
				setSpeed( (Double)newValue );
				return;
			case 9:
				setNotZeroedSpeed( (Double)newValue );
				return;
			case 10:
				setAcceleration( (Double)newValue );
				return;
			case 11:
				setConnected( (Boolean)newValue );
				return;
			case 12:
				setDemoSpeed( (Double)newValue );
				return;
			case 13:
				setDemoAcceleration( (Double)newValue );
				return;
			case 14:
				setDemoConnectionLost( (Boolean)newValue );
				return;
			case 15:
				setErrorCode( (Integer)newValue );
				return;
			case 16:
				setMesuredItem( (MesuredItem)newValue );
				return;
			case 17:
				setSampleCount( (Integer)newValue );
				return;
		}
		super.eSet( featureID, newValue );
	}

	@Override
	public void eUnset( int featureID )
	{
		switch ( featureID )
		{
			// Resets go through the typed setters, so listeners see an ordinary SET notification.
			// For feature 16, the MesuredItem on the other end is also unlinked.
			case 1:
				setName( NAME_EDEFAULT );
				return;
			case 2:
				setReconnect( RECONNECT_EDEFAULT );
				return;
			case 3:
				setAddress( ADDRESS_EDEFAULT );
				return;
			case 4:
				setWheelDiameter( WHEEL_DIAMETER_EDEFAULT );
				return;
			case 5:
				setScale( SCALE_EDEFAULT );
				return;
			case 6:
				setFirmware( FIRMWARE_EDEFAULT );
				return;
			case 7:
				setMileage( MILEAGE_EDEFAULT );
				return;
			case 8:
				setSpeed( SPEED_EDEFAULT );
				return;
			case 9:
				setNotZeroedSpeed( NOT_ZEROED_SPEED_EDEFAULT );
				return;
			case 10:
				setAcceleration( ACCELERATION_EDEFAULT );
				return;
			case 11:
				setConnected( CONNECTED_EDEFAULT );
				return;
			case 12:
				setDemoSpeed( DEMO_SPEED_EDEFAULT );
				return;
			case 13:
				setDemoAcceleration( DEMO_ACCELERATION_EDEFAULT );
				return;
			case 14:
				setDemoConnectionLost( DEMO_CONNECTION_LOST_EDEFAULT );
				return;
			case 15:
				setErrorCode( ERROR_CODE_EDEFAULT );
				return;
			case 16:
				setMesuredItem( (MesuredItem)null );
				return;
			case 17:
				setSampleCount( SAMPLE_COUNT_EDEFAULT );
				return;
		}
		super.eUnset( featureID );
	}

	@Override
	public boolean eIsSet( int featureID )
	{
		switch ( featureID )
		{
			// Strings count as set whenever they are non-null. Primitives and scale count as set
			// when they differ from their constant. The reference counts as set when it is
			// non-null, and an unresolved proxy counts too, because the field is read directly.
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals( name );
			case 2:
				return reconnect != RECONNECT_EDEFAULT;
			case 3:
				return ADDRESS_EDEFAULT == null ? address != null : !ADDRESS_EDEFAULT.equals( address );
			case 4:
				return wheelDiameter != WHEEL_DIAMETER_EDEFAULT;
			case 5:
				return scale != SCALE_EDEFAULT;
			case 6:
				return FIRMWARE_EDEFAULT == null ? firmware != null : !FIRMWARE_EDEFAULT.equals( firmware );
			case 7:
				return mileage != MILEAGE_EDEFAULT;
			case 8:
				return speed != SPEED_EDEFAULT;
			case 9:
				return notZeroedSpeed != NOT_ZEROED_SPEED_EDEFAULT;
			case 10:
				return acceleration != ACCELERATION_EDEFAULT;
			case 11:
				return connected != CONNECTED_EDEFAULT;
			case 12:
				return demoSpeed != DEMO_SPEED_EDEFAULT;
			case 13:
				return demoAcceleration != DEMO_ACCELERATION_EDEFAULT;
			case 14:
				return demoConnectionLost != DEMO_CONNECTION_LOST_EDEFAULT;
			case 15:
				return errorCode != ERROR_CODE_EDEFAULT;
			case 16:
				return mesuredItem != null;
			case 17:
				return sampleCount != SAMPLE_COUNT_EDEFAULT;
		}
		return super.eIsSet( featureID );
	}

	@Override
	public String toString()
	{
		// A proxy prints only the superclass text and none of its own fields.
		if ( eIsProxy()) return super.toString();

		// Appends each attribute as a label and value, in declaration order, inside parentheses. A
		// fresh object gives text such as " (name: null, reconnect: false, address: null,
		// wheelDiameter: 914, ...)". The mesuredItem reference is not included.
		StringBuffer result = new StringBuffer( super.toString());
		result.append( " (name: " ); //$NON-NLS-1$
		result.append( name );
		result.append( ", reconnect: " ); //$NON-NLS-1$
		result.append( reconnect );
		result.append( ", address: " ); //$NON-NLS-1$
		result.append( address );
		result.append( ", wheelDiameter: " ); //$NON-NLS-1$
		result.append( wheelDiameter );
		result.append( ", scale: " ); //$NON-NLS-1$
		result.append( scale );
		result.append( ", firmware: " ); //$NON-NLS-1$
		result.append( firmware );
		result.append( ", mileage: " ); //$NON-NLS-1$
		result.append( mileage );
		result.append( ", speed: " ); //$NON-NLS-1$
		result.append( speed );
		result.append( ", notZeroedSpeed: " ); //$NON-NLS-1$
		result.append( notZeroedSpeed );
		result.append( ", acceleration: " ); //$NON-NLS-1$
		result.append( acceleration );
		result.append( ", connected: " ); //$NON-NLS-1$
		result.append( connected );
		result.append( ", demoSpeed: " ); //$NON-NLS-1$
		result.append( demoSpeed );
		result.append( ", demoAcceleration: " ); //$NON-NLS-1$
		result.append( demoAcceleration );
		result.append( ", demoConnectionLost: " ); //$NON-NLS-1$
		result.append( demoConnectionLost );
		result.append( ", errorCode: " ); //$NON-NLS-1$
		result.append( errorCode );
		result.append( ", sampleCount: " ); //$NON-NLS-1$
		result.append( sampleCount );
		result.append( ')' );
		return result.toString();
	}

} // SdmuImpl
