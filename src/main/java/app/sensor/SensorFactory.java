package app.sensor;

/** Motion sensors are created under this class's lock. */
public final class SensorFactory {
    private SensorFactory() {
    }
}
