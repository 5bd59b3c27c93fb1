/*
 * An immutable snapshot of one detected device, holding the usb4java Device reference it was built
 * from. Its strings may be null when the device could not be opened. It does not override equals
 * or hashCode, so maps keyed by it match by identity.
 */
package android.hardware.usb;

import org.usb4java.Device;

/**
 * Description of an attached USB device, read once at detection: ids, strings (null when the
 * device could not be opened to read them) and the interfaces of its active configuration.
 */
public class UsbDevice {
    /**
     * The libusb reference that UsbDeviceManager releases at the next detection, after which it
     * must not be used.
     */
    private final Device device;
    private final int vendorId;
    private final int productId;
    private final String manufacturerName;
    private final String productName;
    private final String serialNumber;
    private final UsbInterface[] interfaces;

    /**
     * The interfaces array is stored as passed, not copied.
     */
    public UsbDevice(Device device, int vendorId, int productId, String manufacturerName, String productName, String serialNumber, UsbInterface... interfaces) {
        this.device = device;
        this.vendorId = vendorId;
        this.productId = productId;
        this.manufacturerName = manufacturerName;
        this.productName = productName;
        this.serialNumber = serialNumber;
        this.interfaces = interfaces;
    }

    /**
     * Used by UsbDeviceManager.openDevice to open the device through libusb.
     */
    public Device _getUsb4JavaDevice() {
        return device;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getProductName() {
        return productName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getInterfaceCount() {
        return interfaces.length;
    }

    /**
     * An index outside 0 to getInterfaceCount() - 1 throws ArrayIndexOutOfBoundsException.
     */
    public UsbInterface getInterface(int index) {
        return interfaces[index];
    }

    @Override
    public String toString() {
        // The ids are printed as four hex digits, so vendor 0x1a prints as 0x001A. Missing strings
        // print as null.
        return String.format("VID=0x%04X PID=0x%04X %s (%s) S/N %s", vendorId, productId, productName, manufacturerName, serialNumber);
    }
}
