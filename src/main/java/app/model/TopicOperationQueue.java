package app.model;



import app.net2.TaskRunnable;



import app.location.LocationFix;
import app.scheduling.ActivityUtils;



/**
 * The barometric altitude client of the location provider: prefs holds its logger, key its name,
 * separator the executor its results are posted on, queue the LocationProvider they go to and
 * executor the context; running marks a LocationRQ in flight.
 */
public final class TopicOperationQueue {
    public Object executor;
    public Object prefs;
    public Object queue;
    public boolean running;
    public Object key;
    public Object separator;

    public TopicOperationQueue() {
    }

    public final void notifyFailure(int code, String error) {
        ((ActivityUtils) this.separator).post(new CallbackTask(this, code, error, 0));
    }

    public final void notifySuccess(LocationFix fix, BaroBias bias) {
        ((ActivityUtils) this.separator).post(new TaskRunnable(this, fix, bias, 1));
    }

}
