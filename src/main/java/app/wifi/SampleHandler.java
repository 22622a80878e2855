package app.wifi;

import java.util.ArrayList;

import app.model.BaroReader;
import app.model.BaroSample;
import app.time.ElapsedTime;

/**
 * Kind 2: BaroReader's periodic step. It takes the pressure readings gathered since the last
 * step, hands their mean (uncertainty: their standard deviation, time: the newest reading) to the
 * reader's listener, and runs again one period later while the reader runs.
 */
public final class SampleHandler implements Runnable {
    public final int kind;
    public final Object target;

    public SampleHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        BaroReader reader = (BaroReader) target;
        BaroSample sample = null;
        synchronized (reader) {
            if (reader.period <= 0 || reader.sensor == null) {
                return;
            }
            for (double[] reading : reader.sensor.drainReadings()) {
                reader.pendingSamples.add(new BaroSample(reading[0], 0.0, new ElapsedTime((long) reading[1])));
            }
            ArrayList<BaroSample> pending = reader.pendingSamples;
            if (!pending.isEmpty()) {
                double sum = 0;
                long newest = Long.MIN_VALUE;
                for (BaroSample s : pending) {
                    sum += s.pressure;
                    newest = Math.max(newest, s.timestamp.timestamp);
                }
                double mean = sum / pending.size();
                double squares = 0;
                for (BaroSample s : pending) {
                    squares += (s.pressure - mean) * (s.pressure - mean);
                }
                sample = new BaroSample(mean, Math.sqrt(squares / pending.size()), new ElapsedTime(newest));
                reader.samples.add(sample);
                pending.clear();
            }
            reader.executor.schedule(this, reader.period);
        }
        if (sample != null) {
            reader.listener.onSample(sample);
        }
    }
}
