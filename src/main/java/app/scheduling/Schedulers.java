/*
 * Static helpers that read work spec lists from the DAO between c() and j() on the database and
 * pass them to schedulers. scheduleWork reads three lists, stamps two of them with
 * markEnqueuedTime, and gives each s_2 one batch according to its e() result.
 */
package app.scheduling;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.scheduling.s_2;

public abstract class Schedulers {
    public static final String TAG = l3.s_2.f("Schedulers");

    /**
     * One currentTimeMillis value is used for the whole list, so every id in a call gets the same
     * timestamp; an empty list skips the clock read.
     */
    public static void markEnqueuedTime(u3.r_2 workSpecDao, a7.b_2 viewModelFactory, ArrayList arrayList) {
        if (arrayList.size() > 0) {
            viewModelFactory.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                workSpecDao.i(currentTimeMillis, ((u3.p_2) it.next()).a);
            }
        }
    }

    public static void scheduleWork(l3.b_2 configuration, WorkDatabase database, List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        u3.r_2 workSpecDao = database.u();
        // j() in the finally block runs even when a DAO call throws; n() is reached only after all
        // reads succeed.
        database.c();
        ArrayList eligible;
        ArrayList allEligible;
        try {
            ArrayList pending = workSpecDao.c();
            markEnqueuedTime(workSpecDao, configuration.c, pending);
            eligible = workSpecDao.b(configuration.j);
            markEnqueuedTime(workSpecDao, configuration.c, eligible);
            // pending is appended after the b(configuration.j) results, so the eligible batch
            // lists those first.
            eligible.addAll(pending);
            allEligible = workSpecDao.a();
            database.n();
        } finally {
            database.j();
        }
        if (eligible.size() > 0) {
            u3.p_2[] workSpecIdArr = (u3.p_2[]) eligible.toArray(new u3.p_2[eligible.size()]);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                s_2 scheduler = (s_2) it.next();
                // Schedulers whose e() is true get the eligible batch, and the loop below gives
                // the a() batch only to those where it is false, so each receives at most one
                // batch.
                if (scheduler.e()) {
                    scheduler.b(workSpecIdArr);
                }
            }
        }
        if (allEligible.size() > 0) {
            u3.p_2[] workSpecIdArr2 = (u3.p_2[]) allEligible.toArray(new u3.p_2[allEligible.size()]);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                s_2 scheduler2 = (s_2) it2.next();
                if (!scheduler2.e()) {
                    scheduler2.b(workSpecIdArr2);
                }
            }
        }
    }
}
