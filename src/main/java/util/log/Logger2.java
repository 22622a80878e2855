/*
 * Holds a current level; debug passes DEBUG and the message to log, which compares the two levels.
 */
package util.log;

public final class Logger2 {

    public LogLevel level;

    public final void debug(String s) {
        log(LogLevel.DEBUG, s);
    }

    public final void log(LogLevel level, String s) {
        this.level.compareTo(level);
    }
}
