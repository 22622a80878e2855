/*
 * Pairs a RangingState with a timestamp in milliseconds; a timestamp of 1500 prints as the state
 * in braces followed by "1500ms".
 */
package app.rtt;

import java.util.Locale;

public final class TimedState {
    public final RangingState state;
    public final long timestampMs;

    public TimedState(RangingState state, long timestampMs) {
        this.state = state;
        this.timestampMs = timestampMs;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ROOT, "{%s} %dms", state, timestampMs);
    }
}
