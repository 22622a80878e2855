/*
 * Entry point for Python-backed operations: each of the four public methods wraps one task lambda
 * in withContext on the IO dispatcher, so the task body runs on an IO thread while the caller
 * suspends until the result is ready. The tasks reach the interpreter through this instance's
 * fields.
 */
package app.remote;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.logout.LogoutApi;
import app.resource.Resource;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;

import kotlin.coroutines.Continuation;

public final class PythonRemoteSource {
    public final LogoutApi python;
    /** The same Python source, under the name some tasks read. */
    public final LogoutApi logoutApi;

    /**
     * Both fields receive the same instance; the tasks in this package read python.
     */
    public PythonRemoteSource(LogoutApi logoutApi) {
        this.python = logoutApi;
        this.logoutApi = logoutApi;
    }

    public final Object checkConnectionTask(String ip, boolean isMainApplication, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new CheckConnectionHguRequest(this, ip, isMainApplication, null), continuation);
    }

    public final Object loadDefaultParams(Continuation<? super Resource<ParamsUnifiedModel>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DefaultParamsTask(this, null), continuation);
    }

    /**
     * appParam becomes UpdateParamsTask's only captured value, later sent to Python after "prod".
     */
    public final Object updateParams(String appParam, Continuation<? super Resource> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateParamsTask(this, appParam, null), continuation);
    }

    public final Object prepareSession(String user, String psw, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new OrdersByUserCoroutine(this, user, psw, null), continuation);
    }
}
