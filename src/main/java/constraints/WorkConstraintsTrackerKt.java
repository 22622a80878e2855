/*
 * Starts tracking the constraints of one work spec. trackConstraints creates a fresh job, launches
 * TrackConstraintsJob in a scope built from the given dispatcher plus that job, and returns the
 * job as the caller's handle. TAG holds the log tag from Logger.tagWithPrefix.
 */
package constraints;

import app.concurrency.ActionPanel;
import app.concurrency.TrackerJob;

import app.collect.WorkSpecId;

import androidx.work.Logger;

import app.router.setup.RouterSetupSteps;

import app.time2.AttributeReader;

import checks.Checks;

import coroutines.CoroutineUtils;

import scope.ScopeFactory;

public abstract class WorkConstraintsTrackerKt {

    public static final String TAG;

    static {
        String string = Logger.tagWithPrefix("WorkConstraintsTracker");
        Checks.checkExpression(string, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = string;
    }

    public static final TrackerJob trackConstraints(RouterSetupSteps routerSetupSteps, WorkSpecId workSpecId, ActionPanel actionPanel, ConstraintsListener constraintsListener) {
        Checks.checkParameter(routerSetupSteps, "<this>");
        Checks.checkParameter(actionPanel, "dispatcher");
        Checks.checkParameter(constraintsListener, "listener");
        // The job is created first so that the same object both joins the scope and is returned.
        TrackerJob job = AttributeReader.newJob();
        CoroutineUtils.launch(ScopeFactory.create(Checks.plus(actionPanel, job)), null, new TrackConstraintsJob(routerSetupSteps, workSpecId, constraintsListener, null), 3);
        return job;
    }
}
