/*
 * Holds the active log sinks keyed by type name, which Logger.log keeps in line with
 * configuration. init sets LogWriter's directory once, then initializes EventLog.
 */
package logging;

import platform.Context2;
import java.util.HashMap;

public abstract class LogManager {
    public static final HashMap sinks = new HashMap();

    public static synchronized void init(Context2 appContext) {
        synchronized (LogWriter.class) {
            if (LogWriter.logDir == null) {
                LogWriter.logDir = appContext.context.getFilesDir();
            }
        }
        EventLog.init(appContext);
    }
}
