/*
 * Maps vendor and product id pairs to driver classes, and builds a driver for a device by
 * reflection on a match. Detection uses one shared default prober, whose table is filled through
 * addProduct and read through findDriver.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Finds the driver of a device by its vendor and product ids in a {@link ProbeTable}.
 */
public class UsbSerialProber {
    /**
     * Created lazily under the class lock and shared by every detection.
     */
    private static UsbSerialProber defaultProber;

    /** The prober used by device detection; its table is filled by the registered driver factories. */
    public static synchronized UsbSerialProber getDefaultProber() {
        if (defaultProber == null) {
            // The table starts empty, so no device gets a driver until products are added.
            defaultProber = new UsbSerialProber(new ProbeTable());
        }
        return defaultProber;
    }

    private final ProbeTable probeTable;

    public UsbSerialProber(ProbeTable probeTable) {
        this.probeTable = probeTable;
    }

    public ProbeTable getProbeTable() {
        return probeTable;
    }

    /** A new driver for the device, or null when the table has none for its ids. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        // Only an exact vendor and product match counts; there is no fallback by interface class.
        Class<? extends UsbSerialDriver> driverClass = probeTable.findDriver(device.getVendorId(), device.getProductId());
        if (driverClass == null) return null;
        try {
            // Needs a public constructor taking UsbDevice. Each call builds a new driver instance.
            return driverClass.getConstructor(UsbDevice.class).newInstance(device);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked; UsbDeviceManager.detectDevices catches it and lists the device
            // without a driver.
            throw new RuntimeException("Unable to build driver " + driverClass.getName() + " for " + device, e);
        }
    }

    public static class ProbeTable {
        /**
         * A LinkedHashMap keeps registration order. Pair keys of boxed ids match by value.
         */
        private final Map<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>> products = new LinkedHashMap<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>>();

        public synchronized ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
            // Adding the same ids again replaces the earlier driver class but keeps its original
            // position. Returns this so calls can be chained.
            products.put(new Pair<Integer, Integer>(vendorId, productId), driverClass);
            return this;
        }

        public synchronized Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
            // A new Pair finds the entry because Pair compares by content.
            return products.get(new Pair<Integer, Integer>(vendorId, productId));
        }

        /** (vendor id, product id) → driver class, in registration order. */
        public synchronized Set<Map.Entry<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>>> getRegisteredProductSet() {
            // Returns a copy, so later additions do not appear in it and changes to it do not
            // affect the table.
            return new LinkedHashMap<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>>(products).entrySet();
        }
    }
}
