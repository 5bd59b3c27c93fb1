/*
 * Checks that two requests initialized on one connection share a single request queue. Queuing the
 * first request on a connection that is not opened throws, the second request is still accepted, a
 * second lookup returns the same queue object, and the second request is then reported as the
 * first request of the connection.
 */
package android.hardware.usb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class UsbRequestTest {

    @Test
    void requestsWaitInTheSingleQueueOfTheirConnection() {
        UsbDeviceConnection connection = new UsbDeviceConnection(new UsbDevice(null, 1, 2, null, null, null), null);
        // 0x81 has the direction bit of a USB endpoint address set, so this is IN endpoint 1; both
        // requests are initialized on it.
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64);
        UsbRequest first = new UsbRequest("first");
        UsbRequest second = new UsbRequest("second");
        first.initialize(connection, in);
        second.initialize(connection, in);

        UsbRequest.UsbRequestQueue queue = UsbRequest._getUsbRequestQueueOfConnection(connection, true);
        // The closed connection fails the submission; the first request keeps the connection busy.
        RuntimeException e = assertThrows(RuntimeException.class, () -> queue.queue(first));
        assertEquals("connection not opened", e.getMessage());
        queue.queue(second);

        assertSame(queue, UsbRequest._getUsbRequestQueueOfConnection(connection, true));
        assertSame(second, UsbRequest._getFirstRequestOfConnection(connection));
    }
}
