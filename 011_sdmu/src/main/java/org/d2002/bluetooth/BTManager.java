/*
 * Wraps the JSR-82 API behind a lazily created singleton. Discovery turns an asynchronous inquiry
 * into a blocking call: the caller holds a lock while starting the inquiry and then waits on it.
 * The listener collects each device into a map and wakes the caller when the inquiry completes.
 * The map values are SPP URLs that openConnection accepts directly.
 */
package org.d2002.bluetooth;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * Access to the local Bluetooth adapter through JSR-82 (BlueCove): state, serial port (SPP)
 * connections and device discovery.
 */
public class BTManager {
	private static BTManager instance;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized BTManager getInstance() {
		if (instance == null) {
			instance = new BTManager();
		}
		return instance;
	}

	/**
	 * False too when no Bluetooth stack is available on this machine.
	 */
	public boolean isBluetoothTurnedOn() {
		try {
			return LocalDevice.isPowerOn();
		} catch (Throwable e) {
			// Catching Throwable rather than Exception also turns Errors from the stack into
			// false.
			return false;
		}
	}

	/**
	 * Opens an SPP connection, e.g. "btspp://0019A5C4D2E1:1".
	 */
	public StreamConnection openConnection(String url) throws IOException {
		// The cast holds only for stream-oriented URLs such as btspp.
		return (StreamConnection) Connector.open(url);
	}

	/**
	 * Runs an inquiry (about 10 s) and returns the name and SPP address (channel 1) of each device
	 * found.
	 */
	public Map<String, String> discoverDevices() throws Exception {
		// Keeps the devices in discovery order.
		final Map<String, String> devices = new LinkedHashMap<>();
		final Object done = new Object();
		DiscoveryListener listener = new DiscoveryListener() {
			@Override
			public void deviceDiscovered(RemoteDevice device, DeviceClass deviceClass) {
				String name;
				try {
					// Passing false lets the stack use a cached name instead of asking the device
					// again; a failure falls back to the address.
					name = device.getFriendlyName(false);
				} catch (IOException e) {
					name = device.getBluetoothAddress();
				}
				// A second device with the same name is keyed "name (address)", so it does not
				// replace the first.
				if (devices.containsKey(name)) {
					name = name + " (" + device.getBluetoothAddress() + ")";
				}
				devices.put(name, "btspp://" + device.getBluetoothAddress() + ":1");
			}

			@Override
			public void inquiryCompleted(int discoveryType) {
				synchronized (done) {
					done.notifyAll();
				}
			}

			@Override
			public void servicesDiscovered(int transID, ServiceRecord[] records) {
			}

			@Override
			public void serviceSearchCompleted(int transID, int respCode) {
			}
		};
		// The lock is taken before startInquiry so that inquiryCompleted, which needs the lock,
		// cannot notify before wait releases it. When the inquiry does not start, the map is
		// returned empty at once.
		synchronized (done) {
			if (LocalDevice.getLocalDevice().getDiscoveryAgent().startInquiry(DiscoveryAgent.GIAC, listener)) {
				done.wait();
			}
		}
		return devices;
	}
}
