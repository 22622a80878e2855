/*
 * Filters, formats and fans out log messages to the sinks named by configuration. Each call
 * rechecks the LogEnabled and LogLevel settings in isLoggable and builds one line with thread id,
 * tag and level name. It then reconciles LogManager.sinks with the comma-separated LogType setting
 * and passes the same line and timestamp to every sink outside the lock. Level codes are debug 1,
 * error 2, info 3, verbose 4 and warn 5.
 */
package logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Set;
import app.location.HashUtils;
import app.location.TunableConfig;

public class Logger {
    /**
     * When set, isLoggable returns false for every level, whatever the configuration says.
     */
    public volatile boolean disabled;
    public final String tag;

    public static Logger createDefault() {
        return new Logger("WPS.SPI.ApacheRESTClient");
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void debug(String f, Object... args) {
        log(1, f, args);
    }

    public final void error(String f, Object... args) {
        log(2, f, args);
    }

    public final void info(String f, Object... args) {
        log(3, f, args);
    }

    /** The same as logThrowable. */
    public final void error(int level, String f, Throwable t) {
        logThrowable(level, f, t);
    }

    public final boolean isErrorEnabled() {
        return isLoggable(2);
    }

    public final boolean isVerboseEnabled() {
        return isLoggable(4);
    }

    public final void verbose(String f, Object... args) {
        log(4, f, args);
    }

    public final void verboseThrowable(String message, Throwable tr) {
        logThrowable(4, message, tr);
    }

    public final void warn(String f, Object... args) {
        log(5, f, args);
    }

    public final void warnThrowable(String message, Throwable tr) {
        logThrowable(5, message, tr);
    }

    public final void error(String message, Throwable tr) {
        logThrowable(2, message, tr);
    }

    public final boolean isLoggable(int level) {
        if (this.disabled) {
            return false;
        }
        boolean loggable = false;
        try {
            if (TunableConfig.getBoolean("LogEnabled", "xps.log", false)) {
                // Example: with a minimum code of 1 (debug, rank 2), a verbose call (code 4, rank
                // 1) gives 2 - 1 = 1 and is dropped, while warn (code 5, rank 4) gives -2 and is
                // logged. A code of 0 raises a NullPointerException that is not caught; an
                // IllegalArgumentException only makes the result false.
                int minLevel = HashUtils.parseLevel(TunableConfig.getString("LogLevel", "xps.log.level", "DEBUG"));
                if (minLevel == 0 || level == 0) {
                    throw null;
                }
                // A message is loggable when its severity is at least the configured minimum severity.
                if (severity(minLevel) - severity(level) <= 0) {
                    loggable = true;
                }
            }
        } catch (IllegalArgumentException e) {
        }
        return loggable;
    }

    /** Maps a level code to its rank: verbose < debug < info < warn < error. */
    private static int severity(int code) {
        switch (code) {
            case 4:
                return 1;
            case 1:
                return 2;
            case 3:
                return 3;
            case 5:
                return 4;
            case 2:
                return 5;
            default:
                // Unknown codes keep their own value as rank, so they compare numerically against
                // the 1–5 ranks.
                return code;
        }
    }

    public final void log(int level, String f, Object... args) {
        if (isLoggable(level)) {
            // Formatting only happens when arguments are passed, so a message without arguments
            // may contain an unescaped %. A bad format string is logged as a wrong message format
            // line instead of being thrown.
            if (args.length > 0) {
                try {
                    f = String.format(Locale.US, f, args);
                } catch (IllegalFormatException e) {
                    f = new StringBuilder("wrong message format: ").append(f).append(" (").append(e.getMessage()).append(")").toString();
                }
            }
            StringBuilder sb = new StringBuilder(f.length() + 256);
            StringBuilder sb2 = sb.append(" thrd=").append(Thread.currentThread().getId()).append(" ").append(this.tag).append(" [").append(HashUtils.levelName(level)).append("] ").append(f);
            String message = sb2.toString();
            // One timestamp is taken before fan-out, so every sink records the same time for this
            // line.
            long now = System.currentTimeMillis();
            ArrayList snapshot;
            synchronized (LogManager.class) {
                // Bring the active sinks in line with the configured sink types.
                Set configured = new HashSet(Arrays.asList(TunableConfig.getString("LogType", "xps.log.type", "BUILT_IN").split(",")));
                Set active = LogManager.sinks.keySet();
                if (!configured.equals(active)) {
                    HashSet added = new HashSet(configured);
                    added.removeAll(active);
                    HashSet removed = new HashSet(active);
                    removed.removeAll(configured);
                    for (String name : (HashSet<String>) removed) {
                        LogManager.sinks.remove(name);
                    }
                    for (String name : (HashSet<String>) added) {
                        Object sink;
                        switch (name) {
                            case "STDOUT":
                                sink = new LogWriter(2);
                                break;
                            case "BUILT_IN":
                                sink = new AndroidLogSink();
                                break;
                            case "FILE":
                                sink = new LogWriter(0);
                                break;
                            default:
                                sink = new LogWriter(1);
                                break;
                        }
                        LogManager.sinks.put(name, sink);
                    }
                }
                // The copy lets sinks do their file or Log I/O without holding the LogManager
                // lock.
                snapshot = new ArrayList(LogManager.sinks.values());
            }
            for (LogSink sink : (ArrayList<LogSink>) snapshot) {
                sink.log(level, message, now);
            }
        }
    }

    /** Same as {@link #logThrowable}, under the name some callers use. */
    public final void logException(int level, String message, Throwable tr) {
        logThrowable(level, message, tr);
    }

    /** Same as {@link #logThrowable}, under the short name the cell code uses. */
    public final void ex(int level, String message, Throwable tr) {
        logThrowable(level, message, tr);
    }

    public final void logThrowable(int level, String message, Throwable tr) {
        if (isLoggable(level)) {
            // Each line of the message and of the stack trace becomes its own log call at this
            // level. LineOutputStream passes no arguments, so a % in trace text is never treated
            // as a format, and closing flushes the last partial line.
            PrintStream ps = new PrintStream(new LineOutputStream(this, level));
            try {
                ps.println(message);
                tr.printStackTrace(ps);
            } finally {
                ps.close();
            }
        }
    }
}
