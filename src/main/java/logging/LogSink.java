/*
 * Receives one formatted line and the wall-clock millis Logger stamped on it.
 */
package logging;

public interface LogSink {
    void log(int level, String message, long timeMillis);
}
