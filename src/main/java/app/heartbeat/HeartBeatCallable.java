/*
 * Runs one of two heartbeat jobs against a HeartBeatManager, each inside a block synchronized on
 * that manager, so jobs on the same manager run one at a time. Kind 0 reads every stored
 * heartbeat, clears the store, and encodes the entries as JSON, then gzip, then Base64, returning
 * the text. Any other kind writes the current time and the publisher's current user agent into the
 * store and returns null.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import useragent.UserAgentSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatCallable implements Callable {
   // 0 builds the compressed heartbeat payload, any other value records a heartbeat
   public final int kind;
    /**
     * Supplies the store and the user-agent provider, and is also the lock object for both jobs.
     */
    public final HeartBeatManager controller;

    public HeartBeatCallable(HeartBeatManager controller, int type) {
        this.kind = type;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatManager controller;
        HeartBeatStore store;
        int i;
        HeartBeatResult result;
        JSONObject entry;
        JSONArray array;
        JSONObject object;
        ByteArrayOutputStream byteStream;
        Base64OutputStream base64OutputStream;
        OutputStream gzipStream;
        ArrayList heartBeats;
        switch (this.kind) {
            case 0:
                controller = this.controller;
                synchronized(controller) {
                    controller = this.controller;
                    store = (HeartBeatStore) controller.storage.get();
                    heartBeats = store.getHeartBeats();
                    // The store is cleared right after reading, before any JSON or stream work,
                    // and nothing later in this block puts the read entries back if an exception
                    // follows.
                    store.clear();
                    array = new JSONArray();
                    // Each result becomes an object {"agent": ..., "dates": [...]}, so three
                    // stored results give a three-element array.
                    for(i = 0; i < heartBeats.size(); ++i) {
                        result = (HeartBeatResult) heartBeats.get(i);
                        entry = new JSONObject();
                        entry.put("agent", result.userAgent);
                        entry.put("dates", new JSONArray(result.usedDates));
                        array.put(entry);
                    }

                    object = new JSONObject();
                    object.put("heartbeats", array);
                    // The top-level object is {"heartbeats": [...], "version": "2"}, written even
                    // when the array is empty.
                    object.put("version", "2");
                    byteStream = new ByteArrayOutputStream();
                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    base64OutputStream = new Base64OutputStream(byteStream, 11);

                    try {
                        // Streams are layered so that bytes written here are compressed first and
                        // the compressed bytes are then Base64-encoded into byteStream.
                        gzipStream = new GZIPOutputStream(base64OutputStream);
                        String json = object.toString();

                        try {
                            byte[] bytes = json.getBytes("UTF-8");
                            gzipStream.write(bytes);
                        } catch (Throwable writeError) {
                            // On a write failure the gzip stream is still closed, and any close
                            // error is attached to the write error as suppressed instead of
                            // replacing it.
                            try {
                                gzipStream.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }

                            throw writeError;
                        }

                        // Closing the gzip stream writes its trailer through to the Base64 stream,
                        // so this must come before the Base64 stream is closed and the bytes are
                        // read.
                        gzipStream.close();
                    } catch (Throwable error) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }

                        throw error;
                    }

                    base64OutputStream.close();
                    // Base64 output is plain ASCII, so decoding the collected bytes as UTF-8 gives
                    // back exactly the encoded text.
                    return byteStream.toString("UTF-8");
                }
            default:
                controller = this.controller;
                synchronized(controller) {
                    controller = this.controller;
                    store = (HeartBeatStore) controller.storage.get();
                    // Wall-clock time in milliseconds, stored together with the user agent the
                    // publisher reports at this moment.
                    long now = System.currentTimeMillis();
                    UserAgentSource userAgentPublisher = (UserAgentSource) controller.userAgentPublisher.get();
                    store.update(now, userAgentPublisher.getUserAgent());
                    return null;
                }
        }
    }
}
