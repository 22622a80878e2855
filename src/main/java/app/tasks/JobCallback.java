/*
 * Declares three callbacks for scheduled-job work: handling an Intent, starting a job, and
 * stopping one by id.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void handleIntent(Intent intent);

    boolean onStopJob(int id);

    void onStartJob(JobParameters jobParameters);
}
