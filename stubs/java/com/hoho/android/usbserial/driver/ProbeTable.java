/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial, not served): maps a USB vendor and
 * product id to the driver class that handles the adapter.
 */
package com.hoho.android.usbserial.driver;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProbeTable {
    private final Map<String, Class<? extends UsbSerialDriver>> products = new LinkedHashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        products.put(vendorId + ":" + productId, driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return products.get(vendorId + ":" + productId);
    }
}
