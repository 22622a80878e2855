/*
 * Abstract JobService that JobNetworkScheduler names as its jobs' component.
 */
package app.scheduler;

import android.app.job.JobService;

public abstract class SchedulerJobService extends JobService {}
