/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial, not served): finds the driver for
 * an attached USB device from a ProbeTable. The default table knows the FTDI adapters.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

public class UsbSerialProber {
    private static final int FTDI_VENDOR = 0x0403;

    private final ProbeTable table;

    public UsbSerialProber(ProbeTable table) {
        this.table = table;
    }

    public static UsbSerialProber getDefaultProber() {
        ProbeTable table = new ProbeTable();
        for (int product : new int[] {0x6001, 0x6010, 0x6011, 0x6014, 0x6015}) {
            table.addProduct(FTDI_VENDOR, product, FtdiSerialDriver.class);
        }
        return new UsbSerialProber(table);
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        Class<? extends UsbSerialDriver> driverClass = table.findDriver(device.getVendorId(), device.getProductId());
        if (driverClass == null) {
            return null;
        }
        try {
            return driverClass.getConstructor(UsbDevice.class).newInstance(device);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
