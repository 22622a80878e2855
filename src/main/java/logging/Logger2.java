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
}
