package app.sensor;

/** Sensors are created under this class's lock (BaroReader). */
public final class SensorRegistry {
    private SensorRegistry() {
    }
}
