/*
 * Creates a dispatcher with a private lock object and an empty callback list, rejecting a null
 * executor through Kotlin's parameter check.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackDispatcher {
    public final Object lock;
    public final ArrayList callbacks;
    public boolean started;
    public Function0 enabledCallback;

    public BackDispatcher(Executor executor, Function0 reportAction) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.lock = new Object();
        this.callbacks = new ArrayList();
    }
}
