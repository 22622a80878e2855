/*
 * Owns the pressure sensor and its start/stop lifecycle for one BaroListener. The constructor
 * creates the sensor under the SensorRegistry class lock and keeps null if creation throws
 * SensorException, after which start and stop return at once. period holds the run state: -1 while
 * stopped, and the requested period while running. start turns on the sensor, clears both sample
 * lists and, for a positive period, schedules the runner once; stop switches the sensor off and
 * resets period. Both methods synchronize on the reader.
 */
package app.model;

import java.util.ArrayList;

import app.wifi.SampleHandler;

import logging.Logger2;

import app.scheduling.ActivityUtils;

import platform.Context2;

import app.sensor.PressureSensor;
import app.sensor.SensorException;
import app.sensor.SensorRegistry;

public final class BaroReader {
    
    public final Logger2 log = new Logger2("WPS.API.BaroReader");
    
    public final BaroListener listener;
    public final ActivityUtils executor;
    public final PressureSensor sensor;
    public final SampleHandler runner = new SampleHandler(2, this);
    public final ArrayList<BaroSample> samples = new ArrayList<>(),
            pendingSamples = new ArrayList<>();
    /**
     * -1 means stopped; any value from 0 up means running, and 0 starts the sensor without
     * scheduling the runner.
     */
    public long period;


    public BaroReader(final Context2 context, final BaroListener listener, final ActivityUtils executor) {
        // A null listener is refused at construction.
        if (listener == null) {
            throw new IllegalArgumentException("listener and executor cannot be null");
        }
        this.listener = listener;
        this.executor = executor;
        PressureSensor sensor;
        try {
            // The class lock serializes sensor creation across all readers.
            synchronized (SensorRegistry.class) {
                sensor = new PressureSensor(context, "pressure");
            }
            log.log(2, "pressure sensor created");
        } catch (final SensorException ex) {
            sensor = null;
            log.logThrowable(5, "failed to initialize pressure sensor", ex);
        }
        this.sensor = sensor;
        period = -1;
    }
    
    public synchronized void start(final long period) {
        if (sensor == null) {
            return;
        }
        // A second start while running is ignored and keeps the original period.
        if (this.period >= 0L) {
            log.log(4, "already running");
            return;
        }
        log.log(2, "starting with period: " + period);
        
        sensor.start(10L, 50);
        
        this.period = period;
        // Discards samples from any earlier run, so each run starts with empty lists.
        samples.clear();
        pendingSamples.clear();
        // Only a positive period schedules the runner, which fires once after that delay.
        if (this.period > 0L) {
            executor.schedule(runner, this.period);
        }
    }
    
    public synchronized void stop() {
        final PressureSensor sensor = this.sensor;
        if (sensor == null) {
            return;
        }
        boolean running;
        // Reads the running flag under the sensor's own monitor; period is reset only when the
        // sensor was actually running.
        synchronized (sensor) {
            running = sensor.running;
        }
        if (running) {
            log.log(2, "stopping");
            this.sensor.stop();
            this.period = -1;
        }
    }
    
}
