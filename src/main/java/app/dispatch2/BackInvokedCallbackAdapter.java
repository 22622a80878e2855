/*
 * Adapts the platform back-invoked callback to one of four target types, chosen by an int code
 * given with the target. onBackInvoked casts the target by that code and calls it, so a mismatched
 * pair fails with ClassCastException only when back is invoked.
 */
package app.dispatch2;

import android.window.OnBackInvokedCallback;

import app.back.BackHandler;
import app.ui2.BackInvokedListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        // Code 0 runs a Kotlin function, 1 a listener and 2 a Runnable; any other code treats the
        // target as a BackHandler.
        switch (kind) {
            case 0:
                Function0 function2 = (Function0) target;
                Intrinsics.checkNotNullParameter(function2, "$onBackInvoked");
                function2.invoke();
                return;
            case 1:
                ((BackInvokedListener) target).handleBackPressed();
                return;
            case 2:
                ((Runnable) target).run();
                return;
            default:
                ((BackHandler) target).handleBack();
                return;
        }
    }
}
