package app.sensor;

import platform.Context2;

/** A motion sensor of the IMU reader, created by name. */
public final class Sensor extends ImuSensor {
    public Sensor(Context2 context, String name) throws SensorException {
        super(context, name);
    }
}
