/*
 * Timestamped pressure reading with its uncertainty. Equality, ordering and hash all use only the
 * timestamp, so two readings taken at the same moment count as equal and sort together, whatever
 * their pressure. compareTo casts its argument, so comparing with any other type throws
 * ClassCastException.
 */
package app.model;

import java.util.Locale;

import app.scheduling.ActivityUtils;

import app.time.ElapsedTime;
import app.time.Ranked;

public final class BaroSample implements Comparable, Ranked {

    public final double pressure, uncertainty;
    public final ElapsedTime timestamp;
    
    public BaroSample(final double pressure, final double uncertainty, final ElapsedTime timestamp) {
        this.pressure = pressure;
        this.uncertainty = uncertainty;
        this.timestamp = timestamp;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Pressure and uncertainty are ignored here, so a set keeps at most one sample per
        // timestamp.
        return o instanceof BaroSample && timestamp.compareTo2(((BaroSample)o).timestamp) == 0;
    }
    
    @Override
    public int compareTo(final Object o) {
        final BaroSample s = (BaroSample)o;
        return timestamp.compareTo2(s.timestamp);
    }
    
    @Override
    public int hashCode() {
        // The long timestamp is narrowed to int, keeping only its low 32 bits.
        return (int)timestamp.timestamp;
    }
    
    @Override
    public ElapsedTime rank() {
        return timestamp;
    }
    
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "[pressure: %.1f, unc: %.5f, age: %s]", 
                pressure, uncertainty, ActivityUtils.formatDuration(timestamp.age()));
    }
    
}
