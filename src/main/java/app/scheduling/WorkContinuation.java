/*
 * Holds a list of work items and the string form of each item's a field, collected in order, plus
 * a helper that checks an id set against a continuation.
 */
package app.scheduling;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.scheduling.g0_2;

public final class WorkContinuation extends z9.f_2 {
    public static final String TAG = l3.s_2.f("WorkContinuationImpl");
    public final ArrayList allIds;
    public boolean enqueued;
    public final ArrayList ids;
    public u3.l_2 result;
    public final List work;
    public final g0_2 workManagerImpl;

    public WorkContinuation(g0_2 workManagerImpl, List list) {
        this.workManagerImpl = workManagerImpl;
        this.work = list;
        // ids and allIds start with the same strings in list order; ids is pre-sized to the list.
        this.ids = new ArrayList(list.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String uuid = ((l3.z_2) list.get(i)).a.toString();
            bf.a_2.m(uuid, "id.toString()");
            this.ids.add(uuid);
            this.allIds.add(uuid);
        }
    }

    public static boolean hasCycles(WorkContinuation workContinuation, HashSet hashSet) {
        // Adds this continuation's ids to the caller's set and tests newIdSet's result against
        // every entry. On no match it removes those ids again before returning false; on a match
        // they stay in the set.
        hashSet.addAll(workContinuation.ids);
        HashSet hashSetNewIdSet = newIdSet(workContinuation);
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (hashSetNewIdSet.contains((String) it.next())) {
                return true;
            }
        }
        hashSet.removeAll(workContinuation.ids);
        return false;
    }

    // Returns an empty set; no ids are collected here.
    public static HashSet newIdSet(WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        workContinuation.getClass();
        return hashSet;
    }
}
