package app.util;

import java.util.Arrays;

/**
 * Two roles. Built with one int it is a counter that the ScanUtils matching helpers feed: count
 * holds the items without a match (countUnmatched), matchCount those with one (countMatches). Built with (maxFrames, ...) it shortens a
 * stack trace that is too long by keeping its first and last frames.
 */
public final class StackTraceSampler {
    public final int kind;
    public final int maxFrames;
    public int count;
    public int matchCount;

    public StackTraceSampler(int kind) {
        this.kind = kind;
        this.maxFrames = 0;
    }

    public StackTraceSampler(int maxFrames, int unused, int kind) {
        this.kind = kind;
        this.maxFrames = maxFrames;
    }

    /** The first and last maxFrames / 2 frames of a longer trace; a short trace as it is. */
    public StackTraceElement[] sample(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxFrames) {
            return stackTrace;
        }
        int head = maxFrames / 2;
        int tail = maxFrames - head;
        StackTraceElement[] out = Arrays.copyOf(stackTrace, maxFrames);
        System.arraycopy(stackTrace, stackTrace.length - tail, out, head, tail);
        return out;
    }
}
