package timing;

import android.os.SystemClock;

/**
 * A snapshot of the device clocks: time since boot including deep sleep ({@link #realtime}) and
 * excluding it ({@link #uptime}), both in milliseconds.
 */
public final class Clock {
    public final long realtime;
    public final long uptime;
    /** Same as {@link #realtime}. */
    public final long elapsedRealtime;

    private Clock(long realtime, long uptime) {
        this.realtime = realtime;
        this.uptime = uptime;
        this.elapsedRealtime = realtime;
    }

    public static Clock now() {
        return new Clock(SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
    }

    public static Clock getInstance() {
        return now();
    }
}
