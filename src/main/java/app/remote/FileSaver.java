/*
 * Holds the data sources and preferences that a document and diagnostics flow uses, together with
 * the IO dispatcher, and offers a static helper that streams an HTTP response body to a file path.
 * The constructor takes the dispatcher from Dispatchers.getIO() itself rather than from its
 * caller. writeToFile copies the body through a FileOutputStream in fixed-size chunks and signals
 * success by returning the path it was given.
 */
package app.remote;

import android.util.Log;

import api.DocumentApi;
import api.UserApi;
import app.auth.AppPreferences;
import okhttp3.ResponseBody;
import app.net.ErrorMapper;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileSaver {
    public final AppPreferences settings;
    public final CoroutineDispatcher dispatcher;
    public final ErrorMapper cache;
    public final UserApi localSource;
    public final DocumentApi remoteSource;

    public FileSaver(DocumentApi documentRemoteDataSource, UserApi diagnosticsLocalDataSource, ErrorMapper diagnosticsCacheDataSource, AppPreferences sharedPreferences) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.remoteSource = documentRemoteDataSource;
        this.localSource = diagnosticsLocalDataSource;
        this.cache = diagnosticsCacheDataSource;
        this.settings = sharedPreferences;
        this.dispatcher = dispatcher;
    }

    // Copies the body's stream to the given path; returns the path, or "" when nothing was saved.
    public static String writeToFile(ResponseBody fileData, String path) throws IOException {
        // A null path fails here with the Kotlin null-check exception, before the body is touched.
        Intrinsics.checkNotNullParameter(path, "pathWhereYouWantToSaveFile");
        if (fileData == null) {
            return "";
        }
        InputStream inputStream = null;
        try {
            inputStream = fileData.byteStream();
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                // Each read fills at most 4096 bytes, so a 10,000-byte body is written as 4096,
                // 4096 and 1808 bytes before read returns -1.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } catch (Throwable th) {
                // Closes the output stream, attaching any close failure to th as a suppressed
                // exception, then rethrows so the outer handlers also close the input stream.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Exception e) {
            Log.e("saveFile", e.toString());
            if (inputStream != null) {
                inputStream.close();
            }
            return "";
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();
        return path;
    }
}
