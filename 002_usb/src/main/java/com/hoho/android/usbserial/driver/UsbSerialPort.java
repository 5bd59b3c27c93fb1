/*
 * Contract for one serial port: its open and close lifecycle, line settings, writes, and listeners
 * for incoming data.
 */
package com.hoho.android.usbserial.driver;

import java.io.IOException;

/**
 * One serial port of a {@link UsbSerialDriver}. Received data and errors reach the listeners
 * while the port is open.
 */
public interface UsbSerialPort {

    /**
     * Implementations throw IOException if the port is already open or its interfaces cannot be
     * claimed.
     */
    void open() throws IOException;

    /**
     * Closing a port that is not open does nothing in CdcAcmSerialDriver.
     */
    void close() throws IOException;

    /**
     * @param dataBits 5 to 8
     * @param stopBits 1 or 2
     * @param parity 0 none, 1 odd, 2 even, 3 mark, 4 space
     */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /** timeoutMillis 0 waits without limit. */
    void write(byte[] src, int timeoutMillis) throws IOException;

    /**
     * Listeners can be added before open and stay registered across close and reopen.
     */
    void addListener(UsbSerialPortListener listener);

    void removeListener(UsbSerialPortListener listener);
}
