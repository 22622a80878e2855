package logging;

/**
 * The engine's logger under the second name its files import; it logs as {@link Logger} does.
 */
public class Logger2 extends Logger {

    public static Logger2 createDefault() {
        return new Logger2("WPS.SPI.ApacheRESTClient");
    }

    public Logger2(String tag) {
        super(tag);
    }

    /** Same as {@link #log(int, String, Object...)}: a formatted line at the given level. */
    public final void logf(int level, String f, Object... args) {
        log(level, f, args);
    }
}
