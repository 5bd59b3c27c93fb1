/*
 * Runs the libusb event loop on one background thread, which is started on demand and ends on a
 * fatal libusb error. startEventHandlingThread is idempotent while a loop runs. When the loop
 * fails, it clears the shared slot before telling the device manager's listeners, so the next
 * start call builds a new thread.
 */
package android.hardware.usb;

import org.usb4java.LibUsb;
import org.usb4java.LibUsbException;

/**
 * Runs the libusb event loop of the default context, which fires the callbacks of the
 * asynchronous transfers submitted by {@link UsbRequest}.
 */
public class EventHandlingThread extends Thread {
    /**
     * The running loop, or null when none runs. It is guarded by the class lock.
     */
    private static EventHandlingThread thread;

    public static synchronized void startEventHandlingThread() {
        if (thread == null) {
            thread = new EventHandlingThread();
            thread.start();
        }
    }

    private EventHandlingThread() {
        super("libusb event handling");
        // A daemon thread does not keep the JVM alive after the application's own threads end.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            // A null context means the libusb default context. usb4java takes the timeout in
            // microseconds, so each pass waits up to 0.25 s before looping again.
            int result = LibUsb.handleEventsTimeout(null, 250000);
            if (result != LibUsb.SUCCESS && result != LibUsb.ERROR_INTERRUPTED) {
                // The loop ends on a real error; the next submission starts a new one.
                synchronized (EventHandlingThread.class) {
                    thread = null;
                }
                LibUsbException e = new LibUsbException("Unable to handle libusb events", result);
                // Listeners get EVENT_HANDLING and the LibUsbException carrying the libusb error
                // code.
                for (UsbDeviceManagerListener l : UsbDeviceManager.getInstance().getListeners())
                    l.onCriticalException(UsbDeviceManagerListener.CriticalErrorLocation.EVENT_HANDLING, e);
                return;
            }
        }
    }
}
