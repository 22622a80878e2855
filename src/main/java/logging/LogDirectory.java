package logging;

import app.AppContext;
import java.io.File;

public final class LogDirectory {
    public final File dir;

    public LogDirectory(AppContext appContext) {
        // Event log files go under the app's private files directory.
        this.dir = appContext.context.getFilesDir();
    }
}
