/*
 * Immutable description of one interface: its number, its class and the endpoints of its first
 * alternate setting.
 */
package android.hardware.usb;

public class UsbInterface {
    private final int id;
    private final int interfaceClass;
    private final UsbEndpoint[] endpoints;

    /**
     * The endpoints array is kept as passed, not copied.
     */
    public UsbInterface(int id, int interfaceClass, UsbEndpoint... endpoints) {
        this.id = id;
        this.interfaceClass = interfaceClass;
        this.endpoints = endpoints;
    }

    /** Interface number, as claimed on the connection. */
    public int getId() {
        return id;
    }

    /**
     * CdcAcmSerialDriver compares this with USB_CLASS_COMM and USB_CLASS_CDC_DATA to pair
     * interfaces into ports.
     */
    public int getInterfaceClass() {
        return interfaceClass;
    }

    public int getEndpointCount() {
        return endpoints.length;
    }

    public UsbEndpoint getEndpoint(int index) {
        return endpoints[index];
    }
}
