package app.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

import platform.Context2;

/**
 * One of the device's motion or pressure sensors, named "accelerometer", "gyroscope" or
 * "pressure". While started it keeps the readings it gets (first value of each event with its
 * time) until they are drained.
 */
public class ImuSensor implements SensorEventListener {
    public final String name;
    public final SensorManager manager;
    public final android.hardware.Sensor sensor;
    public boolean running;
    public final ArrayList<double[]> readings = new ArrayList<>();

    public ImuSensor(Context2 context, String name) throws SensorException {
        this.name = name;
        int type;
        switch (name) {
            case "accelerometer":
                type = android.hardware.Sensor.TYPE_ACCELEROMETER;
                break;
            case "gyroscope":
                type = android.hardware.Sensor.TYPE_GYROSCOPE;
                break;
            case "pressure":
                type = android.hardware.Sensor.TYPE_PRESSURE;
                break;
            default:
                throw new SensorException("unknown sensor: " + name);
        }
        this.manager = (SensorManager) context.context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = manager == null ? null : manager.getDefaultSensor(type);
        if (this.sensor == null) {
            throw new SensorException("no " + name + " sensor on this device");
        }
    }

    /** Starts delivery: one reading per 1/rateHz second, batched for up to delayMs. */
    public synchronized void start(long delayMs, int rateHz) {
        if (running) {
            return;
        }
        running = manager.registerListener(this, sensor, 1000000 / Math.max(1, rateHz), (int) (delayMs * 1000));
    }

    public synchronized void stop() {
        if (running) {
            manager.unregisterListener(this);
            running = false;
        }
    }

    /** The readings since the last call, each {value, milliseconds since boot}. */
    public synchronized ArrayList<double[]> drainReadings() {
        ArrayList<double[]> out = new ArrayList<>(readings);
        readings.clear();
        return out;
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        readings.add(new double[] {event.values[0], event.timestamp / 1000000.0});
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
    }
}
