package app.util;

/**
 * A positioning component that tells a Receiver when it has news (a fix, a scan, an alarm).
 */
public interface EventSource {
    void addReceiver(Receiver receiver);
}
