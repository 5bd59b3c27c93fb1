/*
 * Singleton that binds plug-in relay definitions to USB serial devices. Construction registers
 * plug-in USB product ids with the serial prober, starts USB detection unless disabled in
 * preferences, fills relayMap from every IIPRelayFactory, and schedules a connection pass for when
 * the application window is ready. That pass offers each detected serial driver to every
 * definition's constructor and keeps the first handler per relay that connects. getIPRelayHandler
 * blocks until the pass or a failed initialisation sets loaded, then returns the stored handler or
 * a failed placeholder.
 */
package org.d2002.mytrain.core.device.iprelay;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceManager;
import android.hardware.usb.UsbDeviceManagerListener;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.device.iprelay.IIPRelayFactory.IIPRelayConstructor;
import org.d2002.mytrain.core.device.iprelay.IIPRelayFactory.IIPRelayRegister;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.d2002.mytrain.core.usb.IUSBDriverFactory;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.misc.Misc;
import org.eclipse.swt.widgets.Display;

public class IPRelayManager {
	final static private String TITLE = "Détéction des péripheriques USB";
	private static IPRelayManager instance;

	/**
	 * @return the instance
	 */
	public static IPRelayManager getInstance() {
		// The constructor stores itself in instance, so the new object need not be assigned here.
		if ( instance == null) {
			new IPRelayManager();
		}
		return instance;
	}
	
	private IPRelayManager() {
		instance = this;
		System.out.println( "*************************************************************");
		System.out.println( "*                                                           *");
		System.out.println( "*                IPRELAY INITIALIZATION                     *");
		System.out.println( "*                                                           *");
		System.out.println( "*************************************************************");
		try {
			// Les pilotes USB des plug-ins sont déclarés avant toute détection
			for ( IUSBDriverFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface( IUSBDriverFactory.class)) {
				// Adds each plug-in's vendor/product pair to the default prober's table, which has
				// to happen before detectDevices below so those devices are recognised as serial
				// drivers.
				factory.registerUSBDriver( ( vid, pid, driver) -> UsbSerialProber.getDefaultProber().getProbeTable().addProduct( vid, pid, driver));
			}
			// When USB is disabled in preferences, only an info alarm is raised and no USB
			// listener or detection is started here.
			if ( PreferenceConstants.isUsbDeviceDisabled()) {
				AlarmManager3.getInstance().raiseAlarmInfo( "Equipement USB désactivés");
			} else {
				UsbDeviceManager.getInstance().addListener( new UsbDeviceManagerListener() {
					public void onTransferCallbackError(UsbDevice device, Throwable e) {
						AlarmManager3.getInstance().raiseAlarmException( "Erreur transfert USB", e);
					}

					public void onCriticalException(CriticalErrorLocation location, Throwable e) {
						AlarmManager3.getInstance().raiseAlarmException( "Erreur critique USB (" + location + ")", e);
					}
					
				});
				UsbDeviceManager.getInstance().detectDevices( false);
			}
			
			// La connexion des relais est lancée une fois la fenêtre applicative prête
			HWPlatformManager.addRunnableOnLifeCycleChange2( EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY, 0, new Runnable() {
				@Override
				public void run() {
					Display display = Display.getCurrent();
					// Detection runs inside the GUI through SWTHelper, with the display read in
					// this callback; until it sets loaded, getIPRelayHandler keeps waiting.
					SWTHelper.runInsideGUI( 5000, display, new Runnable() { public void run() {
						detectAvailableIPRelays();
					}});
				}
			});
			
			System.out.println( "Detecting available IP Relays definition");
			// Definitions are keyed by name alone, so a second registration with the same name
			// replaces the first, whatever its port.
			IIPRelayRegister register = new IIPRelayRegister() {

				@Override
				public void registerIPRelay( String name, int port, IIPRelayConstructor constructor) {
					IPRelayDefinition def = new IPRelayDefinition();
					def.name = name;
					def.port = port;
					def.constructor = constructor;
					relayMap.put( name, def);
					System.out.println( "    -" + def);
				}
				
			};
			for ( IIPRelayFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface( IIPRelayFactory.class)) {
				factory.registerIPRelay( register);
			}
		} catch ( Throwable t) {
			// Definitions registered before the failure stay in relayMap.
			System.out.flush( );
			System.err.flush( );
			
			System.err.println( "*************************************************************");
			System.err.println( "*                                                           *");
			System.err.println( "*             IPRELAY INITIALIZATION FAILURE                *");
			System.err.println( "*                                                           *");
			System.err.println( "*************************************************************");
			t.printStackTrace();
			System.err.flush( );
			System.out.flush( );
			AlarmManager3.getInstance().raiseAlarmException( "Erreur d'initialisation du gestionaire IPRelay", t);
			// No detection will run: callers get an unconnected relay instead of waiting.
			loaded = true;
		}
	}
	
	/**
	 * Field initialisers run before the constructor body, so relayMap exists when the register
	 * callback fills it, and the loaded = true set in the catch is not reset to false afterwards.
	 */
	private Map<String, IPRelayDefinition> relayMap = new HashMap<>();
	/**
	 * Volatile because the waiting loop in getIPRelayHandler reads it while the GUI-side detection
	 * pass writes it.
	 */
	private volatile boolean loaded = false;
	
