/*
 * Callbacks through which a serial port reports open, close, received bytes and errors.
 */
package com.hoho.android.usbserial.driver;

public interface UsbSerialPortListener {

    /**
     * Called at the end of a successful open.
     */
    void onOpen();

    /**
     * Called after the port has released the device.
     */
    void onClose();

    /** Called from the port's reading thread with the bytes of one received transfer. */
    void onDataAvailable(byte[] data);

    /** disruptive: the port can no longer read and should be closed. */
    void onError(Throwable exception, boolean disruptive);
}
