package app.model;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import device.settings.DispatchTask;
import app.net2.ResultTask;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import app.scheduling.i0_2;
import app.location.LocationFix;
import ob.QueueTask;
import r9.q_2;

/**
 * The libraries' own code R8 merged into TopicOperationQueue: Firebase Messaging's topic
 * operation store (load, remove2) and Play measurement's listener registry (a, removeListener).
 * They read obfuscated members of firebase-messaging and play-services-measurement and cannot
 * compile against them; only those libraries use them. Kept here as they stood; this file is not
 * built.
 */
public final class TopicOperationQueueLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class TopicOperationQueue implements s9.d_2 {
    public Object executor;
    public Object prefs;
    public Object queue;
    public boolean running;
    public Object key;
    public Object separator;

    public static TopicOperationQueue load(SharedPreferences prf, Executor executor) {
        TopicOperationQueue request = new TopicOperationQueue();
        request.queue = new ArrayDeque();
        request.running = false;
        request.prefs = prf;
        request.key = "topic_operation_queue";
        request.separator = ",";
        request.executor = executor;
        synchronized (request.queue) {
            ((ArrayDeque) request.queue).clear();
            String rawData = ((SharedPreferences) request.prefs).getString((String) request.key, "");
            // Stored data with no separator is skipped entirely, so a single item "a" without a
            // comma is not loaded.
            if (!TextUtils.isEmpty(rawData) && rawData.contains((String) request.separator)) {
                // Limit -1 keeps trailing empty strings, and empty items are skipped below. For
                // example, "a,,b," yields a and b.
                String[] elements = rawData.split((String) request.separator, -1);
                if (elements.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                int len = elements.length;
                for (int i = 0; i < len; ++i) {
                    String item = elements[i];
                    if (!TextUtils.isEmpty(item)) {
                        ((ArrayDeque) request.queue).add(item);
                    }
                }
            }
        }
        return request;
    }

    @Override
    public final void a(p9.b_2 dinfo) {
        ((r9.e_2) this.executor).n.post(new DispatchTask(this, 23, dinfo));
    }

    public final boolean remove2(String topic) {
        synchronized (((ArrayDeque) this.queue)) {
            boolean isRemoved = ((ArrayDeque) this.queue).remove(topic);
            // A successful removal while no request is running schedules a QueueTask on the
            // executor, still under the queue lock.
            if (isRemoved && !this.running) {
                ((Executor) this.executor).execute(new QueueTask(5, this));
            }
            return isRemoved;
        }
    }

    public final void removeListener(p9.b_2 dinfo) {
        r9.e_2 ecache = (r9.e_2) this.executor;
        q_2 m = (q_2) ecache.j.get((r9.a_2) this.key);
        if (m != null) {
            m.p(dinfo);
        }
    }
    }
}
