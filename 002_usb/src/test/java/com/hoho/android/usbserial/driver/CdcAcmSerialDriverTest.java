package com.hoho.android.usbserial.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CdcAcmSerialDriverTest {
    private static final int BULK = UsbConstants.USB_ENDPOINT_XFER_BULK;
    private static final int INTERRUPT = 3;

    private static UsbInterface[] acm(int first) {
        return new UsbInterface[] {
            new UsbInterface(first, UsbConstants.USB_CLASS_COMM, new UsbEndpoint(0x80 | (first + 3), INTERRUPT, 8)),
            new UsbInterface(first + 1, UsbConstants.USB_CLASS_CDC_DATA, new UsbEndpoint(first + 2, BULK, 64), new UsbEndpoint(0x80 | (first + 1), BULK, 64)) };
    }

    private static UsbDevice device(int vid, int pid, UsbInterface... interfaces) {
        return new UsbDevice(null, vid, pid, "MYTRAIN", "TEST", "0001", interfaces);
    }

    @Test
    void buildsOnePortPerControlAndDataInterfacePair() {
        UsbInterface[] one = acm(0), two = acm(2);
        assertEquals(1, new CdcAcmSerialDriver(device(1, 2, one)).getPorts().size());
        assertEquals(2, new CdcAcmSerialDriver(device(1, 2, one[0], one[1], two[0], two[1])).getPorts().size());
        // A data interface without a bulk IN endpoint gives no port
        UsbInterface writeOnly = new UsbInterface(1, UsbConstants.USB_CLASS_CDC_DATA, new UsbEndpoint(0x02, BULK, 64));
        assertTrue(new CdcAcmSerialDriver(device(1, 2, one[0], writeOnly)).getPorts().isEmpty());
    }

    @Test
    void probeTableListsRegisteredProductsAndBuildsTheirDriver() {
        UsbSerialProber prober = UsbSerialProber.getDefaultProber();
        prober.getProbeTable().addProduct(0xFFF0, 0x0001, CdcAcmSerialDriver.class);

        Map.Entry<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>> entry = null;
        for (Map.Entry<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>> e : prober.getProbeTable().getRegisteredProductSet())
            if (e.getKey().equals(new Pair<Integer, Integer>(0xFFF0, 0x0001))) entry = e;
        assertSame(CdcAcmSerialDriver.class, entry.getValue());

        UsbDevice known = device(0xFFF0, 0x0001, acm(0));
        UsbSerialDriver driver = prober.probeDevice(known);
        assertInstanceOf(CdcAcmSerialDriver.class, driver);
        assertSame(known, driver.getDevice());
        assertEquals(1, driver.getPorts().size());
        assertNull(prober.probeDevice(device(0xFFF0, 0x0002, acm(0))));
    }
}
