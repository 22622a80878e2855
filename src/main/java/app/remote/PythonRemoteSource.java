package app.remote;

import app.concurrency.CoroutineDispatchers;
import app.coroutines.CoroutineUtils;
import app.logout.LogoutApi;

import kotlin.coroutines.Continuation;

/**
 * Entry points that run the Python-backed tasks on the IO dispatcher, so blocking Python calls
 * stay off the caller's thread.
 */
public final class PythonRemoteSource {
    public final LogoutApi python;

    public PythonRemoteSource(LogoutApi logoutApi) {
        this.python = logoutApi;
    }

    /**
     * This suspends the caller until the task finishes, then resumes with the task's result state.
     */
    public final Object checkConnectionTask(String ip, boolean isMainApplication, Continuation continuation) {
        return CoroutineUtils.withContext(continuation, CoroutineDispatchers.IO, new ConnectionCheckTask(this, ip, isMainApplication, null));
    }

    public final Object loadDefaultParams(Continuation continuation) {
        return CoroutineUtils.withContext(continuation, CoroutineDispatchers.IO, new DefaultParamsTask(this, null));
    }

    public final Object prepareSession(String user, String psw, Continuation continuation) {
        return CoroutineUtils.withContext(continuation, CoroutineDispatchers.IO, new SessionTask(this, user, psw, null));
    }
}
