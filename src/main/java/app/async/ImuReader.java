/*
 * Switches the accelerometer and gyroscope on or off together, based on the enabled, allowed and
 * rateHz fields. applyState reads those fields and stops both sensors unless IMU is enabled,
 * allowed and given a positive rate. Otherwise it starts both with the same delay and rate. Each
 * sensor sits in the second slot of a TaggedHolder and is skipped when that slot is null.
 */
package app.async;

import app.collect.TaggedHolder;
import platform.Context2;
import app.sensor.ImuSensor;
import logging.Logger2;

public final class ImuReader {
    public final TaggedHolder accelerometer;
    /**
     * allowed and enabled both start false, so applyState keeps the sensors stopped until both are
     * set.
     */
    public boolean allowed;
    public boolean enabled;
    public final Logger2 logger = new Logger2("WPS.API.v2.ImuReader");
    public final TaggedHolder gyroscope;
    /**
     * Passed unchanged to each sensor's start, together with rateHz.
     */
    public long delay;
    /**
     * Starts at -1 so applyState keeps the sensors stopped; zero stops them too.
     */
    public int rateHz;

    public ImuReader(Context2 context) {
        this.accelerometer = new TaggedHolder(context, "accelerometer");
        this.gyroscope = new TaggedHolder(context, "gyroscope");
        this.rateHz = -1;
    }

    public final void applyState() {
        // Checks run in order: disabled, then not allowed, then a non-positive rate. Each stop
        // path stops both sensors and differs only in its log line.
        if (!this.enabled) {
            this.logger.log(2, "IMU is disabled");
            ImuSensor accelerometerSensor = (ImuSensor) this.accelerometer.second;
            if (accelerometerSensor != null) {
                accelerometerSensor.stop();
            }
            ImuSensor gyroscopeSensor = (ImuSensor) this.gyroscope.second;
            if (gyroscopeSensor != null) {
                gyroscopeSensor.stop();
                return;
            }
            return;
        }
        if (!this.allowed) {
            this.logger.log(2, "IMU is not allowed");
            ImuSensor accelerometerSensor2 = (ImuSensor) this.accelerometer.second;
            if (accelerometerSensor2 != null) {
                accelerometerSensor2.stop();
            }
            ImuSensor gyroscopeSensor2 = (ImuSensor) this.gyroscope.second;
            if (gyroscopeSensor2 != null) {
                gyroscopeSensor2.stop();
                return;
            }
            return;
        }
        int rate = this.rateHz;
        if (rate > 0) {
            this.logger.log(2, "starting IMU at %dHz", Integer.valueOf(rate));
            int accelerometerRate = this.rateHz;
            long accelerometerDelay = this.delay;
            ImuSensor accelerometerSensor3 = (ImuSensor) this.accelerometer.second;
            if (accelerometerSensor3 != null) {
                accelerometerSensor3.start(accelerometerDelay, accelerometerRate);
            }
            int gyroscopeRate = this.rateHz;
            long gyroscopeDelay = this.delay;
            ImuSensor gyroscopeSensor3 = (ImuSensor) this.gyroscope.second;
            if (gyroscopeSensor3 != null) {
                gyroscopeSensor3.start(gyroscopeDelay, gyroscopeRate);
                return;
            }
            return;
        }
        this.logger.log(2, "stopping IMU");
        ImuSensor accelerometerSensor4 = (ImuSensor) this.accelerometer.second;
        if (accelerometerSensor4 != null) {
            accelerometerSensor4.stop();
        }
        ImuSensor gyroscopeSensor4 = (ImuSensor) this.gyroscope.second;
        if (gyroscopeSensor4 != null) {
            gyroscopeSensor4.stop();
        }
    }
}
