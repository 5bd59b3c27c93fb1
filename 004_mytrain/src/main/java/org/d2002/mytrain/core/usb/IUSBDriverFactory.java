/*
 * Lets factories give a registrar each USB serial driver class they supply, keyed by the device's
 * vendor and product ids.
 */
package org.d2002.mytrain.core.usb;

import com.hoho.android.usbserial.driver.UsbSerialDriver;

import org.d2002.mytrain.core.manager.factory.IFactory;

public interface IUSBDriverFactory extends IFactory {

    public interface IUSBDriverRegister {
        public void registerUSBDriver(int vid, int pid, Class<? extends UsbSerialDriver> driver);
    }

    void registerUSBDriver(IUSBDriverRegister _register);
}
