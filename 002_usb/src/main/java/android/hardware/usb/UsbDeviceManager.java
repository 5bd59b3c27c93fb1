/*
 * A singleton that owns libusb start-up and device detection. Each detection frees the previous
 * devices and lists the attached ones, describing each into a UsbDevice. It then asks the default
 * prober for a driver and records it by device. Results stay in devices and drivers until the next
 * detection, and getUsbDevice numbers them in list order. Errors in libusb start-up or listing go
 * to the error stream and the listeners, and detection then reports fewer devices.
 */
package android.hardware.usb;

import android.hardware.usb.UsbDeviceManagerListener.CriticalErrorLocation;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jssc.SerialPortList;

import org.usb4java.ConfigDescriptor;
import org.usb4java.Device;
import org.usb4java.DeviceDescriptor;
import org.usb4java.DeviceHandle;
import org.usb4java.DeviceList;
import org.usb4java.EndpointDescriptor;
import org.usb4java.Interface;
import org.usb4java.InterfaceDescriptor;
import org.usb4java.LibUsb;
import org.usb4java.LibUsbException;

/**
 * Detects the attached USB devices through libusb (default context) and gives each one listed in
 * the probe table of {@link UsbSerialProber#getDefaultProber()} its serial driver.
 */
public class UsbDeviceManager {
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static UsbDeviceManager instance;

    public static synchronized UsbDeviceManager getInstance() {
        if (instance == null) {
            instance = new UsbDeviceManager();
        }
        return instance;
    }

    /**
     * Copy-on-write, so the event thread and the detection failure path can iterate without a lock
     * while listeners are added.
     */
    private final List<UsbDeviceManagerListener> listeners = new CopyOnWriteArrayList<UsbDeviceManagerListener>();
    /**
     * The position in this list is the number printed by detection and taken by getUsbDevice.
     */
    private final List<UsbDevice> devices = new ArrayList<UsbDevice>();
    /**
     * Keyed by UsbDevice identity. A device with no table entry, or whose driver failed to build,
     * has no key.
     */
    private final Map<UsbDevice, UsbSerialDriver> drivers = new HashMap<UsbDevice, UsbSerialDriver>();
    private PrintStream out = System.out;
    private PrintStream err = System.err;
    /**
     * libusb is started once, on the first detection, and is never exited here.
     */
    private boolean initialized = false;

    private UsbDeviceManager() {
    }

    public Iterable<UsbDeviceManagerListener> getListeners() {
        return listeners;
    }

    public void addListener(UsbDeviceManagerListener listener) {
        listeners.add(listener);
    }

    public PrintStream getOut() {
        return out;
    }

    public void setOut(PrintStream out) {
        this.out = out;
    }

    public PrintStream getErr() {
        return err;
    }

    public void setErr(PrintStream err) {
        this.err = err;
    }

    /**
     * Lists the attached devices (numbered as {@link #getUsbDevice(int)} takes them) and builds the
     * driver of each known one. When libusb cannot start or list, this reports no device; with
     * verbose, the device and configuration descriptors are dumped too.
     */
    public synchronized void detectDevices(boolean verbose) {
        // The previous detection kept one reference per device. It is released here before the
        // list is rebuilt.
        for (UsbDevice device : devices) {
            LibUsb.unrefDevice(device._getUsb4JavaDevice());
        }
        devices.clear();
        drivers.clear();

        // Tracks the stage reached, so the outer catch reports INIT or DETECTION correctly.
        CriticalErrorLocation location = CriticalErrorLocation.INIT;
        try {
            if (!initialized) {
                // A null context means the default libusb context, which the event loop also
                // serves.
                int result = LibUsb.init(null);
                if (result != LibUsb.SUCCESS) throw new LibUsbException("Unable to initialize libusb", result);
                initialized = true;
            }

            location = CriticalErrorLocation.DETECTION;
            DeviceList list = new DeviceList();
            int result = LibUsb.getDeviceList(null, list);
            // A negative result is a libusb error; otherwise it is the number of devices listed.
            if (result < 0) throw new LibUsbException("Unable to get USB device list", result);
            try {
                for (Device device : list) {
                    // A failure reading a device descriptor leaves this loop and goes to the outer
                    // catch. Devices already added stay, and later ones are not listed.
                    UsbDevice usbDevice = describe(device, verbose);
                    devices.add(usbDevice);
                    // A driver that fails to build costs only that device its driver; detection
                    // goes on.
                    try {
                        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(usbDevice);
                        if (driver != null) drivers.put(usbDevice, driver);
                    } catch (Throwable t) {
                        err.println("Unable to build the driver of " + usbDevice + ": " + t);
                    }
                    // Prints one line per device, for example " #0 VID=0x001A ...
                    // CdcAcmSerialDriver".
                    out.printf(" #%d %s %s\n", devices.size() - 1, usbDevice, drivers.containsKey(usbDevice) ? drivers.get(usbDevice).getClass().getSimpleName() : "(no driver)");
                }
            } finally {
                // Listed devices keep their reference until the next detection.
                LibUsb.freeDeviceList(list, false);
            }
        } catch (Throwable t) {
            // Errors are reported but not rethrown, so callers always return normally with the
            // partial results.
            err.println("USB detection failed (" + location + "): " + t);
            for (UsbDeviceManagerListener l : listeners)
                l.onCriticalException(location, t);
        }
        // The summary is printed even after a failure, counting what was collected before it.
        out.printf("%d USB device(s), %d USB serial device(s)\n", devices.size(), drivers.size());
    }

