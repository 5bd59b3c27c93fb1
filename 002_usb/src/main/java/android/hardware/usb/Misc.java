/*
 * Conversions between int and byte for libusb calls and descriptor fields.
 */
package android.hardware.usb;

public class Misc {

    public static byte int2byte(int i) {
        // Keeps the low 8 bits, so 0x1FF gives (byte) 0xFF, which is -1.
        return (byte) i;
    }

    /** Unsigned value of the byte, 0 to 255. */
    public static int byte2int(byte b) {
        return b & 0xFF;
    }
}
