/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial, not served): a driver of one USB
 * serial adapter, with the members the app calls.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
