/*
 * Runnable whose kind selects one of two jobs over four untyped fields; the caller must fill them
 * with the matching types, or the casts in run throw ClassCastException. Kind 0 passes workSpec.a
 * to a(...) on each s_2 in the list, then calls Schedulers.scheduleWork with that list. Any other
 * kind looks up a backend for sendRequest, submits an f9.a_2 task to the runtime's executor, and
 * reports the outcome to callback.c.
 */
package app.scheduling;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import app.scheduling.s_2;

public final class ScheduleRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public ScheduleRunnable(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void run() {
        // Kind 0 cancels the work on every scheduler and reschedules; any other kind hands an event to its backend.
        switch (this.kind) {
            case 0:
                List list = (List) this.primary;
                u3.j_2 workSpec = (u3.j_2) this.secondary;
                l3.b_2 configuration = (l3.b_2) this.tertiary;
                WorkDatabase database = (WorkDatabase) this.quaternary;
                Iterator<s_2> it = list.iterator();
                while (it.hasNext()) {
                    s_2 next = it.next();
                    String workSpecId = workSpec.a;
                    next.a(workSpecId);
                }
                // Runs after every s_2 in the list has received the id, with the same
                // configuration, database and list.
                Schedulers.scheduleWork(configuration, database, list);
                return;
            default:
                f9.b_2 runtime = (f9.b_2) this.primary;
                b9.i_2 sendRequest = (b9.i_2) this.secondary;
                y8.g_2 callback = (y8.g_2) this.tertiary;
                b9.h_2 payload = (b9.h_2) this.quaternary;
                Logger logger = f9.b_2.f;
                // getClass throws NullPointerException for a null runtime here, outside the try,
                // so that failure propagates instead of reaching callback.
                runtime.getClass();
                Logger logger2 = f9.b_2.f;
                try {
                    c9.g_2 backend = runtime.c.a(sendRequest.a);
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", sendRequest.a);
                        logger2.warning(format);
                        callback.c(new IllegalArgumentException(format));
                        return;
                    }
                    b9.h_2 decorated = ((z8.d_2) backend).a(payload);
                    i9.c_2 executor = runtime.e;
                    ((h9.l_2) executor).m(new f9.a_2(runtime, sendRequest, decorated, 0));
                    // Called with null right after m returns, whether or not the submitted task
                    // has run yet.
                    callback.c(null);
                    return;
                } catch (Exception e) {
                    // Any exception from lookup, decoration or submission is logged and handed to
                    // callback instead of being thrown.
                    logger2.warning("Error scheduling event " + e.getMessage());
                    callback.c(e);
                    return;
                }
        }
    }
}
