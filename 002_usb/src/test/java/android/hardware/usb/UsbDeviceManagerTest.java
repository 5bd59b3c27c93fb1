package android.hardware.usb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import jssc.SerialPortList;

import org.junit.jupiter.api.Test;

class UsbDeviceManagerTest {

    private String run(Runnable job) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream previous = UsbDeviceManager.getInstance().getOut();
        UsbDeviceManager.getInstance().setOut(new PrintStream(bytes, true));
        try {
            job.run();
        } finally {
            UsbDeviceManager.getInstance().setOut(previous);
        }
        return bytes.toString();
    }

    @Test
    void detectionWithoutSerialDeviceReportsNone() {
        String out = run(() -> UsbDeviceManager.getInstance().detectDevices(false));
        assertTrue(out.contains(" USB device(s), 0 USB serial device(s)"), out);
        assertTrue(UsbDeviceManager.getInstance().getUsbSerialDrivers().isEmpty());
    }

    @Test
    void browseSystemSerialPortListsThePorts() {
        String[][] names = new String[1][];
        String out = run(() -> names[0] = UsbDeviceManager.getInstance().browseSystemSerialPort());
        assertArrayEquals(SerialPortList.getPortNames(), names[0]);
        assertTrue(out.startsWith(names[0].length + " system serial port(s)"), out);
        for (String name : names[0])
            assertTrue(out.contains(" " + name + "\n"), out);
    }
}
