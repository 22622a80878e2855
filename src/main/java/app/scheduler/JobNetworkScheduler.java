/*
 * Runs network sessions through the Android JobScheduler. schedule picks a free job id, submits a
 * job for SchedulerJobService that needs any network, and records the session under that id;
 * terminate either completes or cancels the job and forgets it. A receiver for network started and
 * stopped actions is registered by schedule when not yet listening and dropped by
 * stopListeningIfIdle once no jobs remain pending, with the scheduled flag tracking which state
 * applies. getInstance keeps one instance, whose constructor cancels any pending jobs for
 * SchedulerJobService.
 */
package app.scheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.PersistableBundle;

import app.net2.HttpClient;

import app.network.NetworkScheduler;

import platform.Context2;

import app.util.LocationResult;

import app.wifi.DispatchingReceiver;
import app.wifi.WifiUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

import logging.Logger2;

public final class JobNetworkScheduler extends NetworkScheduler {
    /**
     * Created lazily by getInstance under the class lock.
     */
    public static JobNetworkScheduler  instance;
    public final Logger2               logger;
    public final Context               context;

    // Maps job ids to application-specific job tags
    public final HashMap<Integer, LocationResult> pendingJobs;
    /**
     * terminate treats ids in this set as active: it removes them and broadcasts a completion
     * instead of cancelling the job.
     */
    public final HashSet<Integer>                 activeJobs;

    public final JobScheduler                     jobScheduler;
    /**
     * True while timeoutHandler is registered with HttpClient; keeps schedule from registering it
     * twice and stopListeningIfIdle from unregistering it twice.
     */
    public boolean                                scheduled;

    public final DispatchingReceiver              timeoutHandler;

    public JobNetworkScheduler(Context2 context2) {
        timeoutHandler = new DispatchingReceiver(6, this);
        logger = new Logger2("WPS.SPI.NetworkJobScheduler");
        this.context = context2.context;
        jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        pendingJobs = new HashMap<>();
        activeJobs = new HashSet<>();

        // Cancel any pending jobs of this service.
        ComponentName componentName = new ComponentName(this.context, SchedulerJobService.class);
        // Pending jobs for SchedulerJobService that this new instance has no record of are
        // cancelled, so their ids become free and no unrecorded job remains queued.
        for (JobInfo info : jobScheduler.getAllPendingJobs()) {
            if (info.getService().equals(componentName)) {
                int id = info.getId();
                if (logger.isLoggable(2)) {
                    BaseBundle extras = info.getExtras();
                    logger.log(2,
                            "(%s) canceling outstanding job #%d",
                            extras == null ? null : extras.getString("jobTag"),
                            id);
                }
                jobScheduler.cancel(id);
            }
        }
    }

    /**
     * Builds the instance on the first call with that call's context; contexts passed later are
     * ignored.
     */
    public static synchronized NetworkScheduler getInstance(Context2 context2) {
        if (instance == null) {
            instance = new JobNetworkScheduler(context2);
        }

        return instance;
    }

    @Override
    public final synchronized Integer schedule(NetworkSession networkSession) {
        Integer id;

        // A null id means the id range is exhausted, and nothing is scheduled or registered.
        id = findFreeJobId();
        if (id == null) {
            return null;
        }
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("jobTag", "wps.PeriodicRemoteLocation");
        // The job id is also the session id returned to the caller; the jobTag extra is what the
        // constructor logs for a job it cancels.
        JobInfo jobInfo = new JobInfo.Builder(id.intValue(),
                                               new ComponentName(context, SchedulerJobService.class))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(bundle)
            .build();
        logger.log(2,
                   "(%s) scheduling a new job #%d",
                   "wps.PeriodicRemoteLocation",
                   id);

        // The receiver is registered before the job is submitted; if submission fails,
        // stopListeningIfIdle removes it again when no other jobs are pending.
        if (!scheduled) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.skyhookwireless.ACTION_NETWORK_STARTED");
            intentFilter.addAction("com.skyhookwireless.ACTION_NETWORK_STOPPED");
            HttpClient.getInstance(context).registerReceiver(timeoutHandler, intentFilter);
            scheduled = true;
        }
        if (jobScheduler.schedule(jobInfo) != JobScheduler.RESULT_SUCCESS) {
            logger.log(5,
                       "(%s) failed to schedule a network job",
                       "wps.PeriodicRemoteLocation");
            stopListeningIfIdle();

            return null;
        }
        // The session is recorded only after a successful submit, so terminate on an id that
        // failed to schedule finds nothing.
        pendingJobs.put(id, new LocationResult("wps.PeriodicRemoteLocation", networkSession));
        if (logger.isLoggable(2)) {
            logger.log(2, "pending jobs now: " + pendingJobs.size());
        }

        return id;
    }

    @Override
    public final Object clone() {
        return null;
    }

    @Override
    public final synchronized void terminate(int jobId) {
        // Unknown ids are logged and ignored, which also makes a second terminate of the same id a
        // no-op.
        LocationResult pair = pendingJobs.get(jobId);
        if (pair == null) {
            if (logger.isLoggable(5)) {
                logger.log(5,
                           "attempted to terminate a non-existing job #" + jobId);
            }
            return;
        }

        String job = (String) pair.first;
        // An active job gets a completion broadcast carrying its id, while a job still waiting is
        // cancelled in JobScheduler; either way the id then leaves pendingJobs and the receiver is
        // dropped if nothing remains.
        if (activeJobs.contains(jobId)) {
            if (logger.isLoggable(2)) {
                logger.log(2,
                           "(%s) completing an active job #%d",
                           job,
                           jobId);
            }
            activeJobs.remove(jobId);
            Intent intent = new Intent("com.skyhookwireless.ACTION_NETWORK_COMPLETED");
            intent.putExtra("jobId", jobId);
            HttpClient.getInstance(context).sendBroadcast(intent);
        } else {
            if (logger.isLoggable(2)) {
                logger.log(2,
                           "(%s) canceling a pending job #%d",
                           job,
                           jobId);
            }
            jobScheduler.cancel(jobId);
        }
        pendingJobs.remove(Integer.valueOf(jobId));
        if (logger.isLoggable(2)) {
            logger.log(2, "pending jobs now: " + pendingJobs.size());
        }
        stopListeningIfIdle();
    }

    /**
     * Walks the pending ids in ascending TreeSet order from a fixed base, bumping the candidate on
     * each match; with pending ids base, base+1 and base+5 it returns base+2. The candidate is a
     * long so the check against Integer.MAX_VALUE cannot overflow.
     */
    public final Integer findFreeJobId() {
        TreeSet<Integer> ids = new TreeSet<>();
        for (JobInfo ji : jobScheduler.getAllPendingJobs()) {
            ids.add(ji.getId());
        }
        long candidateId = 1610547200L;
        for (int busyId : ids) {
            if (candidateId == busyId) {
                if (logger.isLoggable(2)) {
                    logger.log(2,
                               "job %d is already occupied",
                               candidateId);
                }
                candidateId++;
            }
        }
        if (candidateId > Integer.MAX_VALUE) {
            // ran out of job ids
            if (logger.isLoggable(5)) {
                logger.log(5,
                           WifiUtils.concatLong("job id overflow: ", candidateId));
            }
            return null;
        }

        return (int) candidateId;
    }

    /**
     * Called from schedule's failure path and from terminate.
     */
    public final void stopListeningIfIdle() {
        if (scheduled && pendingJobs.isEmpty()) {
            HttpClient.getInstance(context).unregisterReceiver(timeoutHandler);
            scheduled = false;
        }
    }
}
