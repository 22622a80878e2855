/*
 * Front end for heartbeat storage. Reading the payload and recording a heartbeat both check
 * consent through ConsentChecker first, and when allowed, submit a HeartBeatCallable of the
 * matching kind to the injected executor. The store comes from a HeartBeatStoreProvider created
 * from the context and project id.
 */
package app.heartbeat;

import android.content.Context;

import consent.ConsentChecker;
import coroutines.HeartBeatStoreProvider;
import futures.ListenableTask;
import inject.ValueProvider;
import tasks.TaskUtils;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatManager implements HeartBeatReporter, HeartBeatProvider {
    public final Context context;
    public final ValueProvider storage;
    /**
     * Only its size is read, as a gate in recordHeartBeat; an empty set means no heartbeat is
     * recorded.
     */
    public final Set userAgents;
    public final ValueProvider userAgentPublisher;
    public final Executor executor;

    public HeartBeatManager(Context context, String projectId, Set userAgents, ValueProvider userAgentPublisher, Executor executor) {
        HeartBeatStoreProvider heartBeatStoreProvider = new HeartBeatStoreProvider(context, projectId);
        this.storage = heartBeatStoreProvider;
        this.userAgents = userAgents;
        this.executor = executor;
        this.userAgentPublisher = userAgentPublisher;
        this.context = context;
    }

    /**
     * With consent off, an already-finished task holding an empty string is returned; otherwise
     * the task resolves to the encoded payload produced by kind 0.
     */
    public final ListenableTask getHeartBeatsPayload() {
        if (!ConsentChecker.isEnabled(this.context)) {
            return TaskUtils.forResult("");
        } else {
            return TaskUtils.submit(this.executor, new HeartBeatCallable(this, 0));
        }
    }

    /**
     * Nothing is recorded when the user-agent set is empty or consent is off; the finished tasks
     * built in those branches are discarded, and the submitted task is not returned either.
     */
    public final void recordHeartBeat() {
        if (this.userAgents.size() <= 0) {
            TaskUtils.forResult(null);
        } else if (!ConsentChecker.isEnabled(this.context)) {
            TaskUtils.forResult(null);
        } else {
            TaskUtils.submit(this.executor, new HeartBeatCallable(this, 1));
        }
    }
}
