/*
 * Serial driver for CDC-ACM devices. It builds one port for each communication interface followed
 * by a data interface that has bulk IN and OUT endpoints. Opening a port opens a connection,
 * claims the interfaces, raises DTR and RTS, and starts a reader thread. That thread keeps one
 * bulk IN request queued and passes received bytes to the listeners. Closing a port cancels the
 * request until the reader stops, lowers the lines, releases the interfaces and closes the
 * connection. Line settings go out as class control requests on the control interface, or on the
 * data interface if there is none.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbDeviceManager;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * USB CDC-ACM (communication device class, abstract control model) serial driver: one port for
 * each communication interface followed by a data interface with a bulk IN and a bulk OUT
 * endpoint.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;
    /**
     * Bit 0 is DTR and bit 1 is RTS, so 0x03 raises both lines and 0 lowers them.
     */
    private static final int CONTROL_LINE_DTR_RTS = 0x03;
    /**
     * 0x20 | 0x01 | 0 gives 0x21: a class request from host to interface.
     */
    private static final int REQUEST_TYPE = UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_RECIP_INTERFACE | UsbConstants.USB_DIR_OUT;
    /**
     * Timeout for control transfers, in milliseconds.
     */
    private static final int CONTROL_TIMEOUT = 5000;

    private final UsbDevice device;
    /**
     * Filled once by the constructor and exposed only through an unmodifiable view.
     */
    private final List<UsbSerialPort> ports = new ArrayList<UsbSerialPort>();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        // The last communication interface seen, waiting to be paired with the next data
        // interface.
        UsbInterface control = null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                control = intf;
            } else if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                UsbEndpoint read = null, write = null;
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = intf.getEndpoint(e);
                    // Non-bulk endpoints, such as interrupt ones, are skipped.
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                    // If several bulk endpoints share a direction, the last one wins.
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) read = endpoint;
                    else write = endpoint;
                }
                // A data interface lacking either bulk direction gets no port. control can be null
                // here when no communication interface came first.
                if (read != null && write != null) ports.add(new CdcAcmSerialPort(control, intf, read, write));
                // Reset so each communication interface pairs with one data interface at most. For
                // example, interfaces COMM 0, DATA 1, COMM 2, DATA 3 give the ports (0,1) and
                // (2,3).
                control = null;
            }
        }
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.unmodifiableList(ports);
    }

    @Override
    public String toString() {
        return "CDC-ACM " + device;
    }

    class CdcAcmSerialPort implements UsbSerialPort {
        private final UsbInterface controlInterface;
        private final UsbInterface dataInterface;
        private final UsbEndpoint readEndpoint;
        private final UsbEndpoint writeEndpoint;
        private final List<UsbSerialPortListener> listeners = new CopyOnWriteArrayList<UsbSerialPortListener>();
        /**
         * Non-null exactly while the port is open. open, close and control use it as their state
         * check.
         */
        private UsbDeviceConnection connection;
        private UsbRequest readRequest;
        private Thread reader;
        /**
         * Written by open and close and read by the reader thread, so it must be volatile to be
         * seen there.
         */
        private volatile boolean closing;

        CdcAcmSerialPort(UsbInterface controlInterface, UsbInterface dataInterface, UsbEndpoint readEndpoint, UsbEndpoint writeEndpoint) {
            this.controlInterface = controlInterface;
            this.dataInterface = dataInterface;
            this.readEndpoint = readEndpoint;
            this.writeEndpoint = writeEndpoint;
        }

        @Override
        public synchronized void open() throws IOException {
            if (connection != null) throw new IOException("port already open");
            // Each port opens its own handle to the device.
            connection = UsbDeviceManager.getInstance().openDevice(device);
            try {
                // force lets the claim detach a kernel driver already bound to the interface.
                if (controlInterface != null && !connection.claimInterface(controlInterface, true))
                    throw new IOException("Unable to claim control interface " + controlInterface.getId());
                if (!connection.claimInterface(dataInterface, true))
                    throw new IOException("Unable to claim data interface " + dataInterface.getId());
                control(SET_CONTROL_LINE_STATE, CONTROL_LINE_DTR_RTS, null);
            } catch (IOException | RuntimeException e) {
                connection.close();
                connection = null;
                throw e;
            }

            // Cleared before the reader starts, so a port reopened after close reads again.
            closing = false;
            readRequest = new UsbRequest("read " + device.getProductName());
            readRequest.initialize(connection, readEndpoint);
            // A daemon thread, so an open port does not keep the JVM alive.
            reader = new Thread(this::read, "USB serial reader " + device);
            reader.setDaemon(true);
            reader.start();
            // Listeners hear onOpen only after the reader is already running.
            for (UsbSerialPortListener l : listeners)
                l.onOpen();
        }

        /** Keeps one bulk IN request queued until the port closes or the device is gone. */
        private void read() {
            try {
                while (!closing) {
                    // Each request gets a fresh buffer of one maximum packet.
                    ByteBuffer buffer = ByteBuffer.allocate(readEndpoint.getMaxPacketSize());
                    readRequest.queue(buffer);
                    try {
                        // Waits without a time limit; close ends the wait by cancelling the
                        // request.
                        readRequest._requestWait("read", Long.MAX_VALUE);
                    } catch (RuntimeException e) {
                        // A cancellation ends the reader quietly, without an error callback.
                        if (e.getCause() instanceof UsbRequest.CancelException) return;
                        for (UsbSerialPortListener l : listeners)
                            l.onError(e.getCause() != null ? e.getCause() : e, false);
                        continue;
                    }
                    // The buffer's position is taken as the number of bytes received; an empty
                    // transfer is not passed on.
                    if (buffer.position() > 0) {
                        // Listeners get a copy trimmed to the received length.
                        byte[] data = Arrays.copyOf(buffer.array(), buffer.position());
                        for (UsbSerialPortListener l : listeners)
                            l.onDataAvailable(data);
                    }
                }
            } catch (Throwable t) {
                // The request could not be submitted (device unplugged, connection closed).
                if (!closing) {
                    for (UsbSerialPortListener l : listeners)
                        l.onError(t, true);
                }
            }
        }

        @Override
        public synchronized void close() throws IOException {
            // Closing a port that is not open does nothing.
            if (connection == null) return;
            // Set before cancelling so the reader leaves its loop instead of queuing again.
            closing = true;
            // The request may be between two transfers when cancelled: cancel until the reader ends
            // (bounded, as a reader inside a listener may be waiting for this port).
            for (int i = 0; i < 50 && reader.isAlive() && reader != Thread.currentThread(); i++) {
                readRequest.cancel();
                try {
                    reader.join(100);
                } catch (InterruptedException e) {
                    // An interrupt stops the waiting; closing goes on regardless.
                    break;
                }
            }
            try {
                // Lowers DTR and RTS while connection is still set, since control needs it.
                control(SET_CONTROL_LINE_STATE, 0, null);
            } catch (IOException | RuntimeException e) {
                // the device may already be gone
            }
            if (controlInterface != null) connection.releaseInterface(controlInterface);
            connection.releaseInterface(dataInterface);
            // Closing the connection also drops its request queue before the request itself is
            // closed.
            connection.close();
            readRequest.close();
            connection = null;
            for (UsbSerialPortListener l : listeners)
                l.onClose();
        }

        @Override
        public synchronized void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            int charFormat;
            // The CDC character format uses 0 for one stop bit and 2 for two; other counts are
            // rejected before anything is sent.
            switch (stopBits) {
                case 1: charFormat = 0; break;
                case 2: charFormat = 2; break;
                default: throw new IllegalArgumentException("Bad stop bits: " + stopBits);
            }
            // The 7-byte line coding starts with the baud rate in little-endian order, so 9600
            // (0x2580) goes out as 80 25 00 00, followed by the format, parity and data bits.
            byte[] lineCoding = { (byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24), (byte) charFormat, (byte) parity, (byte) dataBits };
            control(SET_LINE_CODING, 0, lineCoding);
        }

        @Override
        public void write(byte[] src, int timeoutMillis) throws IOException {
            // Not synchronized, so a write can run while the reader waits. connection is read once
            // into a local for both the check and the transfer.
            UsbDeviceConnection c = connection;
            if (c == null) throw new IOException("port not open");
            int written = c.bulkTransfer(writeEndpoint, src, src.length, timeoutMillis);
            // A short or failed transfer throws; the message shows the count, or the negative
            // libusb code.
            if (written != src.length)
                throw new IOException("USB write error (" + written + " of " + src.length + " bytes)");
        }

        private void control(int request, int value, byte[] data) throws IOException {
            if (connection == null) throw new IOException("port not open");
            // The request goes to the interface number, as wIndex of the control transfer.
            int index = controlInterface != null ? controlInterface.getId() : dataInterface.getId();
            // With no data, the length is 0 and nothing is copied.
            int length = data == null ? 0 : data.length;
            int result = connection.controlTransfer(REQUEST_TYPE, request, value, index, data, length, CONTROL_TIMEOUT);
            // Only a negative libusb code counts as failure.
            if (result < 0) throw new IOException(String.format("USB control request 0x%02X failed (%d)", request, result));
        }

        @Override
        public void addListener(UsbSerialPortListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(UsbSerialPortListener listener) {
            listeners.remove(listener);
        }
    }
}
