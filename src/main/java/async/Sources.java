package async;

/** The signal sources a location request may use. */
public enum Sources {
    WIFI,
    RTT,
    BLE,
    CELL,
    GNSS,
    IMU
}
