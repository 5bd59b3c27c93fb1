package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Collection;

import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EMod Track</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#isPowerOn <em>Power On</em>}
 * </li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getMode <em>Mode</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getTrackVacancy <em>Track
 * Vacancy</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getAlarmsCode <em>Alarms
 * Code</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getFlagsCode <em>Flags
 * Code</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getMagicWireControl
 * <em>Magic Wire Control</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getMagicWireLock <em>Magic
 * Wire Lock</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getCurrent <em>Current</em>}
 * </li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getVoltage <em>Voltage</em>}
 * </li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getPowerVoltage <em>Power
 * Voltage</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getContactQuality
 * <em>Contact Quality</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getSentDccPacket
 * <em>Sent Dcc Packet</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getSentDccPacketRoster
 * <em>Sent Dcc Packet Roster</em>}</li>
 * <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.EModTrackImpl#getLink <em>Link</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EModTrackImpl extends EModPicMcuImpl implements EModTrack {
  /**
   * The default value of the '{@link #isPowerOn() <em>Power On</em>}' attribute.
   * 
   * @see #isPowerOn()
   * @generated
   * @ordered
   */
  protected static final boolean POWER_ON_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isPowerOn() <em>Power On</em>}' attribute.
   * 
   * @see #isPowerOn()
   * @generated
   * @ordered
   */
  protected boolean powerOn = POWER_ON_EDEFAULT;

  /**
   * The default value of the '{@link #getMode() <em>Mode</em>}' attribute.
   * 
   * @see #getMode()
   * @generated
   * @ordered
   */
  protected static final TrackPowerMode MODE_EDEFAULT = TrackPowerMode.DCC;

  /**
   * The cached value of the '{@link #getMode() <em>Mode</em>}' attribute.
   * 
   * @see #getMode()
   * @generated
   * @ordered
   */
  protected TrackPowerMode mode = MODE_EDEFAULT;

  /**
   * The default value of the '{@link #getTrackVacancy() <em>Track Vacancy</em>}' attribute.
   * 
   * @see #getTrackVacancy()
   * @generated
   * @ordered
   */
  protected static final int TRACK_VACANCY_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTrackVacancy() <em>Track Vacancy</em>}' attribute.
   * 
   * @see #getTrackVacancy()
   * @generated
   * @ordered
   */
  protected int trackVacancy = TRACK_VACANCY_EDEFAULT;

  /**
   * The default value of the '{@link #getAlarmsCode() <em>Alarms Code</em>}' attribute.
   * 
   * @see #getAlarmsCode()
   * @generated
   * @ordered
   */
  protected static final int ALARMS_CODE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getAlarmsCode() <em>Alarms Code</em>}' attribute.
   * 
   * @see #getAlarmsCode()
   * @generated
   * @ordered
   */
  protected int alarmsCode = ALARMS_CODE_EDEFAULT;

  /**
   * The default value of the '{@link #getFlagsCode() <em>Flags Code</em>}' attribute.
   * 
   * @see #getFlagsCode()
   * @generated
   * @ordered
   */
  protected static final int FLAGS_CODE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getFlagsCode() <em>Flags Code</em>}' attribute.
   * 
   * @see #getFlagsCode()
   * @generated
   * @ordered
   */
  protected int flagsCode = FLAGS_CODE_EDEFAULT;

  /**
   * The default value of the '{@link #getMagicWireControl() <em>Magic Wire Control</em>}' attribute.
   * 
   * @see #getMagicWireControl()
   * @generated
   * @ordered
   */
  protected static final int MAGIC_WIRE_CONTROL_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMagicWireControl() <em>Magic Wire Control</em>}' attribute.
   * 
   * @see #getMagicWireControl()
   * @generated
   * @ordered
   */
  protected int magicWireControl = MAGIC_WIRE_CONTROL_EDEFAULT;

  /**
   * The default value of the '{@link #getMagicWireLock() <em>Magic Wire Lock</em>}' attribute.
   * 
   * @see #getMagicWireLock()
   * @generated
   * @ordered
   */
  protected static final int MAGIC_WIRE_LOCK_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMagicWireLock() <em>Magic Wire Lock</em>}' attribute.
   * 
   * @see #getMagicWireLock()
   * @generated
   * @ordered
   */
  protected int magicWireLock = MAGIC_WIRE_LOCK_EDEFAULT;

  /**
   * The default value of the '{@link #getCurrent() <em>Current</em>}' attribute.
   * 
   * @see #getCurrent()
   * @generated
   * @ordered
   */
  protected static final int CURRENT_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getCurrent() <em>Current</em>}' attribute.
   * 
   * @see #getCurrent()
   * @generated
   * @ordered
   */
  protected int current = CURRENT_EDEFAULT;

  /**
   * The default value of the '{@link #getVoltage() <em>Voltage</em>}' attribute.
   * 
   * @see #getVoltage()
   * @generated
   * @ordered
   */
  protected static final int VOLTAGE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getVoltage() <em>Voltage</em>}' attribute.
   * 
   * @see #getVoltage()
   * @generated
   * @ordered
   */
  protected int voltage = VOLTAGE_EDEFAULT;

  /**
   * The default value of the '{@link #getPowerVoltage() <em>Power Voltage</em>}' attribute.
   * 
   * @see #getPowerVoltage()
   * @generated
   * @ordered
   */
  protected static final int POWER_VOLTAGE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getPowerVoltage() <em>Power Voltage</em>}' attribute.
   * 
   * @see #getPowerVoltage()
   * @generated
   * @ordered
   */
  protected int powerVoltage = POWER_VOLTAGE_EDEFAULT;

  /**
   * The default value of the '{@link #getContactQuality() <em>Contact Quality</em>}' attribute.
   * 
   * @see #getContactQuality()
   * @generated
   * @ordered
   */
  protected static final double CONTACT_QUALITY_EDEFAULT = 0.0;

  /**
   * The cached value of the '{@link #getContactQuality() <em>Contact Quality</em>}' attribute.
   * 
   * @see #getContactQuality()
   * @generated
   * @ordered
   */
  protected double contactQuality = CONTACT_QUALITY_EDEFAULT;

  /**
   * The default value of the '{@link #getSentDccPacket() <em>Sent Dcc Packet</em>}' attribute.
   * 
   * @see #getSentDccPacket()
   * @generated
   * @ordered
   */
  protected static final int SENT_DCC_PACKET_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSentDccPacket() <em>Sent Dcc Packet</em>}' attribute.
   * 
   * @see #getSentDccPacket()
   * @generated
   * @ordered
   */
  protected int sentDccPacket = SENT_DCC_PACKET_EDEFAULT;

  /**
   * The default value of the '{@link #getSentDccPacketRoster() <em>Sent Dcc Packet Roster</em>}'
   * attribute.
   * 
   * @see #getSentDccPacketRoster()
   * @generated
   * @ordered
   */
  protected static final int SENT_DCC_PACKET_ROSTER_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSentDccPacketRoster() <em>Sent Dcc Packet Roster</em>}'
   * attribute.
   * 
   * @see #getSentDccPacketRoster()
   * @generated
   * @ordered
   */
  protected int sentDccPacketRoster = SENT_DCC_PACKET_ROSTER_EDEFAULT;

  /**
   * The cached value of the '{@link #getLink() <em>Link</em>}' reference list.
   * 
   * @see #getLink()
   * @generated
   * @ordered
   */
  protected EList<TopoLink> link;

  protected EModTrackImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return MySigEPackage.Literals.EMOD_TRACK;
  }

  @Override
  public TrackPowerMode getMode() {
    return mode;
  }

  @Override
  public void setMode(TrackPowerMode newMode) {
    TrackPowerMode oldMode = mode;
    mode = newMode == null ? MODE_EDEFAULT : newMode;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          15, oldMode, mode));
    }
  }

  @Override
  public int getTrackVacancy() {
    return trackVacancy;
  }

  @Override
  public void setTrackVacancy(int newTrackVacancy) {
    int oldTrackVacancy = trackVacancy;
    trackVacancy = newTrackVacancy;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          16, oldTrackVacancy, trackVacancy));
    }
  }

  @Override
  public int getAlarmsCode() {
    return alarmsCode;
  }

  @Override
  public void setAlarmsCode(int newAlarmsCode) {
    int oldAlarmsCode = alarmsCode;
    alarmsCode = newAlarmsCode;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          17, oldAlarmsCode, alarmsCode));
    }
  }

  @Override
  public int getFlagsCode() {
    return flagsCode;
  }

  @Override
  public void setFlagsCode(int newFlagsCode) {
    int oldFlagsCode = flagsCode;
    flagsCode = newFlagsCode;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          18, oldFlagsCode, flagsCode));
    }
  }

  @Override
  public int getMagicWireControl() {
    return magicWireControl;
  }

  @Override
  public void setMagicWireControl(int newMagicWireControl) {
    int oldMagicWireControl = magicWireControl;
    magicWireControl = newMagicWireControl;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          19, oldMagicWireControl, magicWireControl));
    }
  }

  @Override
  public int getMagicWireLock() {
    return magicWireLock;
  }

  @Override
  public void setMagicWireLock(int newMagicWireLock) {
    int oldMagicWireLock = magicWireLock;
    magicWireLock = newMagicWireLock;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          20, oldMagicWireLock, magicWireLock));
    }
  }

  @Override
  public int getCurrent() {
    return current;
  }

  @Override
  public void setCurrent(int newCurrent) {
    int oldCurrent = current;
    current = newCurrent;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          21, oldCurrent, current));
    }
  }

  @Override
  public int getVoltage() {
    return voltage;
  }

  @Override
  public void setVoltage(int newVoltage) {
    int oldVoltage = voltage;
    voltage = newVoltage;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          22, oldVoltage, voltage));
    }
  }

  @Override
  public int getPowerVoltage() {
    return powerVoltage;
  }

  @Override
  public void setPowerVoltage(int newPowerVoltage) {
    int oldPowerVoltage = powerVoltage;
    powerVoltage = newPowerVoltage;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          23, oldPowerVoltage, powerVoltage));
    }
  }

  @Override
  public double getContactQuality() {
    return contactQuality;
  }

  @Override
  public void setContactQuality(double newContactQuality) {
    double oldContactQuality = contactQuality;
    contactQuality = newContactQuality;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          24, oldContactQuality, contactQuality));
    }
  }

  @Override
  public int getSentDccPacket() {
    return sentDccPacket;
  }

  @Override
  public void setSentDccPacket(int newSentDccPacket) {
    int oldSentDccPacket = sentDccPacket;
    sentDccPacket = newSentDccPacket;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          25, oldSentDccPacket, sentDccPacket));
    }
  }

  @Override
  public int getSentDccPacketRoster() {
    return sentDccPacketRoster;
  }

  @Override
  public void setSentDccPacketRoster(int newSentDccPacketRoster) {
    int oldSentDccPacketRoster = sentDccPacketRoster;
    sentDccPacketRoster = newSentDccPacketRoster;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          26, oldSentDccPacketRoster,
          sentDccPacketRoster));
    }
  }

  @Override
  public EList<TopoLink> getLink() {
    if (link == null) {
      link = new EObjectResolvingEList<>(TopoLink.class, this,
          27);
    }
    return link;
  }

  @Override
  public boolean isPowerOn() {
    return powerOn;
  }

  @Override
  public void setPowerOn(boolean newPowerOn) {
    boolean oldPowerOn = powerOn;
    powerOn = newPowerOn;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          14, oldPowerOn, powerOn));
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 14:
        return isPowerOn();
      case 15:
        return getMode();
      case 16:
        return getTrackVacancy();
      case 17:
        return getAlarmsCode();
      case 18:
        return getFlagsCode();
      case 19:
        return getMagicWireControl();
      case 20:
        return getMagicWireLock();
      case 21:
        return getCurrent();
      case 22:
        return getVoltage();
      case 23:
        return getPowerVoltage();
      case 24:
        return getContactQuality();
      case 25:
        return getSentDccPacket();
      case 26:
        return getSentDccPacketRoster();
      case 27:
        return getLink();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 14:
        setPowerOn((Boolean) newValue);
        return;
      case 15:
        setMode((TrackPowerMode) newValue);
        return;
      case 16:
        setTrackVacancy((Integer) newValue);
        return;
      case 17:
        setAlarmsCode((Integer) newValue);
        return;
      case 18:
        setFlagsCode((Integer) newValue);
        return;
      case 19:
        setMagicWireControl((Integer) newValue);
        return;
      case 20:
        setMagicWireLock((Integer) newValue);
        return;
      case 21:
        setCurrent((Integer) newValue);
        return;
      case 22:
        setVoltage((Integer) newValue);
        return;
      case 23:
        setPowerVoltage((Integer) newValue);
        return;
      case 24:
        setContactQuality((Double) newValue);
        return;
      case 25:
        setSentDccPacket((Integer) newValue);
        return;
      case 26:
        setSentDccPacketRoster((Integer) newValue);
        return;
      case 27:
        getLink().clear();
        getLink().addAll((Collection<? extends TopoLink>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 14:
        setPowerOn(POWER_ON_EDEFAULT);
        return;
      case 15:
        setMode(MODE_EDEFAULT);
        return;
      case 16:
        setTrackVacancy(TRACK_VACANCY_EDEFAULT);
        return;
      case 17:
        setAlarmsCode(ALARMS_CODE_EDEFAULT);
        return;
      case 18:
        setFlagsCode(FLAGS_CODE_EDEFAULT);
        return;
      case 19:
        setMagicWireControl(MAGIC_WIRE_CONTROL_EDEFAULT);
        return;
      case 20:
        setMagicWireLock(MAGIC_WIRE_LOCK_EDEFAULT);
        return;
      case 21:
        setCurrent(CURRENT_EDEFAULT);
        return;
      case 22:
        setVoltage(VOLTAGE_EDEFAULT);
        return;
      case 23:
        setPowerVoltage(POWER_VOLTAGE_EDEFAULT);
        return;
      case 24:
        setContactQuality(CONTACT_QUALITY_EDEFAULT);
        return;
      case 25:
        setSentDccPacket(SENT_DCC_PACKET_EDEFAULT);
        return;
      case 26:
        setSentDccPacketRoster(SENT_DCC_PACKET_ROSTER_EDEFAULT);
        return;
      case 27:
        getLink().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 14:
        return powerOn != POWER_ON_EDEFAULT;
      case 15:
        return mode != MODE_EDEFAULT;
      case 16:
        return trackVacancy != TRACK_VACANCY_EDEFAULT;
      case 17:
        return alarmsCode != ALARMS_CODE_EDEFAULT;
      case 18:
        return flagsCode != FLAGS_CODE_EDEFAULT;
      case 19:
        return magicWireControl != MAGIC_WIRE_CONTROL_EDEFAULT;
      case 20:
        return magicWireLock != MAGIC_WIRE_LOCK_EDEFAULT;
      case 21:
        return current != CURRENT_EDEFAULT;
      case 22:
        return voltage != VOLTAGE_EDEFAULT;
      case 23:
        return powerVoltage != POWER_VOLTAGE_EDEFAULT;
      case 24:
        return contactQuality != CONTACT_QUALITY_EDEFAULT;
      case 25:
        return sentDccPacket != SENT_DCC_PACKET_EDEFAULT;
      case 26:
        return sentDccPacketRoster != SENT_DCC_PACKET_ROSTER_EDEFAULT;
      case 27:
        return link != null && !link.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (powerOn: ");
    result.append(powerOn);
    result.append(", mode: ");
    result.append(mode);
    result.append(", trackVacancy: ");
    result.append(trackVacancy);
    result.append(", alarmsCode: ");
    result.append(alarmsCode);
    result.append(", flagsCode: ");
    result.append(flagsCode);
    result.append(", magicWireControl: ");
    result.append(magicWireControl);
    result.append(", magicWireLock: ");
    result.append(magicWireLock);
    result.append(", current: ");
    result.append(current);
    result.append(", voltage: ");
    result.append(voltage);
    result.append(", powerVoltage: ");
    result.append(powerVoltage);
    result.append(", contactQuality: ");
    result.append(contactQuality);
    result.append(", sentDccPacket: ");
    result.append(sentDccPacket);
    result.append(", sentDccPacketRoster: ");
    result.append(sentDccPacketRoster);
    result.append(')');
    return result.toString();
  }

} // EModTrackImpl
