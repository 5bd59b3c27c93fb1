/*
 * Immutable description of one endpoint, built from its descriptor, with direction and transfer
 * type read from bit fields.
 */
package android.hardware.usb;

public class UsbEndpoint {
    private final int address;
    private final int attributes;
    private final int maxPacketSize;

    /**
     * Values are expected unsigned, as converted by UsbDeviceManager.describe.
     */
    public UsbEndpoint(int address, int attributes, int maxPacketSize) {
        this.address = address;
        this.attributes = attributes;
        this.maxPacketSize = maxPacketSize;
    }

    /** Endpoint address, direction bit included. */
    public int getAddress() {
        return address;
    }

    /** {@link UsbConstants#USB_DIR_IN} or {@link UsbConstants#USB_DIR_OUT}. */
    public int getDirection() {
        // For example, 0x81 & 0x80 gives 0x80, which is IN; 0x02 gives 0, which is OUT.
        return address & UsbConstants.USB_ENDPOINT_DIR_MASK;
    }

    public int getType() {
        // For example, an attribute of 0x02 gives 2, which is bulk; 0x03 gives 3, which is
        // interrupt.
        return attributes & UsbConstants.USB_ENDPOINT_XFERTYPE_MASK;
    }

    public int getMaxPacketSize() {
        return maxPacketSize;
    }

    @Override
    public String toString() {
        return String.format("endpoint 0x%02X type %d max %d", address, getType(), maxPacketSize);
    }
}
