/*
 * Wraps a Kotlin one-argument function so it can be registered as an androidx.lifecycle Observer.
 * Each value passed to onChanged goes straight to the stored callback, and getFunctionDelegate
 * hands that same callback back out. The integer kind is stored at construction and switched on in
 * every method, yet every branch, default included, does the same thing, so an instance's
 * behaviour depends only on its callback. equals and hashCode are both derived from the callback,
 * which keeps the two consistent for hash-based collections.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapter that lets a Function1 act as a Observer and exposes that function through FunctionAdapter.
 * Identity rests on the callback alone: kind plays no part in equals or hashCode, so two instances
 * built with different kinds around the same function are equal.
 */
public final class CallbackObserver implements androidx.lifecycle.Observer, FunctionAdapter {
    // Tag of the call site; every variant forwards to the same callback.
    public final int kind;
    /**
     * Set once in the constructor and never replaced, it is the only input to the results of
     * equals, hashCode, getFunctionDelegate and onChanged. No null check is made, so a null
     * function is accepted here and fails only later, when hashCode or onChanged dereferences it.
     */
    public final Function1 callback;

    /**
     * Any int is accepted as kind. Values 1 to 29 hit an explicit case and every other value, such
     * as 0 or -5, reaches default, but all paths assign the same function, so new
     * CallbackObserver(0, f) and new CallbackObserver(29, f) end up in the same state.
     */
    public CallbackObserver(int i, Function1 function) {
        this.kind = i;
        // Because callback is final, every branch has to assign it exactly once before returning,
        // and a branch that skipped the assignment would not compile.
        switch (i) {
            case 2:
                this.callback = function;
                return;
            case 29:
                this.callback = function;
                return;
            case 28:
                this.callback = function;
                return;
            case 27:
                this.callback = function;
                return;
            case 26:
                this.callback = function;
                return;
            case 25:
                this.callback = function;
                return;
            case 24:
                this.callback = function;
                return;
            case 23:
                this.callback = function;
                return;
            case 22:
                this.callback = function;
                return;
            case 21:
                this.callback = function;
                return;
            case 20:
                this.callback = function;
                return;
            case 19:
                this.callback = function;
                return;
            case 18:
                this.callback = function;
                return;
            case 17:
                this.callback = function;
                return;
            case 16:
                this.callback = function;
                return;
            case 15:
                this.callback = function;
                return;
            case 14:
                this.callback = function;
                return;
            case 13:
                this.callback = function;
                return;
            case 12:
                this.callback = function;
                return;
            case 11:
                this.callback = function;
                return;
            case 10:
                this.callback = function;
                return;
            case 9:
                this.callback = function;
                return;
            case 8:
                this.callback = function;
                return;
            case 7:
                this.callback = function;
                return;
            case 6:
                this.callback = function;
                return;
            case 5:
                this.callback = function;
                return;
            case 4:
                this.callback = function;
                return;
            case 3:
                this.callback = function;
                return;
            case 1:
                this.callback = function;
                return;
            // Reached by any kind outside 1 to 29, and it behaves exactly like the listed cases.
            default:
                this.callback = function;
                return;
        }
    }

    /**
     * Part of the FunctionAdapter contract. equals on this class reads the other side's wrapped
     * function through this method, so returning anything but the stored callback would break
     * equality between wrappers of the same function.
     */
    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }




    /**
     * Accepts any object that is both a Observer and a FunctionAdapter, not only this class, and
     * compares callbacks through bf.a_2.h. Null and unrelated types give false. Equality survives
     * re-wrapping: new CallbackObserver(5, f) equals new CallbackObserver(9, f). Symmetry holds
     * only if the other class compares callbacks the same way.
     */
    @Override
    public final boolean equals(Object obj) {
        // The switch on kind does not change the result: every case, default included, runs the
        // same two-interface test and then the same comparison.
        switch (this.kind) {
            case 2:
                // Both interface checks must pass before the callbacks are compared at all.
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    // Intrinsics.areEqual is null-safe. It returns true when both sides are null
                    // and otherwise calls equals on this callback, so two wrappers are equal only
                    // when the callback objects themselves compare equal.
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                // Returned for a null obj, because instanceof is false for null, and also for a
                // plain Observer that is not a FunctionAdapter or a FunctionAdapter that is not an
                // Observer.
                return false;
            case 29:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 28:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 27:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 26:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 25:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 24:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 23:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 22:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 21:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 20:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 19:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 18:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 17:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 16:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 15:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 14:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 13:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 12:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 11:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 10:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 9:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 8:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 7:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 6:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 5:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 4:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            // A kind outside 1 to 29 takes this path, so equality still works for instances built
            // with an unlisted kind such as 0.
            default:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    /**
     * Consistent with equals because it hashes only the callback: two CallbackObserver instances
     * that compare equal, such as kinds 5 and 9 around the same f, both return f.hashCode().
     * Unlike equals, which tolerates a null callback, this throws NullPointerException when
     * callback is null.
     */
    @Override
    public final int hashCode() {
        // As in equals, kind picks among identical branches, so the hash never depends on kind.
        switch (this.kind) {
            case 2:
                return this.callback.hashCode();
            case 29:
                return this.callback.hashCode();
            case 28:
                return this.callback.hashCode();
            case 27:
                return this.callback.hashCode();
            case 26:
                return this.callback.hashCode();
            case 25:
                return this.callback.hashCode();
            case 24:
                return this.callback.hashCode();
            case 23:
                return this.callback.hashCode();
            case 22:
                return this.callback.hashCode();
            case 21:
                return this.callback.hashCode();
            case 20:
                return this.callback.hashCode();
            case 19:
                return this.callback.hashCode();
            case 18:
                return this.callback.hashCode();
            case 17:
                return this.callback.hashCode();
            case 16:
                return this.callback.hashCode();
            case 15:
                return this.callback.hashCode();
            case 14:
                return this.callback.hashCode();
            case 13:
                return this.callback.hashCode();
            case 12:
                return this.callback.hashCode();
            case 11:
                return this.callback.hashCode();
            case 10:
                return this.callback.hashCode();
            case 9:
                return this.callback.hashCode();
            case 8:
                return this.callback.hashCode();
            case 7:
                return this.callback.hashCode();
            case 6:
                return this.callback.hashCode();
            case 5:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            // Instances built with unlisted kinds hash exactly like listed ones, which keeps the
            // equals/hashCode pairing intact for every kind.
            default:
                return this.callback.hashCode();
        }
    }


    /**
     * Receives each value the observed source delivers and forwards it unchanged, null included,
     * to the callback. Whatever invoke returns is discarded, and exceptions thrown by the callback
     * propagate to whoever called onChanged.
     */
    @Override
    public final void onChanged(Object obj) {
        // The same dispatch pattern as the other methods: every kind reaches an invoke call with
        // the same argument.
        switch (this.kind) {
            case 2:
                this.callback.invoke(obj);
                return;
            case 29:
                this.callback.invoke(obj);
                return;
            case 28:
                this.callback.invoke(obj);
                return;
            case 27:
                this.callback.invoke(obj);
                return;
            case 26:
                this.callback.invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            case 24:
                this.callback.invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 22:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 20:
                this.callback.invoke(obj);
                return;
            case 19:
                this.callback.invoke(obj);
                return;
            case 18:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            // Unlisted kinds still deliver every value, and no kind drops or filters updates.
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
