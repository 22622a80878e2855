package app.ads;

import androidx.lifecycle.g0_2;

import bf.Intrinsics;

import kh.FunctionAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to g0_2. id only selects a switch branch, and every branch behaves the
 * same.
 */
public final class ObserverWrapper implements g0_2, FunctionAdapter {
    public final int id;
    public final Function1 function;

    public ObserverWrapper(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override // kh.FunctionAdapter
    public final Function1 a() {
        return this.function;
    }

    @Override // androidx.lifecycle.g0_2
    public final void b(Object obj) {
        // Every id forwards the value unchanged to function.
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
        // both g0_2 and FunctionAdapter can match, not only this class.
        boolean z = false;
        switch (this.id) {
            case 0:
                if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.h(this.function, ((FunctionAdapter) obj).a());
                }
                return z;
            case 1:
                if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.h(this.function, ((FunctionAdapter) obj).a());
                }
                return z;
            case 2:
                if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.h(this.function, ((FunctionAdapter) obj).a());
                }
                return z;
            case 3:
                if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.h(this.function, ((FunctionAdapter) obj).a());
                }
                return z;
            case 4:
                if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.h(this.function, ((FunctionAdapter) obj).a());
                }
                return z;
            default:
                if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.h(this.function, ((FunctionAdapter) obj).a());
                }
                return z;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash comes from the function alone, which agrees with equals ignoring id.
        int i = this.id;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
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
