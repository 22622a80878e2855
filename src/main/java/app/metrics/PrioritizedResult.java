/*
 * Immutable record of one remote request's outcome: its status, fixes, the scan it answered, a
 * priority and a scan count, ordered by priority.
 */
package app.metrics;

import java.util.Collections;
import java.util.List;

import app.location.WpsStatus;
import app.request.ScanSnapshot;

public final class PrioritizedResult implements Comparable {
    public final WpsStatus status;
    public final List results;
    public final ScanSnapshot scanResult;
    public final int priority;
    public final int scanCount;

    public PrioritizedResult(WpsStatus status, List results, ScanSnapshot scanResult, int priority, int scanCount) {
        this.status = status;
        // A null list stays null. Otherwise a read-only view is stored, and it still reflects
        // later changes to the passed list.
        this.results = results == null ? results : Collections.unmodifiableList(results);
        this.scanResult = scanResult;
        this.priority = priority;
        this.scanCount = scanCount;
    }

    @Override
    public final int compareTo(Object object) {
        PrioritizedResult remote = (PrioritizedResult) object;
        // Ascending by priority: for example, 2 compared with 5 gives -3.
        return this.priority - remote.priority;
    }
}
