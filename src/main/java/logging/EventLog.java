/*
 * Appends events as one JSON object per line to a file when the EventLogEnabled setting is on.
 * init must run first: it creates the shared Gson serializer and registers one LogDirectory sink.
 * write serializes the map once, copies the sink set under the class lock, then appends the line
 * for each sink while holding that sink's monitor.
 */
package logging;

import platform.Context2;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import app.location.TunableConfig;
import org.json.JSONObject;

public abstract class EventLog {
    public static LogDirectory fileSink;
    public static volatile com.google.gson.Gson gson;
    public static final HashSet sinks = new HashSet();

    /**
     * Idempotent: later calls find fileSink and gson already set and change nothing, so this
     * method never adds the directory twice.
     */
    public static synchronized void init(Context2 appContext) {
        if (fileSink == null) {
            LogDirectory directory = new LogDirectory(appContext);
            fileSink = directory;
            synchronized (EventLog.class) {
                sinks.add(directory);
            }
        }
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
    }

    public static void record(LinkedHashMap payload) {
        write(payload);
    }

    public static boolean isEnabled() {
        return TunableConfig.getBoolean("EventLogEnabled", "xps.elog", false);
    }

    public static void write(LinkedHashMap payload) {
        ArrayList array;
        if (isEnabled()) {
            com.google.gson.Gson serializer = gson;
            String output = null;
            if (serializer != null) {
                JSONObject json;
                try {
                    // The Gson output is parsed back into a JSONObject, and if that throws, the
                    // JSONObject map constructor is used instead. Without init, gson is null and
                    // nothing is written.
                    json = new JSONObject(serializer.toJson(payload));
                } catch (Throwable th) {
                    json = new JSONObject(payload);
                }
                output = json.toString();
            }
            String json3 = output;
            if (json3 != null) {
                if (!json3.isEmpty()) {
                    synchronized (EventLog.class) {
                        array = new ArrayList(sinks);
                    }
                    Iterator iterator = array.iterator();
                    while (iterator.hasNext()) {
                        LogDirectory path = (LogDirectory) iterator.next();
                        synchronized (path) {
                            File directory = path.dir;
                            // The name defaults to wpslog.json. A relative name is resolved in the
                            // sink's directory, an absolute one is used as given, and an empty
                            // name skips the sink.
                            String fileName = TunableConfig.getString("EventLogFilePath", "xps.elog.path", "wpslog.json");
                            File file = null;
                            if (fileName != null && !fileName.isEmpty()) {
                                file = new File(fileName);
                                if (directory != null && !file.isAbsolute()) {
                                    file = new File(directory, fileName);
                                }
                            }
                            if (file != null) {
                                file.getParentFile().mkdirs();
                                // Append mode, so lines accumulate across calls; an IOException
                                // drops the event silently.
                                try (FileWriter writer = new FileWriter(file, true)) {
                                    writer.write(json3);
                                    writer.write("\n");
                                    writer.close();
                                } catch (IOException unused) {
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
    }
}
