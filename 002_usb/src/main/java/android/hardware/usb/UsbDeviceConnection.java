/*
 * Wraps an open libusb handle with Android-like calls for claiming interfaces and for synchronous
 * control and bulk transfers. Each transfer copies between the caller's byte array and a direct
 * buffer, in a direction taken from the request type or from the endpoint address. close drops the
 * requests tied to this connection before closing the handle.
 */
package android.hardware.usb;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.usb4java.BufferUtils;
import org.usb4java.DeviceHandle;
import org.usb4java.LibUsb;

/**
 * An opened USB device (see {@link UsbDeviceManager#openDevice(UsbDevice)}). Transfer methods return
 * the number of bytes transferred, or a negative libusb error code.
 */
public class UsbDeviceConnection {
    private final UsbDevice device;
    /**
     * Set to null by close; calls made after that pass a null handle to libusb.
     */
    private DeviceHandle handle;

    /**
     * Built only by UsbDeviceManager.openDevice, which has already opened the handle.
     */
    UsbDeviceConnection(UsbDevice device, DeviceHandle handle) {
        this.device = device;
        this.handle = handle;
    }

    public UsbDevice getDevice() {
        return device;
    }

    /** null once the connection is closed. */
    public DeviceHandle _getUsb4JavaDeviceHandle() {
        return handle;
    }

    /** With force, a kernel driver bound to the interface (cdc_acm...) is detached first. */
    public boolean claimInterface(UsbInterface intf, boolean force) {
        if (force) {
            // With auto-detach, libusb detaches a bound kernel driver when the interface is
            // claimed and reattaches it on release.
            LibUsb.setAutoDetachKernelDriver(handle, true);
        }
        return LibUsb.claimInterface(handle, intf.getId()) == LibUsb.SUCCESS;
    }

    public boolean releaseInterface(UsbInterface intf) {
        return LibUsb.releaseInterface(handle, intf.getId()) == LibUsb.SUCCESS;
    }

    public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        // The direction comes from bit 7 of requestType. For example, 0x21 is OUT and 0xA1 is IN.
        boolean in = (requestType & UsbConstants.USB_ENDPOINT_DIR_MASK) == UsbConstants.USB_DIR_IN;
        // libusb needs a direct buffer, so the data is staged here instead of passing the caller's
        // array.
        ByteBuffer data = BufferUtils.allocateByteBuffer(length);
        // For OUT, the first length bytes are copied in. rewind puts the position back at 0 so
        // libusb sends from the start.
        if (!in && length > 0) data.put(buffer, 0, length).rewind();
        // value and index are cut to 16 bits, and requestType and request to 8 bits.
        int result = LibUsb.controlTransfer(handle, Misc.int2byte(requestType), Misc.int2byte(request), (short) value, (short) index, data, timeout);
        // For IN, only the bytes actually received are copied back, so buffer must hold at least
        // length bytes.
        if (in && result > 0) data.get(buffer, 0, result);
        return result;
    }

    public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        boolean in = endpoint.getDirection() == UsbConstants.USB_DIR_IN;
        ByteBuffer data = BufferUtils.allocateByteBuffer(length);
        // For OUT, buffer must contain at least length bytes, or put throws.
        if (!in) data.put(buffer, 0, length).rewind();
        IntBuffer transferred = BufferUtils.allocateIntBuffer();
        int result = LibUsb.bulkTransfer(handle, Misc.int2byte(endpoint.getAddress()), data, transferred, timeout);
        // On a negative code, including a timeout, the count is not returned and received bytes
        // are not copied.
        if (result != LibUsb.SUCCESS) return result;
        if (in) data.get(buffer, 0, transferred.get(0));
        return transferred.get(0);
    }

    public void close() {
        // Removes this connection's request queue while the handle is still open.
        UsbRequest._removeUsbRequestQueueOfConnection(this);
        // The null check makes repeated close calls harmless.
        if (handle != null) {
            LibUsb.close(handle);
            handle = null;
        }
    }
}
