/*
 * Writes log lines to a file, to standard output or nowhere, chosen by the type given at
 * construction. Every instance shares one static appending FileWriter, its current file and the
 * log directory, all guarded by the class lock.
 */
package logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import app.location.TunableConfig;

public final class LogWriter implements LogSink {
    public static FileWriter writer;
    public static File currentFile;
    public static File logDir;
    public final int type;

    public LogWriter(int type) {
        this.type = type;
    }

    public static synchronized void closeWriter() {
        try {
            if (writer != null) {
                writer.close();
                writer = null;
            }
        } catch (Exception e) {
            writer = null;
        }
    }

    public static synchronized void openWriter(File file) {
        closeWriter();
        file.getParentFile().mkdirs();
        try {
            writer = new FileWriter(file, true);
        } catch (Exception e) {
            writer = null;
        }
    }

    @Override
    public final void log(int level, String message, long now) {
        // Type 0 writes to the file, type 1 discards, and any other type prints to System.out.
        switch (this.type) {
            case 0:
                synchronized (LogWriter.class) {
                    File directory = logDir;
                    // Nothing is written until LogManager.init sets logDir, even for an absolute
                    // path.
                    if (directory != null) {
                        String fileName = TunableConfig.getString("LogFilePath", "xps.log.path", "wpslog.txt");
                        File file = null;
                        if (fileName != null && !fileName.isEmpty()) {
                            file = new File(fileName);
                            if (!file.isAbsolute()) {
                                file = new File(directory, fileName);
                            }
                        }
                        // A changed or empty path closes the old writer, so a new LogFilePath
                        // setting takes effect on the next line.
                        if (file == null || !file.equals(currentFile)) {
                            closeWriter();
                        }
                        currentFile = file;
                        if (file != null) {
                            try {
                                // Reopens when no writer is open or the file no longer exists as a
                                // regular file; a failed open leaves writer null and the line is
                                // dropped.
                                if (writer == null || !file.isFile()) {
                                    openWriter(currentFile);
                                }
                                if (writer != null) {
                                    // The stamp uses Locale.ROOT: month-day-two-digit-year, then
                                    // 24-hour time with milliseconds. An IOException closes the
                                    // writer so the next call reopens it.
                                    writer.write(String.format(Locale.ROOT, "%1$tm-%1$td-%1$ty %1$tT.%1$tL ", new Object[]{new Date(now)}));
                                    writer.write(message);
                                    writer.write("\n");
                                    writer.flush();
                                }
                            } catch (IOException e) {
                                closeWriter();
                            }
                        }
                    }
                }
                return;
            case 1:
                return;
            default:
                System.out.println(message);
                return;
        }
    }
}
