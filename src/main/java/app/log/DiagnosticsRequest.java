/*
 * Builds a work request that runs DiagnosticsWorker. create makes a random UUID, builds a p_2 from
 * that id and the worker's class name, and tags the request with the same class name. Before
 * returning, it checks the expedited rules against the spec's fields. It then builds a second p_2
 * under a new UUID, copying the first one's fields.
 */
package app.log;

import androidx.work.impl.workers.DiagnosticsWorker;

import bf.a_2;

import java.util.LinkedHashSet;
import java.util.UUID;

import app.log.e_2;
import app.log.h_2;

import app.collect.p_2;

import yg.l_2;

public final class DiagnosticsRequest extends BaseWorkRequest {
    public static final DiagnosticsRequest create() {
        UUID id = UUID.randomUUID();
        a_2.m(id, "randomUUID()");

        String uuid = id.toString();
        a_2.m(uuid, "id.toString()");

        String name = DiagnosticsWorker.class.getName();

        // Only the id, a state of 0 and the worker name are given explicitly. The final int
        // argument is passed as is, and the other arguments are zeros, nulls or false.
        p_2 specId = new p_2(uuid, 0, name, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
        String workerClassName = DiagnosticsWorker.class.getName();
        String[] workerClassNames = {workerClassName};
        // The set's capacity comes from a_2.M(1). It is then filled from a one-element array, so
        // the request's only tag is the worker's class name.
        int capacity = a_2.M(1);
        LinkedHashSet tags = new LinkedHashSet<>(capacity);
        l_2.Y(tags, workerClassNames);
        DiagnosticsRequest request = new DiagnosticsRequest(id, specId, tags);

        e_2 constraints = specId.j;

        // The expedited check below fails if the h_3 collection is non-empty or if any of the
        // flags d, b or c is set.
        boolean hasContentOrTriggerConstraints = !constraints.h_3.isEmpty() || constraints.d || constraints.b || constraints.c;
        // These rules apply only when q is set. Otherwise no constraint or delay check runs.
        if (specId.q) {
            if (hasContentOrTriggerConstraints) {
                String message = "Expedited jobs only support network and storage constraints".toString();
                throw new IllegalArgumentException(message);
            }
            // With q set, any g above zero throws, and zero passes.
            if (specId.g > 0) {
                String message = "Expedited jobs cannot be delayed".toString();
                throw new IllegalArgumentException(message);
            }
        }
        // The request built above keeps the first UUID. This second UUID goes only into the copy
        // built below.
        UUID newId = UUID.randomUUID();
        a_2.m(newId, "randomUUID()");

        String newIdString = newId.toString();
        a_2.m(newIdString, "id.toString()");

        String workerClassName2 = specId.c;
        int state = specId.b;
        String inputMergerClassName = specId.d;
        h_2 inputData = specId.e;
        // The h_2 and e_2 values are passed through their constructors instead of shared as the
        // same references.
        h_2 inputDataCopy = new h_2(inputData);

        h_2 outputData = specId.f;
        h_2 outputDataCopy = new h_2(outputData);

        long initialDelay = specId.g;
        long intervalDuration = specId.h_3;
        long flexDuration = specId.i;
        e_2 constraintsCopy = new e_2(specId.j);
        int runAttemptCount = specId.k;

        int backoffPolicy = specId.l;
        long backoffDelayDuration = specId.m;
        long lastEnqueueTime = specId.n;
        long periodCount = specId.o;
        long generation = specId.p;
        boolean expedited = specId.q;
        int outOfQuotaPolicy = specId.r;
        int jitterSharingGroupId = specId.s;
        long periodJitterMillis = specId.u;
        int lastRunAttemptCount = specId.v;
        int lastRunAttemptCount2 = specId.w;
        // Copy of the spec under a fresh id; the copy itself is not used.
        new p_2(newIdString, state, workerClassName2, inputMergerClassName, inputDataCopy, outputDataCopy, initialDelay, intervalDuration, flexDuration, constraintsCopy, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, expedited, outOfQuotaPolicy, jitterSharingGroupId, periodJitterMillis, lastRunAttemptCount, lastRunAttemptCount2, 524288);

        // Returns the request built before the checks, so its id is the first UUID generated.
        return request;
    }

    public DiagnosticsRequest(UUID uuid, p_2 specId, LinkedHashSet linkedHashSet) {
        super(uuid, specId, linkedHashSet);
    }
}