    private UsbDevice describe(Device device, boolean verbose) {
        DeviceDescriptor descriptor = new DeviceDescriptor();
        int result = LibUsb.getDeviceDescriptor(device, descriptor);
        // Throwing here aborts the whole detection loop, as noted at the call site.
        if (result != LibUsb.SUCCESS) throw new LibUsbException("Unable to read device descriptor", result);

        // The strings need the device opened, which the user may not be allowed to do.
        String manufacturer = null, product = null, serial = null;
        DeviceHandle handle = new DeviceHandle();
        // If the device cannot be opened, the three strings stay null but the device is still
        // listed.
        if (LibUsb.open(device, handle) == LibUsb.SUCCESS) {
            manufacturer = LibUsb.getStringDescriptor(handle, descriptor.iManufacturer());
            product = LibUsb.getStringDescriptor(handle, descriptor.iProduct());
            serial = LibUsb.getStringDescriptor(handle, descriptor.iSerialNumber());
            // The handle is closed at once; later transfers use a new one from openDevice.
            LibUsb.close(handle);
        }
        if (verbose) out.println(descriptor.dump());

        List<UsbInterface> interfaces = new ArrayList<UsbInterface>();
        ConfigDescriptor config = new ConfigDescriptor();
        // Without an active configuration, the device gets no interfaces, so no CDC-ACM port can
        // be built for it.
        if (LibUsb.getActiveConfigDescriptor(device, config) == LibUsb.SUCCESS) {
            try {
                if (verbose) out.println(config.dump());
                for (Interface intf : config.iface()) {
                    // Only the first alternate setting of each interface is used.
                    InterfaceDescriptor setting = intf.altsetting()[0];
                    EndpointDescriptor[] endpointDescriptors = setting.endpoint();
                    UsbEndpoint[] endpoints = new UsbEndpoint[endpointDescriptors.length];
                    for (int i = 0; i < endpoints.length; i++) {
                        // Address and attributes are read unsigned (0x81 stays 129). The packet
                        // size is a short masked to 0 to 65535.
                        endpoints[i] = new UsbEndpoint(Misc.byte2int(endpointDescriptors[i].bEndpointAddress()), Misc.byte2int(endpointDescriptors[i].bmAttributes()), endpointDescriptors[i].wMaxPacketSize() & 0xFFFF);
                    }
                    interfaces.add(new UsbInterface(Misc.byte2int(setting.bInterfaceNumber()), Misc.byte2int(setting.bInterfaceClass()), endpoints));
                }
            } finally {
                // The descriptor is freed even if building an interface throws.
                LibUsb.freeConfigDescriptor(config);
            }
        }
        // The ids are shorts in the descriptor; the mask keeps 0xFFFF as 65535 instead of -1.
        return new UsbDevice(device, descriptor.idVendor() & 0xFFFF, descriptor.idProduct() & 0xFFFF, manufacturer, product, serial, interfaces.toArray(new UsbInterface[0]));
    }

    /** The device numbered id by the last detection, or null. */
    public synchronized UsbDevice getUsbDevice(int id) {
        // An id out of range, or one used before any detection, gives null.
        return id >= 0 && id < devices.size() ? devices.get(id) : null;
    }

    /** The driver of a detected device, or null when the probe table has none for it. */
    public synchronized UsbSerialDriver getUsbSerialDriver(UsbDevice device) {
        // Only the same UsbDevice instance from the latest detection matches.
        return drivers.get(device);
    }

    /**
     * Returns a new list in detection order, skipping devices without a driver.
     */
    public synchronized List<UsbSerialDriver> getUsbSerialDrivers() {
        List<UsbSerialDriver> list = new ArrayList<UsbSerialDriver>();
        for (UsbDevice device : devices) {
            if (drivers.containsKey(device)) list.add(drivers.get(device));
        }
        return list;
    }

    /**
     * Each call opens a new handle. Failure throws LibUsbException carrying the libusb code.
     */
    public UsbDeviceConnection openDevice(UsbDevice device) {
        DeviceHandle handle = new DeviceHandle();
        int result = LibUsb.open(device._getUsb4JavaDevice(), handle);
        if (result != LibUsb.SUCCESS) throw new LibUsbException("Unable to open USB device " + device, result);
        return new UsbDeviceConnection(device, handle);
    }

    /** Prints and returns the names of the system serial ports (jssc). */
    public String[] browseSystemSerialPort() {
        // jssc lists the operating system's serial ports, independently of libusb.
        String[] names = SerialPortList.getPortNames();
        out.printf("%d system serial port(s)\n", names.length);
        for (String name : names) {
            out.println(" " + name);
        }
        return names;
    }
}
