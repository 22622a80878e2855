package app.sensor;

import platform.Context2;

/** The barometer, read by BaroReader. */
public final class PressureSensor extends ImuSensor {
    public PressureSensor(Context2 context, String name) throws SensorException {
        super(context, name);
    }
}
