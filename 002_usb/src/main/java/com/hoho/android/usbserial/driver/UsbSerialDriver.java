/*
 * Contract for a USB serial driver: the device it serves and the serial ports found on it.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * Driver of one USB serial device. Implementations have a public constructor taking the
 * {@link UsbDevice}, through which {@link UsbSerialProber} builds them.
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    /**
     * The ports found on the device; empty when none matched.
     */
    List<UsbSerialPort> getPorts();
}
