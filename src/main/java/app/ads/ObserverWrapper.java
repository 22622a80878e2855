/*
 * Lets a Kotlin one-argument function be registered as a LiveData Observer: onChanged hands each
 * new value straight to the function and drops whatever it returns. The function is also exposed
 * through FunctionAdapter, and equals and hashCode depend on it alone. So a second wrapper built
 * around the same function is equal to the first and has the same hash.
 */
package app.ads;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to Observer. id only selects a switch branch, and every branch behaves the
 * same.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Any int is accepted, negatives included; values outside 0 to 4 land in the default branch,
     * which behaves the same.
     */
    public final int id;
    /**
     * Must not be null, because hashCode calls its hashCode with no check.
     */
    public final Function1 function;

    public ObserverWrapper(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped function and ignores id. Any object implementing
        // both Observer and FunctionAdapter can match, not only this class.
        boolean z = false;
        switch (this.id) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on
                    // the first argument. So a delegate equal to this function makes the two
                    // wrappers equal even when their ids differ.
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.id;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                // Gives the function's own hash regardless of id, which keeps it consistent with
                // equals: wrappers equal by function always share a hash.
                return function1.hashCode();
            case 1:
                return function1.hashCode();
            case 2:
                return function1.hashCode();
            case 3:
                return function1.hashCode();
            case 4:
                return function1.hashCode();
            default:
                return function1.hashCode();
        }
    }
}
