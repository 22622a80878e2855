/*
 * Value type pairing a USB device with a port number and an optional serial driver; equality and
 * hash both use all three fields.
 */
package app.usb;

import android.hardware.usb.UsbDevice;

import app.location.HashUtils;

import com.hoho.android.usbserial.driver.UsbSerialDriver;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceUsbSerialModel {
    public final UsbDevice device;
    public final UsbSerialDriver driver;
    public final int port;

    public DeviceUsbSerialModel(UsbDevice device, int port, UsbSerialDriver driver) {
        this.device = device;
        this.port = port;
        this.driver = driver;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceUsbSerialModel)) {
            return false;
        }
        DeviceUsbSerialModel deviceUsbSerialModel = (DeviceUsbSerialModel) other;
        // Device and driver are compared with their own equals, and the port by value.
        return Intrinsics.areEqual(this.device, deviceUsbSerialModel.device) && this.port == deviceUsbSerialModel.port && Intrinsics.areEqual(this.driver, deviceUsbSerialModel.driver);
    }

    @Override
    public final int hashCode() {
        // The device is dereferenced without a null check, so it must be non-null; a null driver
        // adds 0 to the hash.
        int hashCode = HashUtils.combineInt(this.port, this.device.hashCode() * 31, 31);
        UsbSerialDriver usbSerialDriver = this.driver;
        return hashCode + (usbSerialDriver == null ? 0 : usbSerialDriver.hashCode());
    }

    @Override
    public final String toString() {
        return "DeviceUsbSerialModel(device=" + this.device + ", port=" + this.port + ", driver=" + this.driver + ")";
    }
}
