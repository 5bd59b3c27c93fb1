/*
 * USB protocol constants used when building requests and classifying endpoints and interfaces.
 */
package android.hardware.usb;

public final class UsbConstants {
    /**
     * Bit 7 of an endpoint address or request type gives the direction: set for IN, clear for OUT.
     */
    public static final int USB_DIR_OUT = 0;
    public static final int USB_DIR_IN = 0x80;
    public static final int USB_ENDPOINT_DIR_MASK = 0x80;

    /**
     * The low two bits of an endpoint's bmAttributes give the transfer type; the value 2 means
     * bulk.
     */
    public static final int USB_ENDPOINT_XFERTYPE_MASK = 0x03;
    public static final int USB_ENDPOINT_XFER_BULK = 2;

    /**
     * OR-ed into a control request type: class request, addressed to an interface.
     */
    public static final int USB_TYPE_CLASS = 0x20;
    public static final int USB_RECIP_INTERFACE = 0x01;

    public static final int USB_CLASS_COMM = 0x02;
    public static final int USB_CLASS_CDC_DATA = 0x0A;

    private UsbConstants() {
    }
}
