/*
 * Checks USB detection of a SPROG3. SPROGFactory2.registerUSBDriver hands each vendor, product and
 * driver triple to a callback, which adds it to the default prober's probe table. A simulated
 * CDC-ACM device with the SPROG3 product id must then probe to a CdcAcmSerialDriver with one port,
 * while another product id of the same vendor gives no driver.
 */
package org.d2002.mytrain.cube.sprog.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import org.junit.jupiter.api.Test;

/**
 * USB detection of a SPROG: the ids the factory registers, put in the default probe table as
 * IPRelayManager does, give the device found at detection its serial driver and port.
 */
class SPROGFactory2Test {

	@Test
	void detectedSprogGetsItsSerialPort() {
		UsbSerialProber prober = UsbSerialProber.getDefaultProber();
		// The callback is the only link between the factory and the probe table: every triple it
		// receives is added as a product entry.
		new SPROGFactory2().registerUSBDriver((vid, pid, driver) -> prober.getProbeTable().addProduct(vid, pid, driver));

		UsbDevice sprog3 = cdcAcmDevice(SPROGFactory2.MICROCHIP_SPROG3);
		UsbSerialDriver driver = prober.probeDevice(sprog3);
		assertInstanceOf(CdcAcmSerialDriver.class, driver);
		assertSame(sprog3, driver.getDevice());
		// A single control and data interface pair gives exactly one serial port.
		assertEquals(1, driver.getPorts().size());
		// another Microchip product is no SPROG
		assertNull(prober.probeDevice(cdcAcmDevice(0x000A)));
	}

	/** A Microchip CDC-ACM device: control interface, then data interface with bulk OUT and IN. */
	private static UsbDevice cdcAcmDevice(int productId) {
		// Endpoint 0x81 is an interrupt IN endpoint of 8 bytes (type 3) on the control interface.
		// On the data interface, 0x02 is the bulk OUT endpoint and 0x82 the bulk IN endpoint, each
		// of 64 bytes; the high bit 0x80 marks IN.
		return new UsbDevice(null, SPROGFactory2.VENDOR_MICROCHIP, productId, "Microchip", "SPROG", null,
				new UsbInterface(0, UsbConstants.USB_CLASS_COMM, new UsbEndpoint(0x81, 3, 8)),
				new UsbInterface(1, UsbConstants.USB_CLASS_CDC_DATA, new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64),
						new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64)));
	}
}
