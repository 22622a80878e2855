/*
 * Runs LogoutApi.logout() inside a coroutine and wraps whatever it returns in a success result.
 * create binds the owning source to a new continuation, and invoke runs the body straight away. No
 * error result is built here: an exception from logout propagates.
 */
package app.remote;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.vivo2.state.AppConfig;
import kotlinx.coroutines.CoroutineScope;
import app.logout.LogoutApi;

public final class RemoteStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;


    public RemoteStateCoroutine(PythonRemoteSource pythonRemoteSource, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
    }



    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteStateCoroutine(this.this$0, continuation);
    }

    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        // A null logoutApi fails here even though logout is then called statically on the class.
        this.this$0.logoutApi.getClass();
        // The logout return value is passed through unchanged, whatever its type, including null.
        return AppConfig.success(LogoutApi.logout());
    }
}
