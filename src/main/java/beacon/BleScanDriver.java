package beacon;

import java.util.List;

/**
 * The platform side of BLE scanning: starts and stops the framework scanner.
 */
public interface BleScanDriver {
    void startScan(List filters);

    boolean isScanning();

    void stopScan();
}
