/*
 * Callback interface through which the USB layer reports failures to the application.
 */
package android.hardware.usb;

public interface UsbDeviceManagerListener {

    /** Where a critical error arose: libusb start-up, device detection or the libusb event loop. */
    enum CriticalErrorLocation {
        /**
         * The stage at which a critical error arose, as passed to onCriticalException.
         */
        INIT, DETECTION, EVENT_HANDLING
    }

    /**
     * Reports a failed transfer callback for the given device.
     */
    void onTransferCallbackError(UsbDevice device, Throwable e);

    /**
     * Reports a failure in libusb start-up, detection or the event loop; it is called on the
     * thread where the failure arose.
     */
    void onCriticalException(CriticalErrorLocation location, Throwable e);
}
