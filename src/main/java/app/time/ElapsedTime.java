/*
 * Immutable point in time on the elapsed-realtime clock, which counts milliseconds since boot.
 * Factories sample that clock, helpers give age and differences, and every ordering puts later
 * times first.
 */
package app.time;

import android.os.SystemClock;

import java.io.Serializable;

public final class ElapsedTime implements Comparable, Serializable {
    public final long timestamp;

    public ElapsedTime(long timestamp) {
        this.timestamp = timestamp;
    }

    public static ElapsedTime since(long age) {
        // A timestamp lying age milliseconds before now: clock 10000 and age 2500 give 7500.
        return new ElapsedTime(SystemClock.elapsedRealtime() - age);
    }

    public static ElapsedTime now() {
        return new ElapsedTime(SystemClock.elapsedRealtime());
    }

    public static ElapsedTime nowSnapshot() {
        return new ElapsedTime(SystemClock.elapsedRealtime());
    }

    // Later timestamps order first.
    public int compareTimestamp(ElapsedTime other) {
        return timestamp > other.timestamp ? -1 : ((timestamp < other.timestamp) ? 1 : 0);
    }

    // Same order as compareTimestamp.
    public int compareTo2(ElapsedTime other) {
        return compareTimestamp(other);
    }

    public long age() {
        return SystemClock.elapsedRealtime() - this.timestamp;
    }
    
    public long differenceFrom(ElapsedTime other) {
        return timestamp - other.timestamp;
    }
    
    @Override
    public int compareTo(Object other) {
        // Natural order is newest first, so a sort puts the latest timestamp at index 0.
        return compareTimestamp((ElapsedTime) other);
    }
    
    @Override
    public boolean equals(Object other) {
        if(other == null) return false;
        if (!(other instanceof ElapsedTime)) return false;
        return ((ElapsedTime) other).timestamp == timestamp;
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits; equal timestamps still hash alike, as equals requires.
        return (int) timestamp;
    }

    @Override
    public String toString() {
        return Long.toString(timestamp);
    }
}