	public String[] getConnectedUSBDeviceIds() {
		return new String[0];
	}
	
	public List<IPRelayDefinition> getIPRelayDefinitions() {
		return new ArrayList<>( relayMap.values());
	}
	
	/**
	 * Matches both name and port: with relay A registered on port 1, a request for A on port 2
	 * gets an error status "Equipement non supporté", while A on port 1 with no device claimed
	 * gets "Equipement non connecté".
	 */
	public IPRelayHandler getIPRelayHandler( String relayName, int port) {
		// Waits in 5-second steps until the detection pass has run.
		while ( ! loaded) {
			Misc.waitTimeout( 5000);
		}
		for ( IPRelayDefinition def : relayMap.values()) {
			if ( def.port == port && def.name.equals( relayName)) {
				if ( def.handler != null) {
					return def.handler;
				}
				return IPRelayHandler.buildUnconnectableIPRelayHandler( relayName, port, Activator.logger.createERRORStatus( "Equipement non connecté"));
			}
		}
		return IPRelayHandler.buildUnconnectableIPRelayHandler( relayName, port, Activator.logger.createERRORStatus( "Equipement non supporté"));
	}
	
	public boolean isIPRelayActif( String relayName, int port) {
		// The status is not null here: stored handlers were kept only after an OK connect, and
		// placeholders carry an error status.
		return getIPRelayHandler( relayName, port).getConnectionStatus().isOK();
	}
	
	private void detectAvailableIPRelays() {
		System.out.println( "*************************************************************");
		System.out.println( "*                                                           *");
		System.out.println( "*                   IPRELAY CONNEXION                       *");
		System.out.println( "*                                                           *");
		System.out.println( "*************************************************************");
		try {
			// Détéction des réferences USB de chaque Relay connecté
			detectAvailableUsbSerialIPRelays();
		} catch ( Throwable t) {
			System.out.flush( );
			System.err.flush( );
			
			System.err.println( "*************************************************************");
			System.err.println( "*                                                           *");
			System.err.println( "*                IPRELAY CONNEXION FAILURE                  *");
			System.err.println( "*                                                           *");
			System.err.println( "*************************************************************");
			t.printStackTrace();
			System.err.flush( );
			System.out.flush( );
			AlarmManager3.getInstance().raiseAlarmException( "Erreur de connexion des IPRelay", t);
		}
		// Set even after a failure, so callers get an unconnected relay instead of waiting.
		this.loaded = true;
	}

	private void detectAvailableUsbSerialIPRelays() {
		System.out.println( "Detecting available IP Relays");
		// Each driver is offered to every definition; a constructor returning null declines that
		// device.
		List<UsbSerialDriver> drivers = UsbDeviceManager.getInstance().getUsbSerialDrivers();
		for ( UsbSerialDriver driver : drivers) {
			System.out.println( "    > " + driver.getDevice());
			for ( IPRelayDefinition def : relayMap.values()) {
				try {
					IPRelayHandler handler = def.constructor.newInstance( def, driver);
					if ( handler != null) {
						// A definition already bound keeps its first device; the second match is
						// reported with both drivers and its new handler is not connected.
						if ( def.handler != null) {
							AlarmManager3.getInstance().raiseAlarmStatus( Activator.logger.createERRORStatus( "Relai " + def.name + " associable à plusieurs équipements USB\n[utilisé] %s\n[non utilisé] %s", def.userObject, driver));
						} else {
							// The handler is new, so its status is still null and connect does not
							// throw as already connected.
							handler.connect( );
							// Only a handler whose status is OK is stored, together with its
							// driver, so a failed attempt leaves the definition free for a later
							// driver.
							if ( handler.getConnectionStatus().isOK()) {
								def.handler = handler;
								def.userObject = driver;
								AlarmManager3.getInstance().raiseAlarmInfo( "Equipement USB " + driver.getDevice().getProductName() + " (" + driver.getDevice().getManufacturerName() + ") connecté à " + EMFHelper.getText( def.getHandler().getModel()) + " en tant que relai " + def.name + "(" + def.port + ")");
							} else {
								AlarmManager3.getInstance().raiseAlarmStatus( "Equipement USB " + driver.getDevice().getProductName() + " (" + driver.getDevice().getManufacturerName() + ") non connectable en tant que relai " + def.name + "(" + def.port + ")", handler.getConnectionStatus());
							}
						}
					}
				} catch ( Throwable t) {
					// An exception clears the definition only when it holds no working connection,
					// so it can be claimed by a later driver.
					if ( def.handler == null || ! def.handler.getConnectionStatus().isOK()) {
						def.userObject = null;
						def.handler = null;
					}
					AlarmManager3.getInstance().raiseAlarmException( "Erreur lors de la connexion à l'équipement USB " + driver + " en tant que relai " + def.name + "(" + def.port + ")", t);
				}
			}
		}
		System.out.println( "Detected available IP Relays definition");
		// Lists every definition with its final state through IPRelayDefinition.toString.
		for ( IPRelayDefinition def : relayMap.values()) {
			System.out.println( "    -" + def);
		}
	}
}
