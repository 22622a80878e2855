/*
 * Captures the app's files directory once, as the base for relative event-log paths.
 */
package logging;

import platform.Context2;
import java.io.File;

public final class LogDirectory {
    public final File dir;

    public LogDirectory(Context2 appContext) {
        this.dir = appContext.context.getFilesDir();
    }
}
